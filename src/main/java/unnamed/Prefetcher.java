/*
 * Reads the start of a remote resource over HTTP as a background task and discards the bytes,
 * stopping at about 3 MB. A caller sets taskId, sourceKey and resolver, then calls schedule, which
 * submits the task once to an executor. run downloads unless cancel came first, then clears both
 * flags so the object can be scheduled again. Keys whose download threw are kept in a list shared
 * by all instances and skipped on later runs.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Prefetcher implements Runnable {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + Prefetcher.class.getSimpleName();
    /**
     * Static, so a key that failed in any instance is skipped by every instance.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    private OkHttpClient client;
    private boolean scheduled;
    public int taskId;
    public String sourceKey;
    public FileCache resolver;
    private boolean cancelled;

    private void download() {
        if (failedUrls.contains(sourceKey)) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        // The resolver turns the key into the URL actually requested.
        String sourceUrl = resolver.resolveUrl(sourceKey);

        Request request = new Request.Builder().url(sourceUrl).build();
        Call call = getClient().newCall(request);

        // try-with-resources closes the response on every exit, including the break out of the
        // read loop.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream inputStream = body.byteStream();
                byte[] buffer = new byte[8192];
                int bytesRead;
                int totalBytesRead = -1;

                // Read until the stream ends, the task is cancelled or about 3 MB have been fetched
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    // The count starts at -1, so one full 8192-byte read leaves 8191; the loop
                    // ends once the count reaches 3145728 (3 × 1024 × 1024).
                    totalBytesRead += bytesRead;
                    // Cancellation is checked only between reads, so it takes effect after a
                    // blocking read returns.
                    if (cancelled || totalBytesRead >= 3145728) {
                        if (cancelled) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    }
                }

            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String failedMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
            // Any exception from building, executing or reading the request marks the key as
            // failed.
            failedUrls.add(sourceKey);
        } finally {
            String endMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }

    /**
     * Built lazily once per instance and reused across runs, with a 10-second connect timeout.
     */
    private OkHttpClient getClient() {
        if (client == null)
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        return client;
    }

    public void schedule(ExecutorService executor) {
        // Guards against submitting the same task twice while it is pending or running.
        if (scheduled) {
            return;
        }
        scheduled = true;
        executor.submit(this);
    }

    public void cancel() {
        // A cancel before schedule is ignored, so it cannot suppress a later run.
        if (scheduled) {
            cancelled = true;
        }
    }

    @Override
    public void run() {
        if (!cancelled)
            download();
        // Both flags are cleared after each run, cancelled or not, ready for the next schedule.
        scheduled = false;
        cancelled = false;
    }
}
