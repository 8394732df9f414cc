package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The Alipay service ({@link AlipayManager}): sign-in and payment through Alipay. */
public interface WxPayManager extends AdLoadCallback {

    void openUrl(Context context, String url);

    void initialize(Application application);

    void payOrder(Activity activity, String orderInfo, String extra, PayResultCallback callback);
}
