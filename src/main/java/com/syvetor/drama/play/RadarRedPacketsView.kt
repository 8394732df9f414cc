/*
 * Implements a red-envelope overlay widget: a ticking ring that fills a count toward a maximum, a
 * balance readout, and animations that fly envelopes either to the balance icon or to the screen
 * centre before a dialog. setActivityData loads the counts and starts the ring; each tick raises
 * currentCount. On first use it also hooks RadarRedPacketsCenter so found packets request an award
 * and run startRadarRedPacketAni. Taps go through clickFanliView, the host callbacks and a success
 * dialog into doubleItSuccessRedEnvelopeViewDone, which animates the balance and lowers the count.
 * Animator sets and the views in aniLayout are shared between runs, and destroy cancels and clears
 * them, so it should be the last call.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ArithmeticUtils
import unnamed.AdLoader2
import unnamed.BackgroundExecutor
import unnamed.DimenResolver
import unnamed.PlayEvent
import unnamed.RadarRedpackInfo
import unnamed.StringDecoder
import unnamed.ViewBounds
import kotlin.math.max
import kotlin.math.min

class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups resolve children of the layout inflated in init on first access, so none
     * of them may be read before init has run.
     */
    private val cirqueView: RadarRedPacketsCirqueView by lazy { findViewById(com.syvetor.drama.R.id.double_it_red_envelope_cirque_view) }
    private val cirqueImageView: ImageView by lazy { findViewById(com.syvetor.drama.R.id.iv_radar_red_envelope_cirque_view) }
    private val countText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_circle) }
    private val balanceNumText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_balance_num) }
    private val balanceAddText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_balance_add) }
    private val balanceNumLayout: View by lazy { findViewById(com.syvetor.drama.R.id.ll_balance_num) }
    private val balanceAddTipLayout: View by lazy { findViewById(com.syvetor.drama.R.id.ll_balance_add_tip) }
    /**
     * Overlay that hosts the temporary animation views; showBalanceAddAni and
     * startRadarRedPacketAni add children to it and clear it with removeAllViews.
     */
    internal val aniLayout: ViewGroup by lazy { findViewById(com.syvetor.drama.R.id.fl_ani) }
    private val balanceIcon: View by lazy { findViewById(com.syvetor.drama.R.id.iv_balance_num) }
    /**
     * Holds the flying big envelope from the latest startRadarRedPacketAni run, so the next run
     * and that run's animator listeners can reach or remove it; null before the first run.
     */
    internal var pocketImage: ImageView? = null
    internal val redPocketImage: ImageView by lazy { findViewById(com.syvetor.drama.R.id.iv_red_pocket) }
    private val fullTipIcon: View by lazy { findViewById(com.syvetor.drama.R.id.iv_full_tip) }
    private val fullTipText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_full_tip) }
    private val centerAniView: View by lazy { findViewById(com.syvetor.drama.R.id.iv_radar_red_pocket_center_ani) }
    /**
     * Like pocketImage, these hold the light and Lottie views of the latest radar run, and are
     * replaced on each run.
     */
    internal var lightImage: ImageView? = null
    internal var lottieView: LottieAnimationView? = null
    private val totalCountText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_balance_num_unit) }
    private val balanceUnitText: TextView by lazy { findViewById(com.syvetor.drama.R.id.tv_balance_unit) }

    /**
     * Views that may have a ViewPropertyAnimator running; destroy cancels each of them, and being
     * a set keeps a view from being listed twice.
     */
    private val animatingViews = mutableSetOf<View>()

    /**
     * Starting translationY of the "+amount" tip, which slides from this offset up to 0.
     */
    private val tipOffsetPx = DimenResolver.getDimension(com.syvetor.drama.R.dimen.gz_dp_64)
    private val noFullTipHandler: Handler by lazy { Handler() }
    private val llBalanceNumHandler: Handler by lazy { Handler() }
    /**
     * The dialogs are built with this view's context only when first used.
     */
    internal val doubleItDialog: DoubleItRedEnvelopeView2Dialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    internal val bigViewDialog: RadarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    internal val fanliSuccessDialog: FanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }
    /**
     * Stays within 0..totalCount because of the clamp in setActivityData, the tick guard and the
     * positive-count check in decreaseCount.
     */
    internal var currentCount = 0
    private var totalCount = 0
    /**
     * The animator sets are kept so that a new run can cancel the previous one and destroy can
     * stop them all.
     */
    private var tipAnimatorSet: AnimatorSet? = null
    internal var activityData: RadarRedpackInfo? = null
    private var tipFadeAnimatorSet: AnimatorSet? = null
    internal var flyAnimatorSet: AnimatorSet? = null
    internal var radarAnimatorSet: AnimatorSet? = null
    /**
     * Makes the RadarRedPacketsCenter hook registration and the first scan happen only once per
     * view instance.
     */
    private var started: Boolean = false

    /**
     * Set by destroy; onRedPacketFound checks it and ignores packets that arrive later.
     */
    private var isDestroyed = false

    /**
     * The host assigns these hooks; destroy sets ten of them back to null.
     */
    var loadedFromCache: ((String, Boolean) -> Unit)? = null
    var awardTipCallback: ((String, String, Boolean) -> Unit)? = null
    var awardNumCallback: ((String) -> Unit)? = null
    var tipCallback: ((String, String, Boolean) -> Unit)? = null
    var doneCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var titleCallback: ((String) -> Unit)? = null
    var fanliSuccessCallback: ((String, Boolean) -> Unit)? = null
    var fullCallback: (() -> Unit)? = null
    /**
     * Receives currentCount and a completion that gets the award text, or null when there is no
     * award, in which case the ring resumes.
     */
    var startWatchCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    /**
     * Receives a completion that the host calls with an AdLoader2, or with null when it has none.
     */
    var fanliCallback: (((AdLoader2?) -> Unit) -> Unit)? = null
    var balanceCallback: ((String) -> Unit)? = null
    var balanceTipCallback: ((String, String, Boolean) -> Unit)? = null
    var goCallback: ((String, Boolean) -> Unit)? = null
    var closeCallback: (() -> Unit)? = null
    var cirqueCallback: ((String) -> Unit)? = null
    var validCacheCallback: ((ValidCache) -> Unit)? = null
    /**
     * Receives a callback through which the host delivers the balance text; the text is written
     * only when that callback fires.
     */
    var balanceLoader: (((String?) -> Unit) -> Unit)? = null

    init {
        // Inflates the layout as children of this view; the view stays INVISIBLE until
        // setActivityData gets status 0 with a detail.
        View.inflate(context, com.syvetor.drama.R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        // Both the full-tip icon and the ring image route taps to clickFanliView.
        fullTipIcon.setOnClickListener { clickFanliView() }
        cirqueImageView.setOnClickListener { clickFanliView() }
        totalCountText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square rotating light image that startRadarRedPacketAni centres in
     * aniLayout.
     */
    private val pocketSizePx = DimenResolver.getDimensionPixelSize(com.syvetor.drama.R.dimen.gz_dp_638)

    /**
     * 恢复转圈
     */
    internal fun resumeWithEvent() {
        // Posts PlayEvent(1) on the default EventBus so subscribers learn that play resumed;
        // pauseWithEvent posts PlayEvent(0).
        cirqueView.resume()
        EventBus.getDefault().post(PlayEvent(1))
    }

    /**
     * 暂停转圈
     */
    internal fun pauseWithEvent() {
        cirqueView.pause()
        EventBus.getDefault().post(PlayEvent(0))
    }

    /**
     * Unlike pauseWithEvent, this pauses only the ring and posts no event.
     */
    fun pause() {
        cirqueView.pause()
    }

    fun resume() {
        cirqueView.resume()
    }

    @SuppressLint("")
    private fun showBalanceNum(detail: RadarRedpackInfo.Detail) {
        // Does nothing when no activity data has been set. The count text updates at once, while
        // the balance text waits for the asynchronous loader.
        activityData?.let {
            balanceLoader?.invoke { balance ->
                balanceNumText.text = balance
            }
            countText.text = "${currentCount}/${totalCount}"
        }
    }

    /**
     * A ready cache in the centre takes priority: the view returns to full opacity, a scan runs
     * with true, and the ad path is skipped. Otherwise the ad path runs only while currentCount >
     * 0; at zero the tap does nothing. The award request sends the ad's ecpm divided by 1000 (ecpm
     * 2500 sends "2.5"). A null award, or an ad without a source id, resumes the ring; an award
     * starts the video.
     */
    private fun clickFanliView() {
        if (RadarRedPacketsCenter.getInstance().pollReadyCache()) {
            setAlpha(1f)
            RadarRedPacketsCenter.getInstance().scanForRedPackets(true)
            return
        }
        if (currentCount > 0) {
            setAlpha(1f)
            fanliCallback?.invoke { adLoader ->
                if (adLoader != null && adLoader.getAdInfo().getSourceId() != null) {
                    DataCenter.getInstance().requestAward(
                        ArithmeticUtils.divide(adLoader.getAdInfo().getEcpm(), 1000.0).toString()
                    ) { award: String? ->
                        if (award == null) {
                            resumeWithEvent()
                        } else {
                            startWatchVideo()
                        }
                    }
                } else {
                    resumeWithEvent()
                }
            }
        }
    }

    /**
     * On an award, both dialog buttons end in the same balance animation, which starts from the
     * red pocket's bounds. The runnables are set before show, so either tap already has them. The
     * ring is paused with an event while the dialog is open.
     */
    internal fun startWatchVideo() {
        startWatchCallback?.invoke(currentCount) { award ->
            if (award == null) {
                resumeWithEvent()
            } else {
                fanliSuccessDialog.awardNumber = award
                fanliSuccessDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewBounds.getBounds(redPocketImage), award)
                }
                fanliSuccessDialog.goRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewBounds.getBounds(redPocketImage), award)
                }
                doneCallback?.invoke()
                pauseWithEvent()
                fanliSuccessDialog.show()
            }
        }
    }

    internal fun startWatchBigVideo(cache: ValidCache, withIntro: Boolean, done: () -> Unit) {
        // Runs only when activity data exists; done() is invoked first in the completion, whatever
        // the award, and then a null award resumes the ring and any other award animates the
        // balance.
        activityData?.let { data ->
            val center = RadarRedPacketsCenter.getInstance()
            val topActivity: Activity = ActivityUtils.getTopActivity()
            center.startWatchBigVideo(topActivity, cache, data.redpackId, currentCount) { award: String? ->
                done()
                if (award == null) {
                    resumeWithEvent()
                } else {
                    doubleItSuccessRedEnvelopeViewDone(ViewBounds.getBounds(redPocketImage), award)
                }
            }
        }
    }

    /**
     * Resumes the ring, then fetches user info and animates toward the new balance, current plus
     * added (10.5 and 0.3 give 10.8), with overshoot tension 1.0. decreaseCount and the rescan run
     * immediately, before the user info reply arrives.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeWithEvent()
        DataCenter.getInstance().requestUserInfo { info ->
            val balance = ArithmeticUtils.formatAmount(ArithmeticUtils.add(info.balance.toString(), addBalance).toString())
            showBalanceAddAni(balance, addBalance, ivRedPocketPosition, 1.0f)
        }
        decreaseCount()
        RadarRedPacketsCenter.getInstance().scanForRedPackets(false)
    }

    @SuppressLint("")
    private fun decreaseCount() {
        // When full, the count is not lowered and fullCallback fires instead: 5/5 stays 5/5. Below
        // full, 3/5 becomes 2/5 and the ring resumes.
        if (currentCount == totalCount) {
            fullCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                countText.text = "${currentCount}/${totalCount}"
            }
            cirqueView.resume()
        }
    }

    /**
     * Three effects overlap: the balance row fades in and out, the "+amount" tip rises after 400
     * ms, and, when both bounds are known, three envelopes fly to the balance icon, after which
     * the icon pulses and the number rolls.
     */
    internal fun showBalanceAddAni(balance: String, addBalance: String, position: IntArray?, tension: Float) {
        // 小红包从起点飞向余额图标并逐渐缩小
        fun flyRedPocket(start: IntArray, end: IntArray, overshootTension: Float, delay: Long) {
            val pocket = ImageView(context)
            pocket.scaleType = ImageView.ScaleType.FIT_XY
            pocket.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)
            aniLayout.addView(pocket, FrameLayout.LayoutParams(start[2], start[3]))
            val startY = start[1].toFloat()
            // Centres the envelope over the target: end x minus half the size difference. With a
            // start width of 100, a target width of 40 and a target x of 300, endX is 300 - 30 =
            // 270. Because scaling pivots on the view centre by default, the shrinking envelope
            // closes on the icon's centre.
            val endY = end[1] - (start[3] - end[3]) / 2.0f
            val startX = start[0].toFloat()
            val endX = end[0] - (start[2] - end[2]) / 2.0f
            val set = AnimatorSet()
            pocket.translationY = startY
            pocket.translationX = startX
            // All three run for 500 ms together; the overshoot on X makes the envelope pass the
            // icon sideways and swing back while it shrinks to nothing.
            set.playTogether(
                ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    setDuration(500L)
                    addUpdateListener { pocket.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator(overshootTension)
                    setDuration(500L)
                    addUpdateListener { pocket.translationX = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(500L)
                    addUpdateListener {
                        pocket.scaleX = it.animatedValue as Float
                        pocket.scaleY = it.animatedValue as Float
                    }
                }
            )
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
            // The calls below pass 0, 100 and 200 ms, so the three envelopes leave one after
            // another. The envelope views stay in aniLayout until a later call clears it.
            set.startDelay = delay
            set.start()
        }

        // The final values are shown first; the roll further down overwrites the balance text
        // while it runs.
        balanceNumText.text = balance.toString()
        balanceAddText.text = "+" + addBalance
        animatingViews.add(balanceNumLayout)
        // Cancelling the previous fade keeps two runs from fighting over the row's alpha.
        tipFadeAnimatorSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        tipFadeAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(150L)
                    addUpdateListener { balanceNumLayout.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    // Inside playTogether this delay sets the timing: fade in over 0–150 ms, hold,
                    // then fade out over 1150–1300 ms.
                    startDelay = 1150L
                    setDuration(150L)
                    addUpdateListener { balanceNumLayout.alpha = it.animatedValue as Float }
                }
            )
        }
        tipFadeAnimatorSet?.start()

        tipAnimatorSet?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        // After the 400 ms delay the tip fades in over 100 ms at the offset, slides to 0 over 1000
        // ms and fades out over 100 ms, ending at 1600 ms.
        balanceAddTipLayout.translationY = tipOffsetPx
        tipAnimatorSet = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(100L)
                    addUpdateListener { balanceAddTipLayout.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(tipOffsetPx, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(1000L)
                    addUpdateListener { balanceAddTipLayout.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(100L)
                    addUpdateListener { balanceAddTipLayout.alpha = it.animatedValue as Float }
                }
            )
            startDelay = 400L
        }
        tipAnimatorSet?.start()

        val endPosition = ViewBounds.getBounds(balanceIcon)
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Removes envelopes and radar views left from earlier runs before new ones are added.
        aniLayout.removeAllViews()
        // If either bounds array is null, nothing flies and there is no pulse or roll; the text
        // already shows the final values.
        if (position != null && endPosition != null) {
            flyRedPocket(position, endPosition, tension, 0L)
            flyRedPocket(position, endPosition, tension, 100L)
            flyRedPocket(position, endPosition, tension, 200L)
            val set = AnimatorSet()
            set.playTogether(
                ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    setDuration(100L)
                    addUpdateListener {
                        balanceIcon.scaleX = it.animatedValue as Float
                        balanceIcon.scaleY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(200L)
                    addListener(object : AnimatorListenerAdapter() {
                        // The end listener sets the exact balance string, so the last frame shows
                        // the exact amount and not a rolled one.
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            balanceNumText.text = balance
                        }
                    })
                    addUpdateListener { animation ->
                        // 余额数字滚动，位数不足时补 0，超出时截断到最终余额的长度
                        var text = ArithmeticUtils.subtract(
                            balance,
                            ArithmeticUtils.multiply(addBalance, animation.animatedValue.toString()).toString()
                        )
                        val missing = balance.toString().length - text.length
                        if (missing > 0) {
                            for (i in 0 until missing) {
                                text = text + "0"
                            }
                        } else {
                            text = text.substring(0, balance.length)
                        }
                        balanceNumText.text = text
                    }
                }
            )
            // The roll and pulse start at 500 ms, when the first envelope reaches the icon.
            set.startDelay = 500L
            set.start()
        }
    }

    @SuppressLint("")
    fun setActivityData(it: RadarRedpackInfo?) {
        activityData = it
        // Only status 0 with a detail changes anything; any other input leaves the view as it was,
        // apart from storing activityData.
        if (activityData?.status == 0) {
            activityData?.detail?.let { info ->
                visibility = View.VISIBLE
                totalCount = info.totalCount
                // Clamps the count into 0..total: with a total of 5, -2 becomes 0 and 7 becomes 5.
                currentCount = min(max(info.currentCount, 0), totalCount)
                countText.text = "${currentCount}/${totalCount}"
                countText.visibility = View.VISIBLE
                if (currentCount >= totalCount) {
                    fullTipIcon.alpha = 1f
                    fullTipText.alpha = 1f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    countText.visibility = View.INVISIBLE
                } else {
                    fullTipIcon.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    // Below full the view starts fully opaque and dims to 0.6 after 15 seconds.
                    setAlpha(1f)
                    BackgroundExecutor.postDelayed({
                        setAlpha(0.6f)
                    }, 15 * 1000L)
                }
                // Passes the ticks left minus one, so 2 of 5 passes 2. Each tick callback raises
                // the count by one.
                cirqueView.start(info.interval, (totalCount - currentCount - 1)) {
                    // This guard keeps the count from passing the total even if more ticks arrive.
                    if (currentCount < totalCount) {
                        currentCount += 1
                        showBalanceNum(info)
                        countText.visibility = View.VISIBLE
                        // On reaching full the view brightens, dims again after 15 s, hides the
                        // count and fades the full tip in over 300 ms.
                        if (currentCount == totalCount) {
                            setAlpha(1f)
                            BackgroundExecutor.postDelayed({
                                setAlpha(0.6f)
                            }, 15 * 1000L)
                            countText.visibility = View.INVISIBLE
                            fullTipIcon.alpha = 0f
                            fullTipText.alpha = 0f
                            fullTipIcon.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            animatingViews.add(fullTipIcon)
                            fullTipIcon.animate().setDuration(300).alpha(1f).start()
                            fullTipText.animate().setDuration(300).alpha(1f).start()
                        }
                    }
                }
                // Later calls only refresh the counts and restart the ring; the center hooks and
                // the scan are set up once.
                if (!started) {
                    RadarRedPacketsCenter.getInstance().onSetChanged = { caches ->
                        if (caches.isEmpty()) {
                            // An empty cache set shows the small envelope; any cache shows the big
                            // one.
                            redPocketImage.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            redPocketImage.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    // Copies the callback's current value; reassigning validCacheCallback later
                    // does not update the center.
                    RadarRedPacketsCenter.getInstance().onCacheReady = validCacheCallback
                    RadarRedPacketsCenter.getInstance().onRedPacketFound = { jinezhuanquan, cache, done ->
                        if (!isDestroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // The ring is paused with an event while the award request and the
                            // dialog are pending.
                            cirqueView.pause()
                            EventBus.getDefault().post(PlayEvent(0))
                            // A null award resumes the ring and calls done. Otherwise the radar
                            // animation runs: close clears the overlay, calls done and then
                            // resumes the ring, while go clears the overlay and starts the big
                            // video, whose completion calls done.
                            DataCenter.getInstance().requestAward(
                                ArithmeticUtils.convertAmount(
                                    cache.price.toString(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString()
                            ) { award: String? ->
                                if (award == null) {
                                    resumeWithEvent()
                                    done()
                                } else {
                                    startRadarRedPacketAni(jinezhuanquan, { position, close, go ->
                                        bigViewDialog.addBalance = award
                                        bigViewDialog.goRunnable = {
                                            go()
                                            startWatchBigVideo(cache, jinezhuanquan, done)
                                        }
                                        bigViewDialog.closeRunnable = {
                                            close()
                                            resumeWithEvent()
                                        }
                                        bigViewDialog.xy(position)
                                        bigViewDialog.show()
                                    }, done)
                                }
                            }
                        }
                    }
                    // The scan starts one second after the hooks are registered.
                    BackgroundExecutor.postDelayed({
                        RadarRedPacketsCenter.getInstance().startScan()
                    }, 1000L)
                    started = true
                }
            }
        }
    }

    fun destroy() {
        // The flag is set first, so packets reported during teardown are already ignored.
        isDestroyed = true
        animatingViews.forEach {
            it.animate().cancel()
        }
        animatingViews.clear()
        tipFadeAnimatorSet?.cancel()
        tipAnimatorSet?.cancel()
        aniLayout.removeAllViews()
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        // Stops the center's scan while keeping its state.
        RadarRedPacketsCenter.getInstance().stopScanMaintainState()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        startWatchCallback = null
        fullCallback = null
        fanliCallback = null
        balanceLoader = null
        titleCallback = null
        awardNumCallback = null
        cirqueCallback = null
        doneCallback = null
        dismissCallback = null
        closeCallback = null
        radarAnimatorSet?.cancel()
        flyAnimatorSet?.cancel()
    }

    /**
     * Shows the view and runs the radar animation with its intro; when the dialog closes, the icon
     * switches to the big envelope.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { position, close, go ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = { go() }
            bigViewDialog.closeRunnable = { close() }
            bigViewDialog.xy(position)
            bigViewDialog.show()
        }, {
            redPocketImage.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * Timeline: the optional intro lasts 1700 ms, the 500 ms flight to the centre follows, the
     * Lottie plays when the flight ends, and 800 ms later the light scales in over 300 ms and then
     * keeps rotating. The dialog opens after the light has scaled in: 3300 ms with the intro, 1600
     * ms without.
     */
    internal fun startRadarRedPacketAni(
        withIntro: Boolean,
        showDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        done: () -> Unit
    ) {
        aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Stops any earlier radar run before its views are replaced.
        radarAnimatorSet?.cancel()
        flyAnimatorSet?.cancel()
        // Resets the slot icon to the small envelope, because the big envelope now flies out of
        // its bounds.
        redPocketImage.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)
        val startPosition = ViewBounds.getBounds(redPocketImage)
        val centerPosition = ViewBounds.getBounds(centerAniView)
        // If either bounds array is null, nothing further happens: no animation, no dialog and no
        // done call.
        if (startPosition != null && centerPosition != null) {
            val startX = startPosition[0].toFloat()
            // Same centring as in flyRedPocket: the centre x minus half the width difference.
            val endX = centerPosition[0] - (startPosition[2] - centerPosition[2]) / 2.0f
            val startY = startPosition[1].toFloat()
            val endY = centerPosition[1] - (startPosition[3] - centerPosition[3]) / 2.0f
            pocketImage?.let {
                // Exceptions from removing the previous views are caught and ignored.
                try {
                    aniLayout.removeView(it)
                } catch (e: Exception) {
                }
            }
            lottieView?.let {
                try {
                    aniLayout.removeView(it)
                } catch (e: Exception) {
                }
            }
            lightImage?.let {
                try {
                    aniLayout.removeView(it)
                } catch (e: Exception) {
                }
            }
            flyAnimatorSet?.cancel()
            val pocket = ImageView(context)
            pocket.scaleType = ImageView.ScaleType.FIT_XY
            pocket.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket)
            // The envelope gets the slot's size and is positioned by translation.
            aniLayout.addView(pocket, FrameLayout.LayoutParams(startPosition[2], startPosition[3]))
            pocket.translationX = startX
            pocket.translationY = startY
            val animators = ArrayList<Animator>()
            val delay: Long
            if (withIntro) {
                // 先弹出并摇晃两次，再飞向中间
                pocket.scaleX = 0f
                pocket.scaleY = 0f
                animators.add(ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(700L)
                    addUpdateListener {
                        // The updates write through pocketImage, which is set to this new envelope
                        // right after the set is started below.
                        pocketImage?.scaleX = it.animatedValue as Float
                        pocketImage?.scaleY = it.animatedValue as Float
                    }
                })
                animators.add(ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(700L)
                    startDelay = 850L
                    addUpdateListener {
                        pocketImage?.scaleX = it.animatedValue as Float
                        pocketImage?.scaleY = it.animatedValue as Float
                    }
                })
                // Rotation swings between -15 and 15 degrees and back to 0 over 700 ms, once in
                // each intro pass.
                animators.add(ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(700L)
                    addUpdateListener { pocketImage?.rotation = it.animatedValue as Float }
                })
                animators.add(ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    setDuration(700L)
                    startDelay = 850L
                    addUpdateListener { pocketImage?.rotation = it.animatedValue as Float }
                })
                // 1700 ms is the 850 ms second-pass start plus 700 ms, plus a 150 ms pause before
                // the flight.
                delay = 1700L
            } else {
                delay = 0L
            }
            // AccelerateInterpolator starts the flight slowly and then speeds up.
            animators.add(ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = AccelerateInterpolator()
                setDuration(500L)
                startDelay = delay
                addUpdateListener { pocketImage?.translationX = it.animatedValue as Float }
            })
            val flyY = ValueAnimator.ofFloat(startY, endY)
            flyY.interpolator = AccelerateInterpolator()
            flyY.setDuration(500L)
            flyY.startDelay = delay
            flyY.addUpdateListener { pocketImage?.translationY = it.animatedValue as Float }
            // The end listener sits on the Y animator only; X and Y share the same delay and
            // duration.
            flyY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    aniLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    pocketImage?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    flyAnimatorSet?.cancel()
                    val set = AnimatorSet()
                    set.playTogether(
                        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                            interpolator = LinearInterpolator()
                            setDuration(300L)
                            addUpdateListener {
                                lightImage?.scaleX = it.animatedValue as Float
                                lightImage?.scaleY = it.animatedValue as Float
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    // Close stops the endless rotation, clears the overlay and
                                    // calls done; go does the same clearing without calling done,
                                    // leaving that to the caller.
                                    showDialog(centerPosition, {
                                        flyAnimatorSet?.cancel()
                                        aniLayout.removeAllViews()
                                        done()
                                    }, {
                                        flyAnimatorSet?.cancel()
                                        aniLayout.removeAllViews()
                                    })
                                }
                            })
                        },
                        ValueAnimator.ofFloat(0.0f, 360.0f).apply {
                            interpolator = LinearInterpolator()
                            // repeatCount -1 repeats without end, one turn every 10 s, until
                            // flyAnimatorSet is cancelled by a dialog action, by the next run or
                            // by destroy.
                            repeatCount = -1
                            setDuration(10000L)
                            addUpdateListener { lightImage?.rotation = it.animatedValue as Float }
                        }
                    )
                    // The 800 ms delay lets the Lottie play before the light appears.
                    set.startDelay = 800L
                    set.start()
                    flyAnimatorSet = set
                }
            })
            animators.add(flyY)
            val set = AnimatorSet()
            set.playTogether(animators)
            set.start()
            radarAnimatorSet = set
            pocketImage = pocket
            val light = ImageView(context)
            // The light starts at scale 0, so it stays invisible until the post-flight set scales
            // it up.
            light.scaleX = 0f
            light.scaleY = 0f
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(com.syvetor.drama.R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            val params = FrameLayout.LayoutParams(pocketSizePx, pocketSizePx)
            params.gravity = Gravity.CENTER
            aniLayout.addView(light, params)
            lightImage = light
            // Added last so it draws above the light and the envelope; it fills the overlay and
            // stays invisible until the flight ends.
            val lottie = LottieAnimationView(context)
            aniLayout.addView(lottie, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

}
