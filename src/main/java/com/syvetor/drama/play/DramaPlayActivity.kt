/*
 * Plays a short drama by choosing one of three playback fragments and placing it in the play
 * container. The choice comes from the source type, and ids that contain a marker are forced to
 * the internal player. The chosen fragment gets a shared callback and a per-drama session id.
 * Locked episodes become movie-ticket requests to the presenter, and the view overrides below
 * handle each outcome: rewards are forwarded to the fragments, or unlock and success dialogs open.
 * One main-thread handler runs a delayed loading dialog, so show and hide calls must be paired.
 * initView registers the EventBus and app-status listeners before initDrama runs, and onDestroy
 * removes them.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TubeInfo
import unnamed.ActivityPermissionDialog
import unnamed.AdResult
import unnamed.BackgroundExecutor
import unnamed.CoinEvent
import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.PlayEvent
import unnamed.PlayProgressEvent
import unnamed.ProgressRedpackInfo
import unnamed.RadarRedpackInfo
import unnamed.SensorsTrackHelper
import unnamed.SessionIdHelper
import unnamed.StatusBarUtils2
import unnamed.TitleBarOptions
import unnamed.UnlockEvent
import unnamed.UserProfile
import unnamed.lil11lll

/**
 * The activity is the presenter's DramaPlayView, so presenter results arrive as the overrides
 * below. newBasePresenter supplies the presenter. Most of the per-drama state lives in fields that
 * initDrama resets and onNewIntent and onResume read.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {

    companion object {
        // Parameter keys
        @JvmField
        val DRAMA_ID: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_NAME: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val FROM: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEARCH_KEYWORDS: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val DRAMA_SOURCE_TYPE: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Launch methods
        fun launchDramaPlay(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Sends the drama id, module name, order and keywords as extras, plus a fixed integer
            // 1; launchWithDramaItem sends 2 in the same kind of slot.
            ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)

        }

        /**
         * Differs from launchDramaPlay only by the extra episodeIndex integer placed on the route.
         */
        fun launchDramaPlayWithOrder(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, episodeIndex: Int, context: Context) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), episodeIndex)
                .withString(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)

        }

        /**
         * The TubeInfo goes through the DataCenter singleton rather than the intent, so it must be
         * stored before navigation; the route itself carries only the integer 2.
         */
        fun launchWithDramaItem(context: Context, tubeInfo: TubeInfo) {
            DataCenter.instance.setListener(tubeInfo)
            ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withInt(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface DramaPlayCallback {
        fun onDramaItemUpdated(dramaItem: DramaItem) {}

        fun onPlayerReady() {}

        fun closeOnClick() {}

        fun onDramaItemSelected(dramaItem: DramaItem) {}

        fun onVideoProgress(progress: Int) {}

        fun onPageChanged(page: Int) {}

        fun onPlayerPaused() {}

        fun onEpisodeLocked(episode: DramaItem.Episode) {}

        fun onEpisodeChanged(episodeIndex: Int) {}

        fun onEpisodeUnlockRequested(episode: DramaItem.Episode) {}

        fun onVideoCompleted() {}

        fun onSeekTo(position: Int) {}

        fun onPlayerResumed() {}

        fun onProgressChanged(progress: Int) {}

        fun onVolumeChanged(volume: Int) {}

        fun onPlayerStarted() {}

        fun onWithdrawClick(dramaItem: DramaItem) {}

        fun onDramaPlaySuccess() {}

        fun onDramaPlayFailure(message: String) {}

        fun onDramaOver(dramaItem: DramaItem) {}

        fun showAdIfNeeded(episode: DramaItem.Episode) {}

        fun checkUseMovieTicket(episode: DramaItem.Episode) {}

        fun viewDrama1CallFinish(seekIndex: Int) {}
    }

    // Route parameters
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "FROM")
    var from: Int = 0
    // 1,2 1表示外部直接传dramaId; 2表示内部传

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * Forwarded to every fragment route, and it is the only argument the KS fragment route
     * receives.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    // 1表示穿山甲, 3表示内部短剧, 其余为快手
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1

    /**
     * initDramaPlayFragment and the reward methods act on whichever of these three references is
     * non-null, without checking which source type is active.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null

    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * A fresh id is generated on each initDrama call and handed to the fragment by
     * initDramaPlayFragment.
     */
    private var sessionId: String = ""

    // Data
    internal var dramaItem: DramaItem? = null

    // Use movie ticket container
    internal val flUseMovieTicket: ViewGroup by lazy { findViewById(R.id.fl_use_movie_ticket) }

    // Use movie ticket container for common user
    internal val flUseMovieTicketCommonUser: ViewGroup by lazy { findViewById(R.id.fl_use_movie_ticket_common_user) }

    // Use movie ticket container for lottery and level withdraw users
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy { findViewById(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user) }

    // Text inside the lottery and level withdraw users container
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy { findViewById(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user) }

    // First line of text for common user
    private val flUseMovieTicketCommonUser1: TextView by lazy { findViewById(R.id.tv_1_fl_use_movie_ticket_common_user) }

    // Second line of text for common user
    private val flUseMovieTicketCommonUser2: TextView by lazy { findViewById(R.id.tv_2_fl_use_movie_ticket_common_user) }

    // Animation container
    internal val flAni: FrameLayout by lazy { findViewById(R.id.fl_ani) }

    // Balance view
    internal val dramaBalanceView: DramaBalanceView by lazy { findViewById(R.id.ll_drama_balance) }

    // Locked episode view
    internal val ivDramaPlayLockEpisode: View by lazy { findViewById(R.id.iv_drama_play_lock_episode) }


    /**
     * A one-shot flag: canUserMovieTicket opens the withdraw page if it is set, then clears it;
     * initDrama also clears it.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false


    /**
     * Set to -1 by initDrama, to 1 when the player pauses, and to 2 when a locked episode is
     * reached.
     */
    internal var onVideoStatus = -1

    // Play callback
    private val dramaPlayCallBack = object : DramaPlayCallbackImpl(this@DramaPlayActivity) {
        // Dismisses any loading dialog that is still pending or showing once the player can play.
        override fun onPlayerReady() {
            hideLoading()
        }

        override fun onPlayerPaused() {
            onVideoStatus = 1
        }

        override fun onPlayerResumed() {
        }

        // Marks the locked state and then starts the ticket check, which shows the delayed loading
        // dialog and asks the presenter whether a ticket can be used.
        override fun onEpisodeLocked(
            episode: DramaItem.Episode,
        ) {
            onVideoStatus = 2
            checkUseMovieTicket(episode)
        }

        // An explicit unlock request uses the same ticket check as reaching a locked episode.
        override fun onEpisodeUnlockRequested(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onSeekTo(position: Int) {

        }

        // The activity's copy is replaced before onDramaOver runs, so anything that reads
        // dramaItem from the activity during that call sees the new item.
        override fun onDramaItemUpdated(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
            onDramaOver(dramaItem)
        }

        // Closing goes through onBackPressed, so the balance view can consume the press first.
        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onDramaItemSelected(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }
    }

    /**
     * Runs from initView and again from onNewIntent when the drama id has changed. It records
     * currentDramaId so a later intent can be compared against it.
     */
    private fun initDrama() {
        currentDramaId = dramaId

        sessionId = SessionIdHelper.generate()

        // An id containing the marker overrides any source type that came in with the route.
        if (DramaUtil.containsMarker(dramaId)) {
            dramaSourceType = 3
        }

        when (dramaSourceType) {
            1 -> {
                // In each branch, initDramaPlayFragment runs before the transaction, so the
                // fragment has its callback and session id before it starts.
                // commitAllowingStateLoss keeps the commit from throwing if the activity state was
                // already saved.
                csjDramaPlayFragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                initDramaPlayFragment()
                // Add fragment to activity
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }
            else -> {
                // The KS player needs the config. Without it, a toast is shown (plus a second
                // toast in debug builds) and the screen is closed. The early return skips the
                // preloads and field resets below.
                val config = DataCenter.instance.getConfigInfo()
                if (config == null) {
                    if (DebugConfig.isDebug()) {
                        ToastUtils.showShort(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                // This route receives no drama id or module data, only continueEntrance.
                ksDramaPlayFragment = ARouter.getInstance().build(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }

        // These preloads run for whichever player was attached, but not when the KS branch
        // returned early.
        presenter.preloadTaskPage()
        presenter.preloadLotteryPage()
        presenter.queryEarnProgressRedEnvelope()

        // The balance view is shown only when from is 1; the same check decides the flow in
        // onNewIntent.
        if (from == 1) {
            dramaBalanceView.showBalance()
        }

        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)

        flUseMovieTicketCommonUser1.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

        // Clears the flags from a previous drama, since initDrama can run again on the same
        // activity instance.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Assigns the shared callback and the current session id to every fragment reference that is
     * set. onNewIntent calls this alone when the drama id has not changed.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Fans the reward out to each non-null fragment.
     */
    internal fun dramaRewardArrived(episode: DramaItem.Episode, balanceBean: UserProfile?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        ksDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
        innerDramaPlayFragment?.dramaRewardArrived(episode, balanceBean)
    }

    /**
     * Always hides the loading dialog first. When a KS fragment exists, the failure is handed to
     * it and nothing else runs. Otherwise, if the channel is enabled, the lock icon appears and
     * clicking it repeats the ticket check; if the channel is disabled, the CSJ or inner fragment
     * records its last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        val fragment = ksDramaPlayFragment
        if (null != fragment) {
            fragment.dramaRewardArrivedFail(episode)
            return
        }


        if (UserGroupTestManager.instance.isChannelEnabled()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Passes a null balance. The onNewIntent, onResume and UnlockEvent paths instead pass a stored
     * UserProfile when they have one.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Builds the popup tracking data and keeps it in lastUnlockDramaDialogShowTrack50Data before
     * showing the dialog.
     */
    internal fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = SensorsTrackHelper.TrackEventData()
        val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // A missing cached count is treated as 1 before one is added. For example, null gives 2
        // and a cached 3 gives 4.
        trackData.totalAddTicketTimes = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        SensorsTrackHelper.trackPopupShow(trackData)
        // Picks the dialog mode: without a KS fragment and with the channel disabled, mode 8 for
        // reward code 1105 and mode 1 otherwise; any other case uses mode 2.
        if (ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelEnabled()) {
            val rewardAmount = DataCenter.instance.getRewardAmount()
            if (UserUtil.isCode1105(rewardAmount)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * The hint is set at once, but the dialog appears only after 300 ms. Pending posts are cleared
     * first, so repeated calls restart the delay, and a hideLoading within 300 ms means the dialog
     * never appears. Any exception is swallowed.
     */
    internal fun showLoading(s: String) {
        try {
            loadingV2Dialog.setHint(s)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(s)
                loadingV2Dialog.show()
            }, 300L)
        } catch (_: Exception) {

        }
    }

    /**
     * Uses the separate handler, so the shared handler's clears do not cancel the timer. Called at
     * t=0, the dialog appears at 300 ms and is hidden at 1000 ms.
     */
    internal fun showLoadingAutoHide(s: String) {
        showLoading(s)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000L)
    }

    /**
     * Chooses the starting hint by reward code and then starts the dot loop. The loop runs on
     * loadingV2DialogHandler, so hideLoading also stops it.
     */
    internal fun showLoadingWithAni() {
        try {
            val rewardAmount = DataCenter.instance.getRewardAmount()
            loadingV2DialogTitleNew = if (UserUtil.isCode1105(rewardAmount)) {
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (_: java.lang.Exception) {

        }
    }

    /**
     * The hint text currently displayed by the dot loop; it is rewritten on every tick.
     */
    private var loadingV2DialogTitleNew = ""

    // Appends a dot to the hint every 300 ms until the loading is hidden
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            // When the text contains the checked substring, it is reset to the starting text for
            // the current reward code; otherwise one dot is appended.
            if (loadingV2DialogTitleNew.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                val rewardAmount = DataCenter.instance.getRewardAmount()
                val showLoadingTitleNew = if (UserUtil.isCode1105(rewardAmount)) {
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                } else {
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
                loadingV2DialogTitleNew = showLoadingTitleNew
            } else {
                loadingV2DialogTitleNew = "$loadingV2DialogTitleNew."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()

            // The runnable reposts itself every 300 ms, so the loop continues until
            // removeCallbacksAndMessages is called on this handler.
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Cancels both the pending delayed show and the dot loop before dismissing. The hint is
     * cleared so the next show does not keep old text.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (_: Exception) {

        }

    }

    /**
     * There are two handlers so the auto-hide timer on the second one survives the clears that
     * showLoading and hideLoading make on the first.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    internal val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The dialogs are built lazily, so each is created on first use and then reused for the life
     * of the activity.
     */
    private val loadingV2Dialog by lazy { LoadingV2Dialog(this) }
    internal val unlockDramaDialog by lazy { UnlockDramaDialog(this) }
    internal val unlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }
    internal val unlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }
    internal val successMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }
    internal val successMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }
    internal val successMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }
    internal val successMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }
    internal val successMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }
    /**
     * When this is set, it replaces successMovieTicketDramaDialog1 as the dialog chosen by
     * successMovieTicketDramaDialog.
     */
    internal var successMovieTicketDramaDialog: ActivityPermissionDialog? = null
    private val newUserRedPocketSuccessDialogV3 by lazy { NewUserRedPocketSuccessDialogV3(this) }
    /**
     * A pending episode and its balance, read by onNewIntent and onResume to resume a ticket
     * request. onNewIntent clears both only in its from-not-1 branch.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserProfile? = null
    /**
     * Source of both the episode (its unlockInfo) and the balance when an UnlockEvent arrives.
     */
    internal var lastLockMovieTicketBalanceBean: UserProfile? = null
    internal var lastUnlockDramaDialogShowTrack50Data: SensorsTrackHelper.TrackEventData? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: SensorsTrackHelper.TrackEventData? = null
    internal val upLevelDramaDialog by lazy { UpLevelDramaDialog(this) }
    /**
     * lazy is given an initializer object instead of a lambda, so UpLevelDramaDialogRunnable acts
     * as the () -> Runnable factory.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy(UpLevelDramaDialogRunnable(this))
    internal val dramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }
    private val doubleItRedEnvelopeViewLargePayoutsModel by lazy { findViewById<DoubleItRedEnvelopeView>(R.id.firstRed) }
    private val doubleItRedEnvelopeViewLargeRebateModel by lazy { findViewById<RadarRedPacketsView>(R.id.largeOneRed) }
    /**
     * Set by a CoinEvent and handled once in the next onResume.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * The block runs only after the operate mode arrives asynchronously. It receives the override
     * dialog, or dialog1 when no override is set.
     */
    internal fun successMovieTicketDramaDialog(showDirectly: Boolean = false, block: (ActivityPermissionDialog) -> Unit) {
        OperateModeUtil.instance.getOperateMode {
            (successMovieTicketDramaDialog ?: successMovieTicketDramaDialog1).let(block)
        }
    }

    /**
     * Hides the loading dialog and waits for the user mode, using "" when the keyword is null.
     * When the dialog reports its ticket and red-pocket positions, a second operate-mode lookup
     * runs with those positions.
     */
    override fun addMovieTicketSuccess(userProfile: UserProfile, type: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.instance.getUserMode { keyword ->
            successMovieTicketDramaDialog(block = AddMovieTicketSuccessDialogCallback(userProfile, keyword ?: "", this, episode) { ticketRect, redPocketRect ->
                OperateModeUtil.instance.getOperateMode(MovieTicketCountCallback(userProfile, this, episode, ticketRect, redPocketRect))
            })
        }
    }

    /**
     * Marks the current item as having received its finish award and posts PlayEvent(0). It then
     * refreshes the index with an empty completion callback.
     */
    override fun addMovieTicketByOverSuccess(res: UserProfile, totalAddTicketTimes: Int) {
        dramaItem?.let {
            it.receiveFinishAwardNo = 1
        }
        EventBus.getDefault().post(PlayEvent(0))
        DataCenter.instance.requestIndex {
        }
    }

    /**
     * A failed ticket add is handled the same way as a failed reward.
     */
    override fun addMovieTicketError(message: String, type: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Sets the unlock dialog's open, member and close actions before anything can show it. The
     * open and close actions both refresh user statistics before running their callbacks. The
     * membership check decides how the flow continues.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(PlayEvent(0))
        hideLoading()

        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData(CanNotUserMovieTicket_1_1(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicket_2(this, episode)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.instance.requestUserStatisticalData(CanNotUserMovieTicket_3_1(this, episode))
        }
        pauseScanRedPacked()
        DataCenter.instance.isMemberUser(CanNotUserMovieTicket_2_eventInnerBuyDone_1(this, episode))
    }

    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, balanceBean: UserProfile?) {
        hideLoading()
        dramaRewardArrived(episode, balanceBean)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithDrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.instance.getOperateMode {
        }

        // Slide the movie ticket bar back into place
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300L).setListener(MovieTicketAnimatorListener(this)).start()
    }

    /**
     * Returns true only for reward code 8 with a ticket count of 1. A missing cache counts as 1,
     * so code 8 with no cache also returns true, while a cached count of 2 returns false.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes ?: 1
        val rewardAmount = DataCenter.instance.getRewardAmount()

        return if (UserUtil.isCode8(rewardAmount)) totalAddTicketTimes == 1 else false
    }

    override fun statusBarMColor(): Int = R.color.color_000000
    override fun getActivity(): Activity = this

    override fun layoutResID(): Int = R.layout.gz_drama_play_activity

    /**
     * Sets up full-screen playback: the status bar is hidden, the navigation bar is black, and the
     * screen stays on while this window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarUtils2.applyFullScreen(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The balance view gets the back press first; when it returns true, the activity stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    @SuppressLint("")
    override fun initView() {
        // Registration here is paired with the unregister calls in onDestroy.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        initDrama()
    }

    /**
     * Reads dramaId after the new intent. A different id rebuilds the player. The same id only
     * rebinds the fragment and resumes any pending withdraw-guide request. With from 1, the stored
     * pair is reused and kept; otherwise, a stored episode is requested with a null balance and
     * both fields are cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showBalance()
                EventBus.getDefault().post(PlayEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(PlayEvent(1))
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    override fun statusBarColor(): Int = statusBarMColor()

    override fun titleBarOptions(): TitleBarOptions? = null

    fun isNeedTranslateBar(): Boolean {
        return false
    }

    /**
     * Copies the AdResult fields into a new UserProfile and marks it unlocked. It is then shown
     * through the dialog chosen by successMovieTicketDramaDialog.
     */
    override fun receiveAward1Success(from: Int, adResult: AdResult) {
        val newBalanceAward1 = UserProfile()
        newBalanceAward1.titleText = adResult.titleText
        newBalanceAward1.contentText = adResult.contentText
        newBalanceAward1.awardExp = adResult.awardExp
        newBalanceAward1.userExp = adResult.userExp
        newBalanceAward1.userLevel = adResult.userLevel
        newBalanceAward1.awardBalance = adResult.awardBalance
        newBalanceAward1.balance = adResult.balance
        newBalanceAward1.totalBalance = adResult.totalBalance
        newBalanceAward1.ticketInfo = adResult.ticketInfo
        newBalanceAward1.count = adResult.count
        newBalanceAward1.unlockedFlag = true
        successMovieTicketDramaDialog(true, ReceiveAward1SuccessDialogCallback(newBalanceAward1, this))
    }

    /**
     * The bean is assigned before show, so the dialog has its data when it appears.
     */
    override fun receiveAwardNewUserSuccess(receiveAwardBean: AdResult) {
        EventBus.getDefault().post(PlayEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = receiveAwardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Every callback is assigned before setActivityData, so they are already in place when the
     * data is applied; the work runs on BackgroundExecutor.
     */
    override fun applyRadarRedpackBean(bean: RadarRedpackInfo) {
        BackgroundExecutor.execute {
            doubleItRedEnvelopeViewLargeRebateModel.startWatchCallback = ApplyRadarRedpackBeanLambda4(this, bean)
            doubleItRedEnvelopeViewLargeRebateModel.fanliCallback = ApplyRadarRedpackBeanLambda3(this)
            doubleItRedEnvelopeViewLargeRebateModel.balanceLoader = RadarRedpackPresenterCallback1(this)
            doubleItRedEnvelopeViewLargeRebateModel.fullCallback = {

            }
            doubleItRedEnvelopeViewLargeRebateModel.cirqueCallback = {

            }
            doubleItRedEnvelopeViewLargeRebateModel.tipCallback = { _, _, _ ->

            }

            doubleItRedEnvelopeViewLargeRebateModel.balanceCallback = {

            }

            doubleItRedEnvelopeViewLargeRebateModel.doneCallback = {
            }

            doubleItRedEnvelopeViewLargeRebateModel.loadedFromCache = { _, _ ->
            }

            doubleItRedEnvelopeViewLargeRebateModel.awardTipCallback = { _, _, _ ->
            }

            doubleItRedEnvelopeViewLargeRebateModel.setActivityData(bean)
        }
    }

    override fun applyProgressRedpackBean(bean: ProgressRedpackInfo) {
        BackgroundExecutor.execute {
            // After each completed video, the progress envelope is queried again, and the
            // presenter result comes back through this method. bindEnvelope runs last, after every
            // listener is set.
            doubleItRedEnvelopeViewLargePayoutsModel.setVideoDoneCallback {
                presenter.queryEarnProgressRedEnvelope()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setStartWatchListener(ProgressRedpackCallback2(this, bean))
            doubleItRedEnvelopeViewLargePayoutsModel.setGiveUpListener(ProgressRedpackCallback3(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setShowListener(ProgressRedpackCallback4(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setCloseListener(ProgressRedpackCallback5(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setWatchVideoListener(ProgressRedpackCallback6(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setCloseCallback(ProgressRedpackTrack7(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setReadyCallback(ProgressRedpackTrack8(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setCancelCallback(ProgressRedpackTrack9(this))

            doubleItRedEnvelopeViewLargePayoutsModel.setTextCallback(ProgressRedpackCallback10(this))
            doubleItRedEnvelopeViewLargePayoutsModel.bindEnvelope(bean)
        }
    }

    /**
     * The progress view's ring animation starts when the activity pauses, and onResume stops it;
     * the radar view is paused and resumed at the same two points.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resume()

        // The flag is cleared before the work so the guide runs once per CoinEvent. Unlike
        // onNewIntent, this path keeps the stored episode and balance.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showBalance()
            EventBus.getDefault().post(PlayEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
            }
        }
    }

    override fun showAOnPause(position: String) {
        CPOnSPage.show(this, position, adPauseCallback(this))
    }

    internal fun pauseScanRedPacked() {
        DataCenter.instance.getUserMode {
        }
    }

    internal fun resumeScanRedPacked() {
        DataCenter.instance.getUserMode {
        }
    }

    /**
     * Views whose animate() calls are cancelled in onDestroy.
     */
    private val animations = mutableSetOf<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Re-queries the progress envelope whenever the app returns to the foreground. Registered in
     * initView and removed first in onDestroy.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            presenter.queryEarnProgressRedEnvelope()
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }

    }

    /**
     * Tracks the quit with the last known dramaItem, then stops animations, releases both envelope
     * views and unregisters from EventBus. Both handlers are cleared so a delayed show, the dot
     * loop or the auto-hide cannot touch the dialog after the activity is destroyed.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        SensorsTrackHelper.trackQuitState(dramaItem, moduleName, moduleOrder, searchKeywords, lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
        // Cancel all animations before clearing them
        for (animation in animations) {
            animation.animate()?.cancel()
        }
        // Clear all views from the animation container
        flAni.removeAllViews()
        // Clear the collection of animations
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: UnlockEvent) {
        // PlayEvent(1) is posted even when no locked balance is stored; only the ticket request is
        // skipped in that case.
        EventBus.getDefault().post(PlayEvent(1))
        val balanceBean = lastLockMovieTicketBalanceBean
        if (balanceBean != null) {
            presenter.requestUserMovieTicket(balanceBean.unlockInfo, balanceBean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: CoinEvent) {
        // Only sets the flag; the work waits for onResume.
        needDealWithdrawGuideEvent = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: PlayProgressEvent) {
        // Only type -1 is handled here, and it uses the auto-hiding loading dialog.
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    /**
     * The id of the drama that initDrama last set up, compared against dramaId in onNewIntent.
     */
    private var currentDramaId = ""

    internal var flUseMovieTicketHideRunnable: Runnable? = null
}
