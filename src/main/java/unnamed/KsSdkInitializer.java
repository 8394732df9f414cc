/*
 * Initializes the KsAdSDK ad network for the AdLifecycle framework. initAd reads the app ID, key
 * and web key from the config. When the app ID is empty it falls back to the first cached backup
 * ID, and if there is still none it logs an error and stops. Otherwise it builds an SdkConfig with
 * a KsCustomController, calls KsAdSDK.init and then start(). The controller refuses
 * installed-package reads, OAID use and phone-state use, yet still returns Android ID, IMEI and
 * OAID values from helper classes when the SDK asks. reportEvent passes the consent choice to both
 * the base class and the SDK's personal-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsSdkInitializer extends AdLifecycle {

    /**
     * The base class records the consent first, and then the same flag turns KsAdSDK's
     * personalized recommendations on or off.
     */
    @Override
    public void reportEvent(boolean agreed) {
        long startTime = System.currentTimeMillis();
        super.reportEvent(agreed);
        KsAdSDK.setPersonalRecommend(agreed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initAd(final Context context, AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String appId = config.resolveIconSource();
        final String appKey = config.resolveMediaText();
        final String appWebKey = config.getExtrasText();
        // finalAppId starts as the config value and is replaced only by the backup fallback, so
        // appId keeps the original config value.
        String finalAppId = appId;
        if (TextUtils.isEmpty(appId)) {
            List<String> lab1BackupIds = config.getCachedBackups(backupKey);
            // A missing or empty cache leaves finalAppId empty. Given backups [x, y] with no
            // config ID, x is used.
            if (lab1BackupIds != null && lab1BackupIds.size() > 0) {
                finalAppId = lab1BackupIds.get(0);
            }
        }
        // With no usable ID, the method returns before KsAdSDK.init and start(), leaving the SDK
        // uninitialized.
        if (TextUtils.isEmpty(finalAppId)) {
            LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Notifications are switched on and debug mode comes from config.getAppCode(). A null key
        // or web key is replaced by an empty string, so the builder never gets null. context is
        // final because the controller below captures it.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(finalAppId)
                .appName(config.getLabel())
                .showNotification(true)
                .debug(config.getAppCode())
                .appKey(appKey == null ? "" : appKey)
                .appWebKey(appWebKey == null ? "" : appWebKey)
                .customController(new KsCustomController() {
                    // Returning false tells the SDK it may not read the installed package list.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // False forbids the SDK from using OAID itself, even though getOaid below
                    // still supplies a value.
                    @Override
                    public boolean canUseOaid() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // False forbids the SDK from reading phone state.
                    @Override
                    public boolean canUsePhoneState() {
                        long callStart = System.currentTimeMillis();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    // Delegates to DeviceInfo with the context captured from initAd, and is
                    // evaluated each time the SDK asks.
                    @Override
                    public String getAndroidId() {
                        long callStart = System.currentTimeMillis();
                        String androidId = DeviceInfo.getAndroidId(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return androidId;
                    }

                    // Delegates to DeviceInfo with the captured context, and returns whatever that
                    // call returns.
                    @Override
                    public String getImei() {
                        long callStart = System.currentTimeMillis();
                        String imei = DeviceInfo.getImei(context);
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        long callStart = System.currentTimeMillis();
                        // The value is read from shared storage at call time, so an OAID stored
                        // after initialization is still returned.
                        String oaid = AppContext.getStorageInstance().getOaid();
                        long callElapsed = System.currentTimeMillis() - callStart;
                        if (callElapsed > 1715239179716L) {
                            System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return oaid;
                    }
                })
                .build());
        // start() is reached only after KsAdSDK.init has been called with a resolved app ID.
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsFormat(int adFormat) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every format.
        return false;
    }

    @Override
    public boolean isFeatureEnabled(int code) {
        long startTime = System.currentTimeMillis();
        // Only codes 1 and 2 report as enabled.
        boolean enabled = code == 1 || code == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public String resolvePlacementId() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed string from StringDecoder, the same on every call and independent of the
        // config.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
