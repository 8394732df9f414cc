package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.VideoAudioFocusHelper;
import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The in-house player's video view on DKVideoPlayer: it takes and gives up audio focus through
 * {@link VideoAudioFocusHelper} and opens the calls the drama play view makes.
 */
public class BaseVideoView<P extends AbstractPlayer> extends xyz.doikki.videoplayer.player.BaseVideoView<P> {

    private VideoAudioFocusHelper audioFocusHelper;

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnableAudioFocus(false);
        audioFocusHelper = new VideoAudioFocusHelper(this);
    }

    @Override
    public void start() {
        super.start();
        audioFocusHelper.requestFocus();
    }

    @Override
    public boolean startPlay() {
        return super.startPlay();
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /** Plays a paused video on from where it stood (DKPlayer's resume); nothing before a first start or while it plays. */
    public void replay() {
        resume();
    }

    /** Stops playing (the source stays set) and gives up audio focus. */
    public void stopPlayback() {
        if (isPlaying()) {
            pause();
        }
        audioFocusHelper.abandonFocus();
    }

    @Override
    public void release() {
        super.release();
        audioFocusHelper.abandonFocus();
    }
}
