/*
 * Runs file downloads with OkHttp and skips a url that is already in progress. start reserves the
 * url in the running set, builds the listener on BackgroundExecutor against the top Activity, then
 * hands the transfer to BackgroundExecutor3. download streams the body into the provider's file,
 * runs the checker if one is set and passes the file to the completion handler. It reports
 * progress and the result through BackgroundExecutor. The url leaves the running set on both
 * success and failure, so it can be downloaded again.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files (JsBridgeApi): one at a time per address, on a worker thread, into the file its
 * options name; tells the options' listener the start, the progress and the end (on the main thread),
 * checks the file, and hands it to the options' completion handler.
 */
public class DownloadManager2 {

    /**
     * volatile together with the double-checked locking in getInstance lets other threads see only
     * a fully built instance.
     */
    private static volatile DownloadManager2 instance;

    /**
     * Synchronized because start adds on the caller's thread while download removes on the worker
     * thread.
     */
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public void start(CacheKey key, DownloadOptions options) {
        // add returns false for a url already present, so a second start for the same url is
        // dropped until the first one ends. The check uses the url only, not the options.
        if (!running.add(key.getUrl())) {
            return;
        }
        BackgroundExecutor.post(() -> {
            // the listener is made for the screen on top (as JsBridgeApi.showLoading finds it)
            Activity activity = ActivityUtils.getTopActivity();
            // Fallback when ActivityUtils finds no top activity.
            if (activity == null) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
            DownloadProgressCallback listener = options.getListener() == null ? null : options.getListener().createNotifier(key, activity);
            if (listener != null) {
                listener.showNotification();
            }
            BackgroundExecutor3.getInstance().execute(() -> download(key, options, listener));
        });
    }

    private void download(CacheKey key, DownloadOptions options, DownloadProgressCallback listener) {
        File file = null;
        try {
            file = options.getFileProvider().primaryFile(key);
            Request request = new Request.Builder().url(key.getUrl()).build();
            OutputStream out;
            // When the primary file can't be opened for writing, the fallback file is used; if
            // that also fails, the outer catch reports the failure.
            try {
                out = new java.io.FileOutputStream(file);
            } catch (IOException e) {
                file = options.getFileProvider().fallbackFile(key);
                out = new java.io.FileOutputStream(file);
            }
            // The file stream and the response both close at the end of this block, before the
            // checker sees the file.
            try (OutputStream sink = out; Response response = HttpClientHolder.getClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the length is unknown, so progress is reported only
                // when the server sends one.
                long max = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                InputStream in = body.byteStream();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    done += n;
                    // The lambda needs an effectively final copy of the running total.
                    final long progress = done;
                    if (listener != null && max > 0) {
                        BackgroundExecutor.post(() -> listener.onDownloadProgress(progress, max));
                    }
                }
            }
            BaseTask checker = options.getChecker();
            if (checker != null) {
                checker.setFile(file);
                try {
                    checker.execute();
                } catch (Exception e) {
                    // A non-optional checker's failure reaches the outer catch, which deletes the
                    // file.
                    if (!checker.isOptional()) {
                        throw e;
                    }
                }
            }
            if (options.getCompletionHandler() != null) {
                options.getCompletionHandler().setFile(file);
            }
            final File result = file;
            // The url is freed before onSuccess is posted.
            running.remove(key.getUrl());
            if (listener != null) {
                BackgroundExecutor.post(() -> listener.onSuccess(result));
            }
        } catch (Exception e) {
            // Whichever file was chosen, primary or fallback, is deleted, including a fully
            // written one whose check failed.
            if (file != null) {
                file.delete();
            }
            running.remove(key.getUrl());
            if (listener != null) {
                BackgroundExecutor.post(() -> listener.onFailure(e));
            }
        }
    }
}
