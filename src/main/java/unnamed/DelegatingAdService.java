/*
 * Implements AdService by forwarding each call to the shared UserSession instance. Readiness is
 * whether the session holds a token, and the last load time is its remaining cooldown. Registering
 * a listener sends a code for the given imei, requesting an ad verifies that imei with a code, and
 * the ad id is the session token. Each method times its forwarded call and prints the elapsed
 * milliseconds only when they exceed a fixed threshold, and that check never changes what is
 * returned.
 */
package unnamed;

public class DelegatingAdService extends ApplicationHolder implements AdService {

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        final boolean result = UserSession.getInstance().hasToken();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180118L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public long getLastLoadTime() {
        final long startTime = System.currentTimeMillis();
        final long result = UserSession.getInstance().getRemainingCooldown();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180118L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void registerListener(String imei, AdLoadListener listener) {
        final long startTime = System.currentTimeMillis();
        // The listener goes straight to UserSession.sendCode, so any callback it receives comes
        // from the session, not from this class.
        UserSession.getInstance().sendCode(imei, listener);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180118L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd(String imei, String code, AdLoadListener listener) {
        final long startTime = System.currentTimeMillis();
        // The imei, the code and the listener are passed unchanged to UserSession.verifyCode,
        // which produces the outcome reported to the listener.
        UserSession.getInstance().verifyCode(imei, code, listener);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180118L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        final long startTime = System.currentTimeMillis();
        final String result = UserSession.getInstance().getToken();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180118L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
