/*
 * Holds the signed-in user's account values as a plain bean. Each private field has a getter and a
 * setter that store and return it unchanged, with no checks and no derived values. Property names
 * follow the accessor names under bean naming, so renaming an accessor changes the property a
 * serializer reads or writes.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the server describes it (parsed with fastjson, cached as JSON). */
public class UserInfo {

    /**
     * Unset fields keep Java defaults: null strings, zero numbers and false flags. A missing value
     * therefore looks the same as zero or false.
     */
    private String userId;
    /**
     * These two long timestamps are independent: nothing here relates them or fixes their unit.
     */
    private long ctime;
    private long currentTimeStamp;
    private String currentCity;
    /**
     * Read through isBindWeixinFlag, which bean naming maps to the property bindWeixinFlag, and
     * likewise for bindAliFlag.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private String deviceId;
    private String weixinUnionId;
    private String weixinOpenId;
    private String weixinName;
    /**
     * Kept as a raw int; this class defines no codes for it.
     */
    private int sex;
    private String headImgUrl;
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    /**
     * This setter and every other one accept null and overwrite the stored value without any
     * check.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
