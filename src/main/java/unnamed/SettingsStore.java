/*
 * Persists a single on/off switch in a PrefsStore opened on SdkEntry's application under a decoded
 * store name. isEnabled reads the switch with true as its fallback, and setEnabled writes it.
 * Until setEnabled(false) is stored, reads therefore report enabled.
 */
package unnamed;

/**
 * 设置相关简单数据存储
 */
public class SettingsStore {
    /**
     * Built when the SettingsStore is constructed. SdkEntry.getApplication must already return the
     * Application by then.
     */
    private final PrefsStore prefsStore = new PrefsStore(SdkEntry.getApplication(), StringDecoder.
            decode(
                    new byte[] {},
                    new byte[] {}
            ));

    /**
     * 获取开关状态，默认为true
     *
     * @return 存储状态
     */
    public boolean isEnabled() {
        long startTimeMillis = System.currentTimeMillis();
        boolean writeBoolValue = prefsStore.getBooleanWithDefault(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), true);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180154L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return writeBoolValue;
    }

    /**
     * 设置开关状态
     *
     * @param enabled 开关状态
     */
    public void setEnabled(boolean enabled) {
        long startTimeMillis = System.currentTimeMillis();
        // Storing false is the only way to turn the switch off, because reads fall back to true.
        prefsStore.saveBoolean(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ),
                enabled
        );
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180154L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }
}
