package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay service ({@link AlipayManager}): sign-in and payment through Alipay. */
public interface WxPayManager extends AdLoadCallback {

    void openUrl(Context context, String url);

    void login(Activity activity, boolean primaryVariant, LoginCallback callback);

    void payOrder(Activity activity, String orderInfo, String extra, PayResultCallback callback);
}
