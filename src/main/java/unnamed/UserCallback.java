package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the signed-in user ({@link UserInfoManager#addUserCallback}): the user, or why there is none. */
public interface UserCallback {

    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
