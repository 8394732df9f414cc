/*
 * Shows a two-slot reward counter, either experience plus red packet or movie ticket plus red
 * packet, and animates a newly granted reward. showSuccessMovieTicketAni reads the operate mode
 * and user type, fills the two slots and starts the counting animations. It then measures the
 * window bounds of each slot's icon and passes them to startIvMoveTickectBalanceAni, which flies
 * copies of the reward icons into those slots. A null target location turns that flight off.
 * animatorMap holds the running AnimatorSet for each animated view, so a repeated call replaces
 * the old animation, and detaching the view cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.ArithmeticUtils
import unnamed.IDramaBalanceView
import unnamed.StringDecoder
import unnamed.UnlockEvent
import unnamed.UserProfile
import unnamed.ViewBounds

/**
 * Text is built by joining "+" with values, so the lint warning about string concatenation in
 * setText is turned off for the whole class.
 */
@SuppressLint("SetTextI18n")
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IDramaBalanceView {

    /**
     * A distance of 64dp in pixels, taken from the system display metrics. It is the start offset
     * below the final place for the "+N" tip as it rises.
     */
    private val dp64 by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
    }

    /**
     * Holds the last AnimatorSet started for each counter container or tip view. A new animation
     * on the same view cancels the stored one first, and onDetachedFromWindow cancels every stored
     * set.
     */
    private val animatorMap = hashMapOf<View, AnimatorSet>()

    /**
     * Every view lookup is lazy, and its result is kept after the first access. The layout must
     * therefore be inflated before any of these is read, as init does.
     */
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val tvTicketNumUnit by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }


    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }

    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvExpAddUnit by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }

    /**
     * Its window bounds become the start point of the flying red packet when profile.loadingFlag
     * is set in the red-packet-only case.
     */
    private val ivAniCenter by lazy { findViewById<View>(R.id.iv_ani_center) }

    /**
     * Does nothing; the slots change only through showSuccessMovieTicketAni.
     */
    override fun refresh() {
    }


    init {
        // Inflates first so that the lazy lookups below find their views.
        inflate(context, R.layout.gz_drama_balance_1, this)
        // Sets the first unit labels. showSuccessMovieTicketAni sets them again for the layout it
        // picks.
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        moveTickectLocation: IntArray?,
        redPocketLocation: IntArray?,
        profile: UserProfile
    ) {
        // UnlockEvent is posted before any view work or mode lookup starts.
        if (profile.refreshFlag) {
            EventBus.getDefault().post(UnlockEvent())
        }

        var ivMoveTickectLocation = moveTickectLocation
        var ivRedPocketLocation = redPocketLocation

        // The layout is chosen inside the mode callback. Modes 4 and 5 show experience and red
        // packet. Any other mode shows a ticket and a red packet or only a red packet, depending
        // on the user type.
        OperateModeUtil.getInstance().getOperateMode {

            // These are the targets for the flying icons. rflBalanceNumXY is where the ticket or
            // experience icon lands, and iflTicketNumXY is where the red packet lands. Setting
            // either to null skips that flight.
            var rflBalanceNumXY: IntArray? = null
            var iflTicketNumXY: IntArray? = null

            when (it) {
                4, 5 -> {
                    // In modes 4 and 5 the red packet lands on the ticket slot and the experience
                    // icon lands on the balance slot.
                    iflTicketNumXY = ViewBounds.getWindowBounds(ivTicketNum)
                    rflBalanceNumXY = ViewBounds.getWindowBounds(ivBalanceNum)

                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    tvTicketNum.text = profile.contentText.toString() // 金额
                    tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    tvExpAdd.text = "+" + profile.titleText
                    tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                    ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                    tvBalanceAdd.text = "+" + profile.awardExp // 经验值
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // The slot first shows the amount before the award. For example, userExp 150
                    // and awardExp 30 give "120", and playFlyAnimation counts it up to 150.
                    tvBalanceNum.text = (profile.userExp - profile.awardExp).toString()
                    tvBalanceNumUnit.text = ""
                    tvBalanceAddUnit.text = ""


                    // 产生领取经验的动画
                    if (profile.awardExp > 0L) {
                        playFlyAnimation(
                            llBalanceNum,
                            ivBalanceNum,
                            tvBalanceNum,
                            (profile.userExp - profile.awardExp).toString(),
                            profile.awardExp.toString(),
                            llBalanceAddTip,
                            ""
                        )
                    } else {
                        // When no experience is awarded, its counter is not animated and its icon
                        // does not fly.
                        rflBalanceNumXY = null
                    }


                    // 产生领取金额的动画
                    if (profile.awardBalance > 0.0) {
                        // The counter starts at contentText minus titleText and rises by titleText
                        // back to the total. For example, "1.50" and "0.30" start near 1.2 and end
                        // at 1.5 as formatted by ArithmeticUtils.
                        playFlyAnimation(
                            llTicketNum,
                            ivTicketNum,
                            tvTicketNum,
                            ArithmeticUtils.formatDouble(
                                ArithmeticUtils.subtractDecimal(
                                    profile.contentText,
                                    profile.titleText
                                ).toDouble()
                            ),
                            profile.titleText,
                            llExpAddTip,
                            ""
                        )
                    } else {
                        // When no balance is awarded, the red packet icon does not fly to the
                        // ticket slot.
                        iflTicketNumXY = null
                    }


                }

                else -> {
                    iflTicketNumXY = ViewBounds.getWindowBounds(ivTicketNum)
                    rflBalanceNumXY = ViewBounds.getWindowBounds(ivBalanceNum)

                    // When the user type fails all five UserUtil checks, both a ticket and a red
                    // packet are shown. Otherwise only the red packet is shown.
                    val userType = DataCenter.getInstance().getUserInfo().getUserType()
                    if (!UserUtil.isReviewUser(userType) && !UserUtil.isNatureUser(userType)
                        && !UserUtil.isShieldUser(userType) && !UserUtil.isLimitUser(userType)
                        && !UserUtil.isBlockUser(userType)
                    ) {
                        // 红包 + 电影票
                        rflBalanceNumXY = ViewBounds.getWindowBounds(ivTicketNum)
                        iflTicketNumXY = ViewBounds.getWindowBounds(ivBalanceNum)

                        tvBalanceNum.text = profile.contentText.toString() // 金额
                        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tvBalanceAdd.text = "+" + profile.titleText
                        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        tvExpAdd.text = "+" + profile.awardMovieTicket
                        // This branch only makes the unit visible. The other branches set its text
                        // instead.
                        tvExpAddUnit.visibility = VISIBLE
                        // The slot starts at the ticket count before the award. For example, 5
                        // current and 2 awarded start at "3" and count to 5.
                        tvTicketNum.text = (profile.currMovieTicket - profile.awardMovieTicket).toString()
                        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


                        // 产生电影票的动画
                        if (profile.awardMovieTicket > 0) {
                            playFlyAnimation(
                                llTicketNum,
                                ivTicketNum,
                                tvTicketNum,
                                (profile.currMovieTicket - profile.awardMovieTicket).toString(),
                                profile.awardMovieTicket.toString(),
                                llExpAddTip,
                                ""
                            )
                        } else {
                            // With no tickets awarded, the ticket icon does not fly.
                            rflBalanceNumXY = null
                        }


                        // 产生领取金额的动画
                        if (profile.awardBalance > 0.0) {
                            playFlyAnimation(
                                llBalanceNum,
                                ivBalanceNum,
                                tvBalanceNum,
                                ArithmeticUtils.formatDouble(
                                    ArithmeticUtils.subtractDecimal(
                                        profile.contentText,
                                        profile.titleText
                                    ).toDouble()
                                ),
                                profile.titleText,
                                llBalanceAddTip,
                                ""
                            )
                        } else {
                            // With no balance awarded, the red packet does not fly.
                            iflTicketNumXY = null
                        }
                    } else {
                        // 只显示红包
                        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        tvTicketNum.text = profile.contentText.toString() // 金额
                        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        tvExpAdd.text = "+" + profile.titleText
                        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Only the red packet can fly in this branch.
                        rflBalanceNumXY = null

                        // 产生领取金额的动画
                        if (profile.awardBalance > 0.0) {
                            playFlyAnimation(
                                llTicketNum,
                                ivTicketNum,
                                tvTicketNum,
                                ArithmeticUtils.formatDouble(
                                    ArithmeticUtils.subtractDecimal(
                                        profile.contentText,
                                        profile.titleText
                                    ).toDouble()
                                ),
                                profile.titleText,
                                llExpAddTip,
                                ""
                            )
                        } else {
                            iflTicketNumXY = null
                        }
                        if (profile.loadingFlag) {
                            // With loadingFlag set, the red packet starts from the centre view
                            // instead of the position the caller passed.
                            ivRedPocketLocation = ViewBounds.getWindowBounds(ivAniCenter)
                        }
                    }

                }
            }

            // Earlier flying icons are cleared first. When flAni is null the counters still
            // animate, but no icons fly.
            flAni?.let { root ->
                root.removeAllViews()
                // Three copies of each flight start 0, 100 and 200 ms apart, so they form a short
                // trail.
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, rflBalanceNumXY, iflTicketNumXY, root, 0)
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, rflBalanceNumXY, iflTicketNumXY, root, 100)
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, rflBalanceNumXY, iflTicketNumXY, root, 200)
            }

        }

    }


    // 播放 数值增加的动画
    private fun playFlyAnimation(
        flNumAni: ViewGroup,
        ivMoveAni: View,
        tvBalanceNum: TextView,
        beforeNum: String,
        afterNum: String,
        llExpAddTip: View?,
        ivMoveSuffix: String,
    ) {
        // Cancelling the running set for this container stops a second reward from racing an
        // unfinished one.
        animatorMap[flNumAni]?.let { set ->
            set.cancel()
        }

        val set = AnimatorSet()
        // Made visible so the alpha animation can be seen. After the hide step the container stays
        // VISIBLE at alpha 0.
        flNumAni.visibility = VISIBLE

        // 第一次进入 展示
        val showAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { animation ->
                    flNumAni.apply {
                        alpha = animation.animatedValue as Float
                    }
                }

            }


        // 图标 震动
        val scaleAnimator =
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                // Pulses the icon from 1 to 1.2 and back twice, since repeatCount is 1. This runs
                // from 500 to 700 ms.
                interpolator = LinearInterpolator()
                repeatCount = 1
                startDelay = 500L
                duration = 100L
                addUpdateListener { animation ->
                    ivMoveAni.apply {
                        scaleX = animation.animatedValue as Float
                        scaleY = animation.animatedValue as Float
                    }
                }
            }


        // 数字变化动画
        val first = beforeNum
        // Over 200 ms the text shows beforeNum plus afterNum times the animated fraction.
        val numAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // At the end the text is replaced by the exact sum, with none of the padding
                    // or cutting applied during the animation.
                    tvBalanceNum.text = "${ArithmeticUtils.addFormatted(first, afterNum)}${ivMoveSuffix}"
                }
            })
            addUpdateListener {

                val addCount = ArithmeticUtils.addFormatted(
                    first,
                    ArithmeticUtils.multiplyBigDecimal(
                        afterNum,
                        it.animatedValue.toString()
                    ).toString()
                )


                // The length difference decides whether the partial value is padded or cut, so the
                // text keeps its width.
                val diffInLengthN = first.length - addCount.length


                // 保持与原数字相同的位数
                val diffInLength = if (diffInLengthN > 0) {
                    // A shorter partial value gets zeros added at the end. For example, first
                    // "10.00" and partial "10.5" give "10.50".
                    addCount + "0".repeat(diffInLengthN)
                } else {
                    // A longer partial value is cut to first's length. For example, "11.375"
                    // against "10.00" shows "11.37".
                    addCount.substring(0, first.length)
                }
                tvBalanceNum.text = "${diffInLength}${ivMoveSuffix}"
            }
        }

        // 隐藏动画
        val hideAnimator =
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                // Fades out from 1800 to 1950 ms, so the whole counter animation lasts about 1.95
                // s.
                startDelay = 1800
                duration = 150
                addUpdateListener { animation ->
                    flNumAni.apply {
                        alpha = animation.animatedValue as Float
                    }

                }
            }

        // Each child uses its own startDelay inside playTogether, so the timeline runs: fade in
        // 0–150, count 0–200, pulse 500–700, fade out 1800–1950 ms.
        set.playTogether(showAnimator, scaleAnimator, numAnimator, hideAnimator)
        animatorMap[flNumAni] = set
        set.start()

        // 增加提示 上移动画
        llExpAddTip?.run {
            // 初始化数据为隐藏
            alpha = 0f
            visibility = VISIBLE
            translationY = dp64

            animatorMap[this]?.cancel()

            val set2 = AnimatorSet()
            val valueAnimator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        alpha = it.animatedValue as Float
                    }
                }
            val valueAnimator1 =
                ValueAnimator.ofFloat(dp64, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000L
                    addUpdateListener { animation ->
                        translationY = animation.animatedValue as Float
                    }
                }
            val valueAnimator2 =
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        alpha = it.animatedValue as Float
                    }
                }
            // The tip fades in for 100 ms, rises for 1000 ms, then fades out for 100 ms, after a
            // 400 ms delay. It finishes at 1600 ms.
            set2.playSequentially(valueAnimator, valueAnimator1, valueAnimator2)
            set2.startDelay = 400L
            animatorMap[this] = set2
            set2.start()
        }
    }


    // 移动图标动画
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        rflBalanceNumXY: IntArray?,
        irflTicketNumXY: IntArray?,
        flAni: ViewGroup,
        delay: Long
    ) {
        // The ticket or experience flight runs only when both its start location and its target
        // exist. Each location array is read as x, y, width and height.
        ivMoveTickectLocation?.let { xy ->
            rflBalanceNumXY?.let { xy1 ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    val startDelay = delay
                    val ivMoveTickectBalance = ImageView(flAni.context)
                    // The flying icon starts at the size of the source view's bounds.
                    val lp = FrameLayout.LayoutParams(xy[2], xy[3])
                    ivMoveTickectBalance.run {
                        scaleType = ImageView.ScaleType.FIT_XY
                        when (mode) {
                            4, 5 -> {
                                setImageResource(R.drawable.hh_drama_detail_exp)
                            }
                            else -> {
                                setImageResource(R.drawable.hh_drama_detail_move_tickect)
                            }
                        }
                        flAni.addView(this, lp)

                        // 起点与终点
                        val startX = xy[0].toFloat()
                        // Centres the start-sized icon on the target. For example, a 100-wide icon
                        // and a target at x=300 with width 60 give 300 − 20 = 280, so its centre,
                        // 330, matches the target's centre.
                        val endX = xy1[0] - ((xy[2] - xy1[2]) / 2.0f)
                        val startY = xy[1].toFloat()
                        val endY = xy1[1] - ((xy[3] - xy1[3]) / 2.0f)

                        // The icon sits at flAni's top-left, so translation moves it to the start
                        // point.
                        translationX = startX
                        translationY = startY

                        // 开始执行动画
                        val set = AnimatorSet()

                        with(set) {
                            val valueAnimator1 =
                                ValueAnimator.ofFloat(startX, endX).apply {
                                    // Overshoot on X with linear Y makes a curved path that goes
                                    // slightly past the target before settling.
                                    interpolator = OvershootInterpolator()
                                    duration = 800
                                    addUpdateListener {
                                        val value = (it.animatedValue as Float)
                                        ivMoveTickectBalance.translationX = value
                                    }
                                }

                            // Each play call adds a separate node, so the X, Y and scale animators
                            // all run together for 800 ms.
                            play(valueAnimator1)
                        }

                        with(set) {
                            val valueAnimator2 =
                                ValueAnimator.ofFloat(startY, endY).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 800
                                    addUpdateListener {
                                        val value = (it.animatedValue as Float)
                                        ivMoveTickectBalance.translationY = value
                                    }
                                }
                            play(valueAnimator2)
                        }

                        with(set) {
                            val valueAnimator3 =
                                ValueAnimator.ofFloat(1f, 0f).apply {
                                    interpolator = LinearInterpolator()
                                    // The icon shrinks to nothing while it travels, so it
                                    // disappears as it reaches the slot.
                                    duration = 800
                                    addUpdateListener {
                                        val value = (it.animatedValue as Float)
                                        ivMoveTickectBalance.run {
                                            scaleX = value
                                            scaleY = value
                                        }
                                    }
                                }

                            play(valueAnimator3)
                        }
                        // The delay spaces out the three copies started by
                        // showSuccessMovieTicketAni.
                        set.startDelay = startDelay
                        set.start()
                    }
                }
            }
        }
        // The red packet flight follows the same layout and path math, but always uses the red
        // packet image and a shorter 500 ms run.
        ivRedPocketLocation?.let { bl ->
            irflTicketNumXY?.let { tn ->
                val ivMoveTickectBalance = ImageView(flAni.context)
                val lp = FrameLayout.LayoutParams(bl[2], bl[3])
                ivMoveTickectBalance.run {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    flAni.addView(this, lp)

                    val startX = bl[0].toFloat()
                    // Same centring as above, using the red packet's source size against the
                    // target's size.
                    val endX = tn[0] - ((bl[2] - tn[2]) / 2.0f)


                    val startY = bl[1].toFloat()
                    val endY = tn[1] - ((bl[3] - tn[3]) / 2.0f)


                    translationX = startX
                    translationY = startY

                    // 开始执行动画
                    val set = AnimatorSet()

                    with(set) {
                        val valueAnimator1 =
                            ValueAnimator.ofFloat(startX, endX).apply {
                                interpolator = OvershootInterpolator()
                                duration = 500
                                addUpdateListener {
                                    val value = (it.animatedValue as Float)
                                    translationX = value
                                }
                            }

                        play(valueAnimator1)
                    }

                    with(set) {
                        val valueAnimator2 =
                            ValueAnimator.ofFloat(startY, endY).apply {
                                interpolator = LinearInterpolator()
                                duration = 500
                                addUpdateListener {
                                    val value = (it.animatedValue as Float)
                                    translationY = value
                                }
                            }

                        play(valueAnimator2)
                    }

                    with(set) {
                        val valueAnimator3 =
                            ValueAnimator.ofFloat(1f, 0f).apply {
                                interpolator = LinearInterpolator()
                                duration = 500
                                addUpdateListener {
                                    val value = (it.animatedValue as Float)
                                    scaleX = value
                                    scaleY = value
                                }
                            }

                        play(valueAnimator3)
                    }
                    set.startDelay = delay
                    set.start()
                }
            }
        }

    }

    override fun updateVip(isVip: Boolean) {
    }

    override fun reset() {
    }

    /**
     * Always returns false and does not handle the back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored counter and tip set, so no animator keeps updating views after
        // detach.
        for ((view, set) in animatorMap) {
            set.cancel()
        }
    }

}
