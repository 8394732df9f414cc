/*
 * Starts a WeChat Pay order and turns its outcome into a result code and message. pay checks that
 * the installed WeChat supports payment, stores the caller's callback in the WxAuthPayHandler
 * singleton so a later response can be routed to it, and sends the request. toPayResult maps a
 * response to the codes 0 success, 1 cancelled, 2 failed and 3 other. postPayResult broadcasts
 * such a result as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {

    public static Pair<Integer, String> toPayResult(BaseResp resp) {
        // Code 3 with a decoded default message is kept for any response that is not a pay
        // response, and for pay errors other than the three listed.
        int resultCode = 3;
        String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        resultCode = 0;
                        resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        resultCode = 1;
                        resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        resultCode = 2;
                        resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        // Unknown pay errors keep code 3 and use WeChat's own error text, falling
                        // back to a decoded message when that text is null or empty.
                        resultMessage = resp.errStr;
                        if (resultMessage == null || "".equals(resultMessage)) {
                            resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                }
                break;
        }
        return Pair.create(resultCode, resultMessage);
    }

    public static void postPayResult(int resultCode, String resultMessage) {
        PayResultEvent event = new PayResultEvent();
        event.code = resultCode;
        event.message = resultMessage;
        EventBus.getDefault().post(event);
    }

    public static void pay(Activity activity, PayOrderInfo orderInfo, PayResultCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, orderInfo.appId, false);
        final int wxSdkVersion = api.getWXAppSupportAPI();
        // PAY_SUPPORTED_SDK_INT is the lowest WeChat API level that supports payment; an older
        // WeChat takes the else branch.
        if(wxSdkVersion >= Build.PAY_SUPPORTED_SDK_INT){
            // The callback is stored before sendReq so it is in place when the response comes
            // back.
            WxAuthPayHandler.getInstance().setPayCallback(callback);

            PayReq req = new PayReq();
            req.appId = orderInfo.appId;
            req.partnerId = orderInfo.partnerId;
            req.prepayId = orderInfo.prepayId;
            req.packageValue = orderInfo.packageValue;
            req.nonceStr = orderInfo.nonceStr;
            req.timeStamp = orderInfo.timeStamp;
            req.sign = orderInfo.sign;

            // If the request cannot be sent, the stored callback gets code 3 and is then cleared
            // so no later response reaches it.
            if (!api.sendReq(req)) {
                WxAuthPayHandler.getInstance().getPayCallback().onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                WxAuthPayHandler.getInstance().setPayCallback((PayResultCallback) null);
            }
        } else{
            // Here the callback is called directly, before the clear and the toast, because it was
            // never stored.
            callback.onFailure(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            WxAuthPayHandler.getInstance().setPayCallback((PayResultCallback) null);
            ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
