/*
 * A cancelable confirmation dialog in which both the close icon and the confirm button just
 * dismiss it. closeRunnable runs after callDismiss and after a back press, so the caller gets
 * notified along both of those paths.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaPaySuccessDialog(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var activity = activity

    var closeRunnable: Runnable? = null

    override fun getLayoutResource() =
        R.layout.gz_drama_pay_success_drama_dialog

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.sure_tv)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            dismiss()
        }

    }

    override fun callDismiss() {
        super.callDismiss()
        // The base dismissal finishes before the caller's callback runs.
        closeRunnable?.run()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A back press also notifies the caller, just like callDismiss does.
        closeRunnable?.run()
    }
}
