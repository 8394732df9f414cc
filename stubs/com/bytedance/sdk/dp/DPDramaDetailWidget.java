/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the drama the caller handed it (id and episode): shown, it plays its episode; a locked episode
 * (isNeedBlock) plays once the caller's showAdIfNeeded callback says so; it reports each step to the listener.
 */
class DPDramaDetailWidget extends DPPlainWidget {
    private final DPDrama drama = new DPDrama();
    private final IDPDramaListener listener;
    private boolean playing;
    private boolean started;
    private long position;

    DPDramaDetailWidget(DPWidgetDramaDetailParams params) {
        drama.id = params.id;
        drama.index = params.index;
        currentIndex = params.index;
        listener = params.detailConfig != null ? params.detailConfig.listener : null;
    }

    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("index", currentIndex);
        return map;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        if (destroyed) return;
        if (listener != null && listener.isNeedBlock(drama, index, params())) {
            listener.showAdIfNeeded(drama, () -> play(index), params());
            return;
        }
        play(index);
    }

    private void play(int index) {
        if (destroyed) return;
        boolean changed = index != currentIndex;
        currentIndex = index;
        drama.index = index;
        position = 0;
        playing = true;
        if (listener == null) return;
        if (changed) listener.onDramaSwitch(index, params());
        listener.onDPVideoPlay(params());
    }

    @Override
    public void seekTo(long position) {
        this.position = position;
        if (listener != null) listener.onDPSeekTo(currentIndex, position);
    }

    @Override
    public void onShown() {
        if (!started) {
            started = true;
            setCurrentDramaIndex(currentIndex);
        } else if (!playing) {
            playing = true;
            if (listener != null) listener.onDPVideoContinue(params());
        }
    }

    @Override
    public void onHidden() {
        if (playing) {
            playing = false;
            if (listener != null) listener.onDPVideoPause(params());
        }
    }
}
