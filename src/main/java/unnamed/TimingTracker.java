package unnamed;

import android.os.SystemClock;

/**
 * The TimingTracker class is used to track the timing of various ad events.
 */
public class TimingTracker {
    private long baseTime;      // The base time for all timing events.
    private long commitStart;   // The start time of the commit phase.
    private long commitEnd;     // The end time of the commit phase.
    private long fetchStart;    // The start time of the fetch phase.
    private long fetchEnd;      // The end time of the fetch phase.
    private long loadStart;     // The start time of the load phase.
    private long loadEnd;       // The end time of the load phase.
    private long readyTime;     // The time when the ad is ready to be shown.
    private long adStart;       // The start time of the ad.
    private long adEnd;         // The end time of the ad.
    private long showStart;     // The start time when the ad starts to show.
    private long showEnd;       // The end time when the ad finishes showing.
    private long drawStart;     // The start time when the ad starts to draw.
    private long drawEnd;       // The end time when the ad finishes drawing.
    private long pauseStart;    // The start time when the ad is paused.
    private long pauseEnd;      // The end time when the ad is paused.
    private long fallbackTime;  // The time when the ad fallback occurs.
    private long sampledValue;  // Value set by the caller.
    private long spareTime;     // Unused.

    /**
     * Marks the base time for all timing events.
     */
    public void markBase() {
        long startTime = System.currentTimeMillis();
        baseTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time of the commit phase.
     */
    public void markCommitStart() {
        long startTime = System.currentTimeMillis();
        commitStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time of the commit phase.
     */
    public void markCommitEnd() {
        long startTime = System.currentTimeMillis();
        commitEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time of the fetch phase.
     */
    public void markFetchStart() {
        long startTime = System.currentTimeMillis();
        fetchStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time of the fetch phase.
     */
    public void markFetchEnd() {
        long startTime = System.currentTimeMillis();
        fetchEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time of the load phase.
     */
    public void markLoadStart() {
        long startTime = System.currentTimeMillis();
        loadStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time of the load phase.
     */
    public void markLoadEnd() {
        long startTime = System.currentTimeMillis();
        loadEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the time when the ad is ready to be shown.
     */
    public void markReady() {
        long startTime = System.currentTimeMillis();
        readyTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time of the ad.
     */
    public void markAdStart() {
        long startTime = System.currentTimeMillis();
        adStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time of the ad.
     */
    public void markAdEnd() {
        long startTime = System.currentTimeMillis();
        adEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time when the ad starts to show.
     */
    public void markShowStart() {
        long startTime = System.currentTimeMillis();
        showStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time when the ad finishes showing.
     */
    public void markShowEnd() {
        long startTime = System.currentTimeMillis();
        showEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time when the ad starts to draw.
     */
    public void markDrawStart() {
        long startTime = System.currentTimeMillis();
        drawStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time when the ad finishes drawing.
     */
    public void markDrawEnd() {
        long startTime = System.currentTimeMillis();
        drawEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the start time when the ad is paused.
     */
    public void markPauseStart() {
        long startTime = System.currentTimeMillis();
        pauseStart = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the end time when the ad is paused.
     */
    public void markPauseEnd() {
        long startTime = System.currentTimeMillis();
        pauseEnd = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the time when the ad fallback occurs.
     */
    public void markFallback() {
        long startTime = System.currentTimeMillis();
        fallbackTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the base time for all timing events.
     * @return The base time.
     */
    public long getBase() {
        long startTime = System.currentTimeMillis();
        long result = baseTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the fetch phase.
     * @return The duration of the fetch phase.
     */
    public long getFetchDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, fetchEnd - fetchStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the load phase.
     * @return The duration of the load phase.
     */
    public long getLoadDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, loadEnd - loadStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the ready phase.
     * @return The duration of the ready phase.
     */
    public long getReadyDuration() {
        long startTime = System.currentTimeMillis();
        long d = readyTime - baseTime;
        if (d <= 0) {
            d = fallbackTime - baseTime;
        }
        long result = Math.max(0, d);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the ad phase.
     * @return The duration of the ad phase.
     */
    public long getAdDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, adEnd - adStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the show phase.
     * @return The duration of the show phase.
     */
    public long getShowDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, showEnd - showStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the draw phase.
     * @return The duration of the draw phase.
     */
    public long getDrawDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, drawEnd - drawStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the pause phase.
     * @return The duration of the pause phase.
     */
    public long getPauseDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, pauseEnd - pauseStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the duration of the commit phase.
     * @return The duration of the commit phase.
     */
    public long getCommitDuration() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, commitEnd - commitStart);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gets the time when the ad is ready or fallback occurs.
     * @return The time when the ad is ready or fallback occurs.
     */
    public long getReadyOrFallback() {
        long startTime = System.currentTimeMillis();
        long result = readyTime != 0 ? readyTime : fallbackTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the sampled value.
     * @param sampledValue The sampled value to set.
     */
    public void setSampledValue(long sampledValue) {
        long startTime = System.currentTimeMillis();
        this.sampledValue = sampledValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the sampled value.
     * @return The sampled value.
     */
    public long getSampledValue() {
        long startTime = System.currentTimeMillis();
        long result = sampledValue;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180481L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
