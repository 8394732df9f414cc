/*
 * Finds the app's distribution channel and caches it in a static field. getChannel tries the
 * cached value first, then ApkUtils. As a last resort it uses readChannelEntry, which scans the
 * installed APK's zip entries for a name with a given prefix. The channel is the second piece of
 * that entry name, kept only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 功能描述：获取渠道号
 */
public class ChannelReader {
    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until readChannelEntry runs. After that it is the matched entry name, or an empty
     * string when nothing matched or reading failed.
     */
    private static String channelEntryName;
    /**
     * Public static cache. An empty value makes the next getChannel call repeat the lookup.
     */
    public static String channel;

    public ChannelReader() {
    }

    /**
     * Opens the APK at the application's sourceDir and walks every entry, so the last entry
     * matching the prefix wins.
     */
    private static synchronized void readChannelEntry(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while(entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // An empty string marks the scan as done, so getChannel does not rescan when no entry
            // matched.
            if (channelEntryName == null) {
                channelEntryName = "";
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180070L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * 优先返回已缓存的渠道号，其次读取APK信息，最后从安装包条目名中解析数字渠道号
     */
    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String cached = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180070L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        } else {
            // ApkUtils is preferred; the entry-name parsing runs only when it yields an empty
            // string.
            channel = ApkUtils.getApkInfoString(context);
            if (TextUtils.isEmpty(channel)) {
                if (channelEntryName == null) {
                    readChannelEntry(context);
                }

                // With fewer than two pieces, channel stays empty. With pieces "a" and "123",
                // channel becomes "123".
                String[] parts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (parts.length >= 2) {
                    channel = parts[1];
                }

                // A value that is not an int is dropped. "abc" or "99999999999", which exceeds the
                // int range, both end as an empty string.
                try {
                    Integer.parseInt(channel);
                } catch (Exception e) {
                    channel = "";
                }
            }

            String result = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180070L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
