/*
 * A non-cancelable dialog with open and close buttons: each click stores openRunnable or
 * closeRunnable as the pending action and dismisses, and callDismiss runs that action after the
 * base dismissal. Callers set both callbacks before showing; a null callback just closes the
 * dialog.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var title: TextView? = null

    // Action to run once the dialog has been dismissed, chosen by the clicked button
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var activity: Activity

    init {
        this.activity = activity
    }

    /**
     * The pending action runs only after super.callDismiss returns, and stays null if no button
     * was clicked.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // The back key and outside touches cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById<TextView>(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            // The callback is stored before dismiss() so it is already in place when dismissal
            // happens.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
