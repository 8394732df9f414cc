/*
 * Plays one drama inside a routed fragment and keeps its labels, unlock flow and watch-time record
 * in step with the embedded player. lazyFetchData asks the presenter for the detail of dramaId.
 * The presenter answers through requestDramaDetailResult, which fills the views and records the
 * current drama; requestDramaDetailResultDpWidget, which mounts the player fragment; and
 * requestDramaDetailOnIGZDPDramaListener, whose listener reacts to play, pause, resume, seek and
 * episode events. Watched time is measured from SystemClock.elapsedRealtime into
 * cumulativeViewsMiss, saved to UsageStatsCache when the app goes to background or the view is
 * destroyed, and read back on the first play to seek. PlayEvent messages pause or resume the
 * player, and the needPauseVideo flag holds a pause until playback starts.
 */
package com.syvetor.drama.play.csj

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
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundExecutor
import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DownloadLogWriter
import unnamed.DpDramaListener
import unnamed.DramaWidget as DpWidget
import unnamed.DramaDetailView
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.UserProfile
import unnamed.UsageStatsCache

@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailView {
    /**
     * Set in onDPVideoAdLoaded; dramaRewardArrived invokes it once and then clears it, so a second
     * reward without a new ad load skips the callback.
     */
    private var showAdIfNeededCallback: DpDramaListener.Callback? = null
    /**
     * Stays true until the first onDPVideoPlay, which alone may seek back to the saved position
     * and then clears it.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Host callback; every call through it is null-safe, so the fragment still plays when no host
     * is set.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Each lazy lookup runs against view on first access and caches the result, including null if
     * the view did not exist yet.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    /**
     * Tapping it runs closeOnClick; its top margin depends on the operate mode read in
     * onViewCreated.
     */
    val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    /**
     * Handed over by the presenter in requestDramaDetailResultDpWidget and null before that, so
     * every use is null-safe; destroyed in onDestroyView.
     */
    var gzDPWidget: DpWidget? = null

    /**
     * Module order, module name and search keywords are only passed on to SensorsTrackHelper
     * calls.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    /**
     * Passed to presenter.requestDramaDetail in lazyFetchData.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * Copied into item.serializedUrl on every play; when not empty, onDPVideoResume tracks a
     * continue-watching resume once, unless a play has already run.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""
    /**
     * Remaining delay in ms before viewDramaFinishRunnable should run: each pause subtracts the
     * time played since startPlayTime, and each resume runs it at once when negative or posts it
     * with this delay. Example: 10000 left, paused after 4000 ms of play, leaves 6000, so the
     * resume posts with a 6000 ms delay.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Cancelled on pause, play, episode change and view destroy; only onDPVideoResume posts or
     * runs it.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Watched position in ms for the current episode: reset to 0 on play, set to the target on
     * seek, and grown by the time since startPlayTimeByRecord when saved. Example: seek to 30000,
     * background 5000 ms later, saves 35000.
     */
    var cumulativeViewsMiss: Long = 0
    /**
     * Start of the current play stretch, used only for the currentViewFinishEpisode countdown.
     */
    private var startPlayTime: Long = 0
    /**
     * Base time for cumulativeViewsMiss; reset on play, seek, resume and after the first-play
     * seek.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * Marks a pause caused by a PlayEvent, so the next onDPVideoPause tracks it once; a resume
     * clears it.
     */
    private var passivePause = false
    /**
     * Marks a resume caused by a PlayEvent, so the next onDPVideoResume tracks it once.
     */
    private var passiveResume = false
    private var endPlayTime: Long = 0
    /**
     * Set in requestDramaDetailResult; until then the watch-time saves pass null to
     * UsageStatsCache.
     */
    private var dramaItem: DramaItem? = null

    /**
     * Resolved once when the fragment is built; dp62 is the top margin used in operate mode 5.
     */
    val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)

    /**
     * A pause that is still pending: pauseVideo leaves it true, so onResume does not restart the
     * player and the next onDPVideoPlay pauses again; resumeVideo and that play clear it.
     */
    private var needPauseVideo = false
    /**
     * Set by the first play or by the continue-watching track, so that track fires only when a
     * resume comes before any play.
     */
    private var callContinueEntrance = false

    /**
     * Episodes listed here make onDPVideoEpisodeSwitch allow the switch without checking
     * isEpisodeLocked.
     */
    val hasUnLockList = mutableListOf<DramaItem.Episode>()

    /**
     * Written into the drama item's serializedTitle before the current-drama check in
     * requestDramaDetailResult.
     */
    var sessionId: String = ""

    /**
     * Registered in onViewCreated and removed in onDestroyView; on background it adds the time
     * since startPlayTimeByRecord and saves the total for this drama.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            UsageStatsCache.saveViewDuration(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Marks the pause as passive, then pauses and hides the embedded player fragment. The flag is
     * set to true last, so even with no widget yet the pause is still applied when playback
     * starts.
     */
    private fun pauseVideo() {
        gzDPWidget?.apply {
            passivePause = true
            needPauseVideo = false
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Drops anything pending on the handler and resumes the player only while this fragment is
     * resumed, but clears the pending pause either way.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.apply {
                passiveResume = true
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)
            }
        }
        needPauseVideo = false
    }

    /**
     * Main-looper handler whose queue resumeVideo clears.
     */
    private val videoStatusChangeHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Logs, then starts the detail request whose answers come back through the requestDramaDetail*
     * callbacks below.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter = CSJDramaPlayPresenter(this)

    override fun layoutResID(): Int = R.layout.gz_drama_play_csj_fragment

    /**
     * Stops listening, destroys the player, saves the watch time the same way as onBackground and
     * cancels any pending finish runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        UsageStatsCache.saveViewDuration(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let {
            BackgroundExecutor.cancel(it)
        }
    }

    /**
     * The embedded player fragment pauses and hides along with this fragment.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.apply {
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }
    }

    /**
     * Skips restarting the player while a PlayEvent pause is pending.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.apply {
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)

            }
        }
    }

    /**
     * State 0 pauses; any other state resumes. Opening the episode dialog posts PlayEvent(0),
     * which pauses the player here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: PlayEvent) {
        BackgroundExecutor.execute {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Shows one of two bottom bars, registers for events and app status, places the top views for
     * the operate mode and sets the episode button labels.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // New-user codes 1 to 3 get flBottom2; everyone else gets flBottom.
        UserUtil.instance.needShowNewUserRedPocket { _, isNewUser ->
            val targetView = if (UserUtil.instance.isCode1(isNewUser) || UserUtil.instance.isCode2(isNewUser) || UserUtil.instance.isCode3(isNewUser)) {
                flBottom2
            } else {
                flBottom
            }
            targetView?.visibility = View.VISIBLE
            // Posted so the bar has a measured height; with the navigation bar visible it is
            // shortened by gz_dp_16, e.g. a height of 200 with 48 resolved gives 152.
            targetView?.post {
                activity?.let {
                    if (BarUtils.isNavBarVisible(it.window)) {
                        targetView.layoutParams.height = targetView.height - DimenResolver.resolve(R.dimen.gz_dp_16)
                        targetView.requestLayout() // 请求重新布局
                    }
                }
            }
        }

        // 注册eventbus
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // Mode 5 moves the arrow and the top episode label down by dp62; other modes leave the
        // margin to TopMarginListener.
        OperateModeUtil.instance.getOperateMode {
            if (it == 5) {

                ivArrow?.post {
                    (ivArrow?.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = dp62
                        ivArrow?.requestLayout()
                    }
                }
                topDramaEpisode?.post {
                    (topDramaEpisode?.layoutParams as FrameLayout.LayoutParams).apply {
                        topMargin = dp62
                        topDramaEpisode?.requestLayout()
                    }
                }
            } else {
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(TopMarginListener(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A null item shows a toast (plus a second one in debug builds) and leaves the screen.
     * Otherwise it notifies the host, stores the item, wires the episode button, fills the labels,
     * loads the balance, builds the player and records the item as the current drama.
     */
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null).toString())
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemSelected(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.serializedUrl = dramaItem.serializedUrl
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null).toString())

        // The button is chosen by the same new-user codes as the bottom bar, so it matches the
        // visible bar.
        UserUtil.instance.needShowNewUserRedPocket { _, isNewUser ->
            val textView = if (UserUtil.instance.isCode1(isNewUser) || UserUtil.instance.isCode2(isNewUser)  || UserUtil.instance.isCode3(isNewUser) ) {
                selectEpisode2
            } else {
                selectEpisode
            }
            // Tracks the click and posts PlayEvent(0) to pause playback before showing the dialog
            // with its detail, unlock and lock callbacks.
            textView?.setOnClickListener {
                SensorsTrackHelper.trackModuleEvent56(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(PlayEvent(0))
                activity?.let { hostActivity ->
                    SelectEpisodeDialog.showDialog(hostActivity, dramaItem,
                        DramaDetailResultCallback(this@CSJDramaPlayFragment, dramaItem),
                        EpisodeUnlockCallback(this@CSJDramaPlayFragment, dramaItem),
                        EpisodeLockCallback(dramaItem, this@CSJDramaPlayFragment)
                    )
                }
            }
        }

        // The name is cut to 15 by StringTruncator and reused for the title, the episode
        // description and the episode title.
        val s = StringTruncator.truncate(dramaItem.dramaName, 15)
        dramaTitle?.text = s
        // Status 0 picks the first of the two texts here and in the two descriptions below.
        dramaStatus?.text =
            if (dramaItem.gzdpDrama.status == 0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaEpisode?.text = "${dramaItem.currentEpisode}"
        topDramaEpisode?.text = "${dramaItem.currentEpisode}"
        dramaEpisodeDesc?.text =
            if (dramaItem.gzdpDrama.status == 0)
                s + "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else s + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""

        dramaEpisodeTitle?.text = s
        dramaEpisodeTotal?.text =
            if (dramaItem.gzdpDrama.status == 0)
                "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""

        // Shows total episodes times the balance, truncated by toInt; e.g. 80 episodes times 0.25
        // shows 20.
        DataCenter.instance.getBalance {
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzdpDrama.total * it).toInt() + ""
        }

        // A local copy keeps the null check valid for the call.
        val context = context
        if (context != null) {
            presenter.createDramaDetail(context, dramaItem)
        }
        // serializedTitle first takes sessionId; if DataCenter already holds a current drama, that
        // drama's title replaces it and the filter is cleared. Otherwise the title stays as set,
        // and the item then becomes the current drama.
        dramaItem.serializedTitle = sessionId
        if (DataCenter.instance.getCurrentDrama() != null) {
            this.dramaItem?.serializedTitle = DataCenter.instance.getCurrentDrama()?.serializedTitle
            DataCenter.instance.setFilter(null)
        } else {
            this.dramaItem?.serializedTitle = dramaItem.serializedTitle
        }
        DataCenter.instance.setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().requestSoundSetting()
    }

    /**
     * Stores the widget and adds its player fragment to fl_container; commitAllowingStateLoss does
     * not throw when state is already saved.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidget) {

        this.gzDPWidget = gzDPWidget

        // 处理CSJ播放器View
        gzDPWidget.fragment?.let {
            childFragmentManager
                .beginTransaction()
                .add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }

        // A tap on the play view tells the host the player started.
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.tapAction = Runnable {
            dramaPlayCallBack?.onPlayerStarted()
        }
    }

    /**
     * Each event updates the timing fields shared with the fragment, so the order of assignments
     * inside these methods matters.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DpDramaListener {
        return object : DpDramaListener() {

            /**
             * Cancels the finish runnable and subtracts the time played since startPlayTime from
             * the countdown; a passive pause is tracked once.
             */
            override fun onDPVideoPause(map: Map<String, Any>?) {
                super.onDPVideoPause(map)
                viewDramaFinishRunnable?.let {
                    BackgroundExecutor.cancel(it)
                }
                currentViewFinishEpisode = currentViewFinishEpisode?.minus(SystemClock.elapsedRealtime() - startPlayTime)
                if (passivePause) {
                    SensorsTrackHelper.trackModuleEvent53(item, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }

                dramaPlayCallBack?.onEpisodeChanged(item.currentEpisode)
            }

            /**
             * Reads the current episode index from the map; when the item has that episode, it
             * keeps the callback for dramaRewardArrived and asks the host to unlock it. A missing
             * or non-Int value throws on the cast, which is caught, so nothing happens.
             */
            override fun onDPVideoAdLoaded(dramaInfo: DramaInfo?, callback: DpDramaListener.Callback?, map: Map<String, Any>?) {
                //实现解锁监听
                try {
                    map?.let { map1 ->
                        val current = map1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.getEpisode(current)?.let { episode ->
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onEpisodeUnlockRequested(episode)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            /**
             * Records the current episode and resets watch time. On the first play it may seek to
             * the saved position, then restarts the finish countdown, reports the play, fetches
             * the finish ratio and applies any pending pause.
             */
            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                try {
                    map?.let {
                        item.gzdpDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    }
                } catch (e: Exception) {
                }

                dramaPlayCallBack?.onVideoProgress(item.currentEpisode)
                callContinueEntrance = true
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // First play only: with a saved duration above 0 and the account check false, it
                // seeks 3000 ms earlier on the episode one below currentDramaIndex. For example, a
                // saved 45000 seeks to 42000 and counts from there.
                if (needAutoJumpCumulativeViewsMiss) {
                    val cumulativeViewsMiss = UsageStatsCache.getViewDuration(item)
                    if (cumulativeViewsMiss > 0 && !UserGroupTestManager.instance.isAccountEnabled()) {
                        gzDPWidget?.let {
                            val position = cumulativeViewsMiss - 3000
                            val index = it.currentDramaIndex - 1
                            it.seekTo(index, position)
                            this@CSJDramaPlayFragment.cumulativeViewsMiss = position
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // The countdown is cleared until the ratio callback supplies a new one.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    BackgroundExecutor.cancel(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                val currentEpisode = item.currentEpisode
                // Records the last played episode; onDPVideoFinish compares it with totalEpisodes,
                // and episode changes track labels only when it is set.
                item.heatNumCache = currentEpisode

                item.serializedUrl = continueEntrance
                // 上报请求API
                item.gzdpDrama?.let { drama ->
                    DataCenter.instance.requestDramaPlayInfo(
                        item,
                        drama.id.toString(),
                        currentEpisode,
                        1,
                        drama.title,
                        drama.type,
                        1, UnlockAndPlayCallback(this@CSJDramaPlayFragment, item, currentEpisode),
                        PlayStringCallback(this@CSJDramaPlayFragment, currentEpisode)
                    )
                }

                // 获取完播比
                try {
                    // The ratio callback gets the map's current index along with the item and the
                    // episode captured above.
                    map?.let { map1 ->
                        val current = map1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.instance.getViewFinishEpisodeRatio(PlayProgressListener(this@CSJDramaPlayFragment, current, item, currentEpisode))
                    }
                } catch (e: Exception) {

                }

                // A pause requested before playback started is applied now.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * Takes the time since the record base into cumulativeViewsMiss, resets both bases and
             * restarts the countdown: it runs the runnable at once when the remainder is negative,
             * posts it otherwise, and skips both when no countdown is set.
             */
            override fun onDPVideoResume(map: Map<String, Any>?) {
                super.onDPVideoResume(map)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                startPlayTime = SystemClock.elapsedRealtime()
                viewDramaFinishRunnable?.let { dfr ->
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            dfr.run()
                        } else {
                            BackgroundExecutor.postDelayed(dfr, it)
                        }
                    }
                }
                if (passiveResume) {
                    // 继续播放
                    SensorsTrackHelper.trackModuleResume(item , moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }
                // A continue-watching resume is tracked only when an entrance was passed and no
                // play or earlier resume set the flag.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    // 继续观看
                    SensorsTrackHelper.trackModuleResume(item , moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }
                passivePause = false

                dramaPlayCallBack?.onPageChanged(item.currentEpisode)
            }

            /**
             * Cancels the countdown, tracks labels once an episode has played, stores the new
             * current index and shows the map value in both episode labels.
             */
            override fun onDPVideoEpisodeChanged(position: Int, map: Map<String, Any>?) {
                super.onDPVideoEpisodeChanged(position, map)
                viewDramaFinishRunnable?.let {
                    BackgroundExecutor.cancel(it)
                }

                item.heatNumCache?.let {
                    // 更新标签
                    SensorsTrackHelper.trackItemLabel(item, moduleName, moduleOrder, searchKeywords)
                }

                map?.let { map1 ->
                    try {
                        item.gzdpDrama.current = map1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.heatNumCache?.let {
                            DramaNotificationManagement.getInstance().requestVibrateSetting()
                        }
                    } catch (e: Exception) {
                    }

                    dramaEpisode?.text = "" + map1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + map1[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * When the last played episode equals the episode count, the host gets the updated
             * item.
             */
            override fun onDPVideoFinish(map: Map<String, Any>?) {
                super.onDPVideoFinish(map)
                val lastPlayed = item.heatNumCache
                val episodeCount = item.totalEpisodes
                if (lastPlayed == episodeCount) {
                    dramaPlayCallBack?.onDramaItemUpdated(item)
                }
            }

            /**
             * Returning true blocks the switch. Episodes in hasUnLockList always pass, e.g.
             * position 5 listed there passes even if isEpisodeLocked(5) is true.
             */
            override fun onDPVideoEpisodeSwitch(dramaInfo: DramaInfo?, position: Int, map: Map<String, Any>?): Boolean {
                // 已解锁的剧集不拦截
                val find = hasUnLockList.find {
                    it.episodeIndex == position
                }
                if (find != null) {
                    return false
                }
                return item.isEpisodeLocked(position)
            }

            /**
             * The seek target becomes the watched position and the record base restarts from now.
             */
            override fun onDPVideoSeek(position: Int, to: Long) {
                super.onDPVideoSeek(position, to)
                cumulativeViewsMiss = to
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Does nothing once detached. Moves the player to the episode and, if an ad callback is
     * pending, tracks the ticket balance from the profile (or the drama item when profile is
     * null), reports the reward and clears the callback. It then resumes the player whether or not
     * a pause is pending.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, profile: UserProfile?) {
        if (isDetached) return
        gzDPWidget?.currentDramaIndex = episode.episodeIndex
        showAdIfNeededCallback?.let {
            if (profile != null) {
                SensorsTrackHelper.trackMovieTicketBalance(profile.ticketInfo, moduleName, moduleOrder, searchKeywords, profile)
            } else {
                SensorsTrackHelper.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        
        gzDPWidget?.apply {
            fragment?.onResume()
            fragment?.setUserVisibleHint(true)
        }
    }

    /**
     * Returns the player to the last played episode and resumes it; it does nothing unless the
     * item, its gzdpDrama and heatNumCache are all set.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let { item ->
            item.gzdpDrama?.let { drama ->

                item.heatNumCache?.let { heatNumCache ->
                    gzDPWidget?.currentDramaIndex = heatNumCache
                    resumeVideo()
                }
            }
        }
    }
}
