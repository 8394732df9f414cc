/*
 * Sends a report for a TestMatchInfo at most once per owner and test name. request builds a key
 * from the two fields and skips the send if MMKV already marks the key as done or if a send for it
 * is still in flight. The success callback marks the key in MMKV, so it is skipped from then on.
 * Error callbacks and thrown exceptions only clear the in-flight mark, so a later call can send
 * again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 单例：按 key 去重发送请求，成功过的 key 记入 MMKV
 */
public class RemoteConfigCache {

    /**
     * Keys whose request has been sent but not yet answered; a copy-on-write list because the
     * network callbacks and callers touch it from different threads.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RemoteConfigCache instance;

    private RemoteConfigCache() {
    }

    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private void onRequestSuccess(String testCacheKey, TestMatchInfo matchInfo, JSONObject response) {
        // The MMKV store can be null, and then success is not saved and the key is sent again
        // later.
        MMKV mmkv = MmkvManager.getInstance().getMMKV(cacheKey);
        if (null != mmkv) {
            mmkv.encode(testCacheKey, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + matchInfo.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Removed only after the MMKV flag is written, so a call arriving in between is still
        // skipped by the pending check.
        pendingKeys.remove(testCacheKey);
    }

    private void onRequestError(TestMatchInfo matchInfo, String testCacheKey, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + matchInfo.toString()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + error.getMessage();
        // No MMKV flag is written on error, which leaves the key free to be requested again.
        pendingKeys.remove(testCacheKey);
    }


    public static RemoteConfigCache getInstance() {
        if (null == instance) {
            synchronized (RemoteConfigCache.class) {
                if (null == instance) {
                    instance = new RemoteConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * 发送请求；已成功记录的 key 或正在进行中的 key 会被跳过
     */
    public void request(TestMatchInfo matchInfo) {
        // Plain concatenation, so owner "a" with test "b" gives the key "ab".
        String testCacheKey = matchInfo.owner + matchInfo.testName;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMMKV(cacheKey);
            // decodeBool returns false for a key that was never written, so a first request passes
            // this check.
            if (null != mmkv && mmkv.decodeBool(testCacheKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + matchInfo.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            if (pendingKeys.contains(testCacheKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + matchInfo.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Marked as pending before posting, so a repeat call made before a callback arrives
            // returns at the pending check.
            pendingKeys.add(testCacheKey);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + matchInfo.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Each callback receives the same key built here, so it clears exactly the entry added
            // above.
            ReportClient.getInstance().postRequest(matchInfo, response -> {
                onRequestSuccess(testCacheKey, matchInfo, response);
            }, error -> {
                onRequestError(matchInfo, testCacheKey, error);
            });
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + matchInfo.toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + e.getMessage();
            // Clears the pending mark when anything in the try block throws, so a failed attempt
            // does not block later calls.
            pendingKeys.remove(testCacheKey);
        }
    }
}
