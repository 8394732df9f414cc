package unnamed;

import android.content.Context;

/** The WeChat account's sign-in page and its removal ({@link LoginManager}). */
public interface IAccountApi {

    void openLoginPage(Context context, AdRequestCallback callback);
}
