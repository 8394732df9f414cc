/*
 * Obtains a query ID from the Main library, validates it, stores it, uploads it for the current
 * user, and reports the outcome to a listener. init must run first: it stops at an empty title
 * text, otherwise it stores the application context, restores a saved ID into AppContext,
 * initializes Main and requests an ID. onQueryIdReceived treats an empty or all-'0' ID as a
 * failure and retries once, using callCount to track attempts. A valid, changed ID goes to
 * updateUserId. If no user info exists yet, updateUserId parks the ID in pendingQueryId, and
 * flushPendingUserId uploads it later.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class QueryIdManager {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile QueryIdManager instance;
    /**
     * Stays null until init passes the appId check; requestQueryId, the toast and onUploadSuccess
     * all read it.
     */
    private Context context;
    /**
     * Holds an ID that arrived before user info existed; flushPendingUserId uploads it and then
     * clears it.
     */
    private String pendingQueryId;
    /**
     * Counts failed ID results; only the first failure triggers another request.
     */
    private int callCount = 0;

    /**
     * 更新用户ID
     * @param queryId 查询ID
     */
    private void updateUserId(String queryId) {
        long methodStartTime = System.currentTimeMillis();
        String oldQueryId = AppContext.getStorageInstance().getQueryId();

        // queryId is non-null here because onQueryIdReceived calls this only for non-empty IDs. An
        // ID equal to the stored one is just logged and not uploaded again.
        if (!queryId.equals(oldQueryId)) {
            AppContext.setQueryId(queryId);
            UserService userService = ServiceRegistry.get(UserService.class);
            // AppContext already holds the new ID at this point, but with no user info the upload
            // waits in pendingQueryId until flushPendingUserId runs.
            if (userService.getUserInfo() == null) {
                pendingQueryId = queryId;
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodEnd = System.currentTimeMillis();
                if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            uploadUserId(queryId);
        } else {
            LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上传用户ID
     * @param queryId 查询ID
     */
    private void uploadUserId(String queryId) {
        long methodStartTime = System.currentTimeMillis();

        UserService userService = ServiceRegistry.get(UserService.class);
        // The upload is asynchronous. On success, onUploadSuccess saves the ID. An error is only
        // logged with its network response, so a failed upload is neither retried nor returned to
        // pendingQueryId.
        userService.uploadQueryId(queryId,
                response -> onUploadSuccess(queryId, response),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
                    long errorEnd = System.currentTimeMillis();
                    if (errorEnd - errorStartTime > 1715239180148L) System.out.println(errorEnd - errorStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        );
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取单例实例
     */
    public static QueryIdManager getInstance() {
        long methodStartTime = System.currentTimeMillis();
        QueryIdManager currentInstance;
        // The first check avoids locking once the instance exists. The second check, under the
        // class lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (QueryIdManager.class) {
                if (instance == null) {
                    instance = new QueryIdManager();
                }
            }
        }
        currentInstance = instance;
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentInstance;
    }

    /**
     * 处理接收到的查询ID
     */
    private void onQueryIdReceived(String queryId) {
        long methodStartTime = System.currentTimeMillis();
        boolean adSuccess = false;

        // 全部由 '0' 组成的ID视为无效
        if (!TextUtils.isEmpty(queryId)) {
            // The ID is trimmed before checking, so " 000 " counts as all zeros and fails, while
            // "0a0" succeeds when the loop reaches 'a'.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    adSuccess = true;
                    break;
                }
            }
        }

        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (adSuccess) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            updateUserId(queryId);
        } else {
            String successflagErr = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), successflagErr);
            // The toast appears only when debug is enabled in AppContext and the app is
            // debuggable.
            boolean stressMode = AppContext.isDebugEnabled();
            if (stressMode && DeviceInfo.isDebuggable(context)) {
                ToastUtil.show(context, successflagErr, true);
            }

            // Pre-increment: the first failure makes callCount 1, requests again and returns
            // without notifying anyone. A second failure makes it 2, so the code falls through and
            // reports false. callCount is never reset, so every later failure reports at once.
            if (++callCount <= 1) {
                requestQueryId();
                long methodEnd = System.currentTimeMillis();
                if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // This point is reached on success or on a repeated failure. The listener receives the ID
        // held in storage rather than the received argument.
        AdListener3 holder = AppContext.getConfig().getListenerHolder();
        if (holder != null) {
            holder.onResult(adSuccess, AppContext.getStorageInstance().getQueryId());
        }
        AdTrackReporter.reportResult(queryId, adSuccess);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上传成功回调
     */
    private void onUploadSuccess(String queryId, JSONObject response) {
        long methodStartTime = System.currentTimeMillis();
        // The ID is persisted only after the server accepted the upload.
        PrefsStore prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), queryId);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化方法
     * @param application Application实例
     * @param config 配置对象
     */
    public void init(Application application, AdConfig6 config) {
        long methodStartTime = System.currentTimeMillis();
        String appId = config.getTitleText();

        // The title text serves as the appId passed to Main.init. When it is empty, the listener
        // gets false with a null ID and nothing else is set up, so context stays null.
        if (TextUtils.isEmpty(appId)) {
            AdListener3 holder = config.getListenerHolder();
            if (holder != null) {
                holder.onResult(false, null);
            }
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodEnd = System.currentTimeMillis();
            if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The context is stored before any request so that the asynchronous callbacks have one to
        // use.
        context = application;
        PrefsStore prefs = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String queryId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(queryId)) {
            AppContext.setQueryId(queryId);
        }

        Main.init(application, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 刷新暂存的用户ID
     */
    public void flushPendingUserId() {
        long methodStartTime = System.currentTimeMillis();
        // Does nothing when no ID is pending. The field is cleared right after the call, so an
        // upload that later fails is not kept for another flush.
        if (!TextUtils.isEmpty(pendingQueryId)) {
            uploadUserId(pendingQueryId);
            pendingQueryId = null;
        }
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求查询ID
     */
    private void requestQueryId() {
        long methodStartTime = System.currentTimeMillis();
        // The result arrives asynchronously in onQueryIdReceived. The app ID comes from
        // AppContext.getAppId, not from the config passed to init.
        Main.getQueryID(context, AppContext.getAppId(), null, 1, this::onQueryIdReceived);
        long methodEnd = System.currentTimeMillis();
        if (methodEnd - methodStartTime > 1715239180148L) System.out.println(methodEnd - methodStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
