/* Stand-in for the Blu-ray player's platform (not the player's code): the context a service (title) is presented in. */
package javax.tv.service.selection;

public interface ServiceContext {
}
