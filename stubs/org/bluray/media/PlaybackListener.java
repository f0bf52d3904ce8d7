/* Stand-in for the Blu-ray player's platform (not the player's code): told when playback enters a chapter. */
package org.bluray.media;

public interface PlaybackListener {
    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
