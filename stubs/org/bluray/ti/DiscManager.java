/* Stand-in for the Blu-ray player's platform (not the player's code): the current disc; its id comes from -Dbluray.disc.id. */
package org.bluray.ti;

public class DiscManager {
    private static final DiscManager INSTANCE = new DiscManager();

    private DiscManager() {
    }

    public static DiscManager getDiscManager() {
        return INSTANCE;
    }

    public Disc getCurrentDisc() {
        final String id = System.getProperty("bluray.disc.id", "00000000000000000000000000000001");
        return new Disc() {
            public String getId() {
                return id;
            }
        };
    }
}
