/*
 * Shows a vertical, page-by-page feed of question videos that you swipe through, with
 * pull-to-refresh, and one shared player that moves into whichever page is current. The list comes
 * from persisted preferences or from DramaNetModel, and refreshes replace it while paging near the
 * end appends to it. Page changes go through pausePage, resumePage, onPageChanged and
 * startPlayVideo, with mCurPos as the shared cursor. Each video that is visited is given an
 * increasing order number in alreadyResumeVideoBeanList; requests for an order that doesn't exist
 * yet wait in waitgetVideoOrder until addResumeBean assigns it. Lifecycle pause, resume and detach
 * stop, restart and release the player and save the unanswered tail of the list.
 */
package com.syvetor.drama.video;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.DebugConfig;
import unnamed.ToastUtils2;
import unnamed.VideoPageController;
import unnamed.SharedPrefs;
import unnamed.ResultCallback;
import unnamed.AppHelper;
import unnamed.PreloadManager;
import unnamed.LifecycleCallback;
import unnamed.StringDecoder;
import unnamed.PlayerUtils2;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPageController, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, LifecycleCallback {
    private ListVideoAdapter listVideoAdapter;
    private RecyclerView mRecyclerView;
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    private boolean isOnPause;

    /**
     * Up to 100 exam ids from recent responses, oldest first; saveRecentVideoIds drops from the
     * front once the size reaches 100. Guarded by recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();

    /**
     * Visited videos in the order they were first entered, each with an order one above the
     * previous last entry. Read and written only under alreadyResumeVideoIdLock.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    private final Object alreadyResumeVideoIdLock = new Object();

    /**
     * Adapter position of the current page; -1 until the first page is resumed.
     */
    private int mCurPos = -1;
    private boolean isSaveList;
    private boolean isNewly;
    /**
     * True while a network request is in flight, so requestData drops overlapping calls; it is
     * cleared on success, on error and on a thrown exception.
     */
    private boolean isRequestData;
    /**
     * Checked by onInitComplete together with returnPos: when set, playback resumes at returnPos
     * rather than at position 0.
     */
    private boolean isScrollReturn;
    private int returnPos = 0;

    /**
     * Count of question videos between answers, used by getReturnPos and by
     * removeLastIntervalResumeIds.
     */
    private int answerInterval;

    /**
     * When false, resumeVideo does nothing, so a hidden feed stays paused even through lifecycle
     * resumes.
     */
    private boolean isVideoShow = true;
    /**
     * Set by enterVideo once the entered video's order is known, and cleared when playback reaches
     * the playing or error state.
     */
    private boolean waitPlayVideo = false;
    private int waitPlayVideoPos = 0;

    /**
     * Callbacks keyed by adapter position that are still waiting for that position's order;
     * addResumeBean removes a key and calls its callbacks once the order exists.
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * Set only after the first page has been resumed at startup; until then onResume ignores
     * lifecycle resumes.
     */
    private boolean isLaunchStatus;

    private WebView webView;

    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean bean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, bean);
    }

    /**
     * Order matters: the adapter must exist before getData fills it, and the player must exist
     * before any page can be resumed. setEnabled(false) turns off the swipe-to-refresh gesture,
     * but getData can still request data directly.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean initBean) {
        this.webView = webView;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String beanStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + initBean;
        answerInterval = initBean.getAnswerInterval();
        isNewly = initBean.getNewly();
        isSaveList = initBean.getSaveList();

        setEnabled(false);
        initRecyclerView(initBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);
    }

    /**
     * The layout manager pages one item at a time and reports selections back to this class
     * through VideoPageController callbacks such as onPageSelected and onInitComplete. The
     * adapter's answer clicks are routed to callBackVideoAnswerToWebView.
     */
    private void initRecyclerView(@NonNull VideoInitBean initBean) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), initBean);
        listVideoAdapter.setAnswerClickListener((answerBean, canAnswer, isShowFinger, isSkipReward) ->
                callBackVideoAnswerToWebView(answerBean, canAnswer, isShowFinger, isSkipReward));
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }



    /**
     * VideoViewManager.setConfig sets a global player configuration, so this affects every video
     * view that reads it. With looping off, a finished clip reports state 5, which
     * onPlayStateChanged handles.
     */
    private void initMyVideoView() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
        mVideoView = new MyVideoView<>(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoView.setLayoutParams(params);
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    private void initRefreshLayout() {
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * When saving is enabled, the previous session's saved unanswered list is parsed and shown
     * first. A network request is made only if the adapter is still empty afterwards, for example
     * when nothing was saved, the stored string was empty, or parsing returned null.
     */
    private void getData() {
        if (isSaveList) {
            SharedPrefs sp = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
            String videoListStr = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(videoListStr)) {
                List<VideoShowBean> videoShowBeanList = JSON.parseArray(videoListStr, VideoShowBean.class);
                if (videoShowBeanList != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    videoShowBeanList.size();
                    listVideoAdapter.videoList.addAll(videoShowBeanList);
                    listVideoAdapter.notifyItemRangeInserted(0, videoShowBeanList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Used for non-page-change resumes and for completion; it restarts the existing source instead
     * of loading a new one.
     */
    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * Ignores the current position and anything outside 0..itemCount-1. The finger-guide flag is
     * read from the outgoing page before it is paused, so it can be passed on to the new page.
     * Loading more starts within the last three items: with 10 items, position 7 triggers it,
     * because 7 >= 10 - 1 - 2.
     */
    private void scrollToPosByCmd(int position, boolean isScrollTo) {

        if (mCurPos == position || position < 0 || position > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String positionInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        boolean isShowFinger = false;

        if (viewHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
        }
        pausePage(mCurPos, true);
        if (isScrollTo) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        resumePage(position, true, isShowFinger);
        if (position >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * Same pause-then-resume handoff as scrollToPosByCmd, but without scrolling, because the
     * layout manager has already moved to the new position. The size check keeps
     * findViewHolderForAdapterPosition from being asked about a position past the list.
     */
    private void pageSelect(boolean isNext, int position) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String selectInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        boolean isShowFinger = false;
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (viewHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(position, true, isShowFinger);
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    /**
     * Moves one page forward or back from mCurPos; nextPage takes precedence, and if neither flag
     * is set nothing happens.
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String cmdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * refresh=true replaces the list and ends the refresh spinner; refresh=false appends to the
     * end. An empty or unparsable response leaves the list unchanged.
     */
    public void requestData(boolean refresh) {
        if (isRequestData) {
            return;
        }

        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchDefaultSigned(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    isNewly = false;
                    JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(data), NextGroupResp.class);
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        BackgroundExecutor.execute(() -> {
                            if (refresh) {
                                onRefreshComplete();
                            }
                        });
                    } else {
                        // On refresh, any pending preloads are cancelled and the adapter's data is
                        // replaced through setData.
                        if (refresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder vh = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                boolean isShowFinger = false;
                                if (vh instanceof VideoViewHolder) {
                                    isShowFinger = ((VideoViewHolder) vh).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean value) {

                                    }
                                });
                            }
                            PreloadManager.getInstance(getContext()).cancelAll();
                            BackgroundExecutor.execute(() -> {
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The insert position is taken before the append is posted, so
                            // notifyItemRangeInserted reports the range the new items occupy, for
                            // example positions 8..12 when a list of 8 grows by 5.
                            int pos = listVideoAdapter.videoList.size();
                            BackgroundExecutor.execute(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(pos, nextGroupResp.getVideoExamVos().size());
                            });
                        }
                        // Runs for both refresh and append, so the recent-id history covers every
                        // non-empty batch received.
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    isRequestData = false;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    BackgroundExecutor.execute(() -> {
                        if (refresh) {
                            onRefreshComplete();
                        }
                        ToastUtils2.show(getContext(), error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isRequestData = false;
            // Clears the spinner even when refresh is false, since the flag in the catch block
            // can't tell the two cases apart.
            BackgroundExecutor.execute(this::onRefreshComplete);
        }
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }

    /**
     * Passes the event to SwipeRefreshLayout's own dispatch so an outer view can forward touches
     * into this one.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
    }


    /**
     * A repeat selection of the current page is ignored. needLoadMore comes from the layout
     * manager and triggers an append after the page switch.
     */
    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        if (mCurPos == selectPosition) {
            return;
        }
        pageSelect(isNext, selectPosition);
        if (needLoadMore) {
            requestData(false);
        }
    }

    /**
     * Acts only when the holder at that position is a bound VideoViewHolder; positions past the
     * data, or views scrolled off screen, are skipped. isPageChange=false is used for lifecycle
     * and visibility pauses.
     */
    private void pausePage(int position, boolean isPageChange) {
        if (position >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(isPageChange);
        }
    }


    /**
     * The guard tests mCurPos, not position, against the list size. A page change binds the holder
     * and loads a new source, while a plain resume only restarts the current player. onPageChanged
     * runs on page changes even when no holder is found, so mCurPos still advances.
     */
    private void resumePage(int position, boolean isPageChange, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            if (isPageChange) {
                ((VideoViewHolder) viewHolder).onResume(isPageChange);
                startPlayVideo(position);
            } else {
                resumeVideo();
            }
        }
        if (isPageChange) {
            onPageChanged(mCurPos, position, isShowFinger);
        }
    }

    /**
     * addResumeBean runs first so the new video has an order before enterVideo asks for it. At
     * startup the switch is from -1 to 0, so addResumeBean adds nothing and enterVideo(0)'s
     * callback waits in waitgetVideoOrder. A later 0-to-0 call assigns that order, releases the
     * waiting callback, and enters page 0 again.
     */
    private void onPageChanged(int lastPosition, int position, boolean isShowFinger) {
        addResumeBean(lastPosition, position);

        if (lastPosition == 0 && position == 0) {
            enterVideo(mCurPos);
        }

        if (lastPosition == position) {
            return;
        }

        if (lastPosition != -1) {
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {
                }
            });
        }
        mCurPos = position;

        enterVideo(position);
    }

    /**
     * Nothing is recorded when coming from -1, and a video already in the list keeps its first
     * order. Otherwise the order is the last entry's order plus one, or 1 when the list is empty;
     * for example, with orders 1 and 2 present the new video gets 3. Callbacks waiting for this
     * position are then called with that order while the lock is still held.
     */
    private void addResumeBean(int lastPosition, int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return;
        }
        int videoId;
        if (lastPosition != -1) {
            videoId = listVideoAdapter.videoList.get(position).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
               while (iterator.hasNext()) {
                   AlreadyResumeVideoBean bean = iterator.next();
                   String id = bean.getId();
                   if (Objects.equals(id, String.valueOf(videoId))) {
                       return;
                   }
               }
               long order = alreadyResumeVideoBeanList.isEmpty() ? 1 : alreadyResumeVideoBeanList.getLast().getOrder() + 1;
               alreadyResumeVideoBeanList.add(new AlreadyResumeVideoBean(String.valueOf(videoId), order));
               List<ResultCallback<Long>> callbacks = waitgetVideoOrder.remove(position);
               if (callbacks != null) {
                   for (ResultCallback<Long> callback : callbacks) {
                       callback.onResult(order);
                   }
               }
            }
        }
    }

    /**
     * The single player is released and detached from its previous container before being moved.
     * Index 0 places it beneath the holder's other children, with the holder's control view
     * attached to the controller. The URL comes from the preload cache lookup, while the original
     * URL is kept on the view as well.
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            mVideoView.release();
            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean item = listVideoAdapter.videoList.get(position);
            String playUrl = PreloadManager.getInstance(getContext()).getCachedUrl(item.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String playInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(item.getPlayUrl());
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * A scroll return trims the most recent visit orders, resumes the saved position, and shows
     * the answer guide. Otherwise the first page waits until app startup has finished, and only
     * then does isLaunchStatus allow onResume to act.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getStartupProvider().runAfterStartup(() -> BackgroundExecutor.execute(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    /**
     * Pauses without treating it as a page change, and saves the unanswered list synchronously
     * through commitNow.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onResume() {
        if (!isLaunchStatus) {
            return;
        }
        isOnPause = false;
        resumePage(mCurPos, false, false);
    }

    /**
     * Unregisters from EventBus, releases the shared player and tears down the adapter when the
     * view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * State 3 is playing: if the host is paused, playback is stopped immediately. For both 3 and
     * the error state -1, the wait flag is cleared only when the order callback fires, which can
     * be later if the order isn't known yet.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // playing
            case 3:
               if (isOnPause) {
                   pauseVideo();
               }
               if (waitPlayVideo) {
                   getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                       @Override
                       public void onResult(VideoActionBean value) {
                           waitPlayVideo = false;
                       }
                   });
               }

               break;
            // playback completed
            case 5:
                // Looping is off, so completion calls resume on the same source, which keeps
                // replaying the clip while the feed is shown.
                resumeVideo();
                break;
            // error
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the first answer when it is marked right, otherwise the second. For example, with
     * answers [wrong, right] answerPos is 1. This needs at least one answer, and two when the
     * first is wrong.
     */
    private void callBackVideoAnswerToWebView(VideoShowBean answerBean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        int answerPos = !answerBean.getAnswerVos().get(0).isRight() ? 1 : 0;
        answerBean.getAnswerVos().get(answerPos).select();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
            }
        });
    }

    /**
     * The callback runs once the order for selectPosition is available, possibly later through
     * waitgetVideoOrder. A negative position gets order 0 and is clamped to 0 for the item lookup.
     * A position past the list leaves specInfo empty and hasAd null.
     */
    private void getVideoActionBean(int selectPosition, ResultCallback<VideoActionBean> callback) {
        getVideoOrder(selectPosition, new ResultCallback<Long>() {
            @Override
            public void onResult(final Long order) {
                int position = selectPosition;
                if (position < 0) {
                    position = 0;
                }
                String createdAtTime = StringDecoder.decode(new byte[]{}, new byte[]{});

                String createdAtTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});
                String specInfo = "";
                Boolean hasAd = null;
                if (position < listVideoAdapter.videoList.size()) {
                    VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
                    hasAd = videoShowBean.getHasAd();
                    specInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                }
                VideoActionBean bean = new VideoActionBean(createdAtTime, specInfo, createdAtTimestamp, specInfo, order, hasAd);
                callback.onResult(bean);
            }
        });
    }

    /**
     * Records the waiting position only when the order callback fires, so waitPlayVideoPos may
     * trail mCurPos until addResumeBean assigns the order.
     */
    private void enterVideo(int selectPosition) {
        getVideoActionBean(selectPosition, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {
                waitPlayVideo = true;
                waitPlayVideoPos = selectPosition;
            }
        });
    }

    /**
     * Positions outside the list get order 0 right away. At 100 entries, the oldest visit is
     * dropped before the lookup, so that video would receive a new order if visited again. Unknown
     * videos queue the callback under the position, not the video id.
     */
    private void getVideoOrder(int position, ResultCallback<Long> callback) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            callback.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            int videoId = listVideoAdapter.videoList.get(position).getExamId();
            AlreadyResumeVideoBean videoBean = null;
            for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                if (Objects.equals(bean.getId(), String.valueOf(videoId))) {
                    videoBean = bean;
                    break;
                }
            }
            // order not known yet: keep the callback waiting for this position
            if (videoBean == null) {
                List<ResultCallback<Long>> callbacks;
                if (!waitgetVideoOrder.containsKey(position)) {
                    callbacks = new ArrayList<>();
                    waitgetVideoOrder.put(position, callbacks);
                } else {
                    callbacks = waitgetVideoOrder.get(position);
                    if (callbacks == null) {
                        callbacks = new ArrayList<>();
                        waitgetVideoOrder.put(position, callbacks);
                    }
                }
                callbacks.add(callback);
            } else {
                callback.onResult(videoBean.getOrder());
            }
        }
    }


    @Override
    public void onInfoRenderingStart() {

    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    /**
     * Acts only on the current page, and only if its holder is bound as a VideoViewHolder.
     */
    @Override
    public void videoGuideAnswer(boolean show) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) holder).showGuideAnswer();
            } else {
                ((VideoViewHolder) holder).hideGuideAnswer();
            }
        }
    }

    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).resetAnswer();
        }
    }

    /**
     * Hiding pauses the current page; showing resumes it, and only after isVideoShow is set,
     * because resumeVideo checks that flag.
     */
    @Override
    public void setVideoShow(boolean videoShow) {
        this.isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    private void saveVideoMessage() {
        SharedPrefs sp = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        setNonAnswerListSp(sp);
        sp.commitNow();
    }

    /**
     * Builds the array under the lock so it is a consistent snapshot of the recent ids.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }


    /**
     * Walks from the end of the list back to the current page, or to 0 when mCurPos is -1, and
     * stops at the first answered item. It keeps type-1 items in list order using addFirst. For
     * example, with 6 items, curPos 2, items 4 and 5 unanswered and item 3 answered, it saves [4,
     * 5]. An empty result stores "", which getData treats as nothing saved.
     */
    private void setNonAnswerListSp(SharedPrefs sp) {
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> saveBeans = new LinkedList<>();
        int curPos = Math.max(mCurPos, 0);
        if (isSaveList) {
            for (int i = listVideoAdapter.videoList.size() - 1; i >= curPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    saveBeans.addFirst(listVideoAdapter.videoList.get(i));
                }
            }
            if (saveBeans.isEmpty()) {
                sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String saveStr = JSON.toJSONString(saveBeans);
                String saveMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + saveStr;
                sp.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), saveStr);
            }
        }
    }


    /**
     * Counts unanswered type-1 items going back from currentPosition until the first answered one.
     * Each time the count reaches answerInterval, it sets pos = currentPosition - count. For
     * example, with currentPosition 10, answerInterval 2 and unanswered type-1 items at 9, 8 and
     * 7, pos ends at 7. It returns -1 if the interval is never reached.
     */
    private int getReturnPos(int currentPosition) {
        int pos = -1;
        int count = 0;
        for (int i = currentPosition - 1; i >= 0; i--) {
            VideoShowBean bean = listVideoAdapter.videoList.get(i);
            if (bean.getType() == 1) {
                if (bean.isAlreadyAnswer()) {
                    break;
                }
                count++;
                if (count >= answerInterval) {
                    pos = currentPosition - count;
                }
            }
        }
        return pos;
    }

    /**
     * Adds the ids in response order, dropping the oldest id each time the list is at 100, so it
     * never grows past 100.
     */
    private void saveRecentVideoIds(List<VideoShowBean> beans) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean bean : beans) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(bean.getExamId());
            }
        }
    }

    private boolean isAlreadyResumeVideoId(int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return  false;
        }
        int videoId = listVideoAdapter.videoList.get(position).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(videoId);
        }
    }

    /**
     * Removes up to answerInterval of the most recent visit entries, newest first, so those videos
     * get fresh orders when they are resumed again.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval && iterator.hasNext(); i++) {
                iterator.next();
                iterator.remove();
            }
        }
    }
}
