/*
 * Relays the outcome of a payType 2 payment. On failure it reports the code and message to
 * AdTrackReporter, the caller's error callback and the service's pay event log. On success it
 * reports the order id, returns an OrderResult carrying that id, and logs a pay event with code
 * 200 and an empty message. The caller's callback runs before the pay event is logged, so an
 * exception thrown by that callback skips the log.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 支付方式 2 的支付结果监听，处理支付成功与失败的回调并上报支付事件。
 */
public class PayResultListener implements PayResultCallback {

    // 下单回调的引用，包含错误与成功回调接口、InnerBuyService2 实例与支付方式
    public final PayCallback payCallback;
    // 订单号，用于标识本次支付请求
    public final String orderId;

    /**
     * 构造方法，初始化下单回调引用与订单号。
     *
     * @param payCallback PayCallback 引用，用于回调通知与事件上报
     * @param orderId     订单号
     */
    public PayResultListener ( PayCallback payCallback, String orderId ) {
        // orderId is the one read from the order response in PayCallback; it is both the
        // OrderResult value and the id of the logged event.
        this.payCallback = payCallback;
        this.orderId = orderId;
    }

    /**
     * 处理支付失败的回调逻辑，并上报失败埋点。
     *
     * @param code    错误码
     * @param message 错误信息描述
     */
    @Override
    public void onFailure ( int code, String message ) {
        long startTime = System.currentTimeMillis();
        // 上报支付失败的错误码与信息
        AdTrackReporter.reportErrorCode(code, message);

        // 通知调用方支付失败
        payCallback.onError.onFailure(new ErrorResult(code, message));

        // 调用内购服务上报支付失败事件
        InnerBuyService2.reportPayEvent(payCallback.service, orderId, payCallback.payType, code, message);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179765L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理支付成功的回调逻辑，并上报成功埋点。
     */
    @Override
    public void onSuccess () {
        long startTime = System.currentTimeMillis();
        // 上报支付成功的订单号
        AdTrackReporter.reportEvent(orderId);

        // 构造支付响应结果，并回调成功监听器
        FunctionInnerBuy.OrderResult response = new FunctionInnerBuy.OrderResult();
        // Only the order id is set on the result; the caller gets no other payment details.
        response.lIii1i(orderId);
        payCallback.onSuccess.onSuccess(response);

        // 调用内购服务上报支付成功事件（200 表示成功）
        InnerBuyService2.reportPayEvent(payCallback.service, orderId, payCallback.payType, 200, "");
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239179765L) {
            System.out.println(elapsedTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
