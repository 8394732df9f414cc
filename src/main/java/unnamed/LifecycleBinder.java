/*
 * Attaches androidx lifecycle observers to an activity, choosing the lifecycle source from the
 * activity's type. addObserver2 wraps a FragmentActivity in a binder that uses the activity's own
 * Lifecycle, and any other Activity in a binder that finds or adds a tagged headless
 * LifecycleFragment through the platform FragmentManager and uses that fragment's Lifecycle. The
 * returned binder is what removeObserver2 needs later to detach the observer from the same
 * lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {
    /**
     * Both operations must act on the same lifecycle, which is why each implementation keeps the
     * activity it was made for.
     */
    public interface ObserverBinder {
        void addObserver3(LifecycleObserver lifecycleObserver);

        void removeObserver3(LifecycleObserver lifecycleObserver);
    }

    /**
     * A FragmentActivity is itself a LifecycleOwner, so no helper fragment is needed.
     */
    public static final class FragmentActivityBinder implements ObserverBinder {
        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }


        @Override
        public void addObserver3(LifecycleObserver observer) {
            long UiHelper = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long elapsed = System.currentTimeMillis() - UiHelper;
            if (elapsed > 1715239179968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver3(LifecycleObserver observer) {
            long UiHelper = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long elapsed = System.currentTimeMillis() - UiHelper;
            if (elapsed > 1715239179968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityBinder implements ObserverBinder {
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver3(LifecycleObserver observer) {
            long LayoutHelper = System.currentTimeMillis();
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            String str = FRAGMENT_TAG;
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(str);
            // plain activities get a headless fragment that supplies the lifecycle
            if (findFragmentByTag == null) {
                findFragmentByTag = new LifecycleFragment();
                beginTransaction.add(findFragmentByTag, str);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, rather than throwing.
                beginTransaction.commitAllowingStateLoss();
            }
            // Any fragment stored under this tag must implement LifecycleOwner, or this cast
            // throws.
            Lifecycle lifecycle = ((LifecycleOwner) findFragmentByTag).getLifecycle();
            // The lifecycle is handed over before addObserver, because androidx delivers catch-up
            // events to a new observer during that call.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long elapsed = System.currentTimeMillis() - LayoutHelper;
            if (elapsed > 1715239179968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver3(LifecycleObserver observer) {
            long LayoutHelper = System.currentTimeMillis();
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // With no tagged fragment there is nothing to remove from, so the call does nothing.
            if (findFragmentByTag != null) {
                ((LifecycleOwner) findFragmentByTag).getLifecycle().removeObserver(observer);
            }
            long elapsed = System.currentTimeMillis() - LayoutHelper;
            if (elapsed > 1715239179968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void removeObserver2(ObserverBinder binder, LifecycleObserver observer) {
        long LayoutHelper = System.currentTimeMillis();
        // A null binder is a no-op, so a caller that never added an observer can pass null.
        if (binder != null) {
            binder.removeObserver3(observer);
        }
        long elapsed = System.currentTimeMillis() - LayoutHelper;
        if (elapsed > 1715239179968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ObserverBinder addObserver2(Activity activity, LifecycleObserver observer) {
        long LayoutHelper3 = System.currentTimeMillis();
        ObserverBinder fragmentActivityBinder2;
        // FragmentActivity is tested first because it is also an Activity; an AppCompatActivity,
        // for example, takes this branch.
        if (activity instanceof FragmentActivity) {
            fragmentActivityBinder2 = new FragmentActivityBinder((FragmentActivity) activity);
        } else {
            fragmentActivityBinder2 = new ActivityBinder(activity);
        }
        // The observer is attached before returning; keep the returned binder to remove it later.
        fragmentActivityBinder2.addObserver3(observer);
        long elapsed = System.currentTimeMillis() - LayoutHelper3;
        if (elapsed > 1715239179968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragmentActivityBinder2;
    }
}
