/*
 * Shows a non-cancelable result dialog that lays out its title, button text, balance line and
 * ticket reward from the base dialog's permissionRequester each time it starts. init binds the
 * views and click handlers, onStart fills them and may start a countdown, and show measures the
 * ticket image to animate balanceView toward it. Every close goes through dismiss, which stops the
 * countdown, re-measures the ticket image and hands both rects to whichever finishCallback was
 * chosen just before.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityPermissionDialog
import unnamed.DimenResolver
import unnamed.StringDecoder

internal class SuccessMovieTicketDramaDialog3(activity: Activity) :
    ActivityPermissionDialog(activity) {

    /**
     * Chosen right before dismiss: the go button picks fallbackPermissionCallback, while the close
     * button and the countdown pick permissionCallback; if still null, dismiss invokes nothing.
     */
    private var finishCallback: ((startRect: IntArray?, endRect: IntArray?) -> Unit)? = null

    private var containerView: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var titleImage: ImageView? = null

    private var movieTicketImage: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null

    private var aniContainer: ViewGroup? = null

    private var balanceView: DramaBalanceView? = null

    private var goButton: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null

    /**
     * Passed unchanged to finishCallback as the first rect.
     */
    private var startRect: IntArray? = null
    private var ticketRect: IntArray? = null

    // Returns [x, y, width, height] in window coordinates, or null if the view is not laid out yet.
    private fun computeViewRect(v: View): IntArray? {
        val loc = IntArray(2)
        if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], v.width, v.height)
        }
        return null
    }

    private var countdownDisposable: Disposable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so it closes through the
        // buttons or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        movieTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        // Kept hidden until show decides whether to animate it.
        balanceView?.setVisible(false)

        aniContainer = findViewById(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The callback must be assigned before dismiss, because dismiss is where it is invoked.
        goButton?.setOnClickListener { v ->
            finishCallback = fallbackPermissionCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { v ->
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        movieTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onStart() {
        super.onStart()
        // With no permissionRequester, none of the content below is filled in.
        permissionRequester?.let { requester ->
            if (requester.enabledFlag) {
                // The timer starts only when enabledFlag is set and the view exists; otherwise the
                // label is removed from layout.
                autoCloseTimeView?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }

            DataCenter.getInstance().getBalance { currentBalance ->
                balanceDescView?.text =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(currentBalance * requester.ticketInfo.multiplier).toInt()}"
            }

            // The two title images use different widths, gz_dp_175 versus gz_dp_205, at the same
            // height; requestLayout applies the changed params.
            if (requester.overFlag) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolveDimen(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.resolveDimen(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.resolveDimen(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenResolver.resolveDimen(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                if (requester.unlockedFlag) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }

            // The ticket image and reward amount become visible only once this callback runs; a
            // titleText of 5 shows as "+5".
            DataCenter.getInstance().fetchBalanceInfo {
                movieTicketImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${requester.titleText}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    private fun dismissWithCallback() {
        finishCallback = permissionCallback
        dismiss()
    }

    override fun dismiss() {
        // Disposing first stops further ticks, so the countdown cannot call dismiss again while
        // the dialog is closing.
        countdownDisposable?.dispose()
        movieTicketImage?.let {
            // Measured again here so the callback gets the ticket's position at close time; it
            // stays null if the image has no size.
            ticketRect = computeViewRect(it)
        }
        finishCallback?.invoke(startRect, ticketRect)
        super.dismiss()
    }

    override fun show() {
        // Measured after super.show(); before layout, computeViewRect returns null and that null
        // is what balanceView receives.
        super.show()
        movieTicketImage?.let {
            ticketRect = computeViewRect(it)
        }

        permissionRequester?.let {
            // balanceView animates when unlockedFlag is set, and also when userName matches the
            // decoded value; both checks run independently.
            if (it.unlockedFlag) {
                aniContainer?.let { con->
                    balanceView?.show(con, null, ticketRect, it)
                }
            }
            if (it.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { con->
                    balanceView?.show(con, null, ticketRect, it)
                }
            }
        }
    }

    private fun startCountdown() {
        // Disposing any earlier timer keeps a repeated onStart from running two countdowns at
        // once.
        countdownDisposable?.dispose()
        // Ticks are emitted off the main thread but delivered on it, since each tick updates a
        // view and may dismiss the dialog.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { count ->
                onCountdownTick(count)
            }
    }

    // Shows the remaining seconds and closes the dialog after three ticks.
    private fun onCountdownTick(count: Long) {
        // The first tick arrives immediately with count 0, so the label reads 3, 2, 1, 0 over
        // about three seconds, and the dialog closes on the tick where count is 3.
        autoCloseTimeView?.text = "${3 - count}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (count >= 3) {
            countdownDisposable?.dispose()
            dismissWithCallback()
        }
    }
}
