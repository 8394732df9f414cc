/*
 * A FrameLayout header that shows a balance and a ticket or experience count, a user avatar and a
 * withdraw button, and animates incoming rewards into them. The init block inflates the layout
 * first, and the lazily looked-up child views rely on that. refresh() fills the texts and avatar
 * from DataCenter and UserCenter callbacks and rebinds the click listeners. onRewardResult()
 * either starts a guide overlay or resets a background, then calls showRewardAnimation, which runs
 * count animations through updateCountAnim and three staggered fly-in batches through
 * startRewardFlyAnim. Count and tip animator sets are stored per view in animatorSets, so a new
 * reward cancels the previous set for that view, and they are all cancelled on detach.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaBalanceListener
import unnamed.UserData
import unnamed.ArithmeticUtils as DoubleFormatter
import unnamed.DeviceBrandChecker
import unnamed.DimenResolver
import unnamed.GlideProvider
import unnamed.RequestHandler
import unnamed.RewardHolder
import unnamed.StringDecoder
import unnamed.UserBindInfo
import unnamed.ViewBounds

/**
 * Implements DramaBalanceListener, so the host drives it through refresh, onRewardResult,
 * showWithdrawHint, setClickEnabled and onBackPressed.
 */
class DramaBalanceView2 @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null) : FrameLayout(context, attrs), DramaBalanceListener {

    /**
     * This flag is read only by the withdraw button listener that refresh() installs.
     */
    override fun setClickEnabled(enabled: Boolean) {
        this.clickEnabled = enabled
    }

    /**
     * A null WithdrawInfo shows nothing. Otherwise each character of the amount becomes its own
     * image: '.' is 7dp wide and any other character is 14dp, all 22dp high. For example, "12.5"
     * gives four images of 14, 14, 7 and 14dp.
     */
    override fun showWithdrawHint() {
        DataCenter.instance.checkNextBalanceWithdrawInfo(object: Function1<UserData.WithdrawInfo?, Unit> {
            override fun invoke(p1: UserData.WithdrawInfo?) {
                p1?.let {
                    val amount = it.amount
                    val chars = amount.toCharArray()
                    // Clearing first keeps a repeated call from appending a second copy of the
                    // amount.
                    llNextWithdrawHintMiddle.removeAllViews()
                    for (char in chars) {
                        val iv = ImageView(context)
                        iv.layoutParams = LinearLayout.LayoutParams(if (char == '.') dp7Px else dp14Px, dp22Px)
                        iv.scaleType = ImageView.ScaleType.FIT_XY
                        iv.setImageResource(getDigitDrawable(char))
                        llNextWithdrawHintMiddle.addView(iv)
                    }
                    // The runnable is created once and reused, so removeCallbacks can find the
                    // pending instance and each call restarts the 3-second countdown.
                    if (hideRunnable == null) {
                        hideRunnable = Runnable { rlNextWithdrawHint.animate().alpha(0f).setDuration(300L).start() }
                    }
                    llNextWithdrawHintMiddle.removeCallbacks(hideRunnable)
                    llNextWithdrawHintMiddle.postDelayed(hideRunnable, 3000L)
                    // Only alpha changes here and in the hide runnable, so the hint stays laid out
                    // and visible at alpha 0 between calls.
                    rlNextWithdrawHint.animate().alpha(1f).setDuration(300L).start()
                }
            }
        })
    }

    @DrawableRes
    private fun getDigitDrawable(char: Char): Int {
        return when (char) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point // 默认返回一个圆点图片
        }
    }


    /**
     * On the guide path the balance group becomes clickable, and showTicketAnim runs 300ms later.
     * On the other path the guide is hidden and the plain background is set. Either way the reward
     * animation follows.
     */
    override fun onRewardResult(group: ViewGroup?, ivMoveTickectLocation: IntArray?, ivMoveBalanceLocation: IntArray?, receiveResult: RequestHandler) {
        if (receiveResult.showGuide) {
            llBalanceNum.isClickable = true
            guideView2.setVisibility(View.VISIBLE)
            fingerGuideView.setVisibility(View.VISIBLE)
            DramaCommonWebView.getInstance().sendEvent("")
            guideView2.postDelayed({ showTicketAnim() }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.setVisibility(View.GONE)
        }
        // The parameters are shadowed so they can be replaced. Defaults are used only when both
        // are null and useDefaultPosition is set. If just one is null, that side's flight is
        // skipped in startRewardFlyAnim.
        var ivMoveTickectLocation = ivMoveTickectLocation
        var ivMoveBalanceLocation = ivMoveBalanceLocation
        if (ivMoveTickectLocation == null && ivMoveBalanceLocation == null && receiveResult.useDefaultPosition) {
            // The balance flight starts from the left anchor view and the ticket flight from the
            // right one.
            ivMoveBalanceLocation = ViewBounds.getWindowBounds(ivAniLeft)
            ivMoveTickectLocation = ViewBounds.getWindowBounds(ivAniRight)
        }
        showRewardAnimation(group, ivMoveTickectLocation, ivMoveBalanceLocation, receiveResult)
    }

    /**
     * Returns true while the guide overlay is visible, which reports the back press as handled.
     * Nothing here hides the guide.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    /**
     * This cancels the count and tip sets stored in animatorSets. The fly-in sets started in
     * startRewardFlyAnim are not stored there.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((_, animatorSet) in animatorSets) {
            animatorSet.cancel()
        }
    }

    /**
     * The three requests are asynchronous, and each callback updates only its own views in
     * whatever order they arrive. Each call also replaces the avatar and withdraw click listeners.
     */
    override fun refresh() {
        DataCenter.instance.getBalanceInfo { balanceInfo: UserData.BalanceInfo ->
            tvBalanceNum.text = DoubleFormatter.formatDouble(balanceInfo.balance)
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.instance.getTicketCount { _: Long, ticketCount: Int ->
            tvTicketNum.text = ticketCount.toString()
        }
        // A null result leaves the avatar and isUserBound unchanged from the previous load.
        UserCenter.instance.loadUserInfo(true) { userBindInfo: UserBindInfo? ->
            if (userBindInfo != null) {
                // A null or empty bindId counts as unbound, and the avatar resets to the default
                // icon.
                if (userBindInfo.bindId.isNullOrEmpty()) {
                    isUserBound = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    isUserBound = true
                    val manager: RequestManager = GlideProvider.getRequestManager(userHeadIv.context)
                    // avatarUrl is used when non-empty, otherwise defaultAvatarUrl, cropped to a
                    // circle.
                    manager.load(if (!userBindInfo.avatarUrl.isNullOrEmpty()) userBindInfo.avatarUrl else userBindInfo.defaultAvatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIv)
                }
            }
        }
        // Clicks on the avatar do nothing once the user is bound.
        userHeadIv.setOnClickListener {
            if (isUserBound) {
                return@setOnClickListener
            }
            val configValue = ComponentManager.getInstance().getAppInfo().getInfoValue()
            // When the brand check and the config comparison do not both hold, user info is
            // requested and refresh() runs again. That reloads all three values and rebinds these
            // listeners.
            if (DeviceBrandChecker.isMatchedBrand(context)
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == configValue) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                UserCenter.instance.requestUserInfo { refresh() }
            }
        }
        // A click is ignored while clickEnabled is false or when the context has no Activity.
        // While the guide is showing, the click opens the withdraw page with true and dismisses
        // the guide; otherwise it opens the withdraw home.
        withdrawals.setOnClickListener {
            if (clickEnabled) {
                val activity: Activity? = ActivityUtils.getActivityByContext(context)
                if (activity != null) {
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.openWithdraw(activity, true)
                        hideTicketHint()
                    } else {
                        DramaRouterPath.openWithdrawHome(activity)
                    }
                }
            }
        }
    }

    /**
     * Swaps to the guide background, gives the guide the highlight holder and starts both the
     * guide and the finger animation. This runs only through the delayed post in onRewardResult.
     */
    private fun showTicketAnim() {
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.showGuide(dramaHolderBUIDone2)
        guideView2.startGuide()
        fingerGuideView.playAnimation()
    }

    /**
     * Reverses showTicketAnim, returning to the same background as the non-guide branch of
     * onRewardResult and removing the balance group's clickability.
     */
    private fun hideTicketHint() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * The target icon bounds are captured before any content changes. All texts are set to their
     * final values at once, and updateCountAnim then counts the balance text up from balance minus
     * balanceAdd.
     */
    private fun showRewardAnimation(
        viewGroup: ViewGroup?, ivMoveTickectLocation: IntArray?, ivMoveBalanceLocation: IntArray?,
        receiveResult: RequestHandler
    ) {
        var ivTicketNumPositon: IntArray? = ViewBounds.getWindowBounds(ivTicketNum)
        var ivBalanceNumPosition: IntArray? = ViewBounds.getWindowBounds(ivBalanceNum)
        tvBalanceNum.text = receiveResult.balance.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + receiveResult.balanceAdd
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + receiveResult.expAdd
        tvTicketNum.text = receiveResult.ticketNum.toString()
        // With a null container the texts are updated but nothing animates.
        if (viewGroup != null) {
            // This sets the ticket group visible even when init hid it for operate mode 5. Without
            // experience gain, the ticket target is nulled so no ticket image flies.
            if (receiveResult.expAdd > 0) {
                llTicketNum.visibility = View.VISIBLE
                // With a null text view and empty start text, only the icon bounce and the tip
                // run, and tvTicketNum keeps the final number set above.
                updateCountAnim(llTicketNum, ivTicketNum, null, "",
                    receiveResult.expAdd.toString(), llExpAddTip, "")
            } else {
                ivTicketNumPositon = null
            }
            if (receiveResult.balanceAddValue > 0.0) {
                updateCountAnim(llBalanceNum, ivBalanceNum, tvBalanceNum,
                    DoubleFormatter.formatDouble(DoubleFormatter.subtract(receiveResult.balance, receiveResult.balanceAdd).toDouble()),
                    receiveResult.balanceAdd, llBalanceAddTip, "")
            } else {
                ivBalanceNumPosition = null
            }
            // Fly-in images are never removed after they finish (they end at scale 0), so each
            // reward clears the previous reward's images here.
            viewGroup.removeAllViews()
            // There are three batches at 0, 100 and 200ms. Each batch adds its own image per
            // reward type, so up to six images fly.
            startRewardFlyAnim(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, viewGroup, viewGroup, ivBalanceNumPosition, 0L)
            startRewardFlyAnim(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, viewGroup, viewGroup, ivBalanceNumPosition, 100L)
            startRewardFlyAnim(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, viewGroup, viewGroup, ivBalanceNumPosition, 200L)
        }
    }

    /**
     * Description: 文本数值动画
     */
    private fun updateCountAnim(
        view: View, viewIcon: View, itemTextView: TextView?,
        showText: String, plusText: String, tipView: View?, suffix: String
    ) {
        // Cancelling the stored set for this view makes a rapid second reward restart the
        // animation instead of overlapping it.
        val llTicketNumAs = animatorSets[view]
        llTicketNumAs?.cancel()
        val animatorSet = AnimatorSet()
        // The icon scales 1 to 1.2 to 1 in 100ms and repeats once after a 500ms delay, so the
        // bounce runs from 500 to 700ms.
        val ticketNumIconAnim = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        ticketNumIconAnim.interpolator = LinearInterpolator()
        ticketNumIconAnim.repeatCount = 1
        ticketNumIconAnim.startDelay = 500
        ticketNumIconAnim.duration = 100
        ticketNumIconAnim.addUpdateListener { animation -> applyBounceScale(viewIcon, animation) }
        // The text counts up from 0 to 200ms with no delay, before the icon bounces.
        // CountAnimatorListener writes the exact final value when it ends.
        val ticketNumTextAnim = ValueAnimator.ofFloat(0.0f, 1.0f)

        ticketNumTextAnim.interpolator = LinearInterpolator()
        ticketNumTextAnim.duration = 200
        ticketNumTextAnim.addListener(CountAnimatorListener(showText, plusText, itemTextView, suffix))
        ticketNumTextAnim.addUpdateListener { animation: ValueAnimator ->
            updateCountText(showText,
                plusText, itemTextView, suffix, animation)
        }
        animatorSet.playTogether(ticketNumIconAnim, ticketNumTextAnim)
        animatorSets[view] = animatorSet
        animatorSet.start()
        // The tip is reset to transparent and pushed down by 64dp before its own set starts.
        if (tipView != null) {
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            tipView.translationY = dp64
            val tipTextAnimatorSetAs: AnimatorSet? = animatorSets[tipView]
            tipTextAnimatorSetAs?.cancel()
            val tipTextAnimatorSet = AnimatorSet()
            val tipTextAnimIn = ValueAnimator.ofFloat(0.0f, 1.0f)
            tipTextAnimIn.interpolator = LinearInterpolator()
            tipTextAnimIn.duration = 100
            tipTextAnimIn.addUpdateListener { animation -> applyFadeUpdate(tipView, animation) }
            val tipTextAnimMove = ValueAnimator.ofFloat(dp64, 0.0f)
            tipTextAnimMove.interpolator = LinearInterpolator()
            tipTextAnimMove.duration = 1000
            tipTextAnimMove.addUpdateListener { animation: ValueAnimator ->
                updateViewTranslationY(tipView,
                    animation)
            }
            val tipTextAnimOut = ValueAnimator.ofFloat(1.0f, 0.0f)
            tipTextAnimOut.interpolator = LinearInterpolator()
            tipTextAnimOut.duration = 100
            tipTextAnimOut.addUpdateListener { animation -> applyFadeUpdate(tipView, animation) }
            // After 400ms the tip fades in over 100ms, rises to 0 over 1000ms and fades out over
            // 100ms. It ends at alpha 0 but stays VISIBLE.
            tipTextAnimatorSet.playSequentially(tipTextAnimIn, tipTextAnimMove, tipTextAnimOut)
            tipTextAnimatorSet.startDelay = 400
            animatorSets[tipView] = tipTextAnimatorSet
            tipTextAnimatorSet.start()
        }
    }

    /**
     * Empty start text makes this a no-op. Otherwise the text is showText plus plusText times the
     * animated fraction, kept at showText's length so the width does not jump. For "1.20" plus
     * "0.30" at 0.5, a sum returned as "1.3" is padded to "1.30", and "1.350" is cut to "1.35".
     */
    private fun updateCountText(showText: String, plusText: String, itemTextView: TextView?, suffix: String, animation: ValueAnimator) {
        if (!TextUtils.isEmpty(showText)) {
            var text: String = DoubleFormatter.addFormatted(showText, DoubleFormatter.multiply(plusText, animation.animatedValue.toString()).toString())
            // 补齐或截断到与起始文本相同的长度
            val diff = showText.length - text.length
            // When the lengths are equal, diff is 0 and the else branch takes the whole string,
            // which changes nothing.
            if (diff > 0) {
                for (i in 0 until diff) {
                    text = text + "0"
                }
            } else {
                // When the sum gains a digit, for example "9.90" becoming "10.05", the frame shows
                // the cut "10.0" until the end listener writes the full value.
                text = text.substring(0, showText.length)
            }
            itemTextView?.text = text + suffix
        }
    }

    /**
     * This and the helpers below cast animatedValue to Float, so they suit only ofFloat animators.
     */
    private fun applyBounceScale(view: View, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    private fun applyFadeUpdate(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }

    private fun updateViewTranslationY(view: View, animation: ValueAnimator) {
        view.translationY = animation.animatedValue as Float
    }

    /**
     * Fly-in images have no margins, so their translation alone places them inside the container.
     * That places them at the window bounds used as targets when the container's origin is at the
     * window's top-left.
     */
    private fun updateImageTranslationX(iv: ImageView, animation: ValueAnimator) {
        iv.translationX = animation.animatedValue as Float
    }

    private fun updateImageTranslationY(iv: ImageView, animation: ValueAnimator) {
        iv.translationY = animation.animatedValue as Float
    }

    private fun applyScaleUpdate(iv: ImageView, animation: ValueAnimator) {
        iv.scaleX = animation.animatedValue as Float
        iv.scaleY = animation.animatedValue as Float
    }

    /**
     * Description: 入账动画
     */
    private fun startRewardFlyAnim(
        ivMoveTickectLocation: IntArray?,
        ivMoveBalanceLocation: IntArray?,
        ivTicketNumPositon: IntArray?,
        viewGroup: ViewGroup,
        flAni: ViewGroup,
        ivBalanceNumPosition: IntArray?,
        startDelay: Long
    ) {
        // A ticket image flies only when both a start and a target exist. The image is created
        // inside the operate-mode callback, so it appears whenever that callback fires.
        if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val iv = ImageView(viewGroup.context)
                // The bounds arrays are read as x and y at indices 0 and 1, and as width and
                // height at indices 2 and 3. The image keeps the start size.
                val targetLayoutParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                iv.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the experience icon, and every other mode flies the ticket
                // image.
                if (operateMode != 4 && operateMode != 5) {
                    iv.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    iv.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(iv, targetLayoutParams)
                val fromX = ivMoveTickectLocation[0].toFloat()
                // The image is centered on the target. For a target at x 300 with width 60 and an
                // image 40 wide, toX is 300 + (60 - 40) / 2 = 310.
                val toX = ivTicketNumPositon[0].toFloat() + (ivTicketNumPositon[2] - ivMoveTickectLocation[2]) / 2.0f
                val fromY = ivMoveTickectLocation[1].toFloat()
                val toY = ivTicketNumPositon[1].toFloat() + (ivTicketNumPositon[3] - ivMoveTickectLocation[3]) / 2.0f
                iv.translationX = fromX
                iv.translationY = fromY
                val animatorSet = AnimatorSet()
                val animatorList = ArrayList<Animator>()
                val valueXAnimator = ValueAnimator.ofFloat(fromX, toX)
                // A tension of 20 makes X swing strongly past the target, while Y moves linearly
                // and the scale shrinks from 1 to 0 over the same 800ms.
                valueXAnimator.interpolator = OvershootInterpolator(20f)
                valueXAnimator.duration = 800
                valueXAnimator.addUpdateListener { animation: ValueAnimator -> updateImageTranslationX(iv, animation) }
                animatorList.add(valueXAnimator)
                val valueYAnimator = ValueAnimator.ofFloat(fromY, toY)
                valueYAnimator.interpolator = LinearInterpolator()
                valueYAnimator.duration = 800
                valueYAnimator.addUpdateListener { animation: ValueAnimator -> updateImageTranslationY(iv, animation) }
                animatorList.add(valueYAnimator)
                val scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                scaleAnimator.interpolator = LinearInterpolator()
                scaleAnimator.duration = 800
                scaleAnimator.addUpdateListener { animation: ValueAnimator -> applyScaleUpdate(iv, animation) }
                animatorList.add(scaleAnimator)
                animatorSet.playTogether(animatorList)
                animatorSet.startDelay = startDelay
                animatorSet.start()
            }
        }
        // The balance flight mirrors the ticket flight, but it is added synchronously, always uses
        // the red-pocket image and runs 500ms with a mild overshoot.
        if (ivMoveBalanceLocation != null && ivBalanceNumPosition != null) {
            val iv = ImageView(viewGroup.context)
            val targetLayoutParams = FrameLayout.LayoutParams(ivMoveBalanceLocation[2], ivMoveBalanceLocation[3])
            iv.scaleType = ImageView.ScaleType.FIT_XY
            iv.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(iv, targetLayoutParams)
            val fromX = ivMoveBalanceLocation[0].toFloat()
            val toX = ivBalanceNumPosition[0].toFloat() + (ivBalanceNumPosition[2] - ivMoveBalanceLocation[2]) / 2.0f
            val fromY = ivMoveBalanceLocation[1].toFloat()
            val toY = ivBalanceNumPosition[1].toFloat() + (ivBalanceNumPosition[3] - ivMoveBalanceLocation[3]) / 2.0f
            iv.translationX = fromX
            iv.translationY = fromY
            val animatorSet = AnimatorSet()
            val animatorList = ArrayList<Animator>()
            val valueXAnimator = ValueAnimator.ofFloat(fromX, toX)
            valueXAnimator.interpolator = OvershootInterpolator(1.0f)
            valueXAnimator.duration = 500
            valueXAnimator.addUpdateListener { animation: ValueAnimator -> updateImageTranslationX(iv, animation) }
            animatorList.add(valueXAnimator)
            val valueYAnimator = ValueAnimator.ofFloat(fromY, toY)
            valueYAnimator.interpolator = LinearInterpolator()
            valueYAnimator.duration = 500
            valueYAnimator.addUpdateListener { animation: ValueAnimator -> updateImageTranslationY(iv, animation) }
            animatorList.add(valueYAnimator)
            val scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
            scaleAnimator.interpolator = LinearInterpolator()
            scaleAnimator.duration = 500
            scaleAnimator.addUpdateListener { animation: ValueAnimator -> applyScaleUpdate(iv, animation) }
            animatorList.add(scaleAnimator)
            animatorSet.playTogether(animatorList)
            animatorSet.startDelay = startDelay
            animatorSet.start()
        }
    }

    /**
     * Set only in refresh()'s user callback. It makes avatar clicks do nothing.
     */
    private var isUserBound = false
    /**
     * Created on the first withdraw hint and shared by later calls so pending hides can be
     * removed.
     */
    private var hideRunnable: Runnable? = null
    private val dp64: Float by lazy { DimenResolver.getPixelSize(R.dimen.gz_dp_64).toFloat() }
    /**
     * Keys are the count container or tip view passed to updateCountAnim. Entries are replaced but
     * never removed.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    /**
     * These lookups resolve on first use, which must come after the inflate in init.
     */
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIv by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val withdrawals by lazy { findViewById<TextView>(R.id.withdrawals) }
    private val tvTicketTitle by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val vBalanceNum by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }

    /**
     * Unlike dp64, these sizes are resolved eagerly during construction.
     */
    private val dp7Px = DimenResolver.getPixelSize(R.dimen.gz_dp_7)
    private val dp14Px = DimenResolver.getPixelSize(R.dimen.gz_dp_14)
    private val dp22Px = DimenResolver.getPixelSize(R.dimen.gz_dp_22)
    /**
     * Clicks start enabled until setClickEnabled(false).
     */
    private var clickEnabled = true

    /**
     * Built on the first showTicketAnim and passed to guideView2.showGuide, wrapping the balance
     * group with four dp sizes.
     */
    private val dramaHolderBUIDone2 by lazy {
        RewardHolder(llBalanceNum, intArrayOf(
            DimenResolver.getPixelSize(R.dimen.gz_dp_8),
            DimenResolver.getPixelSize(R.dimen.gz_dp_26),
            DimenResolver.getPixelSize(R.dimen.gz_dp_8),
            DimenResolver.getPixelSize(R.dimen.gz_dp_26)))
    }

    /**
     * Property initializers above run before this block. Inflation must come before any lazy view
     * lookup in it.
     */
    init {
        View.inflate(context, R.layout.gz_drama_balance_2, this)
        // Mode 5 makes the ticket group INVISIBLE, keeping its space, until a reward with
        // experience gain shows it again.
        OperateModeUtil.getInstance().getOperateMode {operateMode ->
            if (operateMode == 5) {
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Android calls onAnimationEnd on cancel as well as on completion, so an interrupted count
     * still ends on the exact sum. The sum is written unpadded and may be longer than the animated
     * text.
     */
    private class CountAnimatorListener(
        private val showText: String,
        private val plusText: String,
        private val itemTextView: TextView?,
        private val suffix: String
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!TextUtils.isEmpty(showText)) {
                itemTextView?.text = DoubleFormatter.addFormatted(showText, plusText) + suffix
            }
        }
    }

}
