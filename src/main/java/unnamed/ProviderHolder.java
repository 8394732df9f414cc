/*
 * Lazily creates one shared BaseComponent and hands the same instance to every caller. getInstance
 * uses double-checked locking on the volatile field, so only the first callers pay for the lock
 * and initInstance runs at most once per successful creation. initInstance reads AppConfig2 from
 * ServiceRegistry and picks the component. It uses JsonEventReporter when the config is disabled
 * or names no provider class. Otherwise it builds the configured class by reflection and falls
 * back to JsonEventReporter if that construction throws an Exception.
 */
package unnamed;

public class ProviderHolder {

    /**
     * Volatile so a thread that sees a non-null value also sees the fully constructed object,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile BaseComponent instance;

    public static BaseComponent getInstance() {
        long startTime = System.currentTimeMillis();
                if (instance == null) {
                    try {
                        synchronized (BaseComponent.class) {
                            // Checked again under the lock because another thread may have
                            // finished initInstance while this one waited for the monitor.
                            if (instance == null) {
                                initInstance();
                            }
                        }
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180422L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The throwable is rethrown unchanged. If initInstance fails before
                        // assigning, the field stays null and the next call tries again.
                        throw e;
                    }
                }

                // Copies the volatile field once, so the value returned is the same one read here.
                BaseComponent current = instance;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return current;

    }

    private static void initInstance() {
        long startTime = System.currentTimeMillis();
                AppConfig2 config = ServiceRegistry.get(AppConfig2.class);
                // A disabled config wins even when a provider class is set.
                if (config.isDisabled() || config.getProviderClass() == null) {
                    instance = new JsonEventReporter();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239180422L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                } else {
                    Class<? extends BaseComponent> providerClass = config.getProviderClass();
                    try {
                        // Needs an accessible no-argument constructor. Any Exception from it, such
                        // as a missing constructor or one that throws, is swallowed so the default
                        // reporter below is used instead.
                        instance = providerClass.newInstance();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239180422L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    } catch (Exception ignored) {
                        // falls back to the default reporter below
                    }
                }

                // Reached only when reflective construction threw an Exception.
                instance = new JsonEventReporter();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180422L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

    }

}
