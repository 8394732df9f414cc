/*
 * Stores user-tag strings for the group test in the MMKV store named by STORE_ID. The static
 * helpers come in getter and setter pairs, and each pair shares a single "user_tag_*" key. Every
 * getter returns null when nothing has been stored under its key. Implementations must provide
 * report and whatever AdLoadCallback requires; the static helpers need no instance.
 */
package unnamed;

/**
 * The registered service that knows the running application (see {@link ServiceRegistry#get}).
 */
public interface AppInfo extends AdLoadCallback {

    /** The user-tag values of the group test (UserGroupTestManager), kept in the app-info store. */
    String STORE_ID = "app_info";

    /** Reports an error of the app's own code (AesCrypto: a failed decryption and its input). */
    void report(org.json.JSONObject info);

    /**
     * Each call looks up the store through MmkvManager, and the value read is the one last encoded
     * by setChannel.
     */
    static String getChannel() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_channel", null);
    }

    /**
     * encode overwrites any earlier value under the same key. If a key string is renamed, values
     * stored under the old key are no longer read.
     */
    static void setChannel(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_channel", value);
    }

    static String getDeviceId() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_device_id", null);
    }

    static void setDeviceId(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_device_id", value);
    }

    static String getAccountId() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_account_id", null);
    }

    static void setAccountId(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_account_id", value);
    }

    static String getRegion() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_region", null);
    }

    static void setRegion(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_region", value);
    }

    /**
     * The city and province tags are stored separately, so one can be set without the other.
     */
    static String getCity() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_city", null);
    }

    static void setCity(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_city", value);
    }

    static String getProvince() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_province", null);
    }

    static void setProvince(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_province", value);
    }

    /**
     * Like every tag here, it is stored as a plain string; the stored value is the caller's string
     * as given.
     */
    static String getNetworkType() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_network_type", null);
    }

    static void setNetworkType(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_network_type", value);
    }

    static String getSdkVersion() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_sdk_version", null);
    }

    static void setSdkVersion(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_sdk_version", value);
    }

    /**
     * The app, SDK and OS versions each have their own key and are not derived from one another.
     */
    static String getAppVersion() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_app_version", null);
    }

    static void setAppVersion(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_app_version", value);
    }

    static String getOsVersion() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_os_version", null);
    }

    static void setOsVersion(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_os_version", value);
    }

    /**
     * The last pair in the store. A new tag would follow the same pattern, with its own
     * "user_tag_" key.
     */
    static String getDeviceModel() {
        return MmkvManager.getInstance().getMMKV(STORE_ID).decodeString("user_tag_device_model", null);
    }

    static void setDeviceModel(String value) {
        MmkvManager.getInstance().getMMKV(STORE_ID).encode("user_tag_device_model", value);
    }
}
