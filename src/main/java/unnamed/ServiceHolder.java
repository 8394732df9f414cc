/*
 * Base for Provider implementations that gives subclasses the AppConfig2 held in ServiceRegistry.
 * getCoreService looks it up on every call instead of caching it, so it always returns whatever
 * the registry holds at that moment.
 */
package unnamed;

public abstract class ServiceHolder implements Provider {

    public AppConfig2 getCoreService() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180422L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
