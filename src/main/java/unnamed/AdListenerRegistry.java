/*
 * Keeps one shared registry object and passes each call through to other ad components. Listeners
 * are registered with and removed from the shared AdPreloader2 instance, and loader queries go to
 * AdQueryHelper. Each method times its forwarded call and prints the elapsed milliseconds only
 * when they pass a fixed threshold. The returned values are never changed on the way through.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerRegistry {

    /**
     * None of the methods below read or write this list, since registration goes through
     * AdPreloader2.
     */
    private final List<Listener2<AdLoaderState>> listeners = new ArrayList<>();

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the single registry, on
     * the first getInstance call, and class initialization runs only once even under concurrent
     * access.
     */
    public static final class InstanceHolder {
        private static final AdListenerRegistry instance = new AdListenerRegistry();

        private InstanceHolder() {}

        public static AdListenerRegistry getInstance() {
            long startTime = System.currentTimeMillis();
            AdListenerRegistry result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180056L + 1) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the same object as InstanceHolder.getInstance, so either entry point yields the one
     * shared registry.
     */
    public static AdListenerRegistry getInstance() {
        long startTime = System.currentTimeMillis();
        AdListenerRegistry result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 1) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Registers with AdPreloader2's shared instance, so the listener receives whatever
     * AdLoaderState updates that preloader sends.
     */
    public void addListener(Listener2<AdLoaderState> listener) {
        long startTime = System.currentTimeMillis();
        AdPreloader2.getInstance().addListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 1) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The boolean is passed back unchanged from AdPreloader2's removeListener.
     */
    public boolean removeListener(Listener2<AdLoaderState> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = AdPreloader2.getInstance().removeListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 1) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The key and count go unchanged to AdQueryHelper.getLoaderInfos, and its list is returned as
     * it is.
     */
    public List<AdLoaderState> getLoaders(@NonNull String key, int count) {
        long startTime = System.currentTimeMillis();
        List<AdLoaderState> result = AdQueryHelper.getLoaderInfos(key, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180057L + 1) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
