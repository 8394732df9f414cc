/*
 * Shows a non-cancelable result dialog for a movie-ticket reward, configured from the
 * `permissionRequester` profile, with an optional three-second auto-close countdown. `init` binds
 * the views and wires the buttons, `show` measures the ticket image and may launch the balance
 * animation, and `onStart` picks the title, button text and countdown before filling in reward and
 * balance text once `DataCenter` returns balance data. Every exit path stores a callback in
 * `resultCallback` and then calls `dismiss`, which stops the countdown, measures the ticket image
 * again and passes both rectangles to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityPermissionDialog
import unnamed.ArithmeticUtils
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.UserProfile

internal class SuccessMovieTicketDramaDialog6 (activity: Activity) : ActivityPermissionDialog(activity) {
    private var titleImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goButton: TextView? = null
    private var ticketImage: ImageView? = null
    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null
    private var autoCloseTimeText: TextView? = null
    private var countdownDisposable: Disposable? = null
    private var initialRect: IntArray? = null
    private var ticketRect: IntArray? = null
    /**
     * Set only just before `dismiss` runs: the go button stores `fallbackPermissionCallback`,
     * while the close button and countdown store `permissionCallback`; until then it is null and
     * `dismiss` invokes nothing.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var overTitleImage: ImageView? = null

    private var balanceDescText: TextView? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so every close goes through a
        // handler that first chooses `resultCallback`.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup>(R.id.container)
        overTitleImage = findViewById<ImageView>(R.id.iv_success_over_title)
        titleImage = findViewById<ImageView>(R.id.iv_title)
        ticketImage = findViewById<ImageView>(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById<TextView>(R.id.tv_exp_num2)
        balanceDescText = findViewById<TextView>(R.id.tv_balance_desc)

        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        // The balance view starts hidden and becomes visible only through the `show` calls in
        // `show()`.
        balanceView?.setVisible(false)
        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            // The go button reports through the fallback callback, unlike the close button and the
            // countdown.
            resultCallback = fallbackPermissionCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            completeAndDismiss()
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Disposing any earlier subscription first means a second `onStart` cannot leave two
        // timers running.
        countdownDisposable?.dispose()
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { seconds: Long ->
                    autoCloseTimeText?.text =
                        (3 - seconds).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // `interval(0, 1s)` emits 0, 1, 2, 3 immediately and then once a second, so
                    // the label counts 3, 2, 1, 0; on the tick where seconds is 3 the timer stops
                    // and the dialog closes through the regular callback.
                    if (seconds >= 3) {
                        countdownDisposable?.dispose()
                        completeAndDismiss()
                    }
                }
    }

    private fun completeAndDismiss() {
        resultCallback = permissionCallback
        dismiss()
    }

    /**
     * Returns window x, y, width and height in that order, or null while the view has no measured
     * size (width or height 0), so callers must accept a null rectangle.
     */
    private fun getViewRect(view: View): IntArray? {
        val position = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(position)
            return intArrayOf(position[0], position[1], view.width, view.height)
        }
        return null
    }

    override fun show() {
        // The ticket image is measured only after `super.show()`; if layout has not happened yet,
        // `getViewRect` returns null and `ticketRect` stays null.
        super.show()
        val v: View? = ticketImage
        if (v != null) {
            ticketRect = getViewRect(v)
        }
        // Without a profile, the balance animation is skipped.
        val request: UserProfile = permissionRequester ?: return
        // The balance view animates into `aniContainer` toward the ticket image's rectangle when
        // the profile is unlocked, and also when `userName` equals the decoded value below.
        if (request.unlockedFlag) {
            val container = aniContainer
            if (container != null) {
                balanceView?.show(container, null, ticketRect, request)
            }
        }
        if (request.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val container1 = aniContainer
            if (container1 != null) {
                balanceView?.show(container1, null, ticketRect, request)
            }
        }
    }

    override fun dismiss() {
        // The countdown is stopped before the callback runs, so a later tick cannot call
        // `completeAndDismiss` again.
        countdownDisposable?.dispose()
        val v: View? = ticketImage
        if (v != null) {
            // The ticket image is measured again at close so the callback gets its current
            // on-screen position.
            ticketRect = getViewRect(v)
        }
        resultCallback?.invoke(initialRect, ticketRect)
        super.dismiss()
    }


    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        permissionRequester?.let { request ->
            run {
                // `enabledFlag` chooses between a visible auto-close countdown and hiding the
                // label with GONE, which also frees its layout space.
                if (request.enabledFlag) {
                    autoCloseTimeText?.let {
                        it.visibility = View.VISIBLE
                        startCountdown()
                    }
                } else {
                    autoCloseTimeText?.visibility = View.GONE
                }
                if (request.overFlag) {
                    titleImage?.let {
                        // The layout params are changed in place, so `requestLayout` is needed
                        // before the new 175x40 dp size takes effect; the other branch uses 205x40
                        // dp.
                        it.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                        it.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                        it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        it.requestLayout()
                    }
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleImage?.visibility = View.VISIBLE
                } else {
                    titleImage?.let {
                        it.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                        it.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                        it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        it.requestLayout()
                    }
                    // When `overFlag` is false, the go button text depends on `unlockedFlag`.
                    if (request.unlockedFlag) {
                        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    overTitleImage?.visibility = View.INVISIBLE
                }
                // The ticket, reward amount and unit stay as they were until balance data arrives;
                // `it` here is the fetched balance info, not a view.
                DataCenter.instance.fetchBalanceInfo {
                    ticketImage?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE

                    expNumText?.text = "+${request.titleText}"
                    expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


                    // The shortfall is `withdrawMinMoney` minus the profile's `balance`; for
                    // example a minimum of 10 and a balance of 7.5 give 2.5, which is formatted
                    // into the description.
                    val surplus = ArithmeticUtils.subtractDouble(it.withdrawMinMoney, request.balance)
                    if (surplus > 0) {
                        balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDouble(
                            surplus
                        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceDescText?.visibility = View.VISIBLE
                    } else {
                        balanceDescText?.text = ""
                        balanceDescText?.visibility = View.INVISIBLE
                    }

                }
            }
        }
    }


}
