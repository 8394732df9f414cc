/*
 * Static helpers that answer calls from a web page through a JavaScript bridge. Each one reads its
 * arguments from a JSONObject under keys returned by lil11lll.li1llI1ll, then either returns a
 * string (often JSON) or replies through a dsbridge CompletionHandler. getNetworkType combines
 * isEthernetConnected and getActiveNetworkInfo, both read from the application
 * ConnectivityManager. The two download methods build a CacheKey and DownloadOptions and hand them
 * to DownloadManager2; downloadFile streams progress to the page before finishing the call. The
 * class keeps no state of its own: the caller holds the loading dialog that showLoading returns
 * and passes it back to dismissLoading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 *  JS 桥接工具类.
 */
public final class JsBridgeApi {

    /**
     *  状态栏高度.
     */
    public static double getWindowBrightness(Activity activity) {
        // Returns the status bar height of the given activity, converted from pixels to dp by
        // DisplayHelper.
        return DisplayHelper.pxToDp(StatusBarUtils2.getStatusBarHeight(activity));
    }

    /**
     *获取网络类型.
     */
    public static String getNetworkType() {

        // This first label is kept only when the device is connected but is neither on Ethernet
        // nor has an available active network. The disconnected branch replaces it with an empty
        // string.
        String netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked before the active network, so a device with both Ethernet and
            // Wi-Fi up gets the Ethernet label.
            if (isEthernetConnected()) {//连接网络
                netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {//wifi
                        netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//移动网络
                        // Mobile subtypes are grouped by radio generation: 2G-era technologies,
                        // then 3G-era, then LTE and IWLAN, then NR. Each group gets its own label
                        // string.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                break;

                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Subtypes not listed above fall back to a case-insensitive match
                                // of the subtype name against three strings. A match gets one
                                // label and anything else gets another.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                                    netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                } else {
                                    netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Connected network types other than Wi-Fi and mobile all share this
                        // label.
                        netType = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // With no connection the page still receives the key, but with an empty value.
            netType = "";
        }

        // The label is wrapped in a one-field JSON object. A JSONException from put is only
        // logged, and the method then returns "{}".
        JSONObject object = new JSONObject();
        try {
            object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     *  Toast.
     */
    public static void showToast(JSONObject object) {
        // A null object or an empty message returns without showing anything.
        if (object == null) {
            return;
        }
        final String message = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // The toast is shown from a task posted to BackgroundExecutor and uses the application
        // context, not a caller's activity.
        BackgroundExecutor.post(() -> ToastUtils2.makeText(AppHelper.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * 编码请求参数（添加时间戳 & BASE64）.
     */
    public static String encodeParamsWithTimestamp(JSONObject params) {
        try {
            // The timestamp is written into the caller's own params object, so the caller sees it
            // afterwards. The JSON text is then passed to ByteCipher.encrypt with the argument
            // 0x03. NO_WRAP keeps the Base64 output on one line with no newlines.
            params.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encodeData = ByteCipher.encrypt(params.toString().getBytes(), 0x03);
            return new String(Base64.encode(encodeData, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the unencoded JSON text is returned, so the caller always gets a
            // string.
            return params.toString();
        }
    }

    /**
     *  Dismiss loading.
     */
    public static void dismissLoading(LoadingV2Dialog dialog) {
        // A null dialog is ignored, which covers the case where showLoading found no activity and
        // returned null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 震动.
     */
    public static void vibrate(JSONObject object) {
        // The duration in milliseconds defaults to 500 when the key is missing or its value cannot
        // be read as an int.
        final int progress = object.optInt(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppHelper.getAppContext().getSystemService(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // Devices without vibration hardware are skipped silently.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(progress);
        }
    }

    /**
     *  Open URI check package installed.
     */
    public static void checkPackageInstalled(Context context, JSONObject params, CompletionHandler completionHandler) {
        // The reported value is whether IntentLauncher2.openUri returned true for the given URL.
        // The URL is opened, not only checked.
        String url = params.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject resultJson = new JSONObject();
        try {
            if(IntentLauncher2.openUri(context, url)) {
                resultJson.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), true);
            } else {
                resultJson.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler is completed once, synchronously, even when building the result failed and
        // the object is empty.
        completionHandler.complete(resultJson.toString());
    }

    /**
     *  Ethernet connected.
     */
    public static boolean isEthernetConnected() {
        // Any null along the lookup chain (manager, Ethernet info or state) gives false.
        final ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (manager == null) {
            return false;
        }
        final NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        final NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }
        // CONNECTING counts as connected, so an Ethernet link that is still coming up already
        // takes priority in getNetworkType.
        return state == NetworkInfo.State.CONNECTED
                || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 开始安装下载
     */
    public static void startInstallDownload(JSONObject object) {
        // hidden defaults to false and url to an empty string. The title defaults to the current
        // millisecond count as text, so untitled downloads get distinct titles.
        boolean hidden = object.optBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false);
        String url = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), "");
        String title = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        CacheKey key = new CacheKey();
        key.setHidden(hidden);
        key.setUrl(url);
        key.setTitle(title);


        DownloadOptions options = DownloadOptions.create();

        options.setFileProvider(new CacheFileFactory());

        // Hidden downloads get no DownloadNotifier listener. The install creator and the file
        // checker are set in every case.
        if (!hidden) {
            options.setListener(new DownloadNotifier());
        }

        options.setInstallCreator(new NotificationInstallCreator());

        options.setChecker(new FileCheckTask());

        // The URL is passed on unchanged, including when it is empty.
        DownloadManager2.getInstance().start(key, options);
    }

    /**
     * 页面导航.
     */
    public static void navigate(JSONObject object, NavCallback callback) {
        if (object == null) {
            return;
        }

        // An empty URL returns before routing, and the callback is never invoked.
        final String url = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        final boolean withResult = object.optBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(url));
            // Only the flagged path passes the callback to ARouter. Without the flag the callback
            // hears nothing about the navigation.
            if (withResult) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            // Failures from parsing the URI or from routing are logged and not reported to the
            // page.
            e.printStackTrace();
        }
    }

    /**
     * 用户信息.
     */
    public static String getUserInfoJson() {
        // Serialises whatever user info object the user provider returns, using fastjson.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    /**
     * 检查应用是否已安装
     */
    public static boolean isPackageInstalled(JSONObject object) {
        // A null object or an empty package name gives false without a lookup.
        if (object == null) {
            return false;
        }

        String packageName = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        return AppHelper.isAppInstalled(AppHelper.getAppContext(), packageName);
    }

    /**
     * 注销
     */
    public static void logout(Context context, CompletionHandler completionHandler) {
        // The page gets "{}" only when the account provider invokes the callback, so the bridge
        // call stays open until logout finishes.
        ComponentManager.Companion.getInstance().getAccountProvider().logout(context, () -> completionHandler.complete(new JSONObject().toString()));
    }

    /**
     * Reads, writes and existence checks hand the page's JSON object unchanged to CacheStore.
     */
    public static String getStoredData(JSONObject data) {
        return CacheStore.get(data);
    }

    public static void saveStoredData(JSONObject data) {
        CacheStore.save(data);
    }

    /**
     * 本地文件校验
     */
    public static void verifyLocalFiles(JSONObject object, CompletionHandler completionHandler) {
        // When the file array key is missing, the handler is never completed.
        final JSONArray files = object.optJSONArray(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (files != null) {
           final int length = files.length();
            // Directory listing and APK parsing run in a task on BackgroundExecutor3, so the
            // result arrives later through the handler.
            BackgroundExecutor3.getInstance().execute(() -> {
                try {
                    final JSONArray matchFiles = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject item = files.getJSONObject(i);
                        String apkUrl = item.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), "");
                        // The title defaults to the URL, and this title determines the cache file
                        // name that is searched for.
                        String title = item.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), apkUrl);
                        String dir = item.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        // listFiles returns null for a missing or unreadable directory, and that
                        // item is then skipped.
                        File[] cacheFiles = FileCacheStore.getDirectory(dir).listFiles();
                        if (cacheFiles != null) {
                            for (File cacheFile : cacheFiles) {
                                // A match needs the exact name FileCacheStore.getFileName(title)
                                // and a regular file, not a directory.
                                if (cacheFile.getName().equals(FileCacheStore.getFileName(title)) && !cacheFile.isDirectory()) {
                                    if (AppUtils2.isValidApk(AppHelper.getAppContext(), cacheFile.getAbsolutePath())) {
                                        matchFiles.put(item);
                                    }
                                    // The search stops at the first name match, whether or not
                                    // that APK proved valid. An invalid file therefore leaves the
                                    // item out.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject result = new JSONObject();
                    result.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), matchFiles);
                    // The page receives the original item objects that matched, under one key. For
                    // example, three items of which one has a valid APK give an array of one
                    // element.
                    completionHandler.complete(result.toString());
                } catch (Exception e) {
                    // Any exception, such as an array element that is not an object, drops the
                    // whole result, and the handler is never completed.
                    e.printStackTrace();
                }
            });
        }
    }
    
    /**
     * Callers must handle null, which is returned when the service is unavailable or no network is
     * active.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        if (manager == null) return null;
        return manager.getActiveNetworkInfo();
    }

    public static boolean hasStoredData(JSONObject params) {
        return CacheStore.contains(params);
    }

    /**
     * 下载文件
     */
    public static void downloadFile(JSONObject object, CompletionHandler handler) {
        String url = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), "");
        // The title defaults to the URL. The directory default comes from a separate
        // lil11lll.li1llI1ll string.
        String title = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), url);
        String dir = object.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // An empty URL returns without ever completing the handler.
        if (TextUtils.isEmpty(url)) return;

        CacheKey key = new CacheKey();
        key.setHidden(false);
        key.setUrl(url);
        key.setTitle(title);

        DownloadOptions options = DownloadOptions.create();

        // Files go through FileCacheStore with the same dir value that verifyLocalFiles later
        // reads.
        options.setFileProvider(new FileCacheStore(dir));

        options.setChecker(new FileCheckTask());

        // 构造一着个进度回调，进度只通知 JS
        options.setListener(new DownloadListenerWrapper(new DownloadProgressCallback() {

            @Override
            public void onDownloadStart() {
                JSONObject object = new JSONObject();
                try {
                    // 进度：0 等待 1 正在下载 2 完成 -1 失败
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // setProgressData sends intermediate data to the page without ending the call.
                // Only complete ends it.
                handler.setProgressData(object.toString());
            }

            @Override
            public void onDownloadProgress(long progress, long max) {
                JSONObject object = new JSONObject();
                // The ratio is the number of bytes received over the total. For example, 512 of
                // 2048 gives 0.25, which is formatted as 25 with the suffix appended. A ratio
                // above 1 is replaced by a fixed string.
                double p = (double) progress / max;
                String percent;
                if (p > 1) {
                    percent = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                } else {
                    percent = String.format(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), p * 100) + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                }

                try {
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), progress);
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), max);
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), percent);
                    // Status 1 marks an in-progress update alongside the byte counts and the
                    // percent text.
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.setProgressData(object.toString());
            }

            @Override
            public void onDownloadComplete(File file) {
                JSONObject object = new JSONObject();
                try {
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Completion reports only status 2, not the file path, and ends the bridge call.
                handler.complete(object.toString());
            }

            @Override
            public void onDownloadFailed(Throwable t) {
                JSONObject object = new JSONObject();
                try {
                    object.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Failure ends the call with status -1, and the error itself is not sent.
                handler.complete(object.toString());
            }
        }));

        DownloadManager2.getInstance().start(key, options);
    }

    /**
     * A passed-in dialog is reused. Otherwise one is created on the activity behind the context,
     * or on the top activity from ActivityStackManager. With no activity, null is returned and
     * nothing is shown.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject params)
    {
        if (dialog == null)
        {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null)
                activity = ActivityStackManager.getInstance().getTopActivity();

            if (activity != null)
                dialog = new LoadingV2Dialog(activity);
        }

        if (dialog != null)
        {
           // Without params, a reused dialog keeps its earlier image and cancelable settings. With
           // params, a missing image key clears the image and cancelable falls back to false.
           if(null != params)
           {
               String imageUrl = params.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), "");
               boolean cancelable = params.optBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), false);

               dialog.setImageUrl(imageUrl);
               dialog.setCancelable(cancelable);
           }
           dialog.show();
        }
        // The caller must keep the returned dialog and pass it to dismissLoading and to later
        // showLoading calls.
        return dialog;
    }

}
