/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import java.util.HashMap;

/** Draw and news pages: the service has no content to hand here, so a draw page reports its request failed. */
class DPFeedWidget extends DPPlainWidget {
    static final int NO_CONTENT = -1;
    private final IDPDrawListener drawListener;
    private boolean requested;

    DPFeedWidget(IDPDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public void refresh() {
        if (drawListener != null) {
            drawListener.onDPRequestStart(new HashMap<>());
            drawListener.onDPRequestFail(NO_CONTENT, "content service unavailable", new HashMap<>());
        }
    }

    @Override
    public void onShown() {
        if (!requested) {
            requested = true;
            refresh();
        }
    }
}
