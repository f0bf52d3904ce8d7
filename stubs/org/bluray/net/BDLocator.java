/* Stand-in for the Blu-ray player's platform (not the player's code): a bd:// locator: bd://PLAYLIST:nnnnn[.MARK:m], bd://JAR:nnnnn, or a title. */
package org.bluray.net;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.davic.net.InvalidLocatorException;

public class BDLocator {
    private static final Pattern PLAYLIST = Pattern.compile("bd://PLAYLIST:(\\d{1,5})(?:\\.MARK:(\\d{1,5}))?");
    private static final Pattern JAR = Pattern.compile("bd://JAR:(\\d{1,5})");

    private final String url;
    private int title = -1;
    private int playlist = -1;
    private int mark = -1;
    private int jar = -1;

    /** Throws the unchecked InvalidLocatorException unless url is a playlist or JAR locator. */
    public BDLocator(String url) {
        Matcher m;
        if (url != null && (m = PLAYLIST.matcher(url)).matches()) {
            playlist = Integer.parseInt(m.group(1));
            if (m.group(2) != null)
                mark = Integer.parseInt(m.group(2));
        } else if (url != null && (m = JAR.matcher(url)).matches()) {
            jar = Integer.parseInt(m.group(1));
        } else {
            throw new InvalidLocatorException("not a bd://PLAYLIST or bd://JAR locator: " + url);
        }
        this.url = url;
    }

    /** A title locator; playlist -1 means none. */
    public BDLocator(String discId, int title, int playlist) {
        this.title = title;
        this.playlist = playlist;
        this.url = "bd://" + (discId == null ? "" : discId + ".") + "TITLE:" + title
                + (playlist < 0 ? "" : ".PLAYLIST:" + String.format("%05d", playlist));
    }

    public int getTitleNumber() {
        return title;
    }

    public int getPlayListId() {
        return playlist;
    }

    public int getMarkId() {
        return mark;
    }

    public int getJarFileId() {
        return jar;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }
}
