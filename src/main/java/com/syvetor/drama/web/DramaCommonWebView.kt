package com.syvetor.drama.web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import org.json.JSONObject
import unnamed.StringDecoder
import java.lang.ref.WeakReference

/**
 * The app-wide H5 page ([DramaOverallWebView]) laid over the current screen: attached to a screen
 * hidden, shown and hidden on demand, reloaded, and told of the app's events.
 */
class DramaCommonWebView private constructor() {

    private var overallWebView: DramaOverallWebView? = null

    private var hostRef: WeakReference<Activity>? = null

    /** Lays the page over [activity], hidden until [show]. */
    fun attach(activity: Activity) {
        val current = overallWebView
        if (current != null && hostRef?.get() === activity) {
            return
        }
        (current?.parent as? ViewGroup)?.removeView(current)
        val view = DramaOverallWebView(activity)
        view.visibility = View.GONE
        activity.findViewById<ViewGroup>(android.R.id.content).addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        overallWebView = view
        hostRef = WeakReference(activity)
    }

    /** Shows the page over [activity]; [params] go to the page as an event. */
    @JvmOverloads
    fun show(activity: Activity, params: JSONObject? = null) {
        attach(activity)
        overallWebView?.visibility = View.VISIBLE
        if (params != null) {
            sendEvent(params.toString())
        }
    }

    fun hide() {
        overallWebView?.visibility = View.GONE
    }

    fun isShowing(): Boolean {
        return overallWebView?.visibility == View.VISIBLE
    }

    /** Reloads the page when it needs it. */
    fun refresh() {
        overallWebView?.reload()
    }

    /** Handles the back key while the page shows: the page's own back, else hiding it. */
    fun handleBackPressed(): Boolean {
        val view = overallWebView ?: return false
        if (view.visibility != View.VISIBLE) {
            return false
        }
        val webView = view.getWebView()
        if (view.backPressEnabled && webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            hide()
        }
        return true
    }

    /** Hands [event] to the page's script. */
    fun sendEvent(event: String) {
        val webView = overallWebView?.getWebView() ?: return
        webView.evaluateJavascript(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JSONObject.quote(event) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
    }

    /** Tells the page which tab of [activity] is now shown. */
    fun onPageChange(activity: Activity?, pageName: String) {
        if (activity != null) {
            attach(activity)
        }
        sendEvent(pageName)
    }

    /** Shows or hides the page as the page's float-window state asks. */
    fun handleFloatWindowState(state: String?) {
        if (state.isNullOrEmpty()) {
            hide()
        } else {
            sendEvent(state)
        }
    }

    /** Finishes the open screens of the class named [simpleName]. */
    fun finishActivity(simpleName: String) {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.simpleName == simpleName) {
                activity.finish()
            }
        }
    }

    /** Opens a page of the H5 (its type, where it was opened from, the drama shown). */
    fun openPage(type: Int, from: Int, dramaId: String?) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        val activity = hostRef?.get() ?: ActivityUtils.getTopActivity()
        if (activity != null) {
            show(activity, params)
        }
    }

    fun openWithdrawGuide(type: Int, from: Int, dramaId: String?) {
        openPage(type, from, dramaId)
    }

    fun openPageFromActivity(activity: Activity) {
        show(activity, null)
    }

    fun openWebView(activity: Activity) {
        show(activity, null)
    }

    companion object {
        private val webView: DramaCommonWebView by lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = webView

        val instance: DramaCommonWebView
            @JvmName("instance") get() = webView
    }
}
