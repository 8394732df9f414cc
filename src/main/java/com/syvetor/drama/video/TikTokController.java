package com.syvetor.drama.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The controller of the own video list's player: no view of its own (each page brings its control
 * component); a tap on the video toggles play and pause.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> togglePlay());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
