package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.IDataClearService;

import org.json.JSONObject;

/**
 * The account service ({@link IAccountService}) over the SDK's session ({@link UserSessionManager}):
 * the session's user, the bound account, WeChat sign-in ({@link LoginManager}) and binding
 * ({@link AuthApi}); on sign-out it clears the user's local data ({@link IDataClearService}).
 */
public class AccountService implements IAccountService, IDataClearService {

    /** Registers the service with {@link ComponentManager} (start-up), as the account and the data-clear service. */
    public static void register() {
        AccountService service = new AccountService();
        ComponentManager.Companion.getInstance().register(IAccountService.class, service);
        ComponentManager.Companion.getInstance().register(IDataClearService.class, service);
    }

    private static UserSessionManager session() {
        return UserSessionManager.getInstance();
    }

    @Override
    public AuthInfo getUserInfo() {
        return session().getAuthInfo();
    }

    @Override
    public String getUserId() {
        AuthInfo info = getUserInfo();
        return info == null ? null : info.userId;
    }

    @Override
    public String getOpenId() {
        UserBindInfo bound = session().getUserInfo();
        return bound == null ? null : bound.bindId;
    }

    /** No channel is handed to the session here. */
    @Override
    public String getChannelInfo() {
        return "";
    }

    /** No install referrer is read here. */
    @Override
    public String getReferrerChannel() {
        return "";
    }

    @Override
    public void fetchUserBindInfo(UserBindInfoCallback callback, boolean useCache) {
        UserBindInfo cached = useCache ? session().getUserInfo() : null;
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }
        session().fetchUserInfo(callback);
    }

    @Override
    public void requestAuthorization(Context context, AdRequestCallback callback) {
        session().loginWithProvider(context, callback);
    }

    @Override
    public void bindAccount(DramaInfo2 profile, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        try {
            AuthApi.getInstance().requestWithParams(profile, success, error);
        } catch (Exception e) {
            error.onErrorResponse(new VolleyError(e));
        }
    }

    /** The signed-out user's data: the session's sign-in and bound account, and the SDK user service's user. */
    @Override
    public void clearAll() {
        session().clearUserData();
        ComponentManager.Companion.getInstance().getUserService().clearUserInfo();
    }

    @Override
    public void logout(Context context, Runnable done) {
        session().logoutAndClear();
        done.run();
    }
}
