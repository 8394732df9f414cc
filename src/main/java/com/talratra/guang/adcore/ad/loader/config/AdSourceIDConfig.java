package com.talratra.guang.adcore.ad.loader.config;

/** A platform's app credentials and bid type, keyed by platform. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
