/*
 * Shows a floating reward-progress widget. bindEnvelope reads the current and total counts and
 * drives the ring view, whose per-step callback raises currentProgress and calls
 * updateBalanceDisplay, which fetches the balance and plays showFloatingReward's fly-in and
 * count-up animation. A tap on the ring or the full tip icon goes to handleDoubleItClick: when
 * progress is full it fills in and shows the envelope dialog, whose watch-video action continues
 * through startWatchVideo and the success dialog; otherwise it fades in a hint for three seconds.
 * The host supplies behaviour through lambdas held in setter fields, and release cancels
 * animators, pending handler work and most of those lambdas.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.ArithmeticUtils
import unnamed.BackgroundExecutor
import unnamed.DimenResolver
import unnamed.ProgressRedpackBean as EnvelopeData
import unnamed.PlayEvent
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Start offset of the "+reward" tip; showFloatingReward slides it from this value up to 0.
     */
    private val translationDistance: Float = DimenResolver.getDimension(R.dimen.gz_dp_64)
    private val cirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    /**
     * Set from the envelope in bindEnvelope; handleDoubleItClick treats the envelope as full only
     * when currentProgress equals this value exactly.
     */
    private var totalProgress = 0
    /**
     * Also used as a 1-based index: updateBalanceDisplay reads amounts[currentProgress - 1], the
     * amount for the step just completed.
     */
    private var currentProgress = 0
    private val circleTextView: TextView by lazy { findViewById(R.id.tv_circle) }
    private val noFullTipTextView: TextView by lazy { findViewById(R.id.tv_no_full_tip) }
    private val balanceNumTextView: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceAddTextView: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val balanceNumLayout: View by lazy { findViewById(R.id.ll_balance_num) }
    /**
     * Views whose ViewPropertyAnimator may be running, so release can cancel each one; the set
     * ignores repeated adds from repeated taps or calls.
     */
    private val animatingViews = LinkedHashSet<View>()

    private var floatTextAnimator: AnimatorSet? = null
    private val balanceNumIcon: View by lazy { findViewById(R.id.iv_balance_num) }
    private val balanceAddLayout: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private var balanceAddAnimator: AnimatorSet? = null
    private val aniContainer: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val redPocketImage: View by lazy { findViewById(R.id.iv_red_pocket) }
    private val noFullTipArrow: View by lazy { findViewById(R.id.tv_no_full_tip_arrow) }
    private val fullTipIcon: View by lazy { findViewById(R.id.iv_full_tip) }
    private val fullTipBgView: View by lazy { findViewById(R.id.iv_full_tip_bg) }
    private val fullTipTextView: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }

    /**
     * Separate handlers so that clearing the hint fade-out does not drop a pending final balance
     * text, and the other way round.
     */
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val balanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val redEnvelopeDialog: DoubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val successDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    /**
     * The host receives a result callback and calls it with the reward string once the video flow
     * ends; a null string makes startWatchVideo do nothing further.
     */
    private var startWatchListener: (((String?) -> Unit) -> Unit)? = null
    private var videoDoneCallback: (() -> Unit)? = null

    /**
     * Runs only when a start-watch listener is set; the success dialog is built and shown only
     * after the host reports a non-null reward.
     */
    private fun startWatchVideo() {
        startWatchListener?.let {
            it { s ->
                if (s != null) {
                    // Shared by the close and go actions of the success dialog
                    fun doubleItSuccessRedEnvelopeViewDone(position: IntArray?) {
                        // Playback resumes, then the pre-reward balance is derived so the count-up
                        // lands on the real total; e.g. showBalance "12.50" and reward "0.30" give
                        // a start of 12.20, which animates up by 0.30.
                        EventBus.getDefault().post(PlayEvent(1))
                        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                            val num = ArithmeticUtils.subtractDecimal(balanceInfo.showBalance, s)
                            showFloatingReward(num.toString(), s, position, 1f)
                        }
                        // Called right after fetchBalanceInfo returns, whether or not the balance
                        // callback has run yet.
                        videoDoneCallback?.invoke()
                    }
                    // The dialog reads the envelope as it is when the reward arrives, not when the
                    // video started.
                    successDialog.progressRedpackBean = envelopeData
                    successDialog.closeRunnable = { position: IntArray? -> doubleItSuccessRedEnvelopeViewDone(position) }
                    successDialog.goRunnable = { position: IntArray? -> doubleItSuccessRedEnvelopeViewDone(position) }
                    // The host's close callback runs before the success dialog is shown.
                    closeCallback?.invoke()
                    successDialog.show()
                }
            }
        }
    }

    /**
     * Each of these listeners receives the currently bound envelope at the moment the matching
     * action fires.
     */
    private var showListener: ((EnvelopeData?) -> Unit)? = null
    private var giveUpListener: ((EnvelopeData?) -> Unit)? = null
    private var watchVideoListener: ((EnvelopeData?) -> Unit)? = null
    private var closeListener: ((EnvelopeData?) -> Unit)? = null
    private var textCallback: ((String?) -> Unit)? = null

    private var closeCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var readyCallback: (() -> Unit)? = null

    /**
     * Last value passed to bindEnvelope; the dialog runnables read this field when they run, so a
     * later rebind changes what they report.
     */
    private var envelopeData: EnvelopeData? = null

    fun getCloseCallback(): (() -> Unit)? {
        return closeCallback
    }

    fun setCloseCallback(closeCallback: (() -> Unit)?) {
        this.closeCallback = closeCallback
    }

    fun getVideoDoneCallback(): (() -> Unit)? {
        return videoDoneCallback
    }

    fun setVideoDoneCallback(videoDoneCallback: (() -> Unit)?) {
        this.videoDoneCallback = videoDoneCallback
    }

    fun getReadyCallback(): (() -> Unit)? {
        return readyCallback
    }

    fun setReadyCallback(readyCallback: (() -> Unit)?) {
        this.readyCallback = readyCallback
    }

    fun getCancelCallback(): (() -> Unit)? {
        return cancelCallback
    }

    fun setCancelCallback(cancelCallback: (() -> Unit)?) {
        this.cancelCallback = cancelCallback
    }

    fun getGiveUpListener(): ((EnvelopeData?) -> Unit)? {
        return giveUpListener
    }

    fun setGiveUpListener(giveUpListener: ((EnvelopeData?) -> Unit)?) {
        this.giveUpListener = giveUpListener
    }

    fun getWatchVideoListener(): ((EnvelopeData?) -> Unit)? {
        return watchVideoListener
    }

    fun setWatchVideoListener(watchVideoListener: ((EnvelopeData?) -> Unit)?) {
        this.watchVideoListener = watchVideoListener
    }

    fun getCloseListener(): ((EnvelopeData?) -> Unit)? {
        return closeListener
    }

    fun setCloseListener(closeListener: ((EnvelopeData?) -> Unit)?) {
        this.closeListener = closeListener
    }

    fun getShowListener(): ((EnvelopeData?) -> Unit)? {
        return showListener
    }

    fun setShowListener(showListener: ((EnvelopeData?) -> Unit)?) {
        this.showListener = showListener
    }

    fun getTextCallback(): ((String?) -> Unit)? {
        return textCallback
    }

    fun setTextCallback(textCallback: ((String?) -> Unit)?) {
        this.textCallback = textCallback
    }

    fun getStartWatchListener(): (((String?) -> Unit) -> Unit)? {
        return startWatchListener
    }

    fun setStartWatchListener(startWatchListener: (((String?) -> Unit) -> Unit)?) {
        this.startWatchListener = startWatchListener
    }

    init {
        // The layout must be inflated before any lazy view field is touched, because each one
        // resolves through findViewById on first access.
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope, this)
        // The widget stays hidden until bindEnvelope finds an active envelope or playIntro is
        // called.
        visibility = INVISIBLE
        fullTipIcon.setOnClickListener(::onFullTipIconClicked)
        cirqueView.setOnClickListener(::onCirqueViewClicked)

        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipTextView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Both click handlers share handleDoubleItClick and then pass the clicked view to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private fun onCirqueViewClicked(v: View?) {
        handleDoubleItClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onFullTipIconClicked(v: View?) {
        handleDoubleItClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The full branch posts PlayEvent(0) before the dialog opens; the close and give-up actions
     * post PlayEvent(1), and the watch-video action leaves resuming to the success dialog's done
     * path.
     */
    private fun handleDoubleItClick() {
        if (currentProgress == totalProgress) {
            alpha = 1f
            redEnvelopeDialog.progressRedpackBean = envelopeData

            EventBus.getDefault().post(PlayEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(PlayEvent(1))
                closeListener?.invoke(envelopeData)
            }
            // Give-up asks for level text with the envelope id parsed as an int (0 if missing or
            // not numeric) and level -1, and treats a non-null result as the amount added; the
            // balance minus that amount becomes the count-up start, as in startWatchVideo.
            redEnvelopeDialog.giveUpRunnable = { position: IntArray? ->
                EventBus.getDefault().post(PlayEvent(1))
                giveUpListener?.invoke(envelopeData)
                envelopeData?.let {
                    DataCenter.getInstance().requestLevelText(it.id?.toIntOrNull() ?: 0, -1, 0) { addBalance ->
                        addBalance?.let { add ->
                            DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                                val num = ArithmeticUtils.subtractDecimal(balanceInfo.showBalance, add.toString())
                                showFloatingReward(num.toString(), add, position, 1f)
                            }
                        }
                    }
                }
            }
            // The host listener is told first, then the watch flow starts.
            redEnvelopeDialog.watchVideoRunnable = {
                watchVideoListener?.invoke(envelopeData)
                startWatchVideo()
            }
            // The host's show listener runs before the dialog is displayed.
            showListener?.invoke(envelopeData)
            redEnvelopeDialog.show()
        } else {
            alpha = 1f
            // Removing the pending fade-out lets each tap restart the full three-second window.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(noFullTipTextView)
            // Cancelling the running fade and resetting alpha to 0 makes every fade-in start from
            // transparent, even mid-fade.
            noFullTipTextView.animate().cancel()
            noFullTipTextView.alpha = 0f
            noFullTipTextView.visibility = View.VISIBLE
            noFullTipTextView.animate().duration = 300
            noFullTipTextView.animate().alpha(1f).start()

            animatingViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = View.VISIBLE
            noFullTipArrow.animate().duration = 300
            noFullTipArrow.animate().alpha(1f).start()

            // After 3000 ms both hint views fade to alpha 0 over 300 ms but stay VISIBLE, and the
            // whole widget dims to 0.6.
            noFullTipHandler.postDelayed({
                noFullTipTextView.animate().duration = 300
                noFullTipTextView.animate().alpha(0f).start()
                noFullTipArrow.animate().duration = 300
                noFullTipArrow.animate().alpha(0f).start()
                alpha = 0.6f
            }, 3000)
        }
    }

    /**
     * rewardNum is the balance before the reward and reward is the increment, both decimal
     * strings; redPocketPosition holds window bounds as x, y, width, height and may be null to
     * skip the fly-in. Three timelines run at once: the balance row shows from 0 to about 1300 ms,
     * the "+reward" tip from 400 to 1600 ms, and the icon pulse with count-up from 500 to 700 ms.
     */
    fun showFloatingReward(
        rewardNum: String,
        reward: String,
        redPocketPosition: IntArray?,
        overShootCount: Float
    ) {
        balanceNumTextView.text = rewardNum.toString()
        balanceAddTextView.text = "+$reward"
        animatingViews.add(balanceNumLayout)
        // Cancelling the previous set keeps overlapping calls from fighting over the row's alpha.
        floatTextAnimator?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        floatTextAnimator = AnimatorSet().apply {
            val alphaIn = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    balanceNumLayout.alpha = alpha
                }
            }
            val alphaOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    balanceNumLayout.alpha = alpha
                }
            }
            // Both run together, but alphaOut waits 1150 ms, so the row fades in over 150 ms,
            // stays opaque about 1000 ms, then fades out over 150 ms.
            playTogether(alphaIn, alphaOut)
            start()
        }

        balanceAddAnimator?.cancel()
        balanceAddLayout.alpha = 0f
        balanceAddLayout.visibility = View.VISIBLE
        // Offset and alpha 0 are set before the 400 ms start delay, so the tip sits hidden at its
        // start point until the sequence runs.
        balanceAddLayout.translationY = translationDistance
        balanceAddAnimator = AnimatorSet().apply {
            val alphaIn = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    balanceAddLayout.alpha = alpha
                }
            }
            val translation = ValueAnimator.ofFloat(translationDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { animation ->
                    val y = animation.animatedValue as Float
                    balanceAddLayout.translationY = y
                }
            }
            val alphaOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    val alpha = animation.animatedValue as Float
                    balanceAddLayout.alpha = alpha
                }
            }
            // Fade in 100 ms, slide up 1000 ms, fade out 100 ms, one after another.
            playSequentially(alphaIn, translation, alphaOut)
            startDelay = 400
            start()
        }

        // 飞出来个小红包 => 变大收回去 => 数值飞出来 => 数值增加
        val endPosition = ViewBounds.getWindowBounds(balanceNumIcon)
        // Clears flying envelopes left over from an earlier call before new ones are added.
        aniContainer.removeAllViews()
        if (redPocketPosition != null && endPosition != null) {
            // Three envelopes start 100 ms apart, each lasting 500 ms, so they arrive between 500
            // and 700 ms, while the icon pulse and count-up start at 500 ms.
            spawnRedEnvelope(redPocketPosition, endPosition, overShootCount, 0)
            spawnRedEnvelope(redPocketPosition, endPosition, overShootCount, 100)
            spawnRedEnvelope(redPocketPosition, endPosition, overShootCount, 200)
            AnimatorSet().apply {
                // Scale 1 to 1.2 to 1 in 100 ms, and repeatCount 1 plays it twice, matching the
                // 200 ms count-up.
                val scaleIn = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener { animation ->
                        val y = animation.animatedValue as Float
                        balanceNumIcon.scaleX = y
                        balanceNumIcon.scaleY = y
                    }
                }
                // The animated fraction 0 to 1 scales the reward; each frame shows rewardNum plus
                // reward times fraction.
                val number = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        // Clearing the handler first means only the latest call's final value is
                        // posted; 200 ms after the count-up ends, the text is set to the full sum
                        // without trimming to length.
                        override fun onAnimationEnd(animation: Animator?) {
                            balanceNumHandler.removeCallbacksAndMessages(null)
                            balanceNumHandler.postDelayed({
                                balanceNumTextView.text = ArithmeticUtils.addFormatted(rewardNum, reward)
                            }, 200)
                        }
                    })
                    addUpdateListener { animation ->
                        var s: String? = null
                        // If the multiplication throws, the exception is swallowed and that frame
                        // leaves the text unchanged.
                        try {
                            s = ArithmeticUtils.multiplyBigDecimal(reward, animation.animatedValue.toString()).toString()
                        } catch (e: Exception) {
                            // ignore
                        }
                        if (s != null) {
                            // 不要让数值异常
                            var tmp = ArithmeticUtils.addFormatted(rewardNum, s)
                            // The shown text keeps rewardNum's character count: with rewardNum
                            // "12.20", "12.3" is padded to "12.30", and "12.345" is cut to
                            // "12.34"; equal lengths pass through substring unchanged.
                            val lengthDiff = rewardNum.length - tmp.length
                            if (lengthDiff > 0) {
                                for (i in 0 until lengthDiff)
                                    tmp += "0"
                            } else {
                                tmp = tmp.substring(0, rewardNum.length)
                            }
                            balanceNumTextView.text = tmp
                        }
                    }
                }
                playTogether(scaleIn, number)
                startDelay = 500
                start()
            }
        }
    }

    /**
     * Adds a red pocket image to aniContainer, sized to the start bounds, and moves it toward the
     * end bounds while shrinking it to nothing; startPos and endPos are read as x, y, width,
     * height.
     */
    private fun spawnRedEnvelope(
        startPos: IntArray,
        endPos: IntArray,
        overShootCount: Float,
        delay: Long
    ) {
        val redPocket = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
        aniContainer.addView(redPocket, FrameLayout.LayoutParams(startPos[2], startPos[3]))
        // 计算偏移
        val startY = startPos[1].toFloat()
        // Subtracting half the size difference lines up the centres; e.g. start width 120, end x
        // 300, end width 40 gives endX 260, so the 120-wide view's centre lands at 320, the centre
        // of the end bounds.
        val endY = endPos[1] - (startPos[3] - endPos[3]) / 2.0f
        val startX = startPos[0].toFloat()
        val endX = endPos[0] - (startPos[2] - endPos[2]) / 2.0f

        AnimatorSet().apply {
            redPocket.translationY = startY
            redPocket.translationX = startX
            val translationY = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { a ->
                    val y = a.animatedValue as Float
                    redPocket.translationY = y
                }
            }
            val translationX = ValueAnimator.ofFloat(startX, endX).apply {
                // Only X uses the overshoot tension, so with linear Y the path bends; callers pass
                // 1 from the dialog paths and 8 from the progress path.
                interpolator = OvershootInterpolator(overShootCount)
                duration = 500
                addUpdateListener { a ->
                    val x = a.animatedValue as Float
                    redPocket.translationX = x
                }
            }
            val scaleOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { anim ->
                    val s = anim.animatedValue as Float
                    redPocket.scaleX = s
                    redPocket.scaleY = s
                }
            }
            playTogether(translationY, translationX, scaleOut)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
            // The caller's delay staggers envelopes that share the same path.
            startDelay = delay
            start()
        }
    }

    /**
     * Stores the envelope and shows the pocket image and ring even when it returns early; only an
     * envelope with status 0 and non-null progress makes the whole widget visible and starts the
     * ring.
     */
    @SuppressLint("SetTextI18n")
    fun bindEnvelope(envelope: EnvelopeData?) {
        envelopeData = envelope
        redPocketImage.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE

        // A local copy lets the null and status checks smart-cast the mutable field.
        val envelopeData: EnvelopeData? = envelopeData
        if (envelopeData == null || envelopeData.status != 0) {
            return
        }
        val progress = envelopeData.progress ?: return
        visibility = VISIBLE
        totalProgress = progress.total
        currentProgress = progress.current

        circleTextView.text = "$currentProgress/$totalProgress"
        noFullTipTextView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (totalProgress - currentProgress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        circleTextView.visibility = View.VISIBLE
        // The full-tip views are hidden at alpha 0 so the later fade starts from transparent.
        fullTipIcon.alpha = 0f
        fullTipBgView.alpha = 0f
        fullTipTextView.alpha = 0f
        fullTipIcon.visibility = View.INVISIBLE
        fullTipBgView.visibility = View.INVISIBLE
        fullTipTextView.visibility = View.INVISIBLE
        val switchType = progress.type
        // The second argument is total - current - 1; e.g. total 5 and current 2 pass 2. The first
        // lambda raises progress by one on each call and refreshes the balance; the second runs at
        // the end of the ring animation.
        cirqueView.playRepeating(switchType, totalProgress - currentProgress - 1, {
            currentProgress++
            updateBalanceDisplay(progress)
            circleTextView.visibility = View.VISIBLE
        }) {
            // If the per-step calls did not reach the total, progress is set to the total;
            // updateBalanceDisplay then skips the reward animation because progress is no longer
            // below the total.
            if (currentProgress != totalProgress) {
                currentProgress = totalProgress
                updateBalanceDisplay(progress)
            }
            this.alpha = 1f
            // The widget stays at full opacity for 15 seconds after completion, then dims to 0.6.
            BackgroundExecutor.runDelayed({ this.alpha = 0.6f }, 15000)
            circleTextView.visibility = View.INVISIBLE
            noFullTipTextView.visibility = View.INVISIBLE
            fullTipIcon.alpha = 0f
            fullTipBgView.alpha = 0f
            fullTipTextView.alpha = 0f
            fullTipIcon.visibility = View.VISIBLE
            fullTipBgView.visibility = View.VISIBLE
            fullTipTextView.visibility = View.VISIBLE
            // 播放文字动画
            animatingViews.add(fullTipIcon)
            fullTipIcon.animate().duration = 300
            fullTipIcon.animate().alpha(1f).start()
            fullTipTextView.animate().duration = 300
            fullTipTextView.animate().alpha(1f).start()
            fullTipBgView.animate().duration = 300
            fullTipBgView.animate().alpha(1f).start()
        }
    }

    fun startCirqueAnimation() {
        cirqueView.pauseAnimator()
    }

    fun stopCirqueAnimation() {
        cirqueView.resumeAnimator()
    }

    /**
     * Shows the widget and runs the ring with fixed arguments; each step only reveals the counter
     * text, and nothing happens on completion.
     */
    fun playIntro() {
        visibility = View.VISIBLE
        cirqueView.playRepeating(3, 1000, {
            circleTextView.visibility = View.VISIBLE
        }, {})
    }

    /**
     * Called after currentProgress changes. Below the total it dims the widget, fetches the
     * balance, converts the amount for the step just finished through dealShowBalance, and
     * animates from the fetched showBalance using the pocket image's bounds with tension 8. Level
     * text is requested on every call with a non-null progress and a bound envelope, and the
     * labels refresh even when progress is null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateBalanceDisplay(progress: EnvelopeData.Progress?) {
        if (progress != null) {
            if (currentProgress < totalProgress) {
                DataCenter.getInstance().fetchBalanceInfo {
                    alpha = 0.6f
                    // Needs amounts to have at least currentProgress entries; with total 3 and
                    // progress moving from 0 to 1, amounts[0] is used.
                    DataCenter.getInstance().dealShowBalance(progress.amounts[currentProgress - 1].toString()) { result ->
                        showFloatingReward(it.showBalance, result, ViewBounds.getWindowBounds(redPocketImage), 8f)
                    }
                }
            }
            // The id is parsed as an int, falling back to 0, and whatever text comes back is
            // passed to the host's text callback.
            envelopeData?.let { DataCenter.getInstance().requestLevelText(it.id?.toIntOrNull() ?: 0, currentProgress, 0) { text -> textCallback?.invoke(text) } }
        }
        circleTextView.text = "$currentProgress/$totalProgress"
        noFullTipTextView.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (totalProgress - currentProgress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Cancels tracked view animations, both animator sets, the flying envelopes, the ring
     * animation and both handlers' pending work, then clears the nine listener and callback fields
     * below.
     */
    fun release() {
        for (view in animatingViews) {
            view.animate()?.cancel()
        }
        animatingViews.clear()
        floatTextAnimator?.cancel()
        balanceAddAnimator?.cancel()
        aniContainer.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceNumHandler.removeCallbacksAndMessages(null)

        closeListener = null
        showListener = null
        giveUpListener = null
        watchVideoListener = null
        closeCallback = null
        readyCallback = null
        cancelCallback = null
        videoDoneCallback = null
        textCallback = null
    }
}
