/*
 * Runs Alipay login and payment through the Alipay SDK's AuthTask and PayTask, and records each
 * stage as a tracked JSON event. init must run first, because it creates the RemoteApiClient that
 * the login flow uses for every server call. Login returns the stored authorization when
 * UserService already has one. Otherwise it fetches auth info from the server, runs the blocking
 * authV2 call on a background executor, posts the result to the main thread, and asks the server
 * to confirm it before saving the user id. Payment also runs payV2 in the background, maps the
 * result onto PayResultCallback on the main thread, and passes non-success results on to the
 * server. The static helpers give the anonymous Runnables access to the private instance members
 * through AlipayManager.this.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden methods login, openUrl, init and payOrder are the entry points, and every private
 * method is reached from them.
 */
public class AlipayManager extends ApplicationHolder implements WxPayManager {
    /**
     * Log tag, used only by the debounce message in requestLogin.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in init and null before it, so requestLogin depends on init having run.
     */
    private RemoteApiClient accountManager;
    /**
     * Wall-clock time in milliseconds of the last login request that passed the one-second
     * debounce; 0 means none yet, and the check treats 0 as no earlier request.
     */
    private long lastLoginTime;

    /**
     * Handles a network error from the auth-info request without looking at the VolleyError. The
     * caller gets a fixed message through notifyError, which also records a type 3 event.
     */
    private void failWithError(LoginCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only through forwardPayResponse after a payment that did not succeed. It reads a
     * string from a nested object of the result JSON and, unless that string equals a fixed value,
     * hands the raw result and extra to postParams. Null or empty results are skipped. Malformed
     * JSON or a missing key throws JSONException, which is only printed, so nothing is posted.
     */
    private void parseAuthResponse(String result, String extra) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            try {
                String string = new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                    accountManager.postParams(result, extra);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a BackgroundExecutor2 thread from payOrder because payV2 blocks. Results reach
     * payCallback on the main thread through TaskRunner. The missing-SDK case is the exception: it
     * calls onFailure directly on this worker thread.
     */
    private void runPayTask(Activity activity, String orderInfo, PayResultCallback payCallback, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Blocks until the payment flow returns; the map is final so the Runnable below can
            // read it.
            final Map payResult = new PayTask(activity).payV2(orderInfo, true);
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    // A null map gives code 502. A status equal to the success constant gives
                    // onSuccess. Any other status is parsed into the failure code.
                    if (payResult != null) {
                        String status = (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String message = (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                            payCallback.onSuccess();
                        } else {
                            try {
                                // A numeric status such as "123" is passed through as code 123. A
                                // null or non-numeric status throws, and the code falls back to
                                // 500 with a fixed message.
                                int parseInt = Integer.parseInt(status);
                                payCallback.onFailure(parseInt, message);
                            } catch (Exception parseError) {
                                payCallback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Runs after the failure callback for every non-success status. Any
                            // exception from reading the result field or posting it is swallowed,
                            // so the callback outcome stands.
                            try {
                                AlipayManager.forwardPayResponse(AlipayManager.this, (String) payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), extra);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        payCallback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1715239179756L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Reached only when the SDK class is absent; payV2 never runs and the caller gets code
            // 501.
            payCallback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on a BackgroundExecutor2 thread from runAuthAsync because authV2 blocks. Every outcome
     * reaches loginCallback on the main thread. A failing SDK status or a missing SDK gives
     * onFailure at once, while an SDK success waits for the server's answer from postWithCallback.
     */
    private void runAuthTask(Activity activity, String authInfo, LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        try {
            // Fails with ClassNotFoundException when the Alipay SDK is missing
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Records a type 1 event before launching the SDK. The message differs depending on
            // whether canOpenUriIntent returns true for the application context.
            if (PackageChecker.canOpenUriIntent(activity.getApplicationContext())) {
                reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            final Map authResult = new AuthTask(activity).authV2(authInfo, true);
            TaskRunner.postToMainThread(new Runnable() {
                // The server call failed: the VolleyError text is appended to a fixed prefix, then
                // logged, sent to the callback, and recorded as an unsuccessful login event with
                // the user id and auth code.
                private void onAuthFailure(LoginCallback callback, String userId, String authCode, VolleyError error) {
                    long methodStart = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    callback.onFailure(message);
                    AlipayManager.reportAuthResult(AlipayManager.this, false, message, userId, authCode);
                    long methodElapsed = System.currentTimeMillis() - methodStart;
                    if (methodElapsed > 1715239179757L) {
                        System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The server call succeeded: the user id is saved in UserService before the
                // callback receives a LabeledItem labeled with it, and a successful login event is
                // recorded.
                private void onAuthSuccess(String userId, LoginCallback callback, String authCode, JSONObject response) {
                    long methodStart = System.currentTimeMillis();
                    ServiceRegistry.get(UserService.class).saveAliUserId(userId);
                    LabeledItem item = new LabeledItem();
                    item.setLabel(userId);
                    callback.onSuccess(item);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    AlipayManager.reportAuthResult(AlipayManager.this, true, message, userId, authCode);
                    long methodElapsed = System.currentTimeMillis() - methodStart;
                    if (methodElapsed > 1715239179757L) {
                        System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    // AdInfo3 wraps the authV2 result map. Here getTitle yields the status, and
                    // getImageUrl, getClickUrl and getPackageName supply the fields used below.
                    AdInfo3 authResponse = new AdInfo3(authResult, true);
                    String status = authResponse.getTitle();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
                        // The getImageUrl value is passed on as the auth code and the getClickUrl
                        // value as the user id, both in reportAuthStatus and in the server call.
                        String firstSegment = authResponse.getImageUrl();
                        String secondSegment = authResponse.getClickUrl();
                        AlipayManager.reportAuthStatus(AlipayManager.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), secondSegment, firstSegment);
                        RemoteApiClient client = AlipayManager.getAccountManager(AlipayManager.this);
                        LoginCallback callback = loginCallback;
                        // The server's answer decides the outcome, so a successful SDK status
                        // alone never calls onSuccess.
                        client.postWithCallback(firstSegment, secondSegment, response -> {
                            onAuthSuccess(secondSegment, callback, firstSegment, response);
                        }, error -> {
                            onAuthFailure(callback, secondSegment, firstSegment, error);
                        });
                    } else {
                        // The event gets a formatted message built from the status and the
                        // getPackageName value. The callback gets only a fixed prefix plus the
                        // status.
                        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), status, authResponse.getPackageName());
                        loginCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                        AlipayManager.reportAuthStatus(AlipayManager.this, 3, message, null, null);
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1715239179757L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The missing-SDK failure is still posted to the main thread, so loginCallback always
            // runs there for this method.
            TaskRunner.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loginCallback.onFailure(message);
                    AlipayManager.reportAuthStatus(AlipayManager.this, 3, message, null, null);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1715239179757L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the auth-stage event: type 1 before the SDK launches, 2 after an SDK success, 3 for
     * failures. Type, message and a fixed third field are always added; detail and extraDetail are
     * added only when non-empty. A JSONException stops further fields, but the event is still
     * tracked with what was added.
     */
    private void reportEvent(int type, String message, String detail, String extraDetail) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(detail)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            if (!TextUtils.isEmpty(extraDetail)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the auth Runnable uses to reach the private client; returns null before
     * init.
     */
    public static RemoteApiClient getAccountManager(AlipayManager manager) {
        long startTime = System.currentTimeMillis();
        RemoteApiClient client = manager.accountManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Moves runAuthTask off the calling thread because authV2 blocks, and returns before the auth
     * finishes.
     */
    private void runAuthAsync(Activity activity, String authInfo, LoginCallback callback) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2.executeAsync(() -> {
            runAuthTask(activity, authInfo, callback);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to reportLoginEvent and is called from the auth Runnable once the server call
     * answers.
     */
    public static void reportAuthResult(AlipayManager manager, boolean success, String message, String detail, String extraDetail) {
        long startTime = System.currentTimeMillis();
        manager.reportLoginEvent(success, message, detail, extraDetail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to parseAuthResponse. runPayTask calls it after a non-success payment, inside a try
     * that swallows any exception.
     */
    public static void forwardPayResponse(AlipayManager manager, String result, String extra) {
        long startTime = System.currentTimeMillis();
        manager.parseAuthResponse(result, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the login-result event. The success flag and message are always added; detail and
     * extraDetail only when non-empty. The event is tracked even if a JSONException cut it short.
     */
    private void reportLoginEvent(boolean success, String message, String detail, String extraDetail) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            if (!TextUtils.isEmpty(detail)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            if (!TextUtils.isEmpty(extraDetail)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContext.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches auth info from the server and passes it to handleLoginResponse, or reports a failure
     * through failWithError. A call within 1000 ms of the last accepted call only logs and
     * returns, and its callback is never invoked.
     */
    private void requestLogin(Activity activity, boolean primaryVariant, LoginCallback callback) {
        long startTime = System.currentTimeMillis();
        // Ignore repeated login requests within one second
        if (lastLoginTime != 0 && System.currentTimeMillis() - lastLoginTime < 1000) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request goes out, so the window counts from the start of the request, and
        // a failed request still blocks retries for one second.
        lastLoginTime = System.currentTimeMillis();
        accountManager.get2(response -> {
            handleLoginResponse(primaryVariant, activity, callback, response);
        }, error -> {
            failWithError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to reportEvent with the given type; the auth Runnables use it for types 2 and 3.
     */
    public static void reportAuthStatus(AlipayManager manager, int type, String message, String detail, String extraDetail) {
        long startTime = System.currentTimeMillis();
        manager.reportEvent(type, message, detail, extraDetail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared failure path before the SDK runs: the callback is told first, then a type 3 event is
     * recorded with the same message.
     */
    private void notifyError(String message, LoginCallback callback) {
        long startTime = System.currentTimeMillis();
        callback.onFailure(message);
        reportEvent(3, message, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the server's auth-info response into the string passed to authV2. A null response, a
     * response without the expected key, or a JSONException each fail with a fixed message.
     */
    private void handleLoginResponse(boolean primaryVariant, Activity activity, LoginCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The stored value goes through CipherCodec.decodeString. A suffix is appended
                // only if the result lacks a marker, so a string that already has it passes
                // unchanged; primaryVariant chooses which suffix.
                String authInfo = CipherCodec.decodeString(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (primaryVariant) {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                runAuthAsync(activity, authInfo, callback);
            } else {
                notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyError(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When UserService reports an existing Ali authorization, there is no server call or SDK run.
     * The stored Ali user id is reported and returned at once in a LabeledItem on the caller's
     * thread. Otherwise requestLogin starts the full flow.
     */
    @Override
    public void login(Activity activity, boolean primaryVariant, LoginCallback callback) {
        long startTime = System.currentTimeMillis();
        UserService userService = ServiceRegistry.get(UserService.class);
        if (userService.isAliAuthorized()) {
            reportLoginEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            LabeledItem item = new LabeledItem();
            item.setLabel(userService.getUserInfo().getAliUserId());
            callback.onSuccess(item);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requestLogin(activity, primaryVariant, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens url with an Intent whose action is a fixed string. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work when context is not an Activity.
     */
    @Override
    public void openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before login: the base class init runs first, then the RemoteApiClient is built on
     * this.application.
     */
    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        super.init(application);
        accountManager = new RemoteApiClient(this.application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns immediately. runPayTask runs payV2 on a BackgroundExecutor2 thread and delivers the
     * outcome to callback later. Note that extra moves to the last argument in that call.
     */
    @Override
    public void payOrder(Activity activity, String orderInfo, String extra, PayResultCallback callback) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2.executeAsync(() -> {
            runPayTask(activity, orderInfo, callback, extra);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179757L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
