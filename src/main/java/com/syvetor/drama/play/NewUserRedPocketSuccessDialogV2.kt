/*
 * Shows a reward-success dialog with an award amount and the user's total balance, then hands
 * control back to the caller through optional callbacks. The caller sets awardNumber and the
 * callbacks before showing it. init wires the close and go buttons, and onStart fills in the award
 * text. onStart also asks DataCenter for balance info, whose callback fills in the total balance
 * and how far it is from the withdrawal minimum. Both buttons read the red pocket's window bounds
 * before dismissing, so the callback receives its on-screen position.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.ArithmeticUtils
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.ViewBounds

class NewUserRedPocketSuccessDialogV2(context : Context) : NavBarColor000000Dialog(context,R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy {  findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy {  findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * Both button callbacks receive the red pocket's window bounds, or null when that view is not
     * found in the layout.
     */
    var goRunnable: ((IntArray?)->Unit)? = null
    var closeRunnable: ((IntArray?)->Unit)? = null
    var backPressedRunnable : (()->Unit)? = null
    var awardNumber : String? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // The back key can cancel the dialog, but touches outside its window do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //关闭
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss(), while the dialog window is still showing, and
            // then passed to the callback.
            val bounds = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            closeRunnable?.invoke(bounds)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val bounds = ivRedPocket?.let { ViewBounds.getWindowBounds(it) }
            dismiss()
            goRunnable?.invoke(bounds)
        }
    }


    /**
     * Back press only runs the default cancel and backPressedRunnable; neither button callback is
     * called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null awardNumber leaves whatever text the layout already has.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        // The balance is fetched again on every onStart, so the totals refresh each time the
        // dialog is shown.
        DataCenter.getInstance().fetchBalanceInfo { d: UserData.BalanceInfo ->
            //总余额
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + d.balance + ""
            // f is withdrawMinMoney minus balance; for example, a minimum of 30 and a balance of
            // 12.5 give 17.5, the amount still missing.
            val f = ArithmeticUtils.subtractDecimal(d.withdrawMinMoney.toString(), d.balance.toString()).toDouble()
            if (f > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ArithmeticUtils.formatDouble(f) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // When the balance already meets or passes the minimum (f of 0 or less), the
                // description is cleared.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
