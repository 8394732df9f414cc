/*
 * Lazily builds and caches two shared Volley queues, one on the application context and one on the
 * first context passed to getContextQueue, under synchronized getters so each is built once.
 * createQueue wires an OkHttp-backed network, a disk cache and delivery, and starts the queue
 * before returning it.
 */
package unnamed;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues {
    /**
     * Application 级别的 Request Queue，供 App 级别的请求使用
     */
    private static RequestQueue applicationQueue;

    /**
     * 上下文级别的 Request Queue
     */
    private static RequestQueue contextQueue;

    private static RequestQueue spareQueue;

    private RequestQueues() {
    }

    /**
     * 获取应用级别的 Volley RequestQueue
     */
    public static synchronized RequestQueue getApplicationQueue() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null) {
            Application application = AppHelper.getAppContext();
            // Network threads are capped at 4: eight cores give 4, and two cores give 1.
            applicationQueue = createQueue(application, Math.min(4, cpuCount - 1));
        }

        return applicationQueue;
    }

    /**
     * 获取上下文级别的 Volley RequestQueue
     */
    public static synchronized RequestQueue getContextQueue(Context resContext) {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Only the first context is used; later calls get the same queue whatever resContext they
        // pass.
        if (contextQueue == null) {
            // At least 6 threads: eight cores give 7, and four give 6.
            contextQueue = createQueue(resContext, Math.max(6, cpuCount - 1));
        }

        return contextQueue;
    }

    /**
     * 创建 Request Queue，使用 OkHttp stack + 磁盘缓存，并立即 start()。
     *
     * @param threadPoolSize 线程池容量
     */
    public static RequestQueue createQueue(Context context,
                                           int threadPoolSize) {
        DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack httpStack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(httpStack);
        RequestQueue requestQueue = new RequestQueue(
                cache,
                network,
                threadPoolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        requestQueue.start();
        return requestQueue;
    }
}
