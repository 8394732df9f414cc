package unnamed;

/**
 * A WeChat pay order as the server hands it over: the fields of WeChat's {@code PayReq}
 * ({@link WxPayHelper#pay}).
 */
public class PayOrderInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
