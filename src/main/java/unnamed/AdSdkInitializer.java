/*
 * Sets up the Baidu mobile ads SDK and the MIIT device-identifier SDK for the app's process, and
 * answers capability queries from the AdLifecycle base class. initAd runs first. It rejects a
 * config with an empty app id, gives WebView a per-process data directory on Android P and later,
 * and initializes Baidu ads only in processes whose name starts with the package name. It then
 * starts the MIIT SDK, whose callback logs the OAID. onActivityChanged sets Baidu's permission
 * flags from the activity's current permission state while the shared enabled flag is set, and
 * then clears that flag. Each method times itself and prints only when the elapsed time exceeds a
 * fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdSdkInitializer extends AdLifecycle {
    /**
     * Decoded once at class load and returned unchanged by resolvePlacementId.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preferences key that records whether the app-list flag has already been set.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Needs API 23 because checkSelfPermission exists only from Android M; onActivityChanged
     * guards the call on SDK_INT.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held, so each
        // branch runs only when the checked permission is not granted.
        if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Failing either of the two checks is enough to set the location flag.
        if(activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        String appListFlagKey0 = appListFlagKey;
        PrefsStore prefs = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored boolean defaults to false, so the first call with this preferences file saves
        // true and sets the app-list flag; every later call reads true and skips it.
        if (!prefs.getBooleanWithDefault(appListFlagKey0, false)) {
            prefs.saveBoolean(appListFlagKey0, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scans the running app processes for the entry whose pid equals this process's pid and
     * returns its name. It returns null when the context is null or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1715239180232L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == android.os.Process.myPid()) {
                String processName = process.processName;
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime>1715239180232L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the Baidu config from the label as app name and resolveShowSplash as app id, using
     * the application context rather than the given one, and then initializes it.
     */
    private void initBaiduAds(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        BDAdConfig bDAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getLabel())
                .setAppsid(config.resolveShowSplash())
                .build(context.getApplicationContext());
        bDAdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for the MIIT SDK. It logs the OAID when a supplier is passed and ignores the
     * support flag.
     */
    private static void onOaidResult(boolean isSupabidSupport, IdSupplier supplierInstance) {
        long startTime = System.currentTimeMillis();
        if (supplierInstance != null) {
            String oaid = supplierInstance.getOAID();
            LogHelper.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + oaid);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onActivityChanged(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityChanged(activity);
        // Permission flags are set only while enabled is true. It is cleared right after, so later
        // activity changes skip this block unless something sets it again.
        if(enabled){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { // Android 6.0 之前不需要动态申请权限
                requestPermissions(activity);
            }
        }
        enabled = false;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initAd(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        // A null or empty app id stops initialization before either SDK is touched.
        if (TextUtils.isEmpty(config.resolveShowSplash())) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime>1715239180232L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = PackageChecker.getProcessName(context);
        // From Android P, WebView data directories cannot be shared between processes. Any process
        // whose name differs from the package name, the main process, therefore gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            if (!context.getPackageName().equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Only the main process and any process whose name begins with the package name initialize
        // Baidu ads and call start.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, config);
            start();
        }
        // MIIT initialization runs whatever the process name. Any Throwable, including a missing
        // class or native library, is caught and printed so the rest of initAd still finishes.
        try {
            int result = MdidSdkHelper.InitSdk(SdkEntry.getApplication(), true, (isSupport, _supplier) -> {
                onOaidResult(isSupport, _supplier);
            });
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled(int adType) {
        long startTime = System.currentTimeMillis();
        // True only for ad types 5 and 6; every other value gives false.
        boolean fuck = adType == 6 || adType == 5;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fuck;
    }

    @Override
    public String resolvePlacementId() {
        long startTime = System.currentTimeMillis();
        String logTag0 = logTag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag0;
    }

    @Override
    public boolean supportsFormat(int adType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime>1715239180232L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
