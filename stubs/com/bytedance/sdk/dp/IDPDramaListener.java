/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import java.util.Map;

/** What the drama-detail widget reports while it plays the drama the caller handed it. */
public abstract class IDPDramaListener {

    /** Handed to {@link #showAdIfNeeded}: the caller calls it once the locked episode may play. */
    public interface Callback {
        void onDramaRewardArrived();
    }

    public void onDPVideoPlay(Map<String, Object> params) {
    }

    public void onDPVideoPause(Map<String, Object> params) {
    }

    public void onDPVideoContinue(Map<String, Object> params) {
    }


    public void onDPVideoOver(Map<String, Object> params) {
    }

    public void onDPSeekTo(int position, long time) {
    }

    public void onDramaSwitch(int index, Map<String, Object> params) {
    }

    /** True when the episode is locked: the widget then asks {@link #showAdIfNeeded} before it plays. */
    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> params) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> params) {
    }
}
