/*
 * Sign-in calls: login answers through AdRequestCallback, and loginWeixin through an optional
 * LoginCallback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** WeChat sign-in ({@link LoginManager}). */
public interface ILoginApi {

    void login(Context context, AdRequestCallback callback);

    /**
     * The LoginCallback is nullable, so implementations must accept a call without one.
     */
    void loginWeixin(String fragment, Context fallback, @Nullable LoginCallback loginCallback);
}
