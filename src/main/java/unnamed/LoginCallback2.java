package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Listener of a sign-in: the WeChat answer, the sign-in result, the loaded user, or (for
 * {@link SessionManager#requestUser}) the session's user config. A listener overrides what it needs.
 */
public interface LoginCallback2 {

    default void onResp(BaseResp baseResp) {
    }

    default void onResult(LoginRequest result) {
    }

    default void onUserInfoLoaded(UserInfo userInfo) {
    }

    default void onResult(PagingConfig userConfig) {
    }
}
