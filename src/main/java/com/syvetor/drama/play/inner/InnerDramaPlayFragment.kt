/*
 * Plays one drama's episodes inside InnerDramaPlayView and reports what happens to a host
 * DramaPlayCallback. lazyFetchData sets up the bottom bars, installs the playback callback and
 * then asks the presenter for detail. requestDramaDetailResult stores dramaItem, fills the labels
 * and builds one EpisodeItem per episode for the view. Every playback callback returns early until
 * dramaItem is set. Unlocking works in two steps: preloadEpisode keeps the view's can-play
 * runnable in showAdIfNeededCallback, and dramaRewardArrived runs it once and clears it.
 * onViewCreated and onDestroyView register and unregister EventBus and the app-status listener as
 * a pair.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundExecutor
import unnamed.DebugConfig
import unnamed.DramaDetailView
import unnamed.DramaItem
import unnamed.DimenResolver
import unnamed.EpisodeItem
import unnamed.PlayEvent
import unnamed.PlaybackProgressManager
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.UserProfile

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    /**
     * The id sent to presenter.requestDramaDetail. It stays empty if the route carried no
     * DRAMA_ID.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are passed unchanged to every SensorsTrackHelper
     * call in this class.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * onVideoPlaying copies this into dramaItem.serializedUrl. When that value is non-empty,
     * onVideoStarted sends one module-resume track.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Set to elapsedRealtime whenever playback starts. onPlayPaused subtracts the time played
     * since then from currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0
    private var startPlayTimeByRecord: Long = 0
    private var endPlayTime: Long = 0

    /**
     * Set by resumeVideo. The next onVideoStarted tracks a module resume and clears it.
     */
    private var passiveResume: Boolean = false

    /**
     * Set by pauseVideo. The next onPlayPaused tracks event 53 and clears it, and onVideoStarted
     * also clears it so the flag cannot outlive a start.
     */
    private var passivePause: Boolean = false

    /**
     * Becomes dramaItem.serializedTitle unless DataCenter already holds a current drama.
     */
    var sessionId: String = ""
    /**
     * Null until requestDramaDetailResult gets a non-null item.
     */
    internal var dramaItem: DramaItem? = null

    /**
     * The view's can-play runnable, kept while an unlock is pending. A second preloadEpisode
     * replaces it, and dramaRewardArrived runs it once and sets it back to null.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * True while the episode dialog has paused playback, so onResume does not start the video
     * again behind the dialog.
     */
    private var needPauseVideo = false

    /**
     * A lazy delegate caches its first lookup, null included, so these views must first be read
     * after the fragment's view exists.
     */
    internal val innerDramaPlayView: InnerDramaPlayView? by lazy {
        view?.findViewById(R.id.inner_drama_play_view)
    }

    /**
     * Set by the host. Every call-out goes through ?., so a missing callback just drops the event.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    private val dramaTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_title)
    }

    private val dramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.drama_episode)
    }

    private val dramaEpisodeDesc: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_desc)
    }

    private val dramaStatus: TextView? by lazy {
        view?.findViewById(R.id.drama_status)
    }

    /**
     * flBottom and flBottom2 are alternative bottom bars. needShowNewUserRedPocket decides which
     * one becomes visible, and selectEpisode/selectEpisode2 follow the same choice.
     */
    private val flBottom: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom)
    }

    private val selectEpisode: TextView? by lazy {
        view?.findViewById(R.id.select_episode)
    }

    private val flBottom2: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom2)
    }

    private val dramaEpisodeTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_title)
    }

    private val dramaEpisodeTotal: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_total)
    }

    private val selectEpisode2: TextView? by lazy {
        view?.findViewById(R.id.select_episode2)
    }

    /**
     * Shows the decoded prefix followed by maxEpisodeNo times the balance value, converted with
     * toInt, so any fractional part is dropped.
     */
    private val dramaEpisodeMoreMoney: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_more_money)
    }

    /**
     * Tapping it calls closeOnClick. In operate mode 5 its top margin is set to dp62.
     */
    internal val ivArrow: ImageView? by lazy {
        view?.findViewById(R.id.iv_arrow)
    }

    internal val topDramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.top_drama_episode)
    }

    /**
     * Resolved once when the fragment is constructed.
     */
    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)

    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)

    /**
     * Episodes that hasEpisodeAt reports as not locked, whatever dramaItem says. Null entries are
     * skipped.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode?>()

    /**
     * The presenter gets this fragment as its DramaDetailView and answers through
     * requestDramaDetailResult.
     */
    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun lazyFetchData() {
        // Any of isCode1, isCode2 or isCode3 selects flBottom2, and every other code selects
        // flBottom.
        UserUtil.instance.needShowNewUserRedPocket { needShow: Boolean, code: Int ->
            val group = when {
                UserUtil.instance.isCode1(code)
                        || UserUtil.instance.isCode2(code)
                        || UserUtil.instance.isCode3(code) -> flBottom2

                else -> flBottom
            }
            group?.let {
                it.visibility = View.VISIBLE
                // Posted so the bar has been laid out and height is real. With the navigation bar
                // visible, a bar measured at 200px is set to 200 minus gz_dp_16.
                it.post {
                    activity?.let { act ->
                        if (BarUtils.isNavBarVisible(act.window)) {
                            it.layoutParams.height = it.height - DimenResolver.resolve(R.dimen.gz_dp_16)
                            it.requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        // Mode 5 moves the arrow and the top episode label down by dp62. Any other mode hands the
        // decision to LazyFetchArrowCallback.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 5) {
                val marginTop = dp62
                ivArrow?.let {
                    it.post {
                        (it.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                        it.requestLayout()
                    }
                }
                topDramaEpisode?.let {
                    it.post {
                        (it.layoutParams as FrameLayout.LayoutParams).topMargin = marginTop
                        it.requestLayout()
                    }
                }
            } else {
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(LazyFetchArrowCallback(this))
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        innerDramaPlayView?.let { playView ->
            playView.setCallBack(object : InnerDramaPlayView.PlaybackCallback {
                // Returns false if the index is in hasUnLockList, otherwise
                // item.isEpisodeLocked(index), and false when no drama is loaded. For example, if
                // hasUnLockList holds episode 3, index 3 gives false even when the item marks it
                // locked.
                override fun hasEpisodeAt(index: Int): Boolean {
                    dramaItem?.let { item ->
                        for (episode in hasUnLockList) {
                            if (episode == null || episode.episodeIndex != index) {
                                continue
                            }
                            return false
                        }
                        return item.isEpisodeLocked(index)
                    }
                    return false
                }

                // Needs a loaded drama and an existing episode. It stores the runnable before
                // asking the host to unlock, so a reward that arrives right away still finds it.
                override fun preloadEpisode(episodeNumber: Int, canPlayCallback: Runnable?) {
                    val dramaItem = dramaItem
                    if (dramaItem == null) return
                    val episode = dramaItem.getEpisode(episodeNumber)
                    if (episode == null) return
                    showAdIfNeededCallback = canPlayCallback
                    val tag = TAG
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canPlayCallback +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeNumber
                    dramaPlayCallBack?.onEpisodeUnlockRequested(episode)
                }

                // Starts timing. If a finish countdown exists, a negative remainder runs
                // viewDramaFinishRunnable at once, while a positive one schedules it for that many
                // milliseconds. A null remainder schedules nothing.
                override fun onVideoStarted(episodeNumber: Int) {
                    val dramaItem = dramaItem
                    if (dramaItem == null) return
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    viewDramaFinishRunnable?.let { runnable ->
                        currentViewFinishEpisode?.let {
                            if (it < 0) {
                                viewDramaFinishRunnable?.run()
                            } else {
                                BackgroundExecutor.postDelayed(runnable, it)
                            }
                        }
                    }
                    innerDramaPlayView?.let {
                        // Fetches the view-finish ratio, and VideoPlayProgressCallback acts on it
                        // for this view and drama.
                        DataCenter.instance.getViewFinishEpisodeRatio(VideoPlayProgressCallback(this@InnerDramaPlayFragment, it, dramaItem))
                    }
                    if (passiveResume) {
                        SensorsTrackHelper.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                        passiveResume = false
                    }
                    // callContinueEntrance keeps this resume track to one per fragment, and
                    // onVideoPlaying also sets it.
                    if (!TextUtils.isEmpty(dramaItem.serializedUrl) && !callContinueEntrance) {
                        SensorsTrackHelper.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                        callContinueEntrance = true
                    }
                    passivePause = false
                    dramaPlayCallBack?.onPageChanged(dramaItem.gzZpDrama.current)
                }

                override fun onPlayPaused(episodeNumber: Int) {
                    val dramaItem = dramaItem
                    if (dramaItem == null) return
                    // Stops the countdown and keeps what is left. With 30000 ms remaining and
                    // 12000 ms played, 18000 is stored and rescheduled on the next start.
                    viewDramaFinishRunnable?.let {
                        BackgroundExecutor.cancel(it)
                    }
                    currentViewFinishEpisode?.let {
                        currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                    if (passivePause) {
                        SensorsTrackHelper.trackModuleEvent53(dramaItem, moduleName, moduleOrder, searchKeywords)
                        passivePause = false
                    }
                    dramaPlayCallBack?.onEpisodeChanged(dramaItem.gzZpDrama.current)
                }

                // Notifies the host only when the last played episode equals maxEpisodeNo. With 80
                // episodes, 80 notifies and 79 does nothing.
                override fun onPlayCompleted(episodeNumber: Int) {
                    val dramaItem = dramaItem
                    if (dramaItem == null) return
                    val progress = dramaItem.heatNumCache
                    val totalEpisodes = dramaItem.gzZpDrama.maxEpisodeNo
                    if (progress == null || progress != totalEpisodes) return
                    dramaPlayCallBack?.onDramaItemUpdated(dramaItem)
                }

                @SuppressLint("")
                override fun onEpisodeSelected(newEpisodeNumber: Int) {
                    // A new selection drops any pending finish runnable. The label track fires
                    // only when a last played episode is known.
                    viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
                    dramaItem?.let { item ->
                        item.heatNumCache?.let { originalDisplayIndex ->
                            SensorsTrackHelper.trackItemLabel(dramaItem, moduleName, moduleOrder, searchKeywords)
                        }
                    }
                    dramaPlayCallBack?.onProgressChanged(newEpisodeNumber)
                }

                // The parameter is used as an episode number: it becomes gzZpDrama.current and
                // heatNumCache and is shown in both episode labels.
                override fun onVideoPlaying(currentPosition: Int) {
                    val dramaItem = dramaItem
                    if (dramaItem == null) return
                    // Records -1 first. The real episode is recorded only when
                    // requestDramaPlayInfo calls back, with the value of current at that time.
                    PlaybackProgressManager.getInstance().recordProgress(-1)
                    dramaEpisode?.text = "" + currentPosition + ""
                    topDramaEpisode?.text = "" + currentPosition + ""
                    DramaNotificationManagement.getInstance().requestVibrateSetting()
                    dramaItem.gzZpDrama?.current = currentPosition
                    dramaPlayCallBack?.onVideoProgress(currentPosition)
                    callContinueEntrance = true
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    // Clearing the remainder means the next onVideoStarted schedules nothing until
                    // the countdown is set again.
                    currentViewFinishEpisode = null
                    viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
                    startPlayTime = SystemClock.elapsedRealtime()
                    val originalDisplayIndex = currentPosition
                    // heatNumCache now holds the last played episode, which setLastLockDramaIndex,
                    // onPlayCompleted and the episode dialog read.
                    dramaItem.heatNumCache = originalDisplayIndex
                    dramaItem.serializedUrl = continueEntrance
                    val item = dramaItem
                    item.gzZpDrama?.let {
                        DataCenter.instance.requestDramaPlayInfo(
                            dramaItem, it.dramaId, it.current, 1, it.dramaName, it.typeName, 3,
                            { count ->
                                VideoPlayEpisodeCallback(this@InnerDramaPlayFragment, dramaItem, it)(count)
                                dramaItem.gzZpDrama?.let { userData ->
                                    PlaybackProgressManager.getInstance().recordProgress(userData.current.toLong())
                                }
                            },
                            VideoPlayStringCallback(this@InnerDramaPlayFragment, it)
                        )
                    }
                }

                override fun onVolumeChanged(volume: Int) {
                    dramaPlayCallBack?.onVolumeChanged(volume)
                }

            })

            // A tap on the video only tells the host that the player started.
            innerDramaPlayView?.setOnVideoClickListener {
                dramaPlayCallBack?.onPlayerStarted()
            }

            // Runs after the callback is installed, and only when the play view was found. Without
            // the view, no detail is requested.
            presenter.requestDramaDetail(dramaId)
        }
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // A null result shows a toast, plus an extra one in debug builds, and leaves through
        // onBackPressed.
        if (dramaItem == null) {
            if (DebugConfig.isEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        PlaybackProgressManager.getInstance().setCurrentDrama(dramaItem)
        dramaPlayCallBack?.onDramaItemSelected(dramaItem)
        // The host's onDramaItemSelected runs before this field is assigned.
        this.dramaItem = dramaItem
        UserUtil.instance.needShowNewUserRedPocket { needShow: Boolean, code: Int ->
            val selectEpisodeView = when {
                UserUtil.instance.isCode1(code)
                        || UserUtil.instance.isCode2(code)
                        || UserUtil.instance.isCode3(code) -> selectEpisode2

                else ->
                    selectEpisode
            }
            selectEpisodeView?.let {
                // A tap tracks event 56 and pauses the video with needPauseVideo set, then opens
                // the dialog. Its third lambda calls resumeVideo.
                selectEpisodeView.setOnClickListener {
                    SensorsTrackHelper.trackModuleEvent56(dramaItem, moduleName, moduleOrder, searchKeywords)
                    pauseVideo()
                    activity?.let { nonNullActivity ->
                        SelectEpisodeDialog.showDialog(nonNullActivity,
                            dramaItem,
                            { item ->
                                viewDramaFinishRunnable?.let { BackgroundExecutor.cancel(it) }
                                // Tracks event 68 only when the pick skips ahead. With last played
                                // 4, picking 6 tracks because 5 is less than 6, but picking 5 does
                                // not.
                                dramaItem.heatNumCache?.let { displayIndex ->
                                    if (item != null && displayIndex + 1 < item.episodeIndex) {
                                        SensorsTrackHelper.trackModuleEvent68(
                                            dramaItem, dramaItem.serializedTitle,
                                            item.title, item.episodeIndex, displayIndex,
                                            moduleName, moduleOrder, searchKeywords
                                        )
                                    }
                                }
                                item?.let { dramaPlayCallBack?.onProgressChanged(it.episodeIndex) }
                                DramaDetailResultCallback(this@InnerDramaPlayFragment, dramaItem).invoke(item)
                            },
                            {
                                SensorsTrackHelper.trackItemLabel(dramaItem, moduleName, moduleOrder, searchKeywords)
                            },
                            {
                                resumeVideo()
                            })
                    }
                }
            }
        }
        // The drama name is cut to 15 characters by StringTruncator, and the title labels use the
        // cut name.
        val dramaName = StringTruncator.truncate(dramaItem.gzZpDrama.dramaName, 15)
        dramaTitle?.text = dramaName
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.gzZpDrama.current + ""
        topDramaEpisode?.text = "" + dramaItem.gzZpDrama.current + ""
        dramaEpisodeDesc?.text = "$dramaName" + "" + dramaItem.gzZpDrama.maxEpisodeNo +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = "$dramaName"
        dramaEpisodeTotal?.text = "" + dramaItem.gzZpDrama.maxEpisodeNo +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.instance.getBalance { moneyPerSet ->
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (dramaItem.gzZpDrama.maxEpisodeNo * moneyPerSet).toInt() + ""
        }
        // getCurrentDrama is read before setCurrentDrama below, so it returns the previously
        // stored drama. When one exists, its title wins and the filter is cleared.
        dramaItem.serializedTitle = sessionId
        if (DataCenter.instance.getCurrentDrama() != null) {
            this.dramaItem?.serializedTitle = DataCenter.instance.getCurrentDrama()?.serializedTitle
            DataCenter.instance.setFilter(null)
        } else {
            this.dramaItem?.serializedTitle = dramaItem.serializedTitle
        }
        DataCenter.instance.setCurrentDrama(this.dramaItem)

        DramaNotificationManagement.getInstance().requestSoundSetting()

        innerDramaPlayView?.let { playView ->
            val episodeList = mutableListOf<EpisodeItem>()
            // Builds episodes 1 through maxEpisodeNo. Each video URL is playUrl with a decoded
            // token replaced by the episode number, and a count of 0 gives an empty list.
            for (episodeIndex in 1..dramaItem.gzZpDrama.maxEpisodeNo) {
                val episodeitem = EpisodeItem()
                episodeitem.coverUrl = dramaItem.gzZpDrama?.coverUrl
                episodeitem.videoUrl = dramaItem.gzZpDrama?.playUrl?.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeIndex.toString()
                )
                episodeitem.episodeNo = episodeIndex
                episodeitem.episode = dramaItem.getEpisode(episodeIndex)
                episodeList.add(episodeitem)
            }
            // Playback opens at the drama's current episode.
            playView.setVideoList(episodeList, dramaItem.gzZpDrama.current)
        }
    }

    /**
     * Jumps the view back to the last played episode, doing nothing if detached, if no drama is
     * loaded or if no episode has been played. Queued handler work is cleared first.
     */
    fun setLastLockDramaIndex() {
        if (this.isDetached) {
            return
        }
        dramaItem?.let {
            it.gzZpDrama?.let { dramaData ->
                it.heatNumCache?.let { lastPlayedDisplayIndex ->
                    val targetEpisodeIndex = lastPlayedDisplayIndex
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.selectEpisode(targetEpisodeIndex)
                }
            }
        }
    }

    /**
     * 发放分集解锁奖励
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userProfile: UserProfile?) {
        // Marks the episode unlocked. With no pending runnable, the view jumps straight to that
        // episode.
        if (this.isDetached) {
            return
        }
        val arrivedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
        }
        // With a pending runnable, it tracks the ticket balance, using the profile when there is
        // one, then runs the runnable and clears it so it runs only once.
        showAdIfNeededCallback?.let {
            if (userProfile != null) {
                val withdraw = userProfile.ticketInfo
                SensorsTrackHelper.trackMovieTicketBalance(withdraw, moduleName, moduleOrder, searchKeywords, userProfile)
            } else {
                SensorsTrackHelper.trackMovieTicketBalance(
                    dramaItem,
                    moduleName, moduleOrder, searchKeywords, null
                )
            }
            it.run()
            showAdIfNeededCallback = null
        }
    }

    private fun pauseVideo() {
        //停止视频播放
        passivePause = true
        innerDramaPlayView?.pause()
        needPauseVideo = true
    }

    /**
     * Toggles play only while resumed. Otherwise needPauseVideo is cleared, so onResume toggles
     * play later.
     */
    internal fun resumeVideo() {
        //开始视频播放
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.togglePlayPause()
        }
        needPauseVideo = false
    }

    /**
     * Toggles play on every resume unless the episode dialog paused it.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.togglePlayPause()
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * Saves the current position before release so that it can still be read.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let { innerDramaPlayView ->
            PlaybackProgressManager.getInstance().setCurrentDrama(dramaItem)
            PlaybackProgressManager.getInstance().recordProgress(innerDramaPlayView.getCurrentPosition())
        }
        innerDramaPlayView?.release()

        viewDramaFinishRunnable?.let {
            BackgroundExecutor.cancel(it)
        }
    }

    /**
     * Received on the main thread, then handed to BackgroundExecutor. Status 0 pauses the video,
     * and any other status resumes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(playEvent: PlayEvent) {
        BackgroundExecutor.execute {
            if (playEvent.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Milliseconds left before viewDramaFinishRunnable should run. Null means no countdown, and a
     * negative value means it is already overdue.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Scheduled on BackgroundExecutor by onVideoStarted. Pause, episode selection, the dialog
     * pick, onVideoPlaying and onDestroyView cancel it.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Keeps the continue-entrance resume track in onVideoStarted to one send.
     */
    private var callContinueEntrance = false

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            // 不需要处理前台事件
        }

        // Going to the background saves the drama and the player position, but only when both
        // exist.
        override fun onBackground(activity: Activity?) {
            if (innerDramaPlayView == null) {
                return
            }
            val dramaItemt = dramaItem ?: return
            val innerDramaPlayView = innerDramaPlayView ?: return
            PlaybackProgressManager.getInstance().setCurrentDrama(dramaItemt)
            PlaybackProgressManager.getInstance().recordProgress(innerDramaPlayView.getCurrentPosition())
        }
    }

    /**
     * A main-looper handler. It is cleared before each programmatic episode jump and in
     * onDestroyView, so nothing queued on it runs against the previous episode.
     */
    internal val resumePauseHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    companion object {
        /**
         * Built from a decoded prefix and the simple name of InnerDramaPlayView, not of this
         * fragment.
         */
        private val TAG = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${InnerDramaPlayView::class.java.simpleName}"
    }
}
