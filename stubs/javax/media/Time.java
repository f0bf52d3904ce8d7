/* Stand-in for the Blu-ray player's platform (not the player's code): a media time in seconds. */
package javax.media;

public class Time {
    private final double seconds;

    public Time(double seconds) {
        this.seconds = seconds;
    }

    public double getSeconds() {
        return seconds;
    }

    public String toString() {
        return "Time[" + seconds + " s]";
    }
}
