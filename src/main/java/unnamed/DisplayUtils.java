/*
 * Static, stateless display helpers that do not call one another. They build an elapsed-time label
 * from a date string, shorten a count into units of ten thousand, convert dp to pixels, and check
 * that a native ad is a download ad with full app details.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DisplayUtils {

    //每秒数
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    /**
     * Months and years are approximated as 30 and 365 days, so 200 days gives 200*86400/2592000 =
     * 6.67, which the month branch truncates to 6.
     */
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * 将日期字符串，格式化为距离当前时间的年/月/天/小时/分钟
     *
     * @param dateStr 日期字符串
     */
    public static String formatRelativeTime(final String dateStr) {
        try {
            // A new formatter is built on each call, so concurrent callers share none; a parse
            // failure or any other Throwable goes to the catch, which returns the input unchanged.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(dateStr);
            if (date == null) {
                return dateStr;
            }

            long time = date.getTime();
            long now = System.currentTimeMillis();
            if (now < time) {
                //未来没到的时间，直接原样返回
                return dateStr;
            }

            // Seconds are truncated, and the first bound not yet reached picks the unit: 5400 s is
            // past 3600 but under 86400, so the hour branch yields 5400/3600 = 1.
            long curSeconds = (now - time) / 1000;
            if (curSeconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (curSeconds < SECONDS_PER_HOUR) {
                return (int) (curSeconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (curSeconds < SECONDS_PER_DAY) {
                return (int) (curSeconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (curSeconds < SECONDS_PER_MONTH) {
                return (int) (curSeconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (curSeconds < SECONDS_PER_YEAR) {
                return (int) (curSeconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return (int) (curSeconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignored) {
        }
        return dateStr;
    }

    /**
     * Determine if a native ad is a download ad with complete app information
     */
    public static boolean isDownloadAd(NativeResponse ad) {
        // The action type must equal 2, and the version, publisher, permission link and privacy
        // link must all be non-empty; evaluation stops at the first failing check, and a null ad
        // throws.
        return ad.getAdActionType() == 2
            && !TextUtils.isEmpty(ad.getAppVersion())
            && !TextUtils.isEmpty(ad.getPublisher())
            && !TextUtils.isEmpty(ad.getAppPermissionLink())
            && !TextUtils.isEmpty(ad.getAppPrivacyLink());
    }

    /**
     * Formats a count; from 10000 on it is shown in units of ten thousand with one truncated decimal digit.
     *
     * @param retainNumber the count; negative values are shown as 0
     */
    public static String formatCount(int retainNumber) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (retainNumber < 0) {
            sb.append(0);
        } else if (retainNumber < 10000) {
            sb.append(retainNumber);
        } else {
            // 123456 gives 12, and its remainder 3456 then adds a decoded string and the digit 3;
            // 120000 gives 12 with nothing added; 100500 adds the string and the digit 0.
            sb.append(retainNumber / 10000);
            retainNumber = retainNumber % 10000;
            if (retainNumber > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(retainNumber / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /** Converts dp to pixels with the system's display density. */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive results to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
