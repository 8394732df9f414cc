/*
 * Handles the server answer to an order placed by startPay. It saves the returned VIP end time,
 * decrypts the payment parameters and starts payment for payType 1 or 2. It passes itself to
 * ThirdPartyPayListener or PayResultListener, which read its public fields to reach the caller's
 * callbacks, the service and the pay type. Failures before payment starts are reported with code
 * -1.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;

import org.json.JSONObject;

/**
 * 下单请求的成功回调：解密支付参数后按支付方式拉起支付，并把支付结果回传给调用方。
 */
public class PayCallback implements Response.Listener {
    // 内购服务实例，用于上报支付事件和更新VIP状态
    public final InnerBuyService2 service;
    // 支付方式：1 或 2
    public final int payType;
    // 支付操作失败时的回调接口
    public final ErrorListener onError;
    // 支付操作成功时的回调接口
    public final Callback2 onSuccess;
    // 当前上下文活动，用于支付操作
    public final Activity activity;

    /**
     * 构造函数，初始化支付回调类。
     *
     * @param service   内购服务实例
     * @param onError   错误回调接口
     * @param payType   支付方式
     * @param onSuccess 成功回调接口
     * @param activity  触发支付的活动实例
     */
    public PayCallback(InnerBuyService2 service, ErrorListener onError, int payType, Callback2 onSuccess, Activity activity ) {
        this.service = service;
        this.onError = onError;
        this.payType = payType;
        this.onSuccess = onSuccess;
        this.activity = activity;
    }

    /**
     * 下单成功后的响应处理逻辑。
     *
     * @param jsonObj 下单结果的JSON对象
     */
    public void handleResponse ( JSONObject jsonObj ) {
        long startTime = System.currentTimeMillis();
        // A null response fails at once with -1, without touching the VIP end time.
        if (jsonObj == null) {
            onError.onFailure(new ErrorResult( -1,
                    StringCipher.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239179766L) {
                System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final String orderId = jsonObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        String encryptedCode = jsonObj.optString(StringCipher.decode(new byte[]{}, new byte[]{}));
        long vipEndTime = jsonObj.optLong(StringCipher.decode(new byte[]{}, new byte[]{}));
        // The end time is saved before payment starts, so it persists even if decryption throws or
        // the payment later fails; a missing field saves 0.
        InnerBuyService2.updateVipEndTime(service, vipEndTime);
        try {
            // 解密支付参数
            String paramJson = CryptoUtils.decrypt(encryptedCode);
            // Only 1 and 2 start a payment. Any other value would fire no callback at all, but
            // startPay only ever passes 1 or 2.
            if (payType == 1) {
                // Method 1 starts payment with the application, not the activity; activity is used
                // only by method 2.
                ServiceRegistry.get(WxApiListener.class).startPay(
                        InnerBuyService2.getApplication(service), paramJson,
                        new ThirdPartyPayListener(this, orderId));
            } else if (payType == 2) {
                ServiceRegistry.get(WxPayManager.class).payOrder(activity, paramJson, orderId, new PayResultListener(this, orderId));
            }

        } catch (Exception e) {
            // Any exception from decrypting or starting payment is reported to AdTrackReporter and
            // then to the caller with -1. No pay event is logged in this case.
            AdTrackReporter.reportErrorCode(-1, StringCipher.decode(new byte[]{}, new byte[]{}));
            onError.onFailure(new ErrorResult(-1, StringCipher.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179766L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse ( Object o ) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) o);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179766L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
