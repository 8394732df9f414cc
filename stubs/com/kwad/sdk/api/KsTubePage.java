// Stand-in for the Kuaishou content SDK's drama (tube) pages (not served by any registry): only the members this
// app calls. It stands for the maker's content service: requests answer through the callers' callbacks, pages are
// plain views that play the drama the caller hands them; it invents no dramas.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

/** The drama (tube) list of a content slot. Lists come from the content service, which is not reachable here. */
public class KsTubePage {
    /** Code of a request the content service could not answer. */
    public static final int ERROR_UNAVAILABLE = -1;

    private final KSTubeParam param;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The list page: a plain view, as the service hands no dramas here. */
    private final KsContentPage.PageFragment fragment = new KsContentPage.PageFragment();

    /** What the play page asks of the app: the unlock of a locked episode. */
    public interface PageInteractListener {
        /** [item] is locked: the app unlocks it (its own way) and answers through [callback]. */
        void unlockEpisode(Activity activity, KsContentPage.ContentItem item, UnlockCallback callback);
    }

    /** The app's answer to an unlock. */
    public interface UnlockCallback {
        void onUnlocked();

        void onUnlockFailed(int code);
    }

    private PageInteractListener pageInteractListener;

    public void setPageInteractListener(PageInteractListener listener) {
        this.pageInteractListener = listener;
    }

    /** Made by KsLoadManager.loadTubePage for a content slot. */
    public KsTubePage(KSTubeParam param) {
        this.param = param;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        fail(listener);
    }

    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        fail(listener);
    }

    private void fail(KSTubeLoadListener listener) {
        if (listener != null) {
            main.post(() -> listener.onError(ERROR_UNAVAILABLE, "content service unavailable"));
        }
    }

    /** The play page of the drama the caller hands (a KSTubeChannelData from this page's lists). */
    public KsContentPage loadTubeContentPage(Object tubeDetailParam) {
        KsContentPage page = new KsContentPage(tubeDetailParam);
        page.interactListener = pageInteractListener;
        return page;
    }
}
