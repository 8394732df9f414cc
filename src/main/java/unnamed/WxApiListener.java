/*
 * Declares WeChat sign-in and payment: login and pay requests take callbacks, and onWxResponse
 * receives each SDK BaseResp with its request type.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat login and pay service.
 */
public interface WxApiListener extends AdLoadCallback {

    void onWxResponse(int requestType, BaseResp resp);

    void addPendingCallback(LoginCallback2 callback);

    void requestLogin(Context context, int tempFrom, LoginCallback2 callback);

    void sendResult(int tempFrom, LoginRequest result);

    void startPay(Context context, String data, PayResultCallback callback);
}
