/*
 * Appends text lines to a log file kept under a directory chosen by FileUtils3, doing the file
 * work on a ThreadUtils IO thread. Each append checks the file size first and deletes the file
 * once it has grown past the cap, so the log starts over rather than growing without bound.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 日志写入工具
 */
public class LogFileWriter {
    /**
     * 缓存大小：256m
     */
    private final static long MAX_CACHE_SIZE = 256 * 1024 * 1024;
    private final static String RESERVED_TEXT = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private final String fileName;

    /**
     * A null or empty name falls back to the default from lil11lll.li1llI1ll.
     */
    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * 保存日志
     */
    public void appendLog(String message) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Application application = ServiceRegistry.get(AppConfig2.class).getApplication();
                // Without an application no directory can be resolved, so the message is dropped.
                if (application == null) {
                    return null;
                }
                File errorFile = new File(
                        FileUtils3.getExternalFilesDirOrInternal(application,
                                lil11lll.li1llI1ll(new byte[]{}, new byte[]{})),
                        fileName
                );
                long fileSize = FileUtils3.getFileSizeRecursive(errorFile);
                // The check runs before writing, so the line that pushes the file over 268,435,456
                // bytes is kept and the next append starts a fresh file.
                if (errorFile.exists() && fileSize > MAX_CACHE_SIZE) {
                    FileUtils3.deleteFile(errorFile.getPath());
                }
                FileIOUtils.writeFileFromString(errorFile, message + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }
}
