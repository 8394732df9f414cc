/*
 * Routes login, authorization and login-page requests from a Context to auth helpers that need an
 * Activity. loginWithWechat, openLoginPage and login each take the Activity from the given
 * context, or else from the top of ActivityStackManager's stack, and return without any callback
 * when neither exists. loginWithWechat and login first check a permission through AppHelper and
 * report a missing one via callback.onError before any helper runs. loginWeixin wraps login and
 * turns its cancel and error results into LoginCallback.onError. One shared instance is reached
 * through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager  implements ILoginApi, IAccountApi, IAuthApi {


    @Override
    public void loginWithWechat(Context context, AlipayLoginCallback callback) {
        // A null context ends the call without invoking callback, so the caller gets no result at
        // all.
        if (context == null) {
            return;
        }
        // Prefer the context's own activity, else fall back to the top activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Runs after activity resolution, so a missing activity is never reported, while a missing
        // permission is reported and stops the call before AlipayAuthHelper.
        if (!AppHelper.hasAutoStartPermission()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuthHelper.authenticate(activity, callback);
    }

    @Override
    public void logout(Context context, AlipayLoginCallback callback) {

    }

    @Override
    public void openLoginPage(Context context, AdRequestCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);

        // Fallback to top activity if the context doesn't have an associated activity
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike login, no permission is checked before handing the activity to
        // WeixinAuthHelper.logout.
        WeixinAuthHelper.logout(activity,callback);

    }

    @Override
    public void loginWeixin(String fragment, Context fallback, @Nullable LoginCallback loginCallback) {

        // Without the permission the method returns before onLoginStart, so loginCallback hears
        // nothing.
        if (AppHelper.hasOverlayPermission(fallback)) {

            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // login resolves its own Activity from fallback and returns without calling this
            // adapter if none is found.
            login(fallback, new AdRequestCallbackAdapter() {
                @Override
                public void onSuccess(DramaInfo2 info) {
                    super.onSuccess(info);
                }

                // Cancel and error both become the message-less LoginCallback.onError, so the
                // caller cannot tell them apart; success only runs the base handling.
                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });

        }
    }

    @Override
    public void login(Context context, AdRequestCallback callback) {
        if (context == null) {
            return;
        }
        // Retrieve the Activity from the context or fallback to the top activity in the stack
        Activity activity = ActivityUtils.getActivityByContext(context);

        // Fallback to top activity if the context doesn't have an associated activity
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }


        // Checks the resolved activity, so when the context has none, the top activity's
        // permission is what counts.
        if (!AppHelper.hasOverlayPermission(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeixinAuthHelper.fetchUserInfo(activity,callback);
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call, with no
     * explicit locking.
     */
    public static class SingletonHolder {
        private final static LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }



}
