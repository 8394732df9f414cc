package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * The signed-in user and the app's SDK settings, from the services the Application registered
 * (UserService, AppConfig2).
 */
public class AppInfoProvider2 {

    private static final AppInfoProvider2 INSTANCE = new AppInfoProvider2();

    public static AppInfoProvider2 getInstance() {
        return INSTANCE;
    }

    /** The signed-in user; an empty user while none is known. */
    public UserInfo getUserInfo() {
        UserService userService = ServiceRegistry.get(UserService.class);
        UserInfo userInfo = userService == null ? null : userService.getUserInfo();
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /** The app's SDK settings (app id, channel, …). */
    public AppConfig2 getAppInfo() {
        return ServiceRegistry.get(AppConfig2.class);
    }
}
