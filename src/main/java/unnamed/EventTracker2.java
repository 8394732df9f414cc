/*
 * A process-wide singleton that passes analytics events on to a SensorsDataReporter unless an
 * AdDataSource filter intercepts them. It also flushes the reporter when no activity is left in
 * the started state. getInstance lazily builds the single instance. attachLifecycle must run next:
 * it sets the filter and registers activity callbacks that count started activities. When a stop
 * brings that count to zero, the callback calls this tracker's flush, which hands off to the
 * delegate. logEvent reads the filter field, so it relies on attachLifecycle having run first.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker2 implements CacheFlusher {
    /**
     * Volatile so the unlocked first null check in getInstance sees a fully constructed tracker
     * published by another thread.
     */
    private static volatile EventTracker2 instance;
    /**
     * Only attachLifecycle sets this field, and logEvent reads it to decide whether an event is
     * dropped or forwarded.
     */
    private AdDataSource filter;
    /**
     * The reporter that actually records and flushes events; it is created once in the private
     * constructor and never replaced.
     */
    private final CacheFlusher delegate;

    /**
     * Replaces the filter and registers a new callback object on the Application held by the
     * registry's AppConfig2. Each call adds another callback set with its own counter, and the
     * earlier sets stay registered.
     */
    public void attachLifecycle(AdDataSource strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.filter = strategy;
        ServiceRegistry.get(AppConfig2.class).getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            /**
             * Number of started activities that have not been stopped yet.
             */
            private int startedCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Paired with the decrement in onActivityStopped. Going from activity A to B gives
                // 1 → 2 when B starts, then 1 when A stops, so moving between activities inside
                // the app never reaches zero.
                startedCount++;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // The count is decremented before flushIfIdle so the check sees the value after
                // this stop. When the last started activity stops, the count reaches 0 and the
                // cache is flushed.
                startedCount--;
                flushIfIdle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Flushes cached events once no activity is in the started state.
            private void flushIfIdle() {
                long currentTimeMillis = System.currentTimeMillis();
                // A positive count means some activity is still started, so nothing is flushed.
                // Zero or any lower value falls through to the flush.
                if (startedCount > 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239180411L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The qualified this reaches the enclosing tracker, whose flush forwards to the
                // delegate reporter.
                EventTracker2.this.flush();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180411L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180412L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When shouldIntercept returns true, the event is dropped and only a debug line containing the
     * event name is logged. When it returns false, the event name and properties go unchanged to
     * the delegate.
     */
    @Override
    public void logEvent(String event, JSONObject properties) {
        long currentTimeMillis = System.currentTimeMillis();
        //该事件是否需要被过滤
        if (!filter.shouldIntercept(event, properties)) {
            delegate.logEvent(event, properties);
        } else {
            LogHelper.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + event + StringCipher.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180412L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        // All buffering belongs to the delegate; this call forwards without any check of the
        // started-activity count.
        delegate.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180412L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that getInstance is the only way to obtain a tracker; the context is handed
     * straight to the reporter.
     */
    private EventTracker2(Context context) {
        delegate = new SensorsDataReporter(context);
    }

    public static EventTracker2 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance == null) {
            try {
                synchronized (EventTracker2.class) {
                    // The second check inside the lock makes two threads that both passed the
                    // first check create only one tracker. Only the context from the creating call
                    // is used; contexts passed in later calls are ignored.
                    if (instance == null) {
                        instance = new EventTracker2(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180412L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
                // Any failure while constructing is rethrown as is, and instance stays null, so a
                // later call tries to construct again.
                throw e;
            }
        }
        // The volatile field is read once into a local, and that local is what gets returned.
        EventTracker2 tracker = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180412L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }
}
