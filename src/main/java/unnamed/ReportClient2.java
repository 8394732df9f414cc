/*
 * Lazily creates one instance that wraps a single CommerceApiClient built from the application
 * context, and passes JSON payloads to it through three entry points. postJson and submitJson swap
 * a null listener for a no-op one, so the client is handed non-null callbacks, and then forward to
 * postObject and postData respectively. postEvent always passes its own no-op listeners, so its
 * callers learn nothing of the outcome. Callers reach these methods through getInstance.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * @description 上报客户端（数据上报与事件上报）
 */
public class ReportClient2 {
    /**
     * Built once in the private constructor, so every report from this instance goes through the
     * same client.
     */
    private CommerceApiClient helper;
    /**
     * volatile lets a thread that reads the field outside the lock see a fully constructed object,
     * which double-checked locking needs.
     */
    private static volatile ReportClient2 instance = null;

    private ReportClient2() {
        // Runs only when getInstance finds no instance, and reads AppContext.getApplication() at
        // that moment.
        helper = new CommerceApiClient(AppContext.getApplication());
    }

    public static ReportClient2 getInstance() {
        // 使用双重检查锁定实现单例模式
        long methodId = System.currentTimeMillis();
        // The unlocked check lets calls made after creation skip synchronization.
        if (instance == null) {
            synchronized (ReportClient2.class) {
                try {
                    // Rechecks inside the lock so that two threads that both passed the first
                    // check do not each build an instance.
                    if (instance == null) {
                        instance = new ReportClient2();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - methodId;
                    if (elapsed > 1715239180151L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // If construction throws, instance stays null and the throwable is rethrown,
                    // so a later call tries to create it again.
                    throw e;
                }
            }
        }

        // Reads the volatile field once into a local and returns that value.
        ReportClient2 tempObj = instance;
        // 方法耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239180151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempObj;
    }

    public void postJson(JSONObject obj, Response.Listener<JSONObject> action, Response.ErrorListener errorAction) {
        long methodId = System.currentTimeMillis();

        // 处理默认的action
        Response.Listener<JSONObject> defaultAction = action != null ? action : response -> {
            long methodId2 = System.currentTimeMillis();
            long elapsed2 = System.currentTimeMillis() - methodId2;
            if (elapsed2 > 1715239180151L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // A null errorAction is likewise replaced, so request errors are dropped silently.
        Response.ErrorListener defaultErrorAction = errorAction != null ? errorAction : error -> {
            long methodId2 = System.currentTimeMillis();
            long elapsed2 = System.currentTimeMillis() - methodId2;
            if (elapsed2 > 1715239180151L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // Hands the payload to the client's postObject; this method does not wait for the
        // response.
        helper.postObject(obj, defaultAction, defaultErrorAction);
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239180151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitJson(JSONObject obj, Response.Listener<JSONObject> action, Response.ErrorListener errorAction) {
        long methodId = System.currentTimeMillis();

        // 处理默认的action
        Response.Listener<JSONObject> defaultAction = action != null ? action : response -> {
            long methodId2 = System.currentTimeMillis();
            long elapsed2 = System.currentTimeMillis() - methodId2;
            if (elapsed2 > 1715239180151L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Response.ErrorListener defaultErrorAction = errorAction != null ? errorAction : error -> {
            long methodId2 = System.currentTimeMillis();
            long elapsed2 = System.currentTimeMillis() - methodId2;
            if (elapsed2 > 1715239180151L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // Routes to postData rather than postObject.
        helper.postData(obj, defaultAction, defaultErrorAction);
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239180151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEvent(String action, JSONObject json) {
        long methodId = System.currentTimeMillis();
        // Both listeners are fixed no-ops, so neither the response nor any VolleyError reaches the
        // caller.
        helper.postAction(action, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject obj) {
                long methodId2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - methodId2;
                if (elapsed2 > 1715239180151L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long methodId2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - methodId2;
                if (elapsed2 > 1715239180151L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239180151L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
