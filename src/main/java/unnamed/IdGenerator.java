/*
 * Produces a hashed unique string and a random nine-digit integer, each computed fresh on every
 * call.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/** 唯一id生成器*/
public final class IdGenerator {

    public static String generateUniqueId() {
        long startTime = System.currentTimeMillis();
        String androidId = "";
        try {
            // Any failure reading the Android ID leaves it empty, so the hash input then rests
            // only on the UUID and the two clocks.
            androidId = DeviceInfo.getAndroidId(ServiceRegistry.get(AppConfig2.class).getApplication());
        } catch (Exception ignored) {
        }
        String stringMd5 = Md5Util.stringMd5(
                androidId + UUID.randomUUID().toString() + System.currentTimeMillis()
                        + SystemClock.elapsedRealtimeNanos()
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stringMd5;
    }

    public static int generateRandomCode() {
        long startTime = System.currentTimeMillis();
        // nextInt(899999999) gives 0 to 899999998, so the result spans 100000000 to 999999998 and
        // always has nine digits.
        int iNextInt = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180493L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iNextInt;
    }
}
