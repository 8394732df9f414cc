/*
 * A modal dialog that shows a reward amount under a continuously spinning image and reports the
 * user's choice to the host through three callback properties. The host sets progressRedpackBean
 * and the callbacks before showing it. onStart fills the amount texts from the bean and starts the
 * spin, and onStop cancels the spin. Each button dismisses the dialog first and then invokes its
 * callback.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.ArithmeticUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPack by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }

    /**
     * Read only in onStart, so it must be assigned before the dialog is shown for the texts to
     * reflect it.
     */
    var progressRedpackBean: ProgressRedpackBean? = null

    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    /**
     * Receives the pocket image's window bounds, or null when that view lookup yields null.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        // With back press and outside touches disabled, the dialog closes only through the three
        // click handlers below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.apply {
            interpolator = LinearInterpolator()
            // -1 means repeat indefinitely, so at 10000 ms per cycle the image makes one turn
            // every 10 seconds until onStop cancels it.
            repeatCount = -1
            duration = 10000
            // One full turn per animation cycle
            addUpdateListener {
                ivRedPack?.rotation = it.animatedFraction * 360f
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {
            // The bounds are captured before dismiss(), while the view is still laid out in the
            // dialog window.
            val bounds = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            giveUpRunnable?.invoke(bounds)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.apply {
            progress?.amounts?.let {
                if (it.isNotEmpty()) {
                    // Only the last amount is shown: for amounts [0.5, 1.2], 1.2 is formatted and
                    // displayed with a leading plus sign.
                    val d = it[it.lastIndex]
                    val string = ArithmeticUtils.formatDouble(d)
                    tvBalanceNum?.text = "+$string"
                    tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${string}"
                }
            }
            // Unlike the texts above, this one is set even when amounts is null or empty.
            tvRedEnvelopeBottom?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDouble(
                    bottomAmount
                )
        }
        // start() runs on every onStart, so showing the dialog again restarts the spin from the
        // beginning.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

}
