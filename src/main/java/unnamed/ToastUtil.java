/*
 * Shows messages through one shared Toast that is created lazily on the main thread from the
 * application context and reused, with only its text replaced on each call. showToast and
 * showToastWithDuration post their work through ThreadHelper.runOnMainThread and guard creation
 * with a double null check under the ToastUtil class lock. makeToast and makeToastFromRes instead
 * return a new, unshown Toast to the caller. Every path that creates a toast applies
 * ToastCompat2.hookToast on API level 25.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    /**
     * Shared by all show calls; its duration is fixed by whichever call created it, since later
     * calls only change the text.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String text) {
        final long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final long t = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtil.class) {
                            // The second null check inside the lock stops two racing calls from
                            // each creating a toast; the application context keeps the cached
                            // toast from holding a reference to an Activity.
                            if (getToast() == null) {
                                //使用application的context
                                setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                //兼容7.1
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat2.hookToast(getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        final long cost = System.currentTimeMillis() - t;
                        if (cost > 1715239180500L) {
                            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // The one toast is reused: its text is replaced and show is called again instead
                // of a new Toast being built.
                getToast().setText(text);
                getToast().show();
                final long cost = System.currentTimeMillis() - t;
                if (cost > 1715239180500L) {
                    System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180501L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so storing and using the toast can be one expression; it takes no lock
     * itself, so only writes made inside the synchronized blocks are guarded.
     */
    public static Toast setToast(Toast toast1) {
        final long startTime = System.currentTimeMillis();
        toast = toast1;
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180501L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return toast1;
    }

    /**
     * isLong only matters on the call that creates the shared toast. For example, a call with
     * isLong false made after showToast created a LENGTH_LONG toast finds getToast non-null, so it
     * just sets the text and still shows for LENGTH_LONG.
     */
    public static void showToastWithDuration(Context context, String text, boolean isLong) {
        final long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final long currTime = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtil.class) {
                            if (getToast() == null) {
                                setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                //兼容7.1
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat2.hookToast(getToast());
                                }
                            }
                        }
                    } catch (Throwable e) {
                        final long cost = System.currentTimeMillis() - currTime;
                        if (cost > 1715239180501L) {
                            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(text);
                getToast().show();
                final long cost = System.currentTimeMillis() - currTime;
                if (cost > 1715239180501L) {
                    System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180501L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a separate toast each time, leaves the shared one untouched and does not show it; the
     * context is used as given, not turned into the application context.
     */
    public static Toast makeToast(Context context, CharSequence msg, int duration) {
        final long startTime = System.currentTimeMillis();
        Toast toast1 = Toast.makeText(context, msg, duration);
        //兼容7.1
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat2.hookToast(toast1);
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180501L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return toast1;
    }

    /**
     * Resolves the resource with getText, which keeps any styling, then goes through makeToast so
     * the API 25 hook also applies.
     */
    public static Toast makeToastFromRes(Context context, @StringRes int stringResId, int duration) {
        final long startTime = System.currentTimeMillis();
        Toast toast = makeToast(context, context.getResources().getText(stringResId), duration);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180501L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Unlocked read of the shared field; it returns null until a show call has run on the main
     * thread.
     */
    public static Toast getToast() {
        final long startTime = System.currentTimeMillis();
        final Toast r = toast;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180501L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Shorthand for showToastWithDuration, with the same rule that only the first creating call
     * sets the duration.
     */
    public static void show(Context context, String text, boolean isLong) {
        showToastWithDuration(context, text, isLong);
    }
}
