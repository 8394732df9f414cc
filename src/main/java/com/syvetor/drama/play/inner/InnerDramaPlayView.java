/*
 * Runs a paged episode player: a ViewPager2 shows one page per episode from InnerVideoVPAdapter,
 * and a single InnerVideoView is moved into the container of whichever page becomes current.
 * Swiping, selectEpisode, setVideoList and auto-advance after completion all end in
 * attachPlayerToPosition. That method releases the player, sets the URL returned by PreloadManager
 * and then either starts playback or waits for the callback's preloadEpisode. Scroll state and
 * direction are reported to PreloadManager, and player state changes become PlaybackCallback
 * events carrying the 1-based episode number currentIndex + 1. Follow-up work is posted 100 ms
 * later, because the target page must already be a child of the inner RecyclerView before the
 * player can be attached to it.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItem;
import unnamed.FileCacheFactory;
import unnamed.PreloadManager;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

/**
 * 剧场视频播放容器
 * ViewPager2-RecyclerView 结合BaseVideoView播放，PreloadManager 预加载
 * 分发 播放器事件
 */
public class InnerDramaPlayView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    /**
     * May stay null; every dispatch checks it before calling.
     */
    private PlaybackCallback callback;

    private ViewPager2 viewPager;
    private RecyclerView recyclerView;
    private InnerVideoVPAdapter adapter;
    private InnerVideoController controller;
    private InnerVideoView videoView;
    /**
     * 0-based index of the page that holds the player. It starts at 0 and changes only after
     * attachPlayerToPosition finds a matching page.
     */
    private int currentIndex;
    /**
     * Episode last attached; its original URL is used to clear the cache when playback fails.
     */
    private EpisodeItem currentItem;
    private PreloadManager preloadManager;
    /**
     * The same list instance is handed to the adapter, so setVideoList refills it in place instead
     * of replacing it.
     */
    private final List<EpisodeItem> videoList = new ArrayList<>();

    /**
     * While true, play-state 3 events are not forwarded; restartPlayback sets it around its replay
     * call.
     */
    private boolean switching;
    /**
     * True only while selectEpisode pauses the player itself, so that pause does not reach
     * onPlayPaused.
     */
    private boolean selfPausing;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gz_inner_drama_play_view, this);
        preloadManager = PreloadManager.getInstance(context);
        // 初始化视频ViewPager和滑动事件
        initViewPager();
        // 初始化视频播放器控制器
        initController();
    }

    /**
     * 初始化视频ViewPager和滑动事件
     */
    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // Keeps neighbouring pages bound, so the adapter preloads them and they exist as children
        // that attachPlayerToPosition can find.
        viewPager.setOffscreenPageLimit(1);
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page that was current when the drag began; isBackward compares scroll positions
            // against it.
            private int lastPosition;
            private boolean isBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                // Settling and dragging both report a scroll start and idle reports the end. Both
                // pass currentIndex, which still names the old page until the new one is attached.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.onScrollEnd(currentIndex, isBackward);
                } else {
                    preloadManager.onScrollStart(currentIndex, isBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPosition) return;
                // Example: dragging from page 3 towards page 2 reports position 2, and 2 < 3 marks
                // the scroll as backward.
                isBackward = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Also ignores the first selection of page 0, because currentIndex starts at 0;
                // scrollToIndex attaches page 0 directly for that case.
                if (position == currentIndex) return;
                postWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        // The callback receives the 1-based episode number before the player
                        // moves.
                        if (callback != null) callback.onEpisodeSelected(position + 1);
                        attachPlayerToPosition(position);
                    }
                });
            }
        });

        // 获取内部的 RecyclerView
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    /**
     * 初始化视频播放器控制器
     */
    private void initController() {
        controller = new InnerVideoController(getContext());
        controller.initComponents();

        videoView = new InnerVideoView(getContext());
        // With looping off, the end of a video raises state 5, which drives the auto-advance
        // below.
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + playState;
                // Computed when the event arrives, so it names whichever episode is attached at
                // that moment.
                int episodeNumber = currentIndex + 1;
                switch (playState) {

                    // Fires both onVideoPlaying and onVideoStarted, except while a restartPlayback
                    // replay is in progress.
                    case 3:
                        // 重播过程中不分发播放回调
                        if (!switching) {
                            if (callback != null) callback.onVideoPlaying(episodeNumber);
                            if (callback != null) callback.onVideoStarted(episodeNumber);
                        }
                        break;
                    case 4:
                        if (!selfPausing && callback != null) callback.onPlayPaused(episodeNumber);
                        break;
                    case 5:
                        // Auto-advance example: with 10 episodes and currentIndex 4, index 5 < 10
                        // scrolls smoothly to page 5. On the last episode (index 10) no page is
                        // selected, but onPlayCompleted still fires.
                        int size = videoList.size();
                        int index = currentIndex + 1;
                        if (size > index) {
                            postWithDelay(() -> selectPage(index));
                        }
                        if (callback != null) callback.onPlayCompleted(episodeNumber);
                        break;
                    case -1:
                        if (currentItem != null) {
                            // Clears the cache entry for the episode's original URL, not the
                            // cached URL that was played, before reporting the error.
                            FileCacheFactory.clearCache(getContext(), currentItem.videoUrl);
                        }
                        if (callback != null) callback.onPlayError(episodeNumber);
                        break;
                }
            }
        });
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void setCallBack(PlaybackCallback callBack) {
        this.callback = callBack;
    }

    public void seekTo(long position) {
        videoView.seekTo(position);
    }

    /**
     * Takes a 1-based number. A playing video is paused without an onPlayPaused event, then the
     * jump or restart is deferred.
     */
    public void selectEpisode(int episodeNumber) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeNumber;
        if (videoView.isPlaying()) {
            selfPausing = true;
            videoView.pause();
            selfPausing = false;
        }
        postWithDelay(() -> toggleOrSelectEpisode(episodeNumber));
    }

    public void release() {
        videoView.stopPlayback();
        videoView.release();
    }

    /**
     * The index is 1-based; scrollToIndex runs after the delay so the adapter has time to rebind
     * the new items.
     */
    public void setVideoList(List<EpisodeItem> videoList, int index) {
        this.videoList.clear();
        this.videoList.addAll(videoList);
        // 刷新 Adapter
        adapter.notifyItemRangeChanged(0, this.videoList.size());
        // 滚动到指定索引
        postWithDelay(() -> scrollToIndex(index));
    }

    /**
     * Always calls replay; startPlay follows only when the player is not yet in a playback state.
     */
    public void togglePlayPause() {
        videoView.replay();
        if (!videoView.isInPlaybackState()) videoView.startPlay();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentEpisodeNumber() {
        return currentIndex + 1;
    }

    public void setOnVideoClickListener(OnClickListener onVideoTouchClickListener) {
        videoView.setOnClickListener(onVideoTouchClickListener);
    }

    /**
     * Converts the 1-based index to a page and clamps it at 0. Index 3 jumps to page 2, and
     * onPageSelected attaches the player there. Page 0 is attached directly, since selecting it
     * would be ignored.
     */
    private void scrollToIndex(int index) {
        int position = index - 1;
        if (position < 0) position = 0;
        if (position == 0) {
            attachPlayerToPosition(0);
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * For the current episode, replays if it is in a playback state and otherwise starts it; any
     * other episode jumps without animation. A negative position is clamped to page 0 only after
     * the current-episode comparison.
     */
    private void toggleOrSelectEpisode(int episodeNumber) {
        int position = episodeNumber - 1;
        if (currentIndex == position) {
            if (videoView.isInPlaybackState()) {
                videoView.replay();
            } else {
                videoView.startPlay();
            }
        } else {
            if (position < 0) position = 0;
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Searches only the RecyclerView's present children. If the page for the position is not laid
     * out yet, nothing is attached and currentIndex stays unchanged.
     */
    private void attachPlayerToPosition(int position) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            // The ViewHolder constructor stores itself as the item view's tag, which is what makes
            // this cast possible.
            InnerVideoVPAdapter.ViewHolder holder = (InnerVideoVPAdapter.ViewHolder) itemView.getTag();
            String holderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + holder.position;

            if (holder.position != position) {
                continue;
            }

            // 释放上一个视频的播放
            videoView.release();
            // 从原容器中移除视频播放器
            ViewUtils.removeFromParent(videoView);
            // 将视频播放器添加到ViewHolder的容器中
            currentItem = videoList.get(position);
            // Plays the address PreloadManager returns for the episode URL, while currentItem
            // keeps the original URL.
            String url = preloadManager.getCachedUrl(currentItem.videoUrl);
            String itemMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentItem.videoUrl;
            String urlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + url;

            videoView.setUrl(url);

            // Inserted as the container's first child, so it draws beneath any other children of
            // that container.
            holder.playerContainer.addView(videoView, 0);

            boolean shouldHandlePreload = callback != null;
            // When the callback reports the 1-based episode, start is left to preloadEpisode's
            // runnable; if that runnable never runs, the player stays idle. Without a callback, or
            // without that episode, playback starts at once.
            if (shouldHandlePreload && callback.hasEpisodeAt(position + 1)) {
                callback.preloadEpisode(position + 1, () -> restartPlayback());
            } else {
                switching = true;
                switching = false;
                videoView.start();
            }
            currentIndex = position;
            break;
        }
    }

    /**
     * Any state-3 event raised during replay is suppressed; the later start is reported normally.
     */
    private void restartPlayback() {
        switching = true;
        videoView.replay();
        switching = false;
        videoView.start();
    }

    /**
     * Posts on the RecyclerView, falling back to the pager if the RecyclerView is null.
     */
    private void postWithDelay(Runnable runnable) {
        if (recyclerView != null) {
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only pending preloads are cancelled here; the player itself is freed only through
        // release().
        preloadManager.cancelAll();
    }

    /**
     * Every episode argument passed from this view is 1-based, derived as position + 1 or
     * currentIndex + 1.
     */
    public interface PlaybackCallback {
        void preloadEpisode(int position, Runnable runnable);

        boolean hasEpisodeAt(int index);

        void onEpisodeSelected(int position);

        /**
         * 当前视频播放完成回调
         */
        void onPlayCompleted(int episodeNumber);

        /**
         * 当前视频播放暂停回调
         */
        void onPlayPaused(int episodeNumber);

        /**
         * 当前视频开始播放回调
         */
        void onVideoPlaying(int episodeNumber);

        /**
         * 当前视频开始播放回调
         */
        void onVideoStarted(int episodeNumber);

        /**
         * A default no-op, so implementations may ignore errors.
         */
        default void onPlayError(int episodeNumber) {
        }

        void onVolumeChanged(int volume);
    }
}
