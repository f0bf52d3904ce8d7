/* Stand-in for the Blu-ray player's platform (not the player's code): stands for a reserved resource. */
package org.davic.resources;

public interface ResourceProxy {
}
