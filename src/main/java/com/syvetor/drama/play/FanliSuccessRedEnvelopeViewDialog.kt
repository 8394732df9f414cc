/*
 * Shows a dialog that the user can only leave through its close or go button, reporting an award
 * amount and the user's total balance. Its views are looked up lazily from the layout. init sets
 * fixed labels and wires both buttons. Each button records the red pocket view's window bounds,
 * dismisses the dialog and then passes those bounds to its own callback. Set awardNumber before
 * the dialog starts, because onStart copies it into the balance view and then fetches balance info
 * from DataCenter to fill the total and the gap to the withdrawal minimum.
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
import unnamed.ViewBounds

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2){
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    private val ivRedPocket: View? by lazy {findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy {findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy {findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy {findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy {findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy {findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy {findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy {findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * Each callback receives the red pocket view's window bounds, or null when that view is
     * absent, and runs after dismiss.
     */
    var closeRunnable:((IntArray?)->Unit)? = null
    var goRunnable:((IntArray?)->Unit)? = null

    override fun init() {
        super.init()

        // Together these keep the dialog open until one of its two buttons is pressed.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ivGo?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss, while the dialog is still showing.
            var location = ivRedPocket?.run {
                ViewBounds.getWindowBounds(this)
            }
            dismiss()
            closeRunnable?.invoke(location)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            var location = ivRedPocket?.run {
                ViewBounds.getWindowBounds(this)
            }
            dismiss()
            goRunnable?.invoke(location)
        }

    }

    var awardNumber:String? = null
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null awardNumber leaves the layout's own text in place.
        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        DataCenter.getInstance().fetchBalanceInfo {
            tvTotalBalanceNum?.text = "${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}${it.showBalance}"
            // dValue is withdrawMinMoney minus showBalance; for example, 30 minus 12.5 gives 17.5,
            // which is formatted between two decoded strings. A result of zero or less means the
            // minimum is reached, so the description is cleared.
            var dValue = ArithmeticUtils.subtractDecimal(it.withdrawMinMoney.toString(),it.showBalance).toDouble()
            if(dValue>0){
                tvTotalBalanceDesc?.text = "${StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )}${ArithmeticUtils.formatDouble(dValue)}${StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )}"
            }else{
                tvTotalBalanceDesc?.text = ""
            }

        }

    }



}
