/*
 * Holds one response batch of video exam items with a server time, an exam count and an encrypted
 * string, filled from JSON by fastjson and passed between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor all use one field order: time,
 * encrypted string, count, item list.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    private long currTime; // 当前时间
    private int examNum;
    /**
     * The JSON key "exams" maps onto this list instead of the field name.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos; // 视频播放列表
    private String encryptedData; // 加密的数据

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + currTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match readFromParcel and the Parcel constructor exactly; swapping
        // two writes would make readers take the wrong values.
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        // A null list is written as a count of -1, which createTypedArrayList reads back as null,
        // so null survives the trip.
        dest.writeTypedList(this.videoExamVos);
    }

    /**
     * Fills this existing instance in place, unlike the constructor, but reads fields in the same
     * order.
     */
    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public NextGroupResp() {
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<NextGroupResp> CREATOR = new Parcelable.Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}
