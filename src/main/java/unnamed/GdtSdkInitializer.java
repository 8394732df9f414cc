/*
 * Connects the GDTAdSdk ad network to the AdLifecycle framework. initAd takes the app ID from the
 * config, or else the first cached backup entry. Only when an ID is found does it set global SDK
 * flags, call GDTAdSdk.init and then start(); otherwise it logs an error and returns. The resolved
 * ID is kept in appId for getAppId. onActivityChanged asks for missing runtime permissions on API
 * 23 and up, and reportEvent passes the privacy-agreement choice to GlobalSetting. Each method
 * times itself and prints the elapsed value only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends AdLifecycle {

    /**
     * Written only by initAd. It is null before initAd runs, and can be null or empty if neither
     * the config nor the backups gave an ID; getAppId returns it unchanged.
     */
    private String appId;

    /**
     * Checks three permissions in turn and collects only those not granted, so the user sees a
     * single request for just the missing ones. The annotation matches the caller's SDK_INT guard,
     * since the Activity permission methods exist only from API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        List<String> unAuthorizedPermissions = new ArrayList<String>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            unAuthorizedPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            unAuthorizedPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            unAuthorizedPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When every permission is already granted the list is empty and no request dialog is
        // shown.
        if (unAuthorizedPermissions.size() > 0) {
            String[] permissions = new String[unAuthorizedPermissions.size()];
            unAuthorizedPermissions.toArray(permissions);
            // 1024 is the request code the system hands back to the activity's
            // onRequestPermissionsResult; nothing here reads the outcome.
            activity.requestPermissions(permissions, 1024);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the consent flag in GDT's GlobalSetting and logs it with the placement tag. Unlike
     * the Kuaishou initializer, it does not call super.
     */
    @Override
    public void reportEvent(boolean agreed) {
        long startTime = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        LogHelper.warn(null, resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityChanged(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The base class handles the new activity before any permission prompt is raised.
        super.onActivityChanged(activity);
        // This guard keeps the API-23-only requestPermissions from running on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current value on every call. It returns null if initAd has not run yet.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        LogHelper.info(null, resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initAd(Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config's label reference is the primary source; the backup list is consulted only
        // when it is null or empty.
        this.appId = config.getLabelRef();
        if (TextUtils.isEmpty(this.appId)) {
            List<String> lab1BackupIds = config.getCachedBackups(backupKey);
            // The null and size checks let a missing or empty cache fall through without throwing.
            // Only the first entry is used; for example, an empty label ref with backups [a, b]
            // gives appId a.
            if (lab1BackupIds != null && lab1BackupIds.size() > 0) {
                this.appId = lab1BackupIds.get(0);
            }
        }
        // With still no ID, the method logs and returns early, so GDTAdSdk.init and start() are
        // never reached.
        if (TextUtils.isEmpty(this.appId)) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is turned off before the SDK is initialized, and the
        // multi-process flag is set after it.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        MultiProcessFlag.setMultiProcess(true);
        // start() runs only after a successful GDTAdSdk.init.
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled(int code) {
        long startTime = System.currentTimeMillis();
        // Only codes 6 and 12 report as enabled; every other code returns false.
        boolean enabled = code == 6
                || code == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same constant on every call, whatever the state.
        return 30002;
    }

    @Override
    public String resolvePlacementId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean supportsFormat(int adFormat) {
        long startTime = System.currentTimeMillis();
        // Format 6 is the only supported format.
        boolean supported = adFormat == 6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

}
