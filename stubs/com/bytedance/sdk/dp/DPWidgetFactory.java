/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Requests answer on the main thread with an error: the content service is not reachable here. */
class DPWidgetFactory implements IDPWidgetFactory {
    static final int ERROR_UNAVAILABLE = -1;
    private final Handler main = new Handler(Looper.getMainLooper());

    private void fail(DramaCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onError(ERROR_UNAVAILABLE, "content service unavailable"));
        }
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        fail(callback);
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
        fail(callback);
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DPDramaDetailWidget(params);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DPFeedWidget(params.listener);
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new DPFeedWidget(null);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new DPFeedWidget(null);
    }
}
