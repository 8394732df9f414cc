/*
 * Shows a non-cancelable dialog with a red-envelope amount, the user's total balance and what is
 * still needed to reach the withdrawal minimum. The caller sets goTvText, progressRedpackBean and
 * the two callbacks before showing it, because onStart reads them each time the dialog starts.
 * onStart also asks DataCenter for balance info and fills the total and hint texts when that
 * callback arrives. Each button reads the window bounds of iv_red_pocket, dismisses the dialog,
 * then passes those bounds to its callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.ArithmeticUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Replaces the go button's text in onStart; an empty value keeps the text set in init().
     */
    var goTvText = ""
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView?>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView?>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView?>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView?>(R.id.iv_go) }
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * Called after dismissal with the pocket's window bounds, or null when iv_red_pocket is not
     * found.
     */
    var closeRunnable: ((bounds: IntArray?)->Unit)? = null
    var goRunnable: ((bounds: IntArray?)->Unit)? = null


    override fun getLayoutResource(): Int =
        R.layout.gz_drama_doubleit_red_envelope_double_success_dialog

    override fun init() {
        super.init()

        // Back presses and outside touches do nothing, so the user can leave only through iv_close
        // or iv_go, and each of those runs its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // the red pocket's position in the window is handed to the callbacks
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss(), while the dialog is still on screen.
            val bounds = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            closeRunnable?.invoke(bounds)
        }

        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            // Same order as the close path, but the bounds go to goRunnable instead.
            val bounds = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            goRunnable?.invoke(bounds)
        }
    }

    override fun onStart() {
        super.onStart()
        if(goTvText.isNotEmpty()){
            findViewById<TextView?>(R.id.iv_go)?.text = goTvText
        }
        // With no bean set, tv_balance_num keeps its layout text.
        progressRedpackBean?.let {
            tvBalanceNum?.text = ArithmeticUtils.formatDouble(it.amount).toString()
        }

        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + ""
            // Needed amount is withdrawMinMoney minus showBalance, computed from decimal strings;
            // for example, a minimum of 0.3 and a balance of "0.1" give 0.2.
            val needHicAmount = ArithmeticUtils.subtractDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance).toDouble()
            // Only a positive shortfall is shown. Zero or a negative value (a balance of 0.5
            // against 0.3 gives -0.2) clears the hint.
            if (needHicAmount > 0.toDouble()) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDouble(needHicAmount) + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }
    }


}
