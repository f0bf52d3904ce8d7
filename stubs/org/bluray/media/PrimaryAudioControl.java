/* Stand-in for the Blu-ray player's platform (not the player's code): selects the primary audio stream (PSR 1). */
package org.bluray.media;

public interface PrimaryAudioControl extends AudioControl {
}
