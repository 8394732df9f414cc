/*
 * Shows a modal reward dialog with a balance and an image that spins slowly while the dialog is
 * visible. init wires the views, the animator and the two buttons, and onStart and onStop start
 * and cancel the spin. Callers set addBalance, watchVideoRunnable and closeRunnable on the dialog,
 * and each button dismisses the dialog before it invokes its callback.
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
import unnamed.LazyFactory
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read in onStart, so it must be set before the dialog is shown. It is shown with a leading
     * plus sign.
     */
    var addBalance: String? = null
    private val tvBalanceNum: TextView? by LazyFactory.lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by LazyFactory.lazy { findViewById(R.id.tv_red_envelope_bottom) }
    private val ivRedPack: View? by LazyFactory.lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View?  by LazyFactory.lazy { findViewById(R.id.iv_red_pocket) }
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    private var animator: ValueAnimator? = null

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        ivRedPack?.rotation = valueAnimator.animatedFraction * 360f
    }


    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    /**
     * Back presses and taps outside the dialog cannot close it, so it closes only through the two
     * buttons.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            // One full turn every 10 seconds, repeated without end until onStop cancels it.
            duration = 1000 * 10L
            addUpdateListener {
                onAnimationUpdate(it)
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener{
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener{
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // When addBalance is null, both text views keep their layout text.
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+$it"
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the endless animator from running after the dialog is no longer
        // visible. The next onStart restarts it.
        animator?.cancel()
    }

}
