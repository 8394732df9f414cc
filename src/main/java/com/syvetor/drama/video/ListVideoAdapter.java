/*
 * Feeds a RecyclerView from a shared list of VideoShowBean items, giving each item one of two view
 * types: an empty full-size page for item types 2 and 3, or an inflated video item for any other
 * type. Each created holder is used as a TikTokBaseViewHolder, and the bind, attach, detach and
 * recycle callbacks cast to that type and forward to it. Values copied from a VideoInitBean at
 * construction set the answer-area bottom for video holders. Callers replace the items through
 * setData and share answer state through the listener and the canAnswer flag.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any code
     * other than VIEW_TYPE_INFO_AD builds a video holder.
     */
    public final static int VIEW_TYPE_VIDEO = 1;
    public final static int VIEW_TYPE_INFO_AD = 2;
    @NonNull
    public final List<VideoShowBean> videoList = new ArrayList<>();
    /**
     * Starts true and is only read and written through getCanAnswer and setCanAnswer, so holders
     * given this adapter in onBind can check it.
     */
    private boolean canAnswer = true;
    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;

    public interface AnswerClickListener {

        void onAnswerClick(VideoShowBean videoShowBean, boolean correct, boolean showReward, boolean moreAnswer);
    }

    private AnswerClickListener onAnswerClickListener;

    /**
     * A null config leaves every ad and answer setting at 0, which in turn keeps video holders at
     * their layout's own answer bottom.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type 1 or 4 gives VIEW_TYPE_VIDEO, while 2 or 3 gives VIEW_TYPE_INFO_AD.
        int type = videoList.get(position).getType();
        // item types 2 and 3 are shown as info ads
        if (type == 2 || type == 3) {
            return VIEW_TYPE_INFO_AD;
        }
        return VIEW_TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_INFO_AD) {
            // the info-ad slot is a page of its own, with nothing in it
            FrameLayout slot = new FrameLayout(parent.getContext());
            slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // onBind is empty, so binding an info-ad position leaves the page blank.
            return new TikTokBaseViewHolder(slot) {
                @Override
                public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
                }
            };
        } else {
            VideoViewHolder videoViewHolder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false));
            // 0 is the default, so only a nonzero value from the config overrides the inflated
            // layout.
            if (answerBottom != 0) {
                videoViewHolder.setAnswerLayoutBottom(answerBottom);
            }
            return videoViewHolder;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast relies on every holder from onCreateViewHolder being a TikTokBaseViewHolder;
        // any other holder type would throw ClassCastException here and in the other callbacks.
        TikTokBaseViewHolder viewHolder = (TikTokBaseViewHolder) holder;
        viewHolder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        TikTokBaseViewHolder viewHolder = (TikTokBaseViewHolder) holder;
        viewHolder.onDetachedFromWindow();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TikTokBaseViewHolder viewHolder = (TikTokBaseViewHolder) holder;
        VideoShowBean showBean = this.videoList.get(position);
        // Passing the adapter itself gives the holder access to the answer listener and canAnswer.
        viewHolder.onBind(this, showBean);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        TikTokBaseViewHolder viewHolder = (TikTokBaseViewHolder) holder;
        viewHolder.onRecycled();
    }

    /**
     * Records the old size before clearing, because the removal notice needs it. Example: 5 old
     * items and 8 new ones send a removal of positions 0 to 4, then an insert of 0 to 7. On a
     * first load only the insert is sent, followed by checkAndAddInfoAd(1, 1).
     */
    public void setData(@NonNull List<VideoShowBean> list) {
        int lastPos = videoList.size();
        videoList.clear();
        videoList.addAll(list);
        if (lastPos == 0) {
            notifyItemRangeInserted(0, list.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, lastPos);
            notifyItemRangeInserted(0, list.size());
        }
    }

    public boolean checkAndAddInfoAd(int index, int ignoreEnd) {
        return false;
    }

    private void checkAddAdDraw(int size) {

    }

    public boolean addInfoAdToList(int tempAnswerPos, int index, int insertLast) {
        if (tempAnswerPos > getItemCount()) {
            getItemCount();
        }
        return false;
    }

    public void answerCorrect(int videoPosition) {
        checkAddAdDraw(videoPosition);
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    /**
     * Until this is called, getAnswerClickListener returns null, so callers must check before
     * invoking it.
     */
    public void setAnswerClickListener(AnswerClickListener answerClickListener) {
        this.onAnswerClickListener = answerClickListener;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public void onDestroy() {

    }
}
