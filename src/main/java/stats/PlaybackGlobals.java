/*
 * Reads this app's received-byte count from the platform's per-UID traffic counters and turns the
 * unsupported marker into -1.
 */
package stats;

import android.net.TrafficStats;
import android.os.Process;

/**
 * Process-wide traffic figures.
 */
public final class PlaybackGlobals {
    private PlaybackGlobals() {
    }

    /** Bytes received by this app since boot, or -1 when the platform does not count them. */
    public static long getTotalBytes() {
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        return bytes == TrafficStats.UNSUPPORTED ? -1L : bytes;
    }
}
