/*
 * Keeps a registry of keyword rules that are matched against activity class names, plus a flag for
 * a touch repeated at the same point, all updated from activity lifecycle callbacks on one shared
 * instance. putActivityRule stores a keyword list under a key. When an activity is created,
 * matchActivity records every key with a keyword found in the activity's local class name, and
 * removeActivityRule only deletes rules recorded that way. recordTouch sets the flag that
 * isTouchRepeated reports; destroying any activity clears it. wrapDecorView reparents a matching
 * activity's decor content into a ProxyAdFrameLayout once per class name, until that activity is
 * destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityTouchTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only by recordTouch and cleared only by forgetActivity, so once set it stays true until
     * an activity is destroyed.
     */
    private boolean touchRepeated;
    /**
     * Coordinates of the previous recordTouch call; both start at 0.
     */
    private float lastX, lastY;

    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Local class names whose decor view has been wrapped; forgetActivity removes a name so a
     * later instance of that class is wrapped again.
     */
    public HashSet<String> handledActivities = new HashSet<>();
    /**
     * Rule keys that matched a created activity; putActivityRule clears a key and
     * removeActivityRule requires it.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Rule key to keywords; a keyword matches when the activity's local class name contains it as
     * a substring.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Per-key sets of values for addUniqueValue.
     */
    private ConcurrentHashMap<String, HashSet<String>> keyToValues = new ConcurrentHashMap<>();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile ActivityTouchTracker instance;

    private ActivityTouchTracker() {}

    /**
     * Called on destroy; drops the class name so the decor view may be wrapped again and resets
     * the repeated-touch flag.
     */
    private void forgetActivity(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        touchRepeated = false;
        handledActivities.remove(className);

        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static ActivityTouchTracker getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ActivityTouchTracker.class) {
                    if (instance == null) {
                        instance = new ActivityTouchTracker();
                    }
                }
            }
            return instance;
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180021L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Moves the decor view's children into a ProxyAdFrameLayout once per activity
     * whose class name matches one of the registered rules.
     */
    private void wrapDecorView(@NonNull final Activity activity) {
        long startTime = System.currentTimeMillis();
        String className = activity.getLocalClassName();
        boolean matched = false;
        // Any single keyword of any rule is enough. The break leaves the keyword loop and the
        // check below then leaves the rule loop; for example, rule ["Splash"] matches the class
        // name "ui.SplashActivity".
        for (ArrayList<String> list : activityRules.values()) {
            if (list != null) {
                for (String keyword : list) {
                    if (activity.getLocalClassName().contains(keyword)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                break;
            }
        }
        if (!matched) {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180021L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without this check a second call would nest another proxy inside the first one.
        if (!handledActivities.contains(className)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    FrameLayout rootView = new ProxyAdFrameLayout(activity);
                    // Walking from the last index down keeps the indices still to visit valid
                    // while children are removed. Each child is appended to the proxy, so children
                    // [A, B] end up as [B, A]; with one child the order is unchanged.
                    for (int i = decorView.getChildCount() - 1; i >= 0; --i) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            rootView.addView(child);
                        }
                    }
                    // The proxy becomes the decor view's child, so the earlier content now sits
                    // inside it.
                    decorView.addView(rootView);
                }
            }
            // Recorded even when the window or decor view was null, so that class is not tried
            // again until it is destroyed.
            handledActivities.add(className);
        }
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike wrapDecorView it does not stop at the first hit: every key with at least one
     * contained keyword is added, and repeats are absorbed by the set.
     */
    private void matchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> list = entry.getValue();
            if (list != null) {
                for (String item : list) {
                    if (activity.getLocalClassName().contains(item)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTouchRepeated() {
        long startTime = System.currentTimeMillis();
        boolean result = touchRepeated;
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180022L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when the value was already stored for the key. Example: ("k","a") gives
     * false, ("k","a") again gives true, ("k","b") gives false. An empty or null value returns
     * false and stores nothing. A null key makes ConcurrentHashMap.get throw, which is caught and
     * gives false.
     */
    public boolean addUniqueValue(String key, String value) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180022L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            HashSet<String> set = keyToValues.get(key);
            if (set == null) {
                set = new HashSet<>();
                set.add(value);
                keyToValues.put(key, set);
                // The first value for a new key is stored and counts as not seen before.
                return false;
            } else {
                boolean added = set.add(value);
                return !added;
            }
        } catch (Throwable ignored) {
            return false;
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180022L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Marks a repeated touch when the same non-zero coordinates come twice in a row.
    public void recordTouch(float x, float y) {
        long startTime = System.currentTimeMillis();
        // Needs exact float equality with the previous call. For example, (10, 20) twice sets the
        // flag, while (0, 20) twice does not, because both coordinates must be non-zero.
        if (lastX == x && lastY == y) {
            if (x != 0 && y != 0) {
                touchRepeated = true;
            }
        }
        // Always updated, so each touch is compared only with the one just before it.
        lastX = x;
        lastY = y;
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes the rule and its matched mark and returns true only if the key was matched by a
     * created activity; otherwise the rule stays and the result is false.
     */
    public boolean removeActivityRule(final String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                return true;
            }
        } catch (Exception ignored) {
            return true;
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180022L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Replaces any keyword list under the key and clears its matched mark, so a newly created
     * activity must match again before removeActivityRule will delete it. A null key or list makes
     * the map put throw, and that exception is swallowed after the matched mark was already
     * cleared.
     */
    public void putActivityRule(final String key, final ArrayList<String> value) {
        long startTime = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            activityRules.put(key, value);
        } catch (Exception ignored) {
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180022L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matching happens at creation, so keys are recorded before any later removeActivityRule call;
     * exceptions are swallowed so they do not reach the framework callback.
     */
    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            matchActivity(activity);
        } catch (Exception ignored) {
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180021L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long t = System.currentTimeMillis() - startTime;
        if (t > 1715239180021L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Destruction resets per-activity state through forgetActivity, with exceptions swallowed.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            forgetActivity(activity);
        } catch (Exception ignored) {
        } finally {
            long t = System.currentTimeMillis() - startTime;
            if (t > 1715239180021L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
