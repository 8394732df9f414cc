/*
 * Shows a reward result overlay with a looping Lottie animation, a go button and a close button,
 * and reports taps to the host through two optional callbacks. Attaching to a window starts the
 * animation right away. Once the component provider is ready, it also starts a once-per-second
 * countdown whose length comes from DataCenter config. When that countdown runs out, the go
 * callback fires as if the button had been tapped. The countdown subscription is the only shared
 * mutable state, and stopAnimationAndCountdown or dismiss release it along with the animation.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ArithmeticUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView : FrameLayout {

    private lateinit var contentView: View

    /**
     * Holds the running countdown so a new one can replace it and stop or dismiss can cancel it;
     * it is null until the first countdown starts.
     */
    private var countdownDisposable: Disposable? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes)

    /**
     * Each lookup runs on first access, which happens in init after contentView has been assigned.
     */
    private val animationView by lazy { contentView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val goButton by lazy { contentView.findViewById<RegularTextView>(R.id.iv_go) }
    private val closeButton by lazy { contentView.findViewById<ImageView>(R.id.iv_close) }
    private val balanceNumDesc by lazy { contentView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val balanceNumUnitRight by lazy { contentView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val balanceNumUnitLeft by lazy { contentView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    /**
     * Looked up from this view rather than contentView, which finds the same tree because the
     * inflated layout is attached to this.
     */
    private val balanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val autoCloseTimeTv by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }

    /**
     * A null listener makes the matching tap do nothing; for goListener, the end of the countdown
     * then does nothing as well.
     */
    var goListener: (() -> Unit)? = null
    var closeListener: (() -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns the root it was given, so contentView ends up
        // being this view itself.
        LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true).also {
            contentView = it
        }

        balanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallow clicks so they don't reach views underneath
        contentView.setOnClickListener { }
        goButton?.setOnClickListener {
            goListener?.invoke()
        }
        closeButton?.setOnClickListener {
            closeListener?.invoke()
        }
    }

    /**
     * Loads the animation asset and loops it from the start without end, until
     * stopAnimationAndCountdown or dismiss cancels it.
     */
    fun startAnimation() {
        animationView?.run {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            setRepeatMode(LottieDrawable.RESTART)
        }
        animationView?.playAnimation()
    }

    // Counts down the configured seconds and triggers the go action when it runs out
    @SuppressLint("")
    private fun startCloseTimer() {
        // Nothing starts when config is null or the configured seconds are zero or negative, so no
        // automatic go happens then.
        DataCenter.getInstance().fetchConfig { config ->
            if (config != null) {
                val time = config.redPacketAutoOpenSec
                if (time > 0.0) {
                    // Disposes of any earlier countdown so that repeated attaches do not leave two
                    // timers both calling goListener.
                    countdownDisposable?.dispose()
                    // interval emits 0, 1, 2, ... with the first tick at once, runs on io and
                    // updates on the main thread. With time 3.0 the label is built from 3, 2, 1,
                    // then 0, and goListener fires on that fourth tick. With 2.5 it is built from
                    // 2.5, 1.5, 0.5, -0.5 and fires on tick 3, since 3 >= 2.5.
                    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            autoCloseTimeTv?.text =
                                ArithmeticUtils.formatWithPattern(time - it) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (it >= time) {
                                countdownDisposable?.dispose()
                                goListener?.invoke()
                            }
                        }
                }
            }
        }
    }

    fun stopAnimationAndCountdown() {
        countdownDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * Writes the given text into the balance number view; the countdown label is set only by the
     * timer.
     */
    fun setAutoCloseTimeText(text: String) {
        balanceNum?.setText(text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
        // The countdown waits for the component provider to report ready, while the animation has
        // already started.
        ComponentManager.getInstance().getComponentProvider().runAfterReady {
            startCloseTimer()
        }
    }

    private val activity
        get() = if (context is Activity) context as Activity else null ?: ActivityUtils.getActivityByContext(
            context
        )

    companion object {
        @JvmField
        val textPlaceholder: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )
    }

    /**
     * After removal the view can be added again, and the next attach restarts both the animation
     * and the countdown.
     */
    fun dismiss() {
        stopAnimationAndCountdown()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }
}
