/*
 * Binds one video page of the list to its bean and lets the viewer answer the page's question
 * once. onBind stores the adapter and bean, hides the guide finger and redraws the two answer
 * views from the bean. A tap on an answer goes through onAnswerClick, which marks the bean
 * answered, tells the adapter about a right answer, reports to the adapter's listener and redraws.
 * The bean holds the state: its answered flag and each answer's selected flag decide what
 * showAnswers draws, and resetAnswer clears them. onPause and onResume act only when the page
 * itself changes.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import java.util.List;

/**
 * A video page of the own list: the container the shared player is put into, its progress bar
 * (a control component of the list's controller), the two answers to the video's question and the
 * finger that points at them.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private final View answerLayout;
    private final TextView[] answerViews;
    private final View fingerView;

    private ListVideoAdapter adapter;
    private VideoShowBean bean;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        videoControlView = itemView.findViewById(R.id.video_control_view);
        answerLayout = itemView.findViewById(R.id.ll_answer);
        // The views are in fixed order, so view i stands for getAnswerVos().get(i) throughout.
        answerViews = new TextView[]{itemView.findViewById(R.id.tv_answer_a), itemView.findViewById(R.id.tv_answer_b)};
        fingerView = itemView.findViewById(R.id.tv_finger);
        for (int i = 0; i < answerViews.length; i++) {
            final int index = i;
            answerViews[i].setOnClickListener(v -> onAnswerClick(index));
        }
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        this.adapter = adapter;
        this.bean = bean;
        // This holder can be bound again to another bean, so a finger left visible by the earlier
        // bean is hidden before the new one is drawn.
        hideGuideAnswer();
        showAnswers();
    }

    public void setAnswerLayoutBottom(int bottom) {
        // The cast needs the parent layout to give this view margin params; with any other params
        // type it throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    public boolean isShowFinger() {
        return fingerView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        fingerView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerView.setVisibility(View.GONE);
    }

    /** Leaving the page takes the finger away; a pause in place keeps it. */
    public void onPause(boolean isPageChange) {
        if (isPageChange) {
            hideGuideAnswer();
        }
    }

    /** Coming to the page shows its answers as they stand. */
    public void onResume(boolean isPageChange) {
        if (isPageChange) {
            showAnswers();
        }
    }

    /** Forgets the answer given to this page's question. */
    public void resetAnswer() {
        if (bean == null) {
            return;
        }
        bean.setAlreadyAnswer(false);
        for (VideoShowBean.AnswerVo answerVo : bean.getAnswerVos()) {
            answerVo.setSelected(false);
        }
        showAnswers();
    }

    private void showAnswers() {
        List<VideoShowBean.AnswerVo> answers = bean == null ? null : bean.getAnswerVos();
        // The layout shows only when there is an answer for every view: with two views, a list of
        // three shows the first two, a list of one or a null bean hides the layout.
        boolean hasAnswers = answers != null && answers.size() >= answerViews.length;
        answerLayout.setVisibility(hasAnswers ? View.VISIBLE : View.GONE);
        for (int i = 0; i < answerViews.length; i++) {
            // hasAnswers is checked first, so get(i) is never reached on a short or null list.
            answerViews[i].setSelected(hasAnswers && answers.get(i).isSelected());
            // Once the bean is answered both views are disabled, and a disabled view gets no
            // clicks, so a second answer can't be given.
            answerViews[i].setEnabled(hasAnswers && !bean.isAlreadyAnswer());
        }
    }

    private void onAnswerClick(int index) {
        // Nothing happens before the first bind, after an answer, or while the adapter does not
        // accept answers.
        if (adapter == null || bean == null || bean.isAlreadyAnswer() || !adapter.getCanAnswer()) {
            return;
        }
        // The finger's state is read before it is hidden, so the listener learns whether the guide
        // was showing at the tap.
        boolean showFinger = isShowFinger();
        hideGuideAnswer();
        // The clicked view's index picks the answer at the same index; the views are enabled only
        // when the list has an entry for each view.
        boolean correct = bean.getAnswerVos().get(index).isRight();
        // The flag is set before the adapter and listener are called, so any click reaching
        // onAnswerClick from here on returns early.
        bean.setAlreadyAnswer(true);
        if (correct) {
            adapter.answerCorrect(getBindingAdapterPosition());
        }
        ListVideoAdapter.AnswerClickListener listener = adapter.getAnswerClickListener();
        if (listener != null) {
            listener.onAnswerClick(bean, correct, showFinger, false);
        }
        // Redrawing disables both views now that the bean is answered.
        showAnswers();
    }
}
