/*
 * Shows a reward result dialog that cannot be cancelled by back press or outside touch, and whose
 * layout switches between a balance variant and an experience variant, with an optional
 * three-second auto-close countdown. init binds the views and click handlers. onStart reads the
 * permissionRequester data to pick the title, the button text and which reward group is visible,
 * and fills in numbers from DataCenter callbacks. show and dismiss measure the window rectangles
 * of the reward images. On close, on countdown expiry or on the go button, a callback chosen by
 * that path receives those rectangles just before the dialog closes; the timer disposable is
 * shared by the countdown and dismiss.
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
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.ActivityPermissionDialog
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * Both the view fields and the measured rectangles live here, so show, onStart and dismiss all
 * depend on init having bound the views first.
 */
internal class SuccessMovieTicketDramaDialog5(activity: Activity): ActivityPermissionDialog(activity) {

    private var containerLayout: ViewGroup? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null

    private var moveTicketImage: ImageView? = null

    private var moveTicketImage2: ImageView? = null
    private var redPocketImage: ImageView? = null
    /**
     * The Group lookups are deferred until first access, so the ids are resolved only after the
     * layout has been inflated and the views exist.
     */
    private val balanceGroupLazy: Lazy<Group?> = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private val expGroupLazy: Lazy<Group?> = lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private val balanceGroup: Group?
        get() = balanceGroupLazy.value
    private val expGroup: Group?
        get() = expGroupLazy.value
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNumText2: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goText: TextView? = null

    private var timerDisposable: Disposable? = null
    private var aniContainer: ViewGroup? = null

    /**
     * Stays null unless finishAndDismiss or onGoClick assigns it, so a dismiss reached any other
     * way reports nothing.
     */
    private var resultCallback: ((balanceBounds: IntArray?, ticketBounds: IntArray?) -> Unit)? = null

    /**
     * Holds [x, y, width, height] in window coordinates for whichever reward image the visible
     * group shows, or null when that view has no size.
     */
    private var moveTicketBounds: IntArray? = null

    private var balanceBounds: IntArray? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun init() {
        super.init()

        // The dialog can only close through the close button, the go button or the countdown, and
        // each of these routes a result callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerLayout = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText2 = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Starts hidden; it is only shown from show() when the requester's userName matches the
        // decoded constant.
        balanceView?.setVisible(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener {  onGoClick(it) }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }

        // The exp-variant image and the red pocket image share one drawable, while the
        // balance-variant ticket image uses the red pocket drawable.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun dismiss() {
        // Stops the countdown first, so a pending tick cannot call dismiss a second time.
        timerDisposable?.dispose()
        // The rectangles are taken again at close time because the visibility and layout set in
        // onStart may differ from what was measured in show().
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { moveTicketBounds = getBounds(it) }
            redPocketImage?.let { balanceBounds = getBounds(it) }
        }
        // Checked after the balance group, so if both groups were visible the exp image's
        // rectangle would win for moveTicketBounds.
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { moveTicketBounds = getBounds(it) }
        }

        // Runs before super.dismiss(), while the views are still attached, so the measured
        // rectangles match what is on screen.
        resultCallback?.invoke(balanceBounds, moveTicketBounds)
        super.dismiss()
    }

    override fun show() {
        super.show()
        // Measures right after super.show(), so views that have not yet been laid out give zero
        // size and getBounds yields null.
        if (balanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { moveTicketBounds = getBounds(it) }
            redPocketImage?.let { balanceBounds = getBounds(it) }
        }
        if (expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { moveTicketBounds = getBounds(it) }
        }

        val param = this.permissionRequester
        param?.let {
            // The balance animation is started only for this matching requester and only when the
            // animation container exists; the rectangles passed in may be null.
            if (it.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.run {
                    balanceView?.show(this, moveTicketBounds, balanceBounds, it)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        val param = this.permissionRequester
        // With no requester data the dialog keeps the layout defaults, with no countdown, title
        // change or reward numbers.
        param ?: return

        // When enabledFlag is false the countdown never starts, so the dialog stays open until a
        // button is pressed.
        if (param.enabledFlag) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        //余额
        DataCenter.getInstance().getBalance {
            // The balance is scaled by the ticket multiplier and then truncated; for example, a
            // multiplier of 1.5 and a balance of 3 give 4.5, shown as 4.
            balanceDescText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(param.ticketInfo.multiplier * it).toInt()}"
        }

        // shownFlag is checked before overFlag, so when both are set the success title is used and
        // overTitleImage stays invisible.
        if (param.shownFlag) {
            titleImage?.run {
                layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            // Only the go button text depends on the reward amount check; the title setup is the
            // same as in the default branch.
            val rewardAmount = DataCenter.getInstance().getRewardAmount()
            if (UserUtil.isCode12(rewardAmount) || UserUtil.isCode13(rewardAmount) || UserUtil.isCode14(rewardAmount)) {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            overTitleImage?.visibility = View.INVISIBLE
        } else if (param.overFlag) {
            titleImage?.run {
                layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.run {
                layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.INVISIBLE
        }

        // A zero or negative awardBalance switches to the experience variant; any positive value
        // shows the balance variant with both balance and experience numbers.
        DataCenter.getInstance().fetchBalanceInfo { info ->
            if (param.awardBalance <= 0.0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                balanceGroup?.visibility = View.INVISIBLE

                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                expGroup?.visibility = View.VISIBLE
                moveTicketImage2?.visibility = View.VISIBLE
                expNumText2?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicketImage2?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNumText2?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE

                balanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE

                expNumText?.visibility = View.VISIBLE
            }

            // balanceNumText shows awardExp, not awardBalance, while expNumText shows titleText.
            expNumText2?.text = "+${param.awardExp}"
            expNumText?.text = "+${param.titleText}"
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+${param.awardExp}"
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        }

    }

    /**
     * Returns null for an unmeasured or zero-sized view, so callers must accept missing
     * rectangles.
     */
    private fun getBounds(view: View): IntArray? {
        val location = IntArray(2)
        view.run {
            if (width <= 0 || height <= 0) {
                return null
            }
            // Window coordinates are used rather than screen coordinates, so the values are
            // relative to the dialog's window.
            getLocationInWindow(location)
            return intArrayOf(location[0], location[1], width, height)
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier timer keeps repeated onStart calls from running two countdowns at
        // once.
        timerDisposable?.dispose()

        // interval(0, 1, SECONDS) emits 0 immediately and then 1, 2, 3 at one-second steps, with
        // ticks delivered on the main thread so views can be updated.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onCountdownTick(it)
            }
    }

    private fun onCountdownTick(timeSec: Long) {
        // The label counts down from 3 - timeSec, so the ticks 0, 1, 2 and 3 show 3, 2, 1 and 0.
        autoCloseTimeText?.text = "${(3 - timeSec)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // On tick 3, about three seconds after start, the timer is stopped and the dialog closes
        // through the same path as the close button.
        if (timeSec >= 3) {
            timerDisposable?.dispose()
            finishAndDismiss()
        }
    }

    private fun finishAndDismiss() {
        // Selects permissionCallback as the receiver of the rectangles, which dismiss then
        // invokes.
        resultCallback = permissionCallback
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // Hides the balance animation view before closing so it does not stay on screen during
        // dismissal.
        balanceView?.setVisibility(View.INVISIBLE)
        finishAndDismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        // The go button reports to fallbackPermissionCallback instead of permissionCallback, and
        // then dismisses directly.
        resultCallback = fallbackPermissionCallback
        balanceView?.setVisibility(View.INVISIBLE)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
