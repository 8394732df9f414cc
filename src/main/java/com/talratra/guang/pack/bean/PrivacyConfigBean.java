package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy text configuration the app ships in its assets (parsed with fastjson):
 * the category it answers, the category it names and its text.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
