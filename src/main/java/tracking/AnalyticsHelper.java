package tracking;

import android.os.SystemClock;

/**
 * Marks the start of the analytics session.
 */
public class AnalyticsHelper {
    private long startTime = 0;

    public void start() {
        // elapsedRealtime counts from boot and keeps running in sleep, so wall-clock changes do
        // not move it.
        startTime = SystemClock.elapsedRealtime();
    }
}
