/*
 * Bottom seek bar and time labels for a video player controller, driven from two sides. The player
 * pushes state through onPlayStateChanged and repeated setProgress calls, while the user drags the
 * bar and the drag is turned back into a seekTo call on the same ControlWrapper. Two fields hold
 * the shared state. isTrackingTouch makes player refreshes stand aside during a drag. lastProgress
 * is a high-water mark that keeps the thumb from moving backwards until a reset. attach must run
 * before any play-state or drag callback, because controlWrapper is used there without a null
 * check.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部播放控制条
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {


    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();

    public ControlWrapper controlWrapper;

    private final SeekBar seekBar;
    private final View timeLayout;
    private final TextView totalTimeView;
    private final TextView currTimeView;


    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * it is set so player refreshes don't move the thumb out from under the user's finger.
     */
    private boolean isTrackingTouch;
    //已显示的最大进度，刷新进度时不回退
    private int lastProgress;

    /**
     * All three constructors repeat the same setup: inflate getLayoutId() into this view, look up
     * the bar and labels, hide the time row until a drag starts, and register this view as the
     * bar's listener.
     */
    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(View.INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(View.INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        timeLayout.setVisibility(View.INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }


    /**
     * 播放器和控制组件绑定
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Called from every constructor before the view fields are assigned, so an override must not
     * read this class's fields.
     */
    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

    /**
     * 播放状态改变
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 hide the bar and clear lastProgress but leave the drawn progress
        // as is; 0 and 5 also zero both progress tracks; 3 shows the bar and starts periodic
        // updates, 6 stops them, 7 restarts them; any other value changes nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                lastProgress = 0;
                setVisibility(GONE);
                break;
            case 0:
                lastProgress = 0;
                //继续执行下面的重置
            case 5:
                setVisibility(GONE);
                lastProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
        }
    }

    /**
     * 播放器状态发生变化
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * 显示或者隐藏
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * 进度改变
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls also reach this listener, so only thumb moves made by the
        // user update the current-time label here.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // duration is a long, so the product is formed in long before dividing; e.g. duration
        // 120000, progress 500 and max 1000 give 60000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }



    /**
     * 开始拖动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Updates are stopped and the flag set so the thumb stays where the user put it; the time
        // row is visible only for the length of the drag.
        isTrackingTouch = true;
        controlWrapper.stopProgress();
        timeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 结束拖动
     */
    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared first so a drag backwards can be shown; otherwise the next setProgress would
        // hold the thumb at the old maximum.
        lastProgress = 0;
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        // The seek is requested before the flag is cleared and updates restart, so periodic
        // refreshes resume only after the new position has been sent to the player.
        controlWrapper.seekTo(newPosition);
        isTrackingTouch = false;
        controlWrapper.startProgress();
        timeLayout.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }


    /**
     * 可以多次调用，实时刷新
     */
    @Override
    public void setProgress(int duration, int position) {
        // During a drag the labels are skipped as well, so currTimeView keeps the time computed
        // from the dragged position.
        if (isTrackingTouch) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The position is scaled to the bar's range in double, then truncated; e.g.
                // position 30000 of duration 120000 with max 1000 gives 250.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                // A position that maps lower than lastProgress leaves the thumb at lastProgress,
                // so a slightly smaller report from the player does not make it jump back.
                if (pos < lastProgress) {
                    this.seekBar.setProgress(lastProgress);
                } else {
                    seekBar.setProgress(pos);
                    lastProgress = pos;
                }
            } else {
                // A zero or negative duration disables dragging, but the buffer track and both
                // labels are still refreshed below.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // Below the cut-off the percentage is multiplied by 10, e.g. 40 becomes a secondary
            // progress of 400; at 95 or more the whole track is filled.
            if (percent >= 95) { //缓冲达到95%时视为已缓冲完
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        if (currTimeView != null)
            currTimeView.setText(PlayerUtils.stringForTime(position));
    }


    /**
     * 屏幕锁定状态改变
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
