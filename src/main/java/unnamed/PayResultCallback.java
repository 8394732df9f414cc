package unnamed;

/** The outcome of handing an order to a payment channel (WeChat, Alipay). */
public interface PayResultCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
