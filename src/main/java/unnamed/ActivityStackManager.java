/*
 * Weak references keep the list from holding a closed activity in memory, and cleared references
 * are dropped whenever remove runs. push adds an activity at the top or moves it there, onResumed
 * moves an already-listed activity to the top, and getTopActivity reads from the top down. Nothing
 * here is synchronised.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open activities, newest last.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        // Removing first keeps each activity in the list at most once.
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        // The loop walks backwards so a removal does not shift the indices still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }

    public void onResumed(Activity activity) {
        for (WeakReference<Activity> ref : stack) {
            if (ref.get() == activity) {
                // Only activities already in the stack are moved; an unknown activity is ignored.
                push(activity);
                return;
            }
        }
    }

    public Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            // Finishing activities are skipped so the next live one down is returned; null when
            // there is none.
            if (item != null && !item.isFinishing()) {
                return item;
            }
        }
        return null;
    }
}
