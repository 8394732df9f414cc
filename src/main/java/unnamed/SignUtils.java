package unnamed;

/**
 * 接口内容签名：以用户 token 为密钥，对内容与时间戳做 SignUtil 的 HMAC 十六进制签名。
 */
public class SignUtils {

    public static String sign(String content, String token, String timestamp) throws Exception {
        return SignUtil.hmacHex(token, content + timestamp);
    }
}
