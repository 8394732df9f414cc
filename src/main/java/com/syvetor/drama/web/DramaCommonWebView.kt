package com.syvetor.drama.web

import android.app.Activity
import org.json.JSONObject
import unnamed.ActivityStackManager
import unnamed.FloatWindowController
import java.lang.ref.WeakReference

/**
 * The drama side's entry to the floating H5 page ([DramaOverallWebView] in a float window): the
 * screens show and hide it, tell it about page changes and events, and let it take the back key.
 * Every call goes to the installed [FloatWindowController]; until one is installed there is no
 * float window and the calls do nothing.
 */
class DramaCommonWebView private constructor() {

    private var attachedActivity: WeakReference<Activity>? = null

    private val controller: FloatWindowController
        get() = getFloatWindowController()

    /** Remembers the screen that hosts the float window. */
    fun attach(activity: Activity) {
        attachedActivity = WeakReference(activity)
    }

    fun show(activity: Activity) {
        attach(activity)
        controller.show(activity)
    }

    /** Shows the window on [activity] and hands the page [data]. */
    fun show(activity: Activity, data: JSONObject?) {
        show(activity)
        controller.sendPageEvent(activity, data)
    }

    fun hide() = controller.hide()

    fun refresh() = controller.reloadPage()

    fun onPageChange(activity: Activity, pageName: String) = controller.onPageChange(activity, pageName)

    /** Lets the page go back or close itself first; true when it did. */
    fun handleBackPressed(): Boolean = controller.executeBackOrClose()

    fun sendEvent(text: String) = controller.sendMessage(text)

    /** Opens the page of [type] in [state] for [channel]. */
    fun openPage(type: Int, state: Int, channel: String) = controller.sendStatus(type, state, channel)

    fun openWithdrawGuide(type: Int, state: Int, channel: String) = controller.sendStatus(type, state, channel)

    fun openPageFromActivity(activity: Activity) = show(activity)

    fun openWebView(activity: Activity) = show(activity)

    /** The page reports a playback state change of the float window. */
    fun handleFloatWindowState(state: String) = controller.onPlayEvent(state)

    /** Finishes the top screen when its class has the simple name [activityName]. */
    fun finishActivity(activityName: String) {
        val top = ActivityStackManager.getInstance().topActivity ?: attachedActivity?.get() ?: return
        if (top.javaClass.simpleName == activityName && !top.isFinishing) {
            top.finish()
        }
    }

    companion object {

        private val webView by lazy { DramaCommonWebView() }

        @Volatile
        private var floatWindowController: FloatWindowController? = null

        private val NO_FLOAT_WINDOW = object : FloatWindowController {
            override fun show(activity: Activity) {}

            override fun hide() {}
        }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = webView

        val instance: DramaCommonWebView
            @JvmName("instance") get() = webView

        /** Installs the float window the calls go to. */
        @JvmStatic
        fun setFloatWindowController(controller: FloatWindowController?) {
            floatWindowController = controller
        }

        @JvmStatic
        fun getFloatWindowController(): FloatWindowController = floatWindowController ?: NO_FLOAT_WINDOW
    }
}
