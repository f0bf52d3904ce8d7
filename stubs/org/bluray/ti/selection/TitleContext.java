/* Stand-in for the Blu-ray player's platform (not the player's code): starts a title. */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

public interface TitleContext extends ServiceContext {
    /** Sets PSR 4 to the title's number; the running Xlet goes on running. */
    void start(Title title, boolean restart);
}
