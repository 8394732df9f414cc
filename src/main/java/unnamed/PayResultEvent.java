package unnamed;

/**
 * A WeChat pay result posted on the EventBus ({@link WxPayHelper#postPayResult}): the code
 * {@link WxPayHelper#toPayResult} gives (0 paid, 1 cancelled, 2 failed, 3 other) and its message.
 */
public class PayResultEvent {
    public int code;
    public String message;
}
