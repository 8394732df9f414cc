// Stand-in for the Kuaishou content SDK's drama (tube) pages (not served by any registry): only the members this
// app calls. It stands for the maker's content service: requests answer through the callers' callbacks, pages are
// plain views that play the drama the caller hands them; it invents no dramas.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;

/**
 * The play page of one drama: shown, it plays the drama's first episode and reports it to the listeners, and its end
 * {@link #PLAY_MILLIS} after it was last shown; then it plays the next episode, to the drama's last.
 */
public class KsContentPage {

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** The episode on the page. */
    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    /** The page's plain view; it tells its page when it is shown and hidden. */
    public static class PageFragment extends Fragment {
        KsContentPage page;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setBackgroundColor(Color.BLACK);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) page.shown();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null) page.hidden();
        }
    }

    private final PageFragment fragment = new PageFragment();
    private final KSTubeChannelData tube;
    private ContentItem item;
    private PageListener pageListener;
    private VideoListener videoListener;
    private boolean entered;
    /** Asked to unlock the episode when it is locked (set by the tube page that made this page). */
    KsTubePage.PageInteractListener interactListener;
    private boolean unlocking;
    /** How long the page's episode "plays" before the page reports its end. */
    private static final long PLAY_MILLIS = 1000L;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** A page for the drama [channelData] (a KSTubeChannelData the service handed out); null: a page with nothing to play. */
    KsContentPage(Object channelData) {
        fragment.page = this;
        tube = channelData instanceof KSTubeChannelData ? (KSTubeChannelData) channelData : null;
        item = tube == null ? null : episode(1);
    }

    /** Episode [number] of the tube: locked past its free and unlocked episodes. */
    private ContentItem episode(int number) {
        KSTubeData data = new KSTubeData();
        data.authorId = tube.authorId;
        data.authorName = tube.authorName;
        data.tubeId = tube.tubeId;
        data.tubeName = tube.tubeName;
        data.totalEpisodeCount = tube.totalEpisodeCount;
        data.playCount = tube.playCount;
        data.coverUrl = tube.coverUrl;
        data.isFinished = tube.isFinished;
        data.freeEpisodeCount = tube.freeEpisodeCount;
        data.unlockEpisodeCount = tube.unlockEpisodeCount;
        data.episodeNumber = number;
        data.isLocked = tube.freeEpisodeCount + tube.unlockEpisodeCount < number;
        ContentItem episode = new ContentItem();
        episode.id = tube.tubeId + "_" + number;
        episode.position = number - 1;
        episode.tubeData = data;
        return episode;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    void shown() {
        if (item == null) return;
        if (!entered && item.tubeData != null && item.tubeData.isLocked) {
            // a locked episode plays once the app has unlocked it
            if (interactListener != null && !unlocking) {
                unlocking = true;
                interactListener.unlockEpisode(fragment.getActivity(), item, new KsTubePage.UnlockCallback() {
                    @Override
                    public void onUnlocked() {
                        unlocking = false;
                        item.tubeData.isLocked = false;
                        if (fragment.isResumed()) shown();
                    }

                    @Override
                    public void onUnlockFailed(int code) {
                        unlocking = false;
                    }
                });
            }
            return;
        }
        if (!entered) {
            entered = true;
            if (pageListener != null) pageListener.onPageEnter(item);
            if (videoListener != null) videoListener.onVideoPlayStart(item);
        } else {
            if (pageListener != null) pageListener.onPageResume(item);
            if (videoListener != null) videoListener.onVideoPlayResume(item);
        }
        main.postDelayed(() -> {
            if (videoListener != null) videoListener.onVideoPlayCompleted(item);
            if (item.tubeData.episodeNumber < tube.totalEpisodeCount) { // the page moves on to the next episode
                item = episode(item.tubeData.episodeNumber + 1);
                entered = false;
                shown();
            }
        }, this, PLAY_MILLIS);
    }

    void hidden() {
        if (item == null || !entered) return;
        main.removeCallbacksAndMessages(this);
        if (videoListener != null) videoListener.onVideoPlayPaused(item);
        if (pageListener != null) pageListener.onPagePause(item);
    }
}
