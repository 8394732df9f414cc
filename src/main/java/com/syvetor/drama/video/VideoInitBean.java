/*
 * Carries the video page's startup settings (activity flags, answer and ad placement numbers, two
 * icon URLs and a nullable game type) as plain getters and setters, and moves them between Android
 * components as a Parcelable. ListVideoAdapter reads the draw-ad ids, draw-ad start and interval,
 * and answerBottom from it at construction. writeToParcel, readFromParcel and the Parcel
 * constructor each handle the same 22 fields in the same order, so the three must change together.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {
    private boolean active; // 标识活动状态
    private int activeType; // 活动类型
    private boolean showAnswerTips;
    private boolean canSkipReward; // 是否可以跳过奖励广告：false：否，true：是
    private int height;
    private boolean newly;
    private boolean saveList;
    private int correctTotal;
    private int adVideoStart;
    private int adVideoInterval;
    private int adDrawStart; // 插draw广告：第一次插广告开始位置
    private int adDrawInterval;
    private int answerInterval;
    private int adDrawId1; // 插draw广告id1
    private int adDrawId2; // 插draw广告id2
    private String adIconUrl;
    private String adBoxIconUrl; // 宝箱图标(广告)
    /**
     * ListVideoAdapter applies this to each video holder's answer layout only when it is nonzero;
     * 0 keeps the layout's own value.
     */
    private int answerBottom;
    /**
     * Boxed so that "not set" (null) stays distinct from 0; this is why it goes through writeValue
     * and readValue rather than writeInt.
     */
    private Integer gameType;
    private int adVideoIntervalTime;
    private int adBoxStart;
    private int adBoxInterval;

    /**
     * Leaves every field at its default: false for flags, 0 for numbers, and null for both URLs
     * and gameType.
     */
    public VideoInitBean() {
    }

    public final static int MODE_NONE = 0;
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;

    public final static int STATE_ONE = 1;
    public final static int STATE_TWO = 2;

    public boolean getActive() {
        return active;
    }

    public int getActiveType() {
        return activeType;
    }

    public boolean getShowAnswerTips() {
        return showAnswerTips;
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    public int getHeight() {
        return height;
    }

    public boolean getNewly() {
        return newly;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public boolean getSaveList() {
        return saveList;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public Integer getGameType() {
        return gameType;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAnswerTips + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + newly + StringDecoder.decode(new byte[]{}, new byte[]{}) + saveList + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDrawId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom + StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; the readers treat any nonzero
        // byte as true, so a written 1 reads back as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSkipReward ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        // writeString accepts null, and readString returns null for it, so an absent URL stays
        // absent.
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue stores a type tag before the value, so both null and, for example, 3 come
        // back unchanged; readValue then returns an Object that is cast to Integer.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * Overwrites this instance in place, reading in exactly the order writeToParcel wrote. A new
     * field must go at the same position here, in writeToParcel and in the Parcel constructor, or
     * every later field is read from the wrong bytes.
     */
    public void readFromParcel(Parcel source) {
        this.active = source.readByte() != 0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != 0;
        this.canSkipReward = source.readByte() != 0;
        this.height = source.readInt();
        this.newly = source.readByte() != 0;
        this.saveList = source.readByte() != 0;
        this.correctTotal = source.readInt();
        this.adVideoStart = source.readInt();
        this.adVideoInterval = source.readInt();
        this.adDrawStart = source.readInt();
        this.adDrawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.adDrawId1 = source.readInt();
        this.adDrawId2 = source.readInt();
        this.adIconUrl = source.readString();
        this.adBoxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        // The class loader argument is what readValue uses to resolve the stored type; for a null
        // entry it returns null and the cast keeps null.
        this.gameType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = source.readInt();
        this.adBoxStart = source.readInt();
        this.adBoxInterval = source.readInt();
    }

    /**
     * Used by CREATOR; mirrors readFromParcel step by step, so any change to one must be copied to
     * the other.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.canSkipReward = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel; createFromParcel goes
     * through the Parcel constructor above.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };
}
