/*
 * Writes crash details to a timestamped log file, but only when debug mode is on. uploadLog passes
 * setup values and an anonymous callback to CrashReportUtil.initCrashReport. That callback joins
 * the thread name, exception and stack trace into one text block. On Android Q and later it sends
 * the text to a MediaStore file under Downloads, and on older versions to a file under the
 * external storage root. Both paths write a decoded header, the current Date and a line break
 * before the text. A shared instance comes from getInstance through a nested holder class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogFileWriter2 {

    private final static int maxLogSize = 512 * 1024;

    /**
     * 输出到外部存储
     *
     * @param text
     */
    public static void writeExternal(LogFileWriter2 logFileWriter, String text) {
        // Static pass-through used by the crash callback; it calls the instance directly without
        // checks, so a null writer throws NullPointerException.
        logFileWriter.writeToExternalStorage(text);
    }

    public static void writeDownloads(LogFileWriter2 logFileWriter, String text) {
        // Must only be reached on Android Q or later, because writeToMediaStore is marked
        // RequiresApi Q; the crash callback checks SDK_INT before choosing this path.
        logFileWriter.writeToMediaStore(text);
    }

    /**
     * 输出日志
     * @param out 输出流
     * @param logEntry 日志内容
     *
     * @throws IOException
     */
    private void writeLogEntry(OutputStream out, String logEntry)
            throws IOException {
        // A null entry writes nothing and leaves the stream untouched; the caller still owns and
        // closes it.
        if (logEntry == null) {
            return;
        }

        // The separator comes from a system property named by a decoded string, with "\n" used
        // when that property is absent.
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSep == null) {
            lineSep = "\n";
        }
        // The charset is looked up by a decoded name; an unknown name throws
        // UnsupportedEncodingException, an IOException, before anything is written.
        OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Output order is decoded prefix, Date.toString(), separator, then the entry, with no
        // separator after the entry.
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(lineSep);
        writer.write(logEntry);
        // The writer buffers encoded characters and is never closed here, so without this flush
        // the bytes could never reach the caller's stream.
        writer.flush();
    }

    /**
     * The JVM initializes this holder only when it is first accessed, so mInstance is built
     * lazily, exactly once, and class-initialization locking guards it.
     */
    public static class InstanceHolder {

        private static final LogFileWriter2 mInstance = new LogFileWriter2();

        private InstanceHolder() {
        }

        public static LogFileWriter2 getInstance() {
            return mInstance;
        }
    }

    public static LogFileWriter2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Only forwards setup values and the callback to CrashReportUtil.initCrashReport; files are
     * written only when that library invokes onCrashHandleStart2.
     */
    public void uploadLog(String url, String channel, String appkey) {
        CrashReportUtil.initCrashReport(
                AppHelper.getAppContext(),
                url,
                DeviceUtils.getComponentId(AppHelper.getAppContext()),
                Build.MODEL,
                channel,
                appkey,
                DebugConfig.isDebug(),
                new CrashReportUtil.CrashExtraProvider() {
                    @Override
                    public Map<String, String> onCrashHandleStart2(int i, String threadName, String exception, String stackTrace) {

                        // DebugConfig.isDebug() is checked again each time the callback runs, not
                        // just at registration. For example, thread "main", exception "E" and
                        // trace "S" give "main\nE\nS\n".
                        if (DebugConfig.isDebug()){
                            String text = threadName + "\n" + exception + "\n" + stackTrace + "\n";
                            // Android Q is API 29, the minimum writeToMediaStore declares; older
                            // devices write directly to the external storage path.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                writeDownloads(LogFileWriter2.this, text);
                            } else {
                                writeExternal(LogFileWriter2.this, text);
                            }
                        }

                        // Returns no extra key-value map in every branch; the only effect of this
                        // callback is the optional file write.
                        return null;
                    }
                });
    }

    private void writeToExternalStorage(String text) {
        try {
            String format = File.separator;
            // The path is external root / SDK_KEY / decoded folder / decoded prefix + current
            // millis + decoded suffix, so each call normally creates a new file. Two writes in the
            // same millisecond share a name and, in append mode, end up in one file.
            String filePath = Environment.getExternalStorageDirectory()
                    + format + AppConstants.SDK_KEY + format
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + format
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(filePath);
            // The FileUtils call creates missing parent folders and the file; its boolean result
            // is ignored, and any later failure is swallowed by the empty catch below.
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);

            // The first argument of replaceAll is a regular expression, so the decoded pattern is
            // matched as a regex, not as literal text.
            text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeLogEntry(fos, text);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToMediaStore(String text) {

        // The relative path is the Downloads folder / SDK_KEY / a decoded subfolder, and the file
        // name is built the same way as in writeToExternalStorage.
        String sPath = Environment.DIRECTORY_DOWNLOADS
                + File.separator + AppConstants.SDK_KEY + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // A null Uri skips writing entirely, with no error raised.
            Uri uri = MediaStoreUris.getOrCreateDownloadUri(fileName, fileName, sPath, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (uri != null) {
                ContentResolver contentResolver = AppHelper.getAppContext().getContentResolver();
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                // Unlike the external path, this one always uses UTF-8 and a plain "\n" separator,
                // and does not apply the replaceAll step to the text.
                OutputStreamWriter writer = new OutputStreamWriter(bufferedOutputStream, StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(text);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing the writer also closes the buffered stream and the resolver
                        // stream beneath it; this runs in finally so the stream is released even
                        // if a write fails, and close errors are ignored.
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
