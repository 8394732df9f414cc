/*
 * Shows a full-screen translucent web view as a child window over a given activity. show keeps the
 * activity, creates the web view on its first call, and schedules attachWhenReady on the main
 * looper after 100 ms. attachWhenReady reschedules itself every 100 ms until the activity's decor
 * view has a window token, then gets a WindowManager, puts the token into the shared layout params
 * and calls addWindowView. The attached flag lets the view be added at most once per instance.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

class FloatWindow1 : FloatWindowController {

    private val windowParams by lazy { WindowManager.LayoutParams() }

    /**
     * Runs attach attempts on the UI thread; removeCallbacksAndMessages(null) clears every pending
     * attempt, so at most one stays scheduled.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private var windowManager: WindowManager? = null

    private var activity: Activity? = null

    private var webView: DramaOverallWebView? = null

    /**
     * Set before addView, so an addView that throws is not retried.
     */
    private var attached = false


    init {
        windowParams.apply {
            // An attached dialog window needs its parent's token, which is why attaching waits for
            // one.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            // Touches outside this window still reach windows behind it, key input stays with the
            // activity, and whatever lies beneath is dimmed.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            // The first activity passed in becomes the web view's context, even on later calls.
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Repeated show calls within 100 ms collapse into one pending attempt.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                attachWhenReady()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    override fun dismiss() {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onUrlChanged(activity: Activity, url: String) {
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun canShowOn(activity: Activity): Boolean {
        return false
    }

    override fun onMessage(message: String) {
    }

    override fun onResult(requestCode: Int, resultCode: Int, result: String) {
    }

    override fun onScript(script: String) {
    }

    override fun onDataReceived(activity: Activity, data: JSONObject?) {
    }

    private fun attachWhenReady() {
        // The token stays null until the decor view is attached to a window, for example when show
        // is called from onCreate.
        val token = activity?.window?.decorView?.windowToken

        if (token == null) {
            // The activity window is not attached yet; retry shortly
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                attachWhenReady()
            }, 100)
        } else {
            // If the activity is null or getSystemService returns null, windowManager stays null
            // and the safe call in addWindowView adds nothing.
            windowManager = activity?.getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as WindowManager?
            windowParams.token = token
            addWindowView()
        }
    }

    private fun addWindowView() {
        try {
            if (attached) return
            attached = true
            // Exceptions from addView, such as those caused by a stale token, are printed and
            // swallowed.
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
