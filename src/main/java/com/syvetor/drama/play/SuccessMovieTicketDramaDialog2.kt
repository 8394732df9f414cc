/*
 * Shows a reward dialog after a drama unlock, with a title, a reward row and an optional
 * auto-close countdown, driven by the inherited permissionRequester. init binds views and click
 * handlers, onStart fills text and picks which reward views are visible, and show measures the
 * reward images so balanceView can use their positions. Each way of closing the dialog sets
 * rectCallback first and then goes through dismiss. dismiss measures the images again and passes
 * their rectangles to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityPermissionDialog
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * 成功（电影票）短剧对话框
 */
internal class SuccessMovieTicketDramaDialog2(
    activity: Activity,
) : ActivityPermissionDialog(activity) {

    private var containerLayout: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicketView2: ImageView? = null
    private val expGroup: Group? by lazy { findViewById(R.id.g_exp) }
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    private val expBalanceGroup: Group? by lazy { findViewById(R.id.g_exp_balance) }
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var successOverTitleView: ImageView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Holds [x, y, width, height] in window coordinates from getViewRect, or null if the view had
     * no size when it was measured.
     */
    private var ticketRect: IntArray? = null

    private var redPocketRect: IntArray? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Chosen just before dismiss by the button that closed the dialog, then called by dismiss as
     * (redPocketRect, ticketRect), red pocket first.
     */
    private var rectCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Kept so the timer can be stopped on a restart, when the countdown ends, and in dismiss.
     */
    private var countdownDisposable: Disposable? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog2


    override fun init() {
        super.init()
        // With both cancel paths off, the dialog closes only through the go button, the close
        // button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerLayout = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicketView2 = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setVisible(false)
        aniContainer = findViewById(R.id.fl_ani)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            // The go button hands fallbackPermissionCallback to dismiss. The close button and the
            // countdown use permissionCallback instead, through finishWithResult.
            rectCallback = fallbackPermissionCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        val iv_close = findViewById<View>(R.id.iv_close)
        iv_close?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithResult()
        }

        // moveTicketView2 and redPocketView share one image. moveTicketView gets a different one.
        moveTicketView2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private var goView: TextView? = null


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val info = permissionRequester
        if (info != null) {
            // The countdown view is shown and the timer started only when enabledFlag is set. If
            // the view is missing, no timer starts.
            if (info.enabledFlag) {
                autoCloseTimeView?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }

            // Shows multiplier times balance after toInt. If the product is fractional, such as
            // 4.5, the text shows 4.
            DataCenter.getInstance().getBalance { balance ->
                balanceDescView?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (info.ticketInfo.multiplier * balance).toInt() + ""
            }

            // shownFlag is tested before overFlag, so it wins when both are set. It uses the same
            // 205x40 title as the default branch. Only the overFlag case uses the 175x40 title and
            // shows successOverTitleView.
            if (info.shownFlag) {
                titleImage?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            } else if (info.overFlag) {
                titleImage?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleImage?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // Visibility is set inside this callback, so the groups keep their layout defaults
            // until it runs. show and dismiss read these groups to decide which views to measure.
            DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                if (info.awardBalance <= 0) {
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicketView2?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                } else {
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicketView2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }
                // These texts are set in both branches, so whichever views are visible already
                // have values. expNumView shows titleText, while expNum2View and balanceNumView
                // both show awardExp.
                expNum2View?.text = "+" + info.awardExp
                expNumView?.text = "+" + info.titleText
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text = "+" + info.awardExp
                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun show() {
        super.show()
        // Measuring runs after super.show. A view that has not been laid out yet has zero width
        // and gives a null rectangle.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.run {
                ticketRect = getViewRect(this)
            }
            redPocketView?.run {
                redPocketRect = getViewRect(this)
            }
        }
        // If both groups are visible, this runs second, so ticketRect ends up holding
        // moveTicketView2.
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketView2?.run {
                ticketRect = getViewRect(this)
            }
        }
        // The rectangles are handed to balanceView only when shownFlag is set. Inside run, this is
        // the permission requester.
        permissionRequester?.run {
            if (shownFlag) {
                aniContainer?.let { aniContainer ->
                    balanceView?.show(aniContainer, ticketRect, redPocketRect, this)
                }
            }
        }
    }

    override fun dismiss() {
        // Stopping the timer first keeps a later tick from calling finishWithResult, and so
        // dismiss, a second time.
        countdownDisposable?.dispose()
        // The views are measured again here because they are laid out by now, so rectangles that
        // were null in show can now have values.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.run {
                ticketRect = getViewRect(this)
            }
            redPocketView?.run {
                redPocketRect = getViewRect(this)
            }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketView2?.run {
                ticketRect = getViewRect(this)
            }
        }
        // The callback runs before super.dismiss, while the views are still attached. If no close
        // path set rectCallback, nothing is called.
        rectCallback?.invoke(redPocketRect, ticketRect)
        super.dismiss()
    }


    /**
     * getLocationInWindow fills the top-left corner. Width and height are added so the receiver
     * gets the full bounds.
     */
    private fun getViewRect(view: View): IntArray? {
        val rect = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            return intArrayOf(rect[0], rect[1], view.width, view.height)
        } else {
            return null
        }
    }


    /**
     * Shared by the close button and the countdown, so both report through permissionCallback.
     */
    private fun finishWithResult() {
        rectCallback = permissionCallback
        dismiss()
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer keeps a second onStart from running two countdowns at once.
        countdownDisposable?.dispose()
        // interval(0, 1s) emits 0 at once and then 1, 2, 3 a second apart. Ticks are observed on
        // the main thread because they update a TextView.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count -> onCountdownTick(count) }
    }

    // Counts down three seconds, then closes the dialog
    private fun onCountdownTick(count: Long) {
        // Shows 3, 2, 1 and 0 for counts 0 to 3. At count 3 the timer is disposed and the dialog
        // closes with permissionCallback.
        autoCloseTimeView?.text = "${3 - count}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (count >= 3) {
            countdownDisposable?.dispose()
            finishWithResult()
        }
    }
}
