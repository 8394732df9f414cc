/*
 * Embeds an external drama content page in a fragment and connects its page, video and interaction
 * callbacks to the app's drama data, unlock flow and analytics. lazyFetchData builds the page with
 * three listeners and places its fragment in fl_container; the callbacks that need the current
 * item go through refreshDramaItem, which fetches the DramaItem once and reuses it afterwards.
 * Each play start may request play info and schedules a delayed runnable on BackgroundExecutor
 * that reports a watch-finish event, which pause cancels and resume reposts with the remaining
 * time. Unlock requests keep the page's RewardCallback until dramaRewardArrived or
 * dramaRewardArrivedFail answers it.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.GzKsDrama
import unnamed.KSDramaPlayPresenter
import unnamed.KSDramaPlayView
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.UserProfile

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KSDramaPlayPresenter>(), KSDramaPlayView {

    /**
     * Set from outside; every call on it is null-safe, so item, progress, seek and unlock events
     * are dropped while it is unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Holds the page's callback from an unlock request in showAdIfNeeded until dramaRewardArrived
     * answers and clears it.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    private var dramaItem: DramaItem? = null
    /**
     * elapsedRealtime at which the finish countdown was last started, used by pause to work out
     * how much of it is left.
     */
    private var startPlayTime = 0L
    private var endPlayTime: Long = 0
    /**
     * Remaining delay in milliseconds before the watch-finish report runs; null before the ratio
     * arrives and after the report has run.
     */
    private var currentViewFinishEpisode: Long? = null
    private var viewDramaFinishRunnable: Runnable? = null
    var sessionId = ""
    /**
     * Becomes true on the first play start or tracked continue-entrance resume and is never reset,
     * so that resume event is tracked at most once.
     */
    private var callContinueEntrance = false

    /**
     * 模块名称
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    /**
     * 模块排序
     */
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    /**
     * 搜索关键词
     */
    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    /**
     * 继续进入
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    override fun newBasePresenter() = KSDramaPlayPresenter()

    override fun layoutResID() = R.layout.gz_drama_play_ks_fragment

    override fun lazyFetchData() {
        // Without config from DataCenter no page is built and nothing is shown.
        val configInfo = DataCenter.getInstance().configInfo() ?: return
        loadTubeContentPage = ComponentManager.getInstance().ksDrama().loadContentPage(
            configInfo,
            object : GZKsContentPage.PageListener {

                override fun onPageLeave(dramaPlayModel: GzKsDrama?) {}
                override fun onPagePause(dramaPlayModel: GzKsDrama?) {}
                override fun onPageResume(dramaPlayModel: GzKsDrama?) {}

                override fun onPageEnter(dramaPlayModel: GzKsDrama?) {
                    // 刷新章节
                    refreshDramaItem(dramaPlayModel, PageEnterCallback(this@KSDramaPlayFragment))
                }
            },
            object : GZKsContentPage.VideoListener {

                override fun onVideoPlayCompleted(dramaPlayModel: GzKsDrama?) {
                    val curItem = dramaItem ?: return
                    // Notifies the host only when the cached index still equals the completed
                    // episode's heatNum.
                    if (curItem.heatNumCache == dramaPlayModel?.episode?.heatNum) {
                        dramaPlayCallBack?.onDramaItemUpdated(curItem)
                    }
                }

                override fun onVideoPlayPaused(dramaPlayModel: GzKsDrama?) {
                    // 暂停后, 删除runnable
                    viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
                    // 计算当前剩余时间
                    currentViewFinishEpisode?.let {
                        // Example: 30000 ms remaining and a pause 12000 ms after startPlayTime
                        // leaves 18000 ms, which onVideoPlayResume reposts.
                        currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                }

                override fun onVideoPlaying(
                    dramaPlayModel: GzKsDrama?,
                    position: Int,
                    duration: Int,
                ) {
                }


                override fun onVideoPlayStart(dramaPlayModel: GzKsDrama?) {
                    // 刷新章节
                    refreshDramaItem(dramaPlayModel) {
                        // Tracks the play only when a cached index already exists, so the first
                        // start of a freshly loaded item is not tracked here.
                        dramaItem?.heatNumCache?.let {
                            SensorsTrackHelper.trackModuleEpisodePlay(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }

                        DramaNotificationManagement.getInstance().requestVibrateSetting()

                        // Drops the previous episode's pending report before a new one is
                        // scheduled below.
                        viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }

                        callContinueEntrance = true

                        dramaItem?.serializedUrl = continueEntrance

                        val curItem = dramaItem ?: return@refreshDramaItem
                        val playModel = curItem.gzKsDrama ?: return@refreshDramaItem
                        val playEpisode = playModel.episode ?: return@refreshDramaItem

                        dramaPlayCallBack?.onVideoProgress(playEpisode.episodeIndex)
                        val lastHeatnum = curItem.heatNumCache
                        val currentProgress = playEpisode.episodeIndex

                        // Example: cached 4 with episode index 4 means the same episode again, so
                        // no play info is requested; a cached null or 3 triggers the request.
                        val isSameHeatNum = lastHeatnum != null && lastHeatnum.toInt() == currentProgress

                        if (!isSameHeatNum) {
                            val playEpisodeIndex = playEpisode.episodeIndex
                            // The trailing lambda seeks the host to this episode's index.
                            DataCenter.getInstance().requestDramaPlayInfo(
                                curItem, playEpisode.dramaId.toString(), playEpisodeIndex,
                                1, playEpisode.title, "",
                                2,
                                PlayStartRewardCallback(
                                    this@KSDramaPlayFragment,
                                    playModel
                                )
                            ) {
                                dramaPlayCallBack?.onSeekTo(playModel.episode.episodeIndex)
                            }
                        }
                        // Updated after the comparison, so the next start compares against this
                        // episode.
                        curItem.heatNumCache = playEpisode.episodeIndex

                        SensorsTrackHelper.trackModuleEvent3(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        // The delay is ratio times the episode duration; for example 0.8 and 60000
                        // give 48000 ms and a countDownSeconds of 48.
                        DataCenter.getInstance().viewFinishEpisodeRatio { ratio ->
                            currentViewFinishEpisode = (ratio * playModel.duration).toLong()
                            val countDownSeconds = currentViewFinishEpisode!! / 1000
                            viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
                            currentViewFinishEpisode?.let { delay ->
                                viewDramaFinishRunnable = Runnable {
                                    // Cleared first, so a later pause or resume finds no remainder
                                    // and neither recomputes nor reposts a report that has already
                                    // run.
                                    currentViewFinishEpisode = null
                                    val episode = playModel.episode
                                    DataCenter.getInstance().requestDramaPlayInfo(
                                        dramaItem!!, episode.dramaId.toString(), episode.episodeIndex,
                                        2, episode.title, "",
                                        2,
                                        ViewFinishRewardCallback(this@KSDramaPlayFragment, countDownSeconds)
                                    ) {}
                                }
                                // Reset right before posting so that a pause measures elapsed time
                                // from this point.
                                startPlayTime = SystemClock.elapsedRealtime()
                                BackgroundExecutor.postDelayed(viewDramaFinishRunnable, delay)
                            }
                        }
                    }
                }

                override fun onVideoPlayResume(dramaPlayModel: GzKsDrama?) {

                    // 开始播放
                    startPlayTime = SystemClock.elapsedRealtime()
                    // A runnable that has already run leaves the remaining time null, so nothing
                    // is reposted.
                    if (viewDramaFinishRunnable != null) {
                        val execTime = currentViewFinishEpisode
                        if (execTime != null) {
                            // A negative remainder means the deadline passed during the pause, so
                            // the report runs at once and the continue-entrance tracking below is
                            // skipped.
                            if (execTime < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            }

                            BackgroundExecutor.postDelayed(viewDramaFinishRunnable, execTime)
                        }
                    }

                    // 直接进入通过继续进入启动恢复播放
                    if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                        SensorsTrackHelper.trackModuleResume(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        // 防止切换剧集的时候， 重新走恢复播放的逻辑
                        callContinueEntrance = true
                    }
                }
            },
            object : GZKsContentPage.InteractListener {
                override fun showAdIfNeeded(
                    activity: Activity?,
                    dramaPlayModel: GzKsDrama?,
                    rewardCallback: GZKsContentPage.InteractListener.RewardCallback?
                ) {
                    dramaPlayModel ?: return
                    // 刷新章节
                    refreshDramaItem(dramaPlayModel) {
                        val episode = dramaItem?.getEpisode(dramaPlayModel.episode.episodeIndex)
                        // An unlocked episode answers the page at once; a locked or unknown one
                        // stores the callback and asks the host to unlock.
                        if (episode != null && !episode.locked) {
                            rewardCallback?.onRewardArrived()
                        } else {
                            this@KSDramaPlayFragment.rewardCallback = rewardCallback
                            dramaPlayCallBack?.onEpisodeUnlockRequested(
                                DramaItem.Episode.create(
                                    dramaPlayModel.episode.episodeIndex,
                                    dramaPlayModel.episode.locked
                                )
                            )
                        }
                    }
                }

                override fun isEpisodeLocked(dramaPlayModel: GzKsDrama?): Boolean {
                    // A null model or episode counts as locked.
                    return dramaPlayModel?.episode?.locked ?: true
                }
            }
        )
        // commitAllowingStateLoss lets the swap go through even after the fragment's state is
        // saved.
        loadTubeContentPage?.fragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Reverses the EventBus registration made in onViewCreated, stops a pending finish report and
     * releases the drama page.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
        ComponentManager.getInstance().ksDrama().releaseDrama()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayEvent) {
        // Events arrive on the main thread and are handed to BackgroundExecutor; playStatus 0
        // pauses and any other value resumes.
        BackgroundExecutor.post {
            if (event.playStatus == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().ksDrama().resumeDrama()
        SensorsTrackHelper.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun pauseVideo() {
        ComponentManager.getInstance().ksDrama().pauseDrama()
        SensorsTrackHelper.trackModuleEvent53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Loads the DramaItem through requestDramaDetail when none is cached, otherwise attaches the
     * latest play model to the cached item; either way the host hears onDramaItemSelected before
     * callback runs. With no cached item and a null model, callback never runs.
     */
    private fun refreshDramaItem(
        dramaPlayModel: GzKsDrama?,
        callback: () -> Unit
    ) {
        val curItem = dramaItem
        if (curItem == null) {
            // 重新获取剧集信息
            dramaPlayModel ?: return
            DataCenter.getInstance().requestDramaDetail(dramaPlayModel) {
                dramaItem = it
                dramaPlayCallBack?.onDramaItemSelected(dramaItem!!)
                callback()
            }
        } else {
            curItem.gzKsDrama = dramaPlayModel
            dramaPlayCallBack?.onDramaItemSelected(curItem)
            callback()
        }
    }

    /**
     * Returns when detached or when no unlock is pending. Tracks ticket balance from the profile
     * or the item, caches the episode index, then requests play info with a failure callback that
     * wraps the stored callback; the stored callback is cleared even when the item, model or
     * episode is missing.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userProfile: UserProfile?) {
        if (isDetached) return
        val callback = rewardCallback ?: return
        if (userProfile != null) {
            SensorsTrackHelper.trackMovieTicketBalance(userProfile.ticketInfo, moduleName, moduleOrder, searchKeywords, userProfile)
        } else {
            SensorsTrackHelper.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
        }
        dramaItem?.let { curItem ->
            val dramaPlayModel = curItem.gzKsDrama ?: return@let
            val curEpisode = dramaPlayModel.episode ?: return@let
            // 解锁 更新热度
            curItem.heatNumCache = curEpisode.episodeIndex
            DataCenter.getInstance().requestDramaPlayInfo(
                curItem,
                curEpisode.dramaId.toString(),
                curEpisode.episodeIndex,
                1,
                curEpisode.title,
                "",
                2,
                DramaRewardFailCallback(callback, this, dramaPlayModel)
            ) {
                dramaPlayCallBack?.onSeekTo(dramaPlayModel.episode.episodeIndex)
            }
        }
        rewardCallback = null
    }

    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        // Sends failure code 2 but keeps the callback stored, so a later dramaRewardArrived can
        // still answer it.
        rewardCallback?.onRewardFail(2)
    }
}
