/*
 * Tracks how many activities are started across the whole application to detect moves between
 * foreground and background, and calls the launch service, the ad stack and the session timer at
 * those moments. Nothing runs until registerLifecycleCallbacks is called on the Application. The
 * callbacks share activityCount, lastStartMillis and lastStopMillis on the single instance. The
 * last stop records the time and may schedule delayedTask and the heartbeat; the next first start
 * cancels them and may navigate to a route if the app stayed in the background long enough. The
 * static accessors expose the private state and helpers to other code.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker {
    /**
     * Taken from Holder, whose own static field builds the object through the options constructor;
     * Holder is initialized when this line runs.
     */
    private static final ActivityLifecycleTracker INSTANCE = Holder.getInstance();
    /**
     * Filled once by the static block and compared against getLocalClassName in
     * matchesExcludedActivity.
     */
    private static final List<String> ignoredActivityNames = new ArrayList<>();
    /**
     * Number of activities between onActivityStarted and onActivityStopped; the foreground and
     * background logic runs only on the 0 to 1 and 1 to 0 changes. It is not synchronized and
     * relies on lifecycle callbacks arriving on the main thread.
     */
    private int activityCount;
    /**
     * Set on each return to the foreground; starts at construction time.
     */
    private long lastStartMillis = System.currentTimeMillis();
    /**
     * -1 means there is no background period to measure. It is set on the last stop and cleared
     * after the check on the next first start, or when MainActivity is created.
     */
    private long lastStopMillis = -1;


    /**
     * Grows by 10 on each heartbeat, so it tracks roughly the seconds spent with the heartbeat
     * running; this class never resets it.
     */
    private int heartbeatCount = 0;



    /**
     * Scheduled with BackgroundExecutor.scheduleDelayed when the app goes to the background and
     * removed when it returns.
     */
    private Runnable delayedTask = () -> {
    };

    /**
     * The same Runnable object is posted, re-posted and cancelled, so cancellation matches it by
     * identity.
     */
    private Runnable heartbeatTask = () -> onHeartbeat();

    /**
     * 0 means never refreshed, so the first call always passes the one-second check.
     */
    private long lastRefreshMillis = 0;
    private long lastCleanupMillis = 0;


    /**
     * The options are ignored; it delegates to the private constructor, and Holder calls it with
     * null.
     */
    public ActivityLifecycleTracker(TrackerOptions options) {
        this();
    }

    // Skips the refresh when called again within one second.
    private void throttledRefresh() {
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the window. Example: a
        // refresh at 5000 ms and a call at 5600 ms gives 600 < 1000, which is skipped; a call at
        // 6100 ms proceeds.
        if (lastRefreshMillis != 0 && (SystemClock.elapsedRealtime() - lastRefreshMillis) < 1000) {
            // The skipped branch only builds strings and discards them.
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        } else {
            // The timestamp is stored before the refresh, so a nested call within the window is
            // skipped.
            lastRefreshMillis = SystemClock.elapsedRealtime();
            ComponentManager.li1llI1ll.li1llI1ll().getLaunchService().refresh();
        }

    }

    static {
        // Seven names, compared with Activity.getLocalClassName, which is the class name relative
        // to the package.
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
    }

    // Reschedules itself every ten seconds.
    private void onHeartbeat() {
        // The counter is bumped before rescheduling; the tag and message strings are built but not
        // used further here.
        heartbeatCount += 10;
        String logTag = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
        String message = StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + heartbeatCount;
        // Re-posting the same Runnable forms a 10-second chain that stops only when
        // onActivityStarted cancels it.
        BackgroundExecutor.postDelayed(heartbeatTask, 10_000);
    }

    // Skips the cleanup when called again within one second.
    private void throttledCleanup() {
        // Uses its own timestamp, so a refresh and a cleanup do not throttle each other.
        if (lastCleanupMillis != 0 && (SystemClock.elapsedRealtime() - lastCleanupMillis) < 1000) {
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
            StringDecoder.decode(new byte[]{
            }, new byte[]{
            });
        } else {
            lastCleanupMillis = SystemClock.elapsedRealtime();
            // The top ad is shown before the launch service is paused.
            AdSourceStack.getInstance().showTopAd();
            ComponentManager.li1llI1ll.li1llI1ll().getLaunchService().pause();
        }

    }

    // Checks the fixed name list first, then asks a helper class via reflection.
    private boolean matchesExcludedActivity(Activity a) {
        // The list holds relative names, so only an exact local class name matches.
        if(ignoredActivityNames.contains(a.getLocalClassName())) {
            return true;
        } else if(a.getClass().getName().contains(AppConstants.FALLBACK_LANG)) {
            try {
                Class<?> WCPSpecialActivityUtils = Class.forName(AppConstants.WX_APP_ID);
                Method isWCPSpecialActivityMethod = WCPSpecialActivityUtils.getMethod(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }), Activity.class);
                // invoke with a null receiver needs a static method. The result is unboxed, so a
                // null return throws, which the catch turns into false.
                return (boolean) isWCPSpecialActivityMethod.invoke(null, a);
            } catch(Exception e) {
                // Any reflection failure, such as a missing class or method, counts as not
                // excluded.
                e.printStackTrace();
                return false;
            }

        } else {
            return false;
        }
    }

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void registerLifecycleCallbacks(Application a) {
        // Each registration adds another callback object that updates the same activityCount, so
        // registering twice counts every start twice.
        a.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                String wordTag = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                String wordMsg = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a.getLocalClassName();
                String name = a.getLocalClassName();
                // Only names containing one of two substrings go onto ActivityStackManager. The
                // splash activity returns early, which also skips the MainActivity check and the
                // AdSourceStack push.
                if(name.contains(StringDecoder.decode(new byte[]{
                }, new byte[]{
                })) || name.contains(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }))) {
                    if(TextUtils.equals(ComponentManager.li1llI1ll.li1llI1ll().getAppService().getSplashActivityName(), name)) {
                        return;
                    }
                    ActivityStackManager.getInstance().push(a);
                }

                if(a instanceof MainActivity) {
                    // Creating MainActivity clears any pending stop time, so the next first start
                    // skips the background-duration check.
                    lastStopMillis = -1;
                    if(!AppSettings.getInstance().isStoredFlagOff()) {
                        AppInitializer.getInstance().start();
                    }
                }
                // Pushes a label key built from the local class name; onActivityDestroyed builds a
                // key from the same text to remove it.
                ReferenceKey.Label l = new ReferenceKey.Label();
                l.text = a.getLocalClassName();
                ReferenceKey key = ReferenceKey.ofLabel(l);
                AdSourceStack.getInstance().push(key);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                String wordTag = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                String wordMsg = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a.getLocalClassName();
                // Called for every destroyed activity, including ones that were never pushed in
                // onActivityCreated.
                ActivityStackManager.getInstance().remove(a);

                ReferenceKey.Label l = new ReferenceKey.Label();
                l.text = a.getLocalClassName();
                ReferenceKey key = ReferenceKey.ofLabel(l);
                AdSourceStack.getInstance().remove(key);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String wordTag = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                String wordMsg = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + activity.getLocalClassName();
                ActivityStackManager.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityStarted(Activity a) {
                String wordTag = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                String wordMsg = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a.getLocalClassName();
                activityCount++;
                // The first started activity marks the return to the foreground.
                if(activityCount == 1) {
                    SessionTimer.getInstance().resume();

                    lastStartMillis = System.currentTimeMillis();
                    if(lastStopMillis != -1) {
                        String wordMsg3 = StringDecoder.decode(new byte[]{
                        }, new byte[]{
                        }) + matchesExcludedActivity(a);
                        if(!ActivityLifecycleTracker.this.matchesExcludedActivity(a)) {
                            // Back in the foreground after longer than the configured interval
                            long memory = (long) (AppSettings.getInstance().getMemoryInt() * 1000L);
                            // getMemoryInt is in seconds; a negative result falls back to
                            // AppConstants.CACHE_EXPIRE_MS.
                            if(memory < 0)
                                memory = AppConstants.CACHE_EXPIRE_MS;
                            // Example: a setting of 30 gives 30000 ms. A stop at 100000 and a
                            // start at 140000 gives 40000 > 30000, so the navigation branch runs.
                            if(lastStartMillis - lastStopMillis > memory) {
                                if(AppSettings.getInstance().isDefaultEnabledFlag() && AppSettings.getInstance().isStoredFlagOff()) {
                                    String wordTag2 = StringDecoder.decode(new byte[]{
                                    }, new byte[]{
                                    });
                                    String wordMsg2 = StringDecoder.decode(new byte[]{
                                    }, new byte[]{
                                    });
                                    // Navigates only when no ad is already showing; the 0, 0
                                    // transition turns off the animation.
                                    if(!ComponentManager.li1llI1ll.li1llI1ll().getLaunchService().isAdShowing()) {
                                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{
                                        }, new byte[]{
                                        })).withTransition(0, 0).navigation(a);
                                    }
                                }
                            }
                        }
                        // Reset whether or not the threshold was met, so each background period is
                        // measured only once.
                        lastStopMillis = -1;
                    }
                    // Cancels the work scheduled when the app last went to the background.
                    BackgroundExecutor.removeCallbacks(delayedTask);
                    BackgroundExecutor.cancel(heartbeatTask);
                    // For excluded activities, onForeground and the refresh are both skipped.
                    if(!ActivityLifecycleTracker.this.matchesExcludedActivity(a)) {
                        ComponentManager.li1llI1ll.li1llI1ll().getLaunchService().onForeground();
                        ActivityLifecycleTracker.this.throttledRefresh();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStopped(Activity a) {
                String wordTag = StringDecoder.decode(new byte[]{
                }, new byte[]{
                });
                String wordMsg = StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }) + a.getLocalClassName();
                activityCount--;
                // The last stopped activity marks the move to the background.
                if(activityCount == 0) {
                    SessionTimer.getInstance().stop();

                    lastStopMillis = System.currentTimeMillis();
                    // delayStart is read as seconds and defaults to 0, which schedules nothing.
                    SharedPrefs pref = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
                    boolean storeFlag = pref.getBoolean(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), false);
                    int delayStart = pref.getInt(StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }), 0);
                    String wordTag2 = StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    });
                    String wordMsg2 = StringDecoder.decode(new byte[]{
                    }, new byte[]{
                    }) + storeFlag + delayStart;
                    // Example: a delayStart of 5 schedules delayedTask after 5000 ms, and the
                    // heartbeat first fires after 10000 ms.
                    if(!storeFlag && !AppSettings.getInstance().resolveFlag() && delayStart > 0) {
                        BackgroundExecutor.scheduleDelayed(delayedTask, delayStart * 1000);
                        BackgroundExecutor.postDelayed(heartbeatTask, 10_000);
                    }
                    // Runs whatever the preference values are.
                    ComponentManager.li1llI1ll.li1llI1ll().getLaunchService().onBackground();
                    ActivityLifecycleTracker.this.throttledCleanup();
                }
            }
        });
    }

    public static int getActivityCount(ActivityLifecycleTracker a) {
        return a.activityCount;
    }

    public static void runThrottledRefresh(ActivityLifecycleTracker a) {
        a.throttledRefresh();
    }

    public static int decrementActivityCount(ActivityLifecycleTracker a) {
        // Post-decrement, so it returns the count as it was before the change;
        // incrementActivityCount works the same way.
        return a.activityCount--;
    }

    public static boolean isExcludedActivity(ActivityLifecycleTracker a, Activity b) {
        return a.matchesExcludedActivity(b);
    }

    public static int incrementActivityCount(ActivityLifecycleTracker a) {
        return a.activityCount++;
    }

    public static void runThrottledCleanup(ActivityLifecycleTracker a) {
        a.throttledCleanup();
    }

    public static Runnable getDelayedTask(ActivityLifecycleTracker a) {
        return a.delayedTask;
    }

    public static long getLastStopMillis(ActivityLifecycleTracker a) {
        return a.lastStopMillis;
    }

    /**
     * The setters return the value they assign.
     */
    public static long setLastStartMillis(ActivityLifecycleTracker a, long b) {
        a.lastStartMillis = b;
        return b;
    }

    public static Runnable getHeartbeatTask(ActivityLifecycleTracker a) {
        return a.heartbeatTask;
    }

    public static long setLastStopMillis(ActivityLifecycleTracker a, long b) {
        a.lastStopMillis = b;
        return b;
    }

    public static long getLastStartMillis(ActivityLifecycleTracker a) {
        return a.lastStartMillis;
    }

    private ActivityLifecycleTracker() {
    }


    public static class Holder {

        /**
         * The single instance shared with the outer getInstance.
         */
        private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker(null);

        private Holder() {
        }

        public static ActivityLifecycleTracker getInstance() {
            return INSTANCE;
        }
    }
}
