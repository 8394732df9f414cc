/*
 * Holds one list entry and carries it across a Parcel. The Parcel constructor reads fields in the
 * exact order writeToParcel writes them: examId, type, playUrl, alreadyAnswer, hasAd, then the
 * answers. AnswerVo nests the same way with two flag bytes, and its CREATOR rebuilds the answer
 * list; changing one side's order without the other corrupts every field after it.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** One entry of the own video list: a video with its question and answers, or (type 2, 3) an info-ad slot. */
@Keep
public class VideoShowBean implements Parcelable {

    private int examId;
    private int type;
    private String playUrl;
    private boolean alreadyAnswer;
    /**
     * Boxed so null stays distinct from false; that third state survives the parcel.
     */
    private Boolean hasAd;
    /**
     * Starts empty rather than null, though the setter may store null.
     */
    private List<AnswerVo> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        // Stores the given list itself, not a copy.
        this.answerVos = answerVos;
    }

    /** One answer to a video's question: whether it is right and whether it was chosen. */
    @Keep
    public static class AnswerVo implements Parcelable {
        private boolean right;
        private boolean selected;

        public AnswerVo() {
        }

        /**
         * Reads the two bytes in the order writeToParcel writes them; any nonzero byte is true.
         */
        protected AnswerVo(Parcel in) {
            right = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** Marks this answer as the one chosen. */
        public void select() {
            // Leaves the other answers of the same video unchanged.
            selected = true;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (right ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel in) {
                return new AnswerVo(in);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        // readString returns null when null was written.
        playUrl = in.readString();
        alreadyAnswer = in.readByte() != 0;
        // Byte 2 means null, 1 true, and 0 or any other value false. Example: null writes 2 and
        // reads back as null.
        byte ad = in.readByte();
        hasAd = ad == 2 ? null : ad == 1;
        // A list written as null reads back as null, and an empty one as empty.
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        // The null test comes first, so unboxing never meets null: null gives 2, true 1, false 0.
        dest.writeByte((byte) (hasAd == null ? 2 : hasAd ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers look up this field by name to rebuild the bean.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };
}
