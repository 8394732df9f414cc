/*
 * Keeps a small set of counters, timestamps and a flag in persistent preferences through
 * PrefsStore, with each static method opening its own PrefsStore on the context and reading or
 * writing one value. The higher-level methods are built from these readers and writers.
 * resetIfNewDay checks getStoredTime and, when the date has changed or nothing usable is stored,
 * calls saveFlagAndRecord, which writes the flag and then stamps the time through
 * recordCurrentTime. hasNoEntries and decrementCount go through getCount and setCount, and
 * getElapsedHours derives whole hours from getTimestamp. The only state held in memory is
 * resetPending, which handleFirstUse sets.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class AppUsageTracker {
    /**
     * Set to true by handleFirstUse when no positive time is stored yet. Nothing in this class
     * reads it or sets it back to false, so once set it stays true for the life of the process.
     */
    public static boolean resetPending;

    /**
     * Stores the current wall-clock time as a long, replacing whatever value was held under that
     * key.
     */
    public static void recordLaunchTime(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Treats zero and negative counts alike as empty, so a count that decrementCount has driven
     * below zero still reads as having no entries.
     */
    public static boolean hasNoEntries(Context context) {
        long startTime = System.currentTimeMillis();

        boolean noEntries = getCount(context) <= 0;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return noEntries;
    }

    /**
     * Overwrites the stored count with no range check. decrementCount relies on this method to
     * write its result back.
     */
    public static void setCount(Context context, int count) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the flag as false and stamps the current time in two cases: when no positive time is
     * stored, or when the stored time and now format to different strings under the date pattern.
     * If both format the same, nothing is written.
     */
    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();

        long lastTimestamp = getStoredTime(context);

        if (lastTimestamp <= 0L) {
            saveFlagAndRecord(context, false);
        } else {
            // Any exception from building the formatter or formatting is swallowed. A pattern that
            // fails to parse therefore leaves preferences untouched, and the method still returns
            // normally.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lastDate = sdf.format(lastTimestamp);
                String today = sdf.format(System.currentTimeMillis());

                // Comparing formatted strings rather than raw millis makes the check depend only
                // on the fields the pattern includes. If the pattern holds only date fields, two
                // times minutes apart on the same calendar day compare equal.
                if (!lastDate.equals(today)) {
                    saveFlagAndRecord(context, false);
                }
            } catch (Exception e) {
                // Ignore
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Clamps the stored value at zero, so a negative entry comes back as 0. getElapsedHours then
     * reports 0 hours for it.
     */
    public static long getTimestamp(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timestamp = Math.max(prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0L);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timestamp;
    }


    /**
     * Saves the current time as a long. Each call replaces the previous value.
     */
    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the raw stored long without clamping, unlike getTimestamp. resetIfNewDay treats a
     * result of 0 or below as nothing stored.
     */
    public static long getStoredTime(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore sp = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long storedTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storedTime;
    }


    /**
     * Returns 0 when the timestamp is 0 or below, rather than measuring the elapsed time from the
     * epoch.
     */
    public static int getElapsedHours(Context context) {
        long startTime = System.currentTimeMillis();

        long timestamp = getTimestamp(context);

        if (timestamp <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180069L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Integer division truncates. A timestamp 7,200,000 ms ago gives 7200 s, then 2 h, while
        // 5,399,000 ms gives 5399 / 3600 = 1. A timestamp in the future gives a negative
        // difference, truncated toward zero, so a stamp up to an hour ahead still yields 0.
        long hours = (System.currentTimeMillis() - timestamp) / 1000 / 3600;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (int) hours;
    }


    /**
     * saveFlagAndRecord calls this after writing the flag, so the time stamp always follows the
     * flag update.
     */
    public static void recordCurrentTime(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the stored long as it is, with no clamping or default applied in this method.
     */
    public static long readStoredLong(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Writes the flag first, then stamps the current time through recordCurrentTime. resetIfNewDay
     * always passes false here.
     */
    public static void saveFlagAndRecord(Context context, boolean flag) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        recordCurrentTime(context);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Falls back to false when the preference has no value, because false is the default passed to
     * getBooleanWithDefault.
     */
    public static boolean readFlag(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean flag = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    /**
     * Takes the first-use path only while the stored time is 0 or below. On that path it raises
     * resetPending, logs, and stores the current time. On the other path it only logs a different
     * message.
     */
    public static void handleFirstUse(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long storedTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A value of 0 or below counts as never set, so a negative stored value is handled the
        // same way as a missing one.
        if (storedTime <= 0L) {
            AppUsageTracker.resetPending = true;
            LogHelper.infoAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            LogHelper.infoAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static long readStoredTime(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long value = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Substitutes 86400 (24 × 3600) for a stored interval of 0 or below, so callers never receive
     * an interval that is zero or negative.
     */
    public static int getIntervalSeconds(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (interval <= 0) {
            interval = 86400;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interval;
    }


    /**
     * Reads and writes with no floor: from 0 the stored count becomes -1, and from
     * Integer.MIN_VALUE it wraps to Integer.MAX_VALUE through int overflow.
     */
    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis();

        int newCount = getCount(context) - 1;
        setCount(context, newCount);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes the given count with no range check, the same way setCount does.
     */
    public static void storeCount(Context context, int count) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns whatever PrefsStore.getInt yields for the key. The zero-or-below test in
     * hasNoEntries and the subtraction in decrementCount both act on this raw value.
     */
    public static int getCount(Context context) {
        long startTime = System.currentTimeMillis();

        PrefsStore prefs = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180069L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

}
