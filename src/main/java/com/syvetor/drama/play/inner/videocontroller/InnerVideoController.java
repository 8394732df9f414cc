/*
 * Gives DKVideoPlayer's BaseVideoController a layout to inflate. The VOD control bar is added only
 * by initComponents, which none of the constructors call.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** Controller of the in-house drama player: the VOD control bar over the video. */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    public InnerVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // BaseVideoController inflates this layout as the controller's own view.
        return R.layout.gz_drama_inner_video_controller;
    }

    /**
     * Each call adds another VodControlView, so call it once after creating the controller.
     */
    public void initComponents() {
        addControlComponent(new VodControlView(getContext()));
    }
}
