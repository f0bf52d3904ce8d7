/* Stand-in for the Blu-ray player's platform (not the player's code): the virtual file system. An update request only checks that its files exist. */
package org.bluray.vfs;

import java.io.File;

public class VFSManager {
    private static final VFSManager INSTANCE = new VFSManager();

    private VFSManager() {
    }

    public static VFSManager getInstance() {
        return INSTANCE;
    }

    /** (null, null) is a plain refresh and succeeds; otherwise both files must exist. */
    public void requestUpdating(String xmlFile, String signatureFile, boolean flag) {
        if (xmlFile == null && signatureFile == null)
            return;
        for (String f : new String[] { xmlFile, signatureFile })
            if (f == null || !new File(f).isFile())
                throw new IllegalArgumentException("VFS update: no such file: " + f);
    }
}
