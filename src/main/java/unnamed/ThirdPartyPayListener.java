/*
 * Relays the outcome of a payType 1 payment. The body matches PayResultListener: failures go to
 * AdTrackReporter, the caller's error callback and the pay event log with the received code and
 * message, while success returns an OrderResult with the order id and logs code 200. The two
 * classes differ only in which payment path in PayCallback creates them.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 支付方式 1 的支付结果回调，处理支付成功与失败并上报支付事件。
 */
public class ThirdPartyPayListener implements PayResultCallback {

    // PayCallback 引用，包含错误和成功回调接口
    public final PayCallback payCallback;
    // 当前支付请求的订单号，用于埋点上报
    public final String orderId;

    /**
     * 支付结果回调监听构造方法。
     *
     * @param payCallback PayCallback 的引用，包含错误与成功回调接口
     * @param orderId     当前支付请求的订单号
     */
    public ThirdPartyPayListener ( PayCallback payCallback, String orderId ) {
        // payCallback supplies the caller's callbacks, the service used for logging and the pay
        // type written into each event.
        this.payCallback = payCallback;
        this.orderId = orderId;
    }

    /**
     * 支付回调接口中的失败回调。
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    @Override
    public void onFailure ( int errorCode, String errorMsg ) {
        long startTime = System.currentTimeMillis();
        // 埋点上报支付失败的错误码和错误信息
        AdTrackReporter.reportErrorCode(errorCode, errorMsg);

        // 通知调用方支付失败
        payCallback.onError.onFailure(new ErrorResult(errorCode, errorMsg));

        // 调用 InnerBuyService2 中的 logPayEvent 来记录支付失败的事件
        InnerBuyService2.reportPayEvent(payCallback.service, orderId, payCallback.payType, errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179765L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 支付回调接口中的成功回调。
     */
    @Override
    public void onSuccess () {
        long startTime = System.currentTimeMillis();
        // 埋点上报支付成功事件，使用订单号
        AdTrackReporter.reportEvent(orderId);

        // 构造支付响应结果并回调 payCallback.onSuccess
        FunctionInnerBuy.OrderResult response = new FunctionInnerBuy.OrderResult();
        // The order id comes from the order response, so the caller can match this result with a
        // later queryOrderStatus call.
        response.lIii1i(orderId);
        payCallback.onSuccess.onSuccess(response);

        // 调用 InnerBuyService2 中的 logPayEvent 来记录支付成功的事件
        InnerBuyService2.reportPayEvent(payCallback.service, orderId, payCallback.payType, 200, "");
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179765L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
