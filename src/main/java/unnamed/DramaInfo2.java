package unnamed;

/**
 * A third-party (WeChat) profile: filled from the sign-in SDK's answer ({@link WeixinAuthHelper},
 * the values in the order the SDK's map is read) and sent to the server by {@link AuthApi}.
 */
public class DramaInfo2 {
    public String firstProfileValue;
    public String secondProfileValue;
    public String thirdProfileValue;
    public String fourthProfileValue;
    public String fifthProfileValue;
    public String sixthProfileValue;
    public String seventhProfileValue;
    public String eighthProfileValue;
    public String ninthProfileValue;
    public String tenthProfileValue;
    public String eleventhProfileValue;

    public String openId;
    public String unionId;
    public String nickName;
    public String authCode;
    public String avatarUrl;
    public String gender;
    public String city;
}
