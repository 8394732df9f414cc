package cn.tongdun.mobrisk;

import android.content.Context;

/**
 * Stand-in for the TongDun risk SDK (not served by any registry; its native fingerprinting cannot run
 * here). It takes the options it is given and never has a device fingerprint: the callback form
 * answers an empty one, the direct form returns it.
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static Builder options;

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        options = builder;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent(getBlackBox());
        }
    }

    public static String getBlackBox() {
        return "";
    }

    /** The SDK's start options. */
    public static final class Builder {

        String partnerCode;
        String appKey;
        String country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }
}
