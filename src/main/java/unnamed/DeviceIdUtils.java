/*
 * Supplies the application context from a module registry and a device identifier that persists
 * between calls. getDeviceId opens a preferences store through getContext, so the registry module
 * must be available before it is called. The first call builds the identifier from a random UUID
 * and saves it, and later calls read the saved value back. Both methods time themselves and print
 * the duration only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdUtils {

    /**
     * Throwing here stops instances from being created, including by reflection.
     */
    private DeviceIdUtils() {
        throw new RuntimeException(DeviceIdUtils.class.getSimpleName() + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
    }

    /**
     * 获取ApplicationContent
     */
    public static Context getContext() {

        long time = System.currentTimeMillis();

        Context context =
                SceneModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();

        time = System.currentTimeMillis() - time;
        if (time > 1715239185372L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return context;
    }

    /**
     * 获取设备ID（16位），首次获取时随机生成并保存
     */
    public static String getDeviceId() {

        long time = System.currentTimeMillis();

        PrefsStore prefsStore =
                new PrefsStore(getContext(),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));
        String deviceId =
                prefsStore.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A null or empty stored value counts as missing, so only then is a new identifier made
        // and saved.
        if (TextUtils.isEmpty(deviceId)) {
            // The decoded substring is removed from the UUID text, then the first 16 characters of
            // what remains are kept.
            deviceId =
                    UUID.randomUUID().toString().replace(
                                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    "").substring(0, 16);
            prefsStore.saveString(
                            StringDecoder.decode(new byte[] {},
                                            new byte[] {}), deviceId);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1715239185372L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return deviceId;
    }
}
