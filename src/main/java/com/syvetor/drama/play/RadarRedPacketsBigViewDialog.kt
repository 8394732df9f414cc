/*
 * Shows a non-cancelable dialog whose root pops in from scale 0 and whose go button keeps pulsing,
 * with an optional added-balance text. The caller sets addBalance, the callbacks and optionally xy
 * before the dialog starts, because onStart reads them. Each button first stores the window bounds
 * of ivRedPocket in ivRedPocketPosition, then dismisses and passes that array to its callback. The
 * close button shrinks the root first and reports only when the shrink ends; the go button
 * dismisses and reports at once. onStop cancels both animator sets, so the endless pulse does not
 * outlive the visible dialog.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 红包领取完成页
 */
class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    /**
     * Filled from ViewBounds.getWindowBounds only inside the click handlers, so it stays null if
     * ivRedPocket is missing.
     */
    private var ivRedPocketPosition: IntArray? = null

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    private val clRoot: View? by lazy {
        findViewById(R.id.cl_root)
    }
    private val ivGo: View? by lazy {
        findViewById(R.id.iv_go)
    }
    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById(R.id.tv_balance_num_desc)
    }
    private val tvBalanceBottomDesc: TextView? by lazy {
        findViewById(R.id.tv_balance_bottom_desc)
    }

    /**
     * Copied into tvBalanceNum on every onStart; null leaves the layout's own text in place.
     */
    var addBalance: String? = null

    /**
     * Receives ivRedPocketPosition after dismissNoAnimation has already been called.
     */
    var goRunnable : ((IntArray?) -> Unit)? = null

    /**
     * Runs only from the shrink animation's end callback, so it fires about 300 ms after the close
     * tap.
     */
    var closeRunnable : ((IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // With both calls, back presses and outside taps do not close it, so only the two buttons
        // end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let {
                this@RadarRedPacketsBigViewDialog.ivRedPocketPosition =
                    ViewBounds.getWindowBounds(it)
            }
            clRoot?.apply {
                val clRoot = this
                animate()
                    .setDuration(300)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter() {//动画监听器，方便在动画结束时执行相应回调

                        override fun onAnimationEnd(animation: Animator?) {//监听到动画结束时的回调
                            super.onAnimationEnd(animation)
                            this@RadarRedPacketsBigViewDialog.dismissNoAnimation()
                            // A ViewPropertyAnimator keeps its listener for later animate() calls,
                            // so clearing it stops a future animation on clRoot from dismissing
                            // and reporting again.
                            clRoot.animate().setListener(null)//移除监听器
                            closeRunnable?.invoke(this@RadarRedPacketsBigViewDialog.ivRedPocketPosition)
                        }
                    })
                    .start() // 开始收缩动画
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener { // 去看看
            ivRedPocket?.let {
                this@RadarRedPacketsBigViewDialog.ivRedPocketPosition =
                    ViewBounds.getWindowBounds(it)
            }
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }

        // The root is reset to scale 0 before the pop, so a restarted dialog grows again from
        // nothing rather than from its last scale.
        clRoot?.apply {
            scaleX = 0f
            scaleY = 0f
            val xy = this@RadarRedPacketsBigViewDialog.xy
            if (xy != null) {
                // Puts the pivot at the middle of the rectangle given by xy, which needs at least
                // four entries. For example, xy = [100, 200, 60, 40] gives pivotX = 100 + 30 = 130
                // and pivotY = 200 + 20 = 220. Without xy, the pivot keeps its default.
                pivotX = xy[0] + Math.abs(xy[2].toFloat()) / 2f
                pivotY = xy[1] + Math.abs(xy[3].toFloat()) / 2f
            }
            // Cancelling the old set before replacing it stops two animators from writing the
            // scale at the same time when onStart runs again.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    // 第一段：0 → 1.2 → 1
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener {
                            val progress = it.animatedValue as Float
                            clRoot?.scaleX = progress
                            clRoot?.scaleY = progress
                        }
                    },
                )
                start()
            }
        }

        // The same cancel-then-replace step guards the go button, whose set includes an animator
        // that never ends by itself.
        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                // 第一段：0 → 1.2 → 1
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val progress = it.animatedValue as Float
                        ivGo?.scaleX = progress
                        ivGo?.scaleY = progress
                    }
                },
                // 第二段：1 → 1.2 → 1，无限循环
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    // INFINITE repeats keep this animator running until cancel, which is why
                    // onStop must cancel ivGoAni.
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val progress = it.animatedValue as Float
                        ivGo?.scaleX = progress
                        ivGo?.scaleY = progress
                    }
                }
            )
            start()
        }

    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    private var xy : IntArray? = null
    /**
     * Call before the dialog starts, because onStart only reads the value when it sets the pivot.
     */
    fun xy(value: IntArray) {
        xy = value
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }
}
