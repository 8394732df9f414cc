/*
 * Writes timestamped log lines to a per-run file under Downloads, but only while DebugConfig
 * reports debug mode. log() passes each entry to appendLogEntry, which queues the write on a
 * lazily created single-thread executor, so entries are written one at a time in call order. From
 * Android Q the file is reached through a MediaStore URI and rewritten as its old content plus the
 * new line; before Q the line is appended directly to a file path.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志输出的工具类；
 */
public class DownloadLogWriter {
    private static final int BUFFER_SIZE = 0x80000;// 512KB
    // 512MB
    public static final long MAX_FILE_SIZE = 0x20000000;
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.SDK_KEY + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static ExecutorService singleThreadExecutor;

    private static void appendLogEntry(String tag,
                                       String operation,
                                       String context) {
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }

        singleThreadExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreUris.getOrCreateDownloadUri(
                        LOG_FILE_NAME,
                        LOG_FILE_NAME,
                        LOG_DIR_PATH,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Without a URI nothing can be written, so the entry is dropped.
                if (uri == null) {
                    return;
                }
                ContentResolver contentResolver = AppHelper.getAppContext().getContentResolver();

                InputStreamReader inputStreamReader;
                OutputStreamWriter outputStreamWriter;

                try {
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    // available() stands in for the existing size: at or above MAX_FILE_SIZE, or
                    // with no stream, the old content is not carried over; otherwise all of it is
                    // read into memory before the output stream is opened, so it survives that
                    // open.
                    if (inputStream == null || inputStream.available() >= MAX_FILE_SIZE) {
                        inputStreamReader = null;
                    } else {
                        inputStreamReader = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(inputStream)), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    inputStreamReader = null;
                    e.printStackTrace();
                }

                try {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    outputStreamWriter = new OutputStreamWriter(
                            new BufferedOutputStream(outputStream),
                            StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // Any exception while opening the output leaves the writer null, and the entry
                    // is skipped.
                    outputStreamWriter = null;
                }

                if (outputStreamWriter != null) {
                    String contentToAppend = String.format(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            , formatNowTimestamp(), tag, operation, context);

                    try {
                        // Copies the old content through a 512K-char buffer, then writes the new
                        // line after it; I/O errors are swallowed, and the writer is closed first
                        // so its buffered bytes are flushed.
                        char[] buf = new char[BUFFER_SIZE];
                        if (inputStreamReader != null) {
                            int len;
                            while ((len = inputStreamReader.read(buf)) != -1) {
                                outputStreamWriter.write(buf, 0, len);
                            }
                        }
                        outputStreamWriter.write(contentToAppend);
                    } catch (IOException ignored) {
                    } finally {
                        try {
                            outputStreamWriter.close();
                        } catch (IOException ignored) {
                        }
                        try {
                            if (inputStreamReader != null) {
                                inputStreamReader.close();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                // Before Q the file is addressed by path in the SDK_KEY folder under Downloads,
                // without the decoded subfolder that LOG_DIR_PATH adds.
                File logFile = new File(
                        Environment.getExternalStorageDirectory()
                                + File.separator
                                + Environment.DIRECTORY_DOWNLOADS
                                + File.separator
                                + AppConstants.SDK_KEY
                                + File.separator
                                + LOG_FILE_NAME
                );
                // A file larger than MAX_FILE_SIZE is deleted, so the append starts a fresh file
                // with the same name; a non-file gives -1 from fileSizeOrMinusOne and never passes
                // this check.
                if (logFile.exists()
                        && fileSizeOrMinusOne(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }
                FileIOUtils.writeFileFromString(logFile,
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNowTimestamp(),
                                tag, operation, context),
                        true);
            }
        });
    }

    public static void log(String operation, String msg) {
        // When debug mode is off, the entry is dropped before any thread or file is touched.
        if (DebugConfig.isDebugMode()) {
            appendLogEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), operation, msg);
        }
    }

    private static String formatNowTimestamp() {
        long nowTimestampMills = System.currentTimeMillis();
        int digitLength = String.valueOf(nowTimestampMills).length();
        long target;
        // A reading under 13 digits is treated as seconds and multiplied by 1000; a current
        // millisecond clock has 13 digits, so normally the value is used as is.
        if (digitLength < 13) {
            target = nowTimestampMills * 1000;
        } else {
            target = nowTimestampMills;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(target));
    }

    private static long fileSizeOrMinusOne(File file) {
        return !FileUtils.isFile(file)
                ? -1
                : file.length();
    }
}
