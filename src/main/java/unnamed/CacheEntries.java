/*
 * Keeps a process-wide registry of TimingTracker objects keyed by an arbitrary string. loadEntry
 * creates the tracker for a key, seeding it with a number parsed out of the key itself, and stores
 * it, replacing any tracker already held under that key. Every other mutating method looks the key
 * up and, when a tracker exists, records one event on it through a single mark call; for a key
 * never loaded they do nothing, so loadEntry must run first for any event to count. findEntry
 * hands the tracker out for reading.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class CacheEntries {
    /**
     * Static and never cleared by this class: it holds one tracker per distinct key passed to
     * loadEntry for the life of the process.
     */
    private static Map<String, TimingTracker> entries = new HashMap<>();

    /**
     * Records the draw end on the key's tracker; drawEntry records the matching draw start.
     */
    public static void pauseEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markDrawEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the fallback event, which has no start or end partner among these methods.
     */
    public static void resumeEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markFallback();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the fetch start; saveEntry records the matching fetch end.
     */
    public static void stopEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markFetchStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the pause start; flushEntry records the matching pause end.
     */
    public static void startEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markPauseStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the base event, a single mark with no start or end partner here.
     */
    public static void destroyEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markBase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the draw start; pauseEntry records the matching draw end.
     */
    public static void drawEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markDrawStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a key that loadEntry never registered, otherwise the same tracker object
     * the mark methods update, so later marks show through it.
     */
    public static TimingTracker findEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timingTracker;
    }

    /**
     * Records the commit end; commitEntry records the matching commit start.
     */
    public static void refreshEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markCommitEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the load start; closeEntry records the matching load end.
     */
    public static void reloadEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markLoadStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the pause end; startEntry records the matching pause start.
     */
    public static void flushEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markPauseEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the load end; reloadEntry records the matching load start.
     */
    public static void closeEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markLoadEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the show start; showEntry records the matching show end.
     */
    public static void resetEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markShowStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the fetch end; stopEntry records the matching fetch start.
     */
    public static void saveEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markFetchEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the ready event, a single mark with no start or end partner here.
     */
    public static void clearEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markReady();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the show end; resetEntry records the matching show start.
     */
    public static void showEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markShowEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole string is both the map key and the source of the sampled value; a null key throws
     * NullPointerException from StringTokenizer before anything is stored.
     */
    public static void loadEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = new TimingTracker();
        // Delimiters are not returned as tokens, so only the pieces between them are examined.
        StringTokenizer stringTokenizer = new StringTokenizer(str, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Only the first token with the prefix is parsed; anything unparsable or missing yields 0
        long value = 0;
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String token = stringTokenizer.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix, not only the leading one; a
                    // number beyond the long range throws and is swallowed, leaving 0. For a
                    // matching token whose remainder is 1500, the tracker is seeded with 1500.
                    value = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception unused) {
                }
                break;
            }
        }
        timingTracker.setSampledValue(value);
        // Stored after seeding, so loading the same key again discards the old tracker together
        // with every mark recorded on it.
        entries.put(str, timingTracker);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the ad end; updateEntry records the matching ad start.
     */
    public static void hideEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markAdEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the commit start; refreshEntry records the matching commit end.
     */
    public static void commitEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markCommitStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the ad start; hideEntry records the matching ad end.
     */
    public static void updateEntry(String str) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingTracker = entries.get(str);
        if (timingTracker != null) {
            timingTracker.markAdStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
