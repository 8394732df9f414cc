/*
 * Wraps ARouter navigation by URI string and reports routes that cannot be found. navigate and
 * navigateWithTransition parse the string into a Uri and pass a NavCallback whose onLost runs
 * handleLostRoute, which calls trackLostRoute to send a SensorsData event outside debug builds. If
 * navigation throws, the exception is printed and a toast is posted through BackgroundExecutor.
 * The toast shows the exception message in debug builds and a fixed message otherwise.
 * navigateWithParams and buildFragment call ARouter directly, with no callback or error handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {

    /**
     * The result of navigation() is cast directly. A route that yields something other than an
     * androidx Fragment throws ClassCastException, and a null result is returned as null.
     */
    public static Fragment buildFragment(String url) {
        return (Fragment) ARouter.getInstance().build(url).navigation();
    }

    public static void navigateWithTransition(String uri, Activity activity, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        // A null or empty uri returns at once: nothing is navigated, tracked or shown.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            // Animations are set on the postcard before navigation. onArrival is empty, so a
            // successful route does nothing further here.
            ARouter.getInstance().build(Uri.parse(uri)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLostRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The toast uses the application context instead of the activity. A null activity
            // would throw here, inside the catch block.
            Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.show(context, e.getMessage());
                    }
                });
            } else {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.show(context, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                });
            }

        }
    }

    private static void trackLostRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Reports only outside debug builds and only when the postcard has a URI. JSON errors are
        // printed and the event is dropped.
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), uri.toString());
                jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void navigateWithParams(String uri, String params) {
        // Always goes to one fixed route and ignores the uri's own route. The target uri and
        // params go along as string extras, plus a boolean extra that is always true. Neither
        // argument is checked for null or empty.
        ARouter.getInstance().build(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .withString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), params)
                .withBoolean(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), true)
                .withString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), uri)
                .navigation();
    }

    /**
     * Same flow as navigateWithTransition without animations. The caller's context is used both
     * for navigation and for the error toast.
     */
    public static void navigate(String uri, Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(uri)).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLostRoute(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.show(context, e.getMessage());
                    }
                });
            } else {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.show(context, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                });
            }

        }
    }

    /**
     * Public so code outside these callbacks can report a lost route the same way.
     */
    public static void handleLostRoute(Postcard postcard) {
        trackLostRoute(postcard);
    }
}
