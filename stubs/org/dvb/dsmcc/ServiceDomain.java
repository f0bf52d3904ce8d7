/* Stand-in for the Blu-ray player's platform (not the player's code): mounts a disc JAR: bd://JAR:nnnnn is the folder BDMV/JAR/nnnnn under -Dbluray.vfs.root (default "disc"). */
package org.dvb.dsmcc;

import java.io.File;

import org.bluray.net.BDLocator;

public class ServiceDomain {
    private File mountPoint;

    public void attach(BDLocator locator) {
        if (locator.getJarFileId() < 0)
            throw new IllegalArgumentException("not a bd://JAR locator: " + locator);
        File jars = new File(new File(System.getProperty("bluray.vfs.root", "disc"), "BDMV"), "JAR");
        mountPoint = new File(jars, String.format("%05d", locator.getJarFileId()));
    }

    public void detach() throws NotLoadedException {
        if (mountPoint == null)
            throw new NotLoadedException("not attached");
        mountPoint = null;
    }

    /** The folder of the attached JAR, or null when nothing is attached. */
    public File getMountPoint() {
        return mountPoint;
    }
}
