/*
 * Holds one static running total that callers update and read directly.
 */
package stats;

/**
 * Process-wide count of the bytes the players have loaded.
 */
public final class PlaybackClock {
    public static long totalBytesLoaded;

    private PlaybackClock() {
    }
}
