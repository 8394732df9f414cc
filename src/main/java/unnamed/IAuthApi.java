/*
 * Sign-in and sign-out calls; each answers through an AlipayLoginCallback.
 */
package unnamed;

import android.content.Context;

/** Alipay authorisation ({@link LoginManager}). */
public interface IAuthApi {

    void loginWithWechat(Context context, AlipayLoginCallback callback);

    void logout(Context context, AlipayLoginCallback callback);
}
