package com.talratra.guang.pack.bean;

/** The WeChat payment parameters the server hands back for an order (parsed with fastjson). */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
