// Stand-in for the Kuaishou content SDK's drama (tube) pages (not served by any registry): only the members this
// app calls. It stands for the maker's content service: requests answer through the callers' callbacks, pages are
// plain views that play the drama the caller hands them; it invents no dramas.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;

import java.util.List;

/** The drama (tube) list of a content slot. Lists come from the content service, which is not reachable here. */
public class KsTubePage {
    /** Code of a request the content service could not answer. */
    public static final int ERROR_UNAVAILABLE = -1;

    private final KSTubeParam param;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The list page: lists what the content service hands it (nothing here, as the service is not reachable). */
    private final ListFragment fragment = new ListFragment();

    /** What the pages ask of the app: the unlock of a locked episode, and a tapped drama's play page. */
    public interface PageInteractListener {
        /** [item] is locked: the app unlocks it (its own way) and answers through [callback]. */
        void unlockEpisode(Activity activity, KsContentPage.ContentItem item, UnlockCallback callback);

        /** [tube] was tapped on the list page, whose param disables opening its own play page: the app opens one. */
        void onTubeClick(Activity activity, KSTubeChannelData tube);
    }

    /** The list page's plain view: one row per drama the content service lists; a tap goes to the app. */
    public static class ListFragment extends Fragment {
        KsTubePage page;
        private LinearLayout rows;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            rows = new LinearLayout(inflater.getContext());
            rows.setOrientation(LinearLayout.VERTICAL);
            return rows;
        }

        /** What the content service lists on the page. */
        public void list(List<KSTubeChannelData> tubes) {
            for (KSTubeChannelData tube : tubes) {
                TextView row = new TextView(rows.getContext());
                row.setText(tube.tubeName);
                row.setOnClickListener(v -> {
                    if (page.param.disableAutoOpenPlayPage && page.pageInteractListener != null) {
                        page.pageInteractListener.onTubeClick(getActivity(), tube);
                    }
                });
                rows.addView(row);
            }
        }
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
        fragment.page = this;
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
