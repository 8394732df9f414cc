/*
 * Shows the user's level in a dialog and, when withdraw info has been supplied, the level needed
 * by the first withdrawal condition, the amount, and whether the user has reached it. Call
 * refreshWithdrawInfo before showing the dialog, because onStart reads the stored info. The close
 * button and the confirm button each choose which callback to run. callDismiss then runs that
 * callback and passes whether the level target was met.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import android.view.View
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.UserData

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var ivClose: View? = null
    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null
    /**
     * This is reset on each start. It becomes true only when the fetched level reaches the first
     * condition's targetNum. If a button is tapped before the level callback has run, it is still
     * false.
     */
    private var gotoWithdrawPage = false
    var iSeeRunnable: ((Boolean) -> Unit)? = null
    var closeRunnable: ((Boolean) -> Unit)? = null
    /**
     * This holds the callback that will run on dismiss. A button sets it just before dismissing.
     * It is not cleared afterwards, so a later dismiss from code reuses the last choice, or runs
     * nothing on the first show.
     */
    private var runnable: ((Boolean) -> Unit)? = null
    private var withdrawInfo: UserData.WithdrawInfo? = null

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Because the dialog is not cancelable, back presses and outside taps do not close it.
        // Only the two buttons, or code, dismiss it.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyler.applyGradientText(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            // The choice must be stored before dismiss(), because callDismiss reads runnable
            // during dismissal.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    override fun callDismiss() {
        // The chosen callback runs before the base dismissal.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // This is cleared first, so a result from an earlier show cannot carry over while the
        // level is fetched again.
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { level500, level ->
            tvLevel?.text = level.toString()
        }
        // A local copy lets the asynchronous callback keep using the same non-null info even if
        // refreshWithdrawInfo replaces the field later.
        val info = withdrawInfo
        if (info != null) {
            tvTargetQian?.text = info.amount.toString()
            DataCenter.getInstance().getUserExpAndLevel { level500, level ->
                info.withdrawConditions?.let {
                    // Only the first condition is used. When the list is empty, the target and
                    // description texts are left unchanged.
                    if (it.isNotEmpty()) {
                        val first = it.first()
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first.targetNum
                        // Example: with targetNum 5 and level 3, the description shows 2 levels
                        // remaining and the flag stays false. With level 5 or higher, the flag
                        // becomes true.
                        if (level >= first.targetNum) {
                            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        (first.targetNum - level)
                                            .toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.amount + ""
                        }
                    }
                }
            }
        }
    }

    /**
     * The stored info only takes effect the next time onStart runs.
     */
    fun refreshWithdrawInfo(info: UserData.WithdrawInfo) {
        withdrawInfo = info
    }
}
