/*
 * Shows a modal unlock prompt for a drama episode and reports which way it was closed by running
 * one of several caller-supplied Runnable callbacks. The open button, close button, back press and
 * auto-open countdown each store their callback in the shared runnable field and then dismiss.
 * callDismiss stops the countdown and runs whatever callback was stored last. The show overload
 * must be used so that the drama, episode and style are stored before show() runs and before the
 * optional countdown is checked. The countdown can be switched on with enableStartOpenTimber, and
 * pauseOpenTimber and resumeOpenTimber can freeze it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Set only by the show overload and read in onStart to build the title line.
     */
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }

    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }

    /**
     * Holds the action to run once the dialog is dismissed, overwritten by whichever button, back
     * press or timeout fires last; null means nothing runs.
     */
    private var runnable: Runnable? = null
    /**
     * Callers assign these public callbacks before showing; a callback left null is skipped
     * through the safe call when it is chosen.
     */
    var openRunnable: Runnable? = null

    var openTimeOutRunnable: Runnable? = null

    var gotoMemberRunnable: Runnable? = null

    var closeRunnable: Runnable? = null

    var backPressedRunnable: Runnable? = null

    /**
     * When null the money line is left as the layout defines it; an empty string and a non-empty
     * amount pick different texts in onStart.
     */
    var addBalance: String? = null

    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }

    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }

    //样式 1
    private var styleType: Int = 1
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    /**
     * Written only by enableStartOpenTimber and read only by checkStartOpenTimber, so it must be
     * set before show is called to take effect.
     */
    private var isEnableStartOpenTimber: Boolean = false
    private fun startOpenTimber() {
        // Tag and message strings are built but not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Emits once per second, with the first tick one second after subscribing, and delivers
        // each tick on the main thread so the TextView can be updated.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // While paused the ticks still arrive but countDownSecond does not advance, so the
                // number shown stays frozen.
                if (!pauseOpenCountDown) {
                    // Tag and message strings are built but not used.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // With a total of 5 the text starts at 5, and then the ticks show 4, 3, 2, 1
                    // and 0 as countDownSecond goes from 0 to 4.
                    val countNumer = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = countNumer.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // At zero the timer is stopped first, so no further tick runs, and the timeout
                    // callback becomes the dismiss action.
                    if (countNumer <= 0) {
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond++
                }
            }
    }

    private var countDownSecond: Double = 0.0

    /**
     * Filled from the ad config's auto-open seconds and stays 0.0 if no config arrives, which
     * keeps the countdown hidden.
     */
    private var countDownTotalSecond: Double = 0.0
    private var openTimberDisposable: Disposable? = null
    /**
     * Disposes the timer before running the stored action, so a countdown tick cannot replace the
     * action or dismiss again after this point.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // Reads the auto-open duration from the ad config and decides inside the callback
            // whether to show and start the countdown.
            DataCenter.getInstance().fetchAdConfig {
                it?.let {
                    countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }

                if (countDownTotalSecond > 0) {
                    //自动开红包嗑
                    timberTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.let {
                        it.visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Values 2, 3, 4 and 7 pick their own layouts and every other value uses the default layout;
     * styleType must be set before the layout is requested.
     */
    override fun getLayoutResource(): Int {
        if (styleType == 2) {
            return R.layout.gz_drama_un_lock_drama_dialog2
        }

        if (styleType == 3) {
            return R.layout.gz_drama_un_lock_drama_dialog3
        }

        if (styleType == 4) {
            return R.layout.gz_drama_un_lock_drama_dialog4
        }

        if (styleType == 7) {
            return R.layout.gz_drama_un_lock_drama_dialog7
        }

        return R.layout.gz_drama_un_lock_drama_dialog
    }

    var enableBackPressedCancel = false

    override fun init() {
        super.init()
        // Back-press cancelling follows enableBackPressedCancel as it is when init runs, while
        // outside touches never cancel.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }

        setCanceledOnTouchOutside(false)

        // Fills the titles that belong to the chosen style; views a layout lacks are skipped
        // through the null-safe calls.
        if (styleType == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (styleType == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (styleType == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (styleType == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // Open and close both choose their callback and then dismiss, so that callback runs from
        // callDismiss.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        // Clears any pending action and runs the member callback right away without dismissing, so
        // a later dismiss runs nothing unless another action is chosen first.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }

        // The ticket value is put into the text through a string template, so a null value would
        // show as the word null.
        DataCenter.getInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.text = "${it}"
        }
    }

    /**
     * Chooses the back callback before the superclass handles the press; with a non-cancelable
     * dialog the press may not close it, and the stored callback then runs only at a later dismiss
     * that nothing overrides.
     */
    override fun onBackPressed() {
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var showTitle = dramaItem?.dramaName


        // Names longer than 8 characters keep their first 7 characters plus a suffix, so a
        // 9-character name becomes 7 characters plus the suffix, while an 8-character name stays
        // whole.
        if (showTitle != null && showTitle.length > 8) {
            showTitle = showTitle.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        val addBalance = addBalance
        if (addBalance != null) {
            // An empty amount gets a fixed text; any other amount is wrapped between two strings
            // and the result is parsed as HTML.
            val addBalanceText = if (addBalance == "") StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            canGetMoneyTv?.text = Html.fromHtml(addBalanceText)
            canGetMoneyTv?.visibility = View.VISIBLE
        }

        // A missing name or episode title appears as the word null in this template.
        tvTitleContent?.text = "$showTitle ${episode?.title}"
    }

    /**
     * Toggled by pauseOpenTimber and resumeOpenTimber and read on each countdown tick.
     */
    private var pauseOpenCountDown: Boolean = false

    fun pauseOpenTimber() {
        // Tag and message strings are built but not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""

    }

    fun resumeOpenTimber() {
        // Tag and message strings are built but not used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""

    }

    /**
     * Stores the arguments before show() so that the layout choice, init and onStart see them,
     * then checks the countdown once the dialog is showing.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, styleType: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.styleType = styleType
        show()
        checkStartOpenTimber()
    }
}
