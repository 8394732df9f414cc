/*
 * Lazily builds one shared OkHttpClient with a RequestLogInterceptor and returns the same instance
 * on every later getClient call.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    private static OkHttpClient client;
    public static OkHttpClient getClient() {
        long l = System.currentTimeMillis();
        // The outer null test skips the lock once the client exists. The inner test stops two
        // threads that both passed the outer test from building two clients.
        if (client == null) {
            try {
                synchronized (HttpClientHolder.class) {
                    if (client == null) {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // Write, read and connect timeouts are each 15000 ms, which is 15 seconds.
                        client = builder.writeTimeout(15000, timeUnit)
                                .readTimeout(15000, timeUnit)
                                .connectTimeout(15000, timeUnit)
                                .addInterceptor(new RequestLogInterceptor())
                                .build();
                    }
                }
            } catch (RuntimeException | Error e) {
                // report the elapsed time before passing the failure on
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1715239185348L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The same exception is rethrown, and the assignment never ran, so client stays
                // null and the next call tries the build again.
                throw e;
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239185348L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }
}
