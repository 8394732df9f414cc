/*
 * Downloads files over HTTP into a StrategyCache, with at most one download in flight per key.
 * loadFile returns a cached file path at once or starts a download and reports the saved path.
 * requestDownload is a throttled refresh that deletes the cached copy and downloads again without
 * reporting back. Both go through downloadFile, which enqueues an OkHttp call and streams the body
 * into the cache file for the key. The downloading set is shared by both paths and is cleared from
 * the download callbacks.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {

    /**
     * Five minutes in milliseconds (300000), the minimum spacing between refresh requests for one
     * key.
     */
    public static final int CACHE_TTL_MS = 5 * 60 * 1000;

    private final StrategyCache storage;

    /**
     * Last refresh request time per key, read and written only by requestDownload; entries are
     * never removed.
     */
    private final Map<String, Long> downloadRequestMap;

    /**
     * Synchronized because keys are removed from OkHttp callback threads while callers add and
     * check them on their own threads.
     */
    private final Set<String> downloading;

    public FileDownloader(StrategyCache storage) {
        this.storage = storage;
        downloading = Collections.synchronizedSet(new HashSet<String>());
        downloadRequestMap = new HashMap<>();
    }

    public void requestDownload(String key, String url) {
        if (downloading.contains(key)) {
            return;
        }
        // A key never requested before keeps 0 here, so the elapsed time is huge and the throttle
        // passes.
        long lastRequestTime = 0;
        Long lastTime = downloadRequestMap.get(key);
        if (lastTime != null) {
            lastRequestTime = lastTime;
        }
        // the same key is not requested again within CACHE_TTL_MS
        if (System.currentTimeMillis() - lastRequestTime < CACHE_TTL_MS) {
            return;
        }

        // Example: a request at time T is recorded here; a second one at T plus two minutes
        // returns early, and one at T plus six minutes downloads again. The time is stored before
        // downloading, so a failed download still blocks retries for five minutes.
        downloadRequestMap.put(key, System.currentTimeMillis());
        downloading.add(key);
        // 预先清理
        File cachedFile = storage.findCachedFile(key);
        // The old copy is deleted so the new body replaces it; until the download ends, loadFile
        // finds no cached file, sees the key as downloading and returns without calling back.
        if (cachedFile != null) {
            storage.deleteFile(cachedFile);
        }
        // Only clears the in-flight mark; the result is not passed on.
        downloadFile(key, url, new Callback5<String>() {
            @Override
            public void onSuccess(String result) {
                downloading.remove(key);
            }

            @Override
            public void onFailure(String msg) {
                downloading.remove(key);
            }
        });
    }

    public void loadFile(String key, String url, Callback5<String> callback) {
        File cachedFile = storage.findCachedFile(key);
        if (cachedFile != null) {
            LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // A cache hit calls back synchronously on the caller's thread, while a download calls
            // back later on an OkHttp thread.
            callback.onSuccess(cachedFile.getAbsolutePath());
        } else if (downloading.contains(key)) {
            // A download for the key is already running, so this call returns without ever
            // invoking its callback.
            LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            // Marked before the call is enqueued so that another loadFile in the meantime does not
            // start a second download.
            downloading.add(key);
            downloadFile(key, url, new Callback5<String>() {
                @Override
                public void onSuccess(String filePath) {
                    downloading.remove(key);
                    if (callback != null) {
                        callback.onSuccess(filePath);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    downloading.remove(key);
                    if (callback != null) {
                        callback.onFailure(msg);
                    }
                }
            });
        }
    }

    /**
     * Returns at once and reports later from OkHttp's callback thread: a network failure passes
     * the exception message, while a bad status or write error passes a prefixed message.
     */
    private void downloadFile(String key, String url, final Callback5<String> callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        HttpRequestHelper.getClient()
                .newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        BufferedSink sink = null;
                        boolean success = false;
                        File file = storage.getCacheFile(key);
                        LogHelper.debug(
                                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                                Thread.currentThread().getName() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + file.getAbsolutePath()
                        );
                        String errorMsg = null;
                        try {
                            // A non-2xx status becomes an IOException carrying the status code, so
                            // it takes the same failure path as a write error.
                            if (!response.isSuccessful()) {
                                throw new IOException(String.valueOf(response.code()));
                            }
                            // Streams the whole body into the cache file for the key, replacing
                            // any earlier content.
                            sink = Okio.buffer(Okio.sink(file));
                            sink.writeAll(response.body().source());
                            sink.close();
                            success = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMsg = e.getMessage();
                        } finally {
                            if(sink!=null) {
                                sink.close();
                            }
                        }
                        // Success is reported only when the whole body was written and the sink
                        // closed without error.
                        if(callback != null) {
                            if (success) {
                                callback.onSuccess(file.getAbsolutePath());
                            } else {
                                callback.onFailure(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorMsg);
                            }
                        }
                    }
                });
    }
}
