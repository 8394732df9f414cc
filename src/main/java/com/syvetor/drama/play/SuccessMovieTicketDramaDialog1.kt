/*
 * Shows a non-cancelable reward dialog whose layout depends on an operate mode and on the user's
 * award balance. init binds views, fixes static labels and, once the mode arrives, picks image
 * drawables and top margins. onStart reads the profile from permissionRequester, fetches balance
 * info, then shows one of four view sets and fills in the amounts. The go and close handlers store
 * a callback and call dismiss(). callDismiss measures the visible images in window coordinates and
 * passes those rects to that callback, in an order set by the mode, before finishing the base
 * dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ActivityPermissionDialog
import unnamed.ArithmeticUtils
import unnamed.DimenResolver
import unnamed.StringDecoder

internal class SuccessMovieTicketDramaDialog1(activity: Activity) : ActivityPermissionDialog(activity) {
    /**
     * Views ending in 2 belong to the single-reward sets under ticketGroup and expGroup; onStart
     * shows them only when awardBalance is zero or less.
     */
    private var moveTicketImage2: ImageView? = null
    private var ticketNum2: TextView? = null
    private var ticketDesc2: TextView? = null
    private var ticketTitle2: TextView? = null

    /**
     * Views without the suffix belong to the balance sets under ticketBalanceGroup and
     * expBalanceGroup, shown when awardBalance is positive.
     */
    private var successOverTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketNum: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null

    private var redPocketImage: ImageView? = null
    private var container: ViewGroup? = null
    /**
     * Chosen by onGoClick or onCloseClick just before dismiss(); callDismiss invokes it, so it
     * stays null and nothing is called until a button has set it.
     */
    private var dismissCallback: ((moveTicketRect: IntArray?, redPocketRect: IntArray?) -> Unit)? = null
    /**
     * Each rect is [x, y, width, height] in window pixels from computeWindowRect. callDismiss only
     * overwrites these fields and never clears them, so a value from an earlier dismissal stays if
     * neither visibility condition holds.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    /**
     * expNum and expUnit sit in the balance layout, while expNum2 and expUnit2 sit in the
     * single-reward layout for modes 4 and 5.
     */
    private var expNum: TextView? = null
    private var expNum2: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null

    override fun getLayoutResource() = R.layout.gz_drama_success_movie_ticket_drama_dialog

    override fun init() {
        super.init()
        // With both flags off, back presses and outside taps do not close the dialog, so the go
        // and close views are its exits here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // These decoded labels are set once. goButton's text is replaced again in onStart,
        // depending on overFlag.
        ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each listener forwards the clicked view, so the handlers can report it to the analytics
        // tracker after dismissing.
        goButton?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        // The images and margins are applied inside the mode callback, not right away, so they
        // take effect only when the mode has been delivered.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                // In modes 4 and 5, moveTicketImage shows the red-pocket drawable and
                // redPocketImage shows the exp drawable. This swap matches the swapped argument
                // order in callDismiss.
                4, 5 -> {
                    moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    // The cast assumes both images sit directly in a ConstraintLayout; any other
                    // parent type makes this throw ClassCastException. Modes 4 and 5 use a 100dp
                    // top margin.
                    moveTicketImage?.layoutParams?.let { layouParams ->
                        (layouParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_100)
                    }
                    redPocketImage?.layoutParams?.let { layouParams ->
                        (layouParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_100)
                    }
                }
                else -> {
                    // In every other mode each image keeps its own drawable, and both get an 88dp
                    // top margin.
                    moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    moveTicketImage?.layoutParams?.let { layouParams ->
                        (layouParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_88)
                    }
                    redPocketImage?.layoutParams?.let { layouParams ->
                        (layouParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_88)
                    }
                }
            }
        }
    }

    /**
     * Measures the images while they are still on screen, then hands the rects to dismissCallback
     * and only after that runs the base dismissal.
     */
    override fun callDismiss() {
        // For the balance layouts, both moveTicketImage and redPocketImage are measured. A view
        // with zero width or height gives null.
        if (ticketBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketRect = computeWindowRect(it)
            }
            redPocketImage?.let {
                redPocketRect = computeWindowRect(it)
            }
        }
        // For the single-reward layouts, moveTicketImage2 is measured and replaces any
        // moveTicketRect set just above.
        if (ticketGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                moveTicketRect = computeWindowRect(it)
            }
        }
        // super.callDismiss runs inside this mode callback, so the dialog stays until the mode is
        // delivered and the listener has been invoked.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                // In modes 4 and 5 the first argument is the redPocketImage rect, whose drawable
                // there is the exp image, and the second is the ticket rect.
                4, 5 -> {
                    dismissCallback?.invoke(redPocketRect, moveTicketRect)
                }
                else -> {
                    dismissCallback?.invoke(moveTicketRect, redPocketRect)
                }
            }
            super.callDismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Everything below depends on the profile; if permissionRequester is null, onStart changes
        // no views.
        permissionRequester?.let { userProfile ->
            if (userProfile.overFlag) {
                titleImage?.let {
                    it.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.getPixelSize(R.dimen.gz_dp_40)
                    it.requestLayout()
                }

                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                // The title height is always 40dp. Its width is 205dp in modes 4 and 5 and 142dp
                // otherwise, and each width comes with its own title drawable.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    titleImage?.let {
                        it.layoutParams.height = DimenResolver.getPixelSize(R.dimen.gz_dp_40)
                        when (mode) {
                            4, 5 -> {
                                it.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_205)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                            }
                            else -> {
                                it.layoutParams.width = DimenResolver.getPixelSize(R.dimen.gz_dp_142)
                                titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                            }
                        }
                        it.requestLayout()
                    }
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // View states are set only after both the balance fetch and the mode callback have
            // returned, so until then the layout shows its defaults.
            DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().getOperateMode {
                    when (it) {
                        4, 5 -> {
                            // The case depends on awardBalance. For example, 0 or a negative value
                            // shows only expGroup with moveTicketImage2, while 5 shows the
                            // exp-balance set.
                            if (userProfile.awardBalance <= 0) {
                                ticketBalanceGroup?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNum?.visibility = View.INVISIBLE
                                balanceUnit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                ticketGroup?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.VISIBLE
                                moveTicketImage2?.visibility = View.VISIBLE
                                expNum2?.visibility = View.VISIBLE
                                expUnit2?.visibility = View.VISIBLE
                            } else {
                                ticketBalanceGroup?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                ticketGroup?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE
                                expBalanceGroup?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNum?.visibility = View.VISIBLE
                                balanceUnit?.visibility = View.VISIBLE
                                expUnit?.visibility = View.VISIBLE
                                expNum?.visibility = View.VISIBLE
                            }
                            // The texts are filled in whichever set is visible, so the hidden
                            // views also carry current values.
                            expNum2?.text = "+${userProfile.awardExp}"
                            expNum?.text = "+${userProfile.titleText}"
                            expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            balanceNum?.text = "+${userProfile.awardExp}"
                            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        else -> {
                            // Outside modes 4 and 5, zero or less shows only ticketGroup with
                            // moveTicketImage2 and the ticket views suffixed 2.
                            if (userProfile.awardBalance <= 0) {
                                ticketBalanceGroup?.visibility = View.INVISIBLE
                                moveTicketImage?.visibility = View.INVISIBLE
                                redPocketImage?.visibility = View.INVISIBLE
                                balanceNum?.visibility = View.INVISIBLE
                                balanceUnit?.visibility = View.INVISIBLE
                                ticketTitle?.visibility = View.INVISIBLE
                                ticketNum?.visibility = View.INVISIBLE
                                balanceDesc?.visibility = View.INVISIBLE
                                ticketDesc?.visibility = View.INVISIBLE
                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE
                                ticketGroup?.visibility = View.VISIBLE
                                moveTicketImage2?.visibility = View.VISIBLE
                                ticketNum2?.visibility = View.VISIBLE
                                ticketTitle2?.visibility = View.VISIBLE
                                ticketDesc2?.visibility = View.VISIBLE
                            } else {
                                ticketGroup?.visibility = View.INVISIBLE
                                moveTicketImage2?.visibility = View.INVISIBLE
                                ticketNum2?.visibility = View.INVISIBLE
                                ticketTitle2?.visibility = View.INVISIBLE
                                ticketDesc2?.visibility = View.INVISIBLE
                                expGroup?.visibility = View.INVISIBLE
                                expNum2?.visibility = View.INVISIBLE
                                expUnit2?.visibility = View.INVISIBLE
                                expBalanceGroup?.visibility = View.INVISIBLE
                                expUnit?.visibility = View.INVISIBLE
                                expNum?.visibility = View.INVISIBLE
                                ticketBalanceGroup?.visibility = View.VISIBLE
                                moveTicketImage?.visibility = View.VISIBLE
                                redPocketImage?.visibility = View.VISIBLE
                                balanceNum?.visibility = View.VISIBLE
                                balanceUnit?.visibility = View.VISIBLE
                                ticketTitle?.visibility = View.VISIBLE
                                ticketNum?.visibility = View.VISIBLE
                                balanceDesc?.visibility = View.VISIBLE
                                ticketDesc?.visibility = View.VISIBLE

                            }
                            // Both ticket counts get the same awardMovieTicket value, so either
                            // layout shows it.
                            ticketNum?.text = "${userProfile.awardMovieTicket}"
                            ticketNum2?.text = "${userProfile.awardMovieTicket}"
                            balanceNum?.text = "+${userProfile.titleText}"
                            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Compares the withdrawal minimum from the fetched balance info with
                            // the profile balance. The result decides whether a shortfall hint is
                            // shown.
                            val diff = ArithmeticUtils.subtractDouble(balanceInfo.withdrawMinMoney, userProfile.balance)
                            // Only a positive diff builds the description around the number
                            // formatted by ArithmeticUtils.formatDouble. Zero or a negative diff
                            // clears it to an empty string.
                            if (diff > 0) {
                                balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDouble(diff) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                balanceDesc?.text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    /** Returns the view's x and y in its window plus its width and height, or null before it has a size. */
    private fun computeWindowRect(view: View): IntArray? {
        // location is filled only after the size check, so a view that has no size yet never has
        // its window position read.
        val location = intArrayOf(0, 0)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        // The go button picks fallbackPermissionCallback. It is stored before dismiss() so that
        // callDismiss passes the rects to it.
        dismissCallback = fallbackPermissionCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // The close button picks permissionCallback instead. This is the only difference from
        // onGoClick.
        dismissCallback = permissionCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Each Group is looked up on first access, from onStart or callDismiss, and the same reference
     * is reused afterwards.
     */
    private val ticketBalanceGroup by lazy { findViewById<Group>(R.id.g_tickect_balance) }

    private val expBalanceGroup by lazy { findViewById<Group>(R.id.g_exp_balance) }

    private val expGroup by lazy { findViewById<Group>(R.id.g_exp) }

    private val ticketGroup by lazy { findViewById<Group>(R.id.g_tickect) }

}
