/*
 * Keeps one DramaOverallWebView overlay and moves it between activities. show() checks the user
 * mode through DataCenter, then on the main thread creates or reloads the view and calls
 * scheduleAttach. scheduleAttach posts attachWebView, which adds the view to the activity's
 * content view after 10 ms. While an attach is in flight, isPending is true and onPageChange calls
 * wait in pendingActions; attachWebView runs them at its end. Page messages are JavaScript strings
 * passed to loadUrl, and they are dropped when there is no view; hide() tears all of this down and
 * resets state so show() can register the lifecycle watcher again.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityWatcher
import unnamed.AppHelper
import unnamed.BackgroundExecutor
import unnamed.FloatWindowController
import unnamed.PlayEvent
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.ViewDetacher
import unnamed.WebViewHelper2

class FloatWindow2 : FloatWindowController {

    /**
     * Built lazily so the same ActivityWatcher instance is registered in show and unregistered in
     * hide.
     */
    private val floatWindowActivityLifecycle: ActivityWatcher by lazy {
        ActivityWatcher(this)
    }
    private var webView: DramaOverallWebView? = null
    /**
     * Holds the local class names of every activity the view was attached to; hide does not clear
     * it.
     */
    private val activityClassNames = mutableSetOf<String>()
    /**
     * Set by logPageClass and compared with the new class in attachWebView to decide whether
     * onPageChange fires.
     */
    private var lastActivityClassName: String? = null
    /**
     * The localClassName of the activity now holding the view; it is empty after hide, and
     * onPageChange queues its work while it is empty.
     */
    private var currentPageName = ""
    /**
     * Set from scheduleAttach's claim until the end of attachWebView; compareAndSet stops a second
     * show from posting another attach meanwhile.
     */
    private val isPending = AtomicBoolean(false)

    // Actions queued until the float view has been attached to a page
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Bound to the main looper, so attachWebView runs on the UI thread.
     */
    private val showHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var lifecycleRegistered = false
    /**
     * Stays true until the first delayed sendMessage after a page load finishes; hide sets it true
     * again.
     */
    private var isShowAllowed = true

    companion object {
        @JvmField
        val EMPTY_ARG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * This passes null JSON, so the fixed script is sent, and only when this activity is the
     * current page.
     */
    override fun onPageResume(activity: Activity) {
        sendPageEvent(activity, null)
    }

    override fun hide() {
        // The view is detached from its parent before the inner web view is destroyed; nulling the
        // field makes later sends return early.
        webView?.let { ViewDetacher.detach(it) }
        webView?.webView?.destroy()
        webView = null
        currentPageName = ""
        isShowAllowed = true
        lifecycleRegistered = false
        // If the app context is null, nothing is unregistered, yet lifecycleRegistered has already
        // been reset.
        AppHelper.getAppContext()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun reloadPage() {
        val view = webView?.webView ?: return
        try {
            val jsCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            view.loadUrl(jsCode)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsCode)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun containsActivity(activity: Activity): Boolean {
        // Matches by localClassName, so every instance of a recorded activity class counts.
        return activityClassNames.contains(activity.localClassName)
    }

    override fun sendPageEvent(activity: Activity, json: org.json.JSONObject?) {
        // Only the activity that currently holds the view may push page events.
        if (!isCurrentPage(activity)) return
        val view = webView?.webView ?: return
        try {
            // Null JSON sends a fixed script; otherwise the JSON text is placed between a decoded
            // prefix and suffix to form the call.
            val jsCode = if (json == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$json${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            }
            view.loadUrl(jsCode)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsCode)
            logJson(jsCode)
        } catch (e: JSONException) {
        }
    }

    override fun sendStatus(type: Int, state: Int, channel: String) {
        val view = webView?.webView ?: return
        try {
            val configJson = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            }
            // The status object is embedded between a decoded prefix and suffix to build the
            // JavaScript call.
            val jsCode = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$configJson${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            view.loadUrl(jsCode)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsCode)
            logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configJson + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun sendMessage(text: String) {
        val view = webView?.webView ?: return
        try {
            val message = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), text)
            }
            // The call is closed by a literal ")" written after the message object.
            val jsCode = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$message)"
            view.loadUrl(jsCode)
            SensorsDataAutoTrackHelper.loadUrl2(view, jsCode)
            logJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isPending.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // Work runs at once only when the view is attached and no attach is pending. For example,
        // a call during show finds isPending true, so it is queued and later replayed by
        // runPendingActions.
        if (currentPageName.isNotEmpty() && !isPending.get()) {
            updatePage(activity, pageName)
        } else {
            pendingActions.add { updatePage(activity, pageName) }
        }
    }

    override fun executeBackOrClose(): Boolean {
        val floatView = webView
        // This returns true only when the page is loaded and the script ran without throwing;
        // false means the overlay did not handle back.
        if (floatView != null && floatView.isPageLoaded()) {
            val view = floatView.webView
            if (view != null) {
                return try {
                    // A view that is not a BaseWebView makes the cast throw, and the catch turns
                    // that into false.
                    WebViewHelper2.runJavascript(view as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
        return false
    }

    override fun logPageClass(activity: Activity) {
        lastActivityClassName = activity::class.simpleName
    }

    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    private fun logEvent(message: String) {
    }

    private fun logJson(prefix: String, json: JSONObject = JSONObject()) {
        val logMessage = prefix + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(json.toJSONString())
    }

    private fun updatePage(activity: Activity, pageName: String) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.webView
        // When the activity is not the current page, no callback is set and nothing is sent.
        if (isCurrentPage(activity)) {
            webView?.setPageCallback(object : ResultCallback2<Boolean> {
                override fun onResult(isFinish: Boolean?) {
                    isFinish?.let {
                        if (it) {
                            // The first finished load waits 200 ms before sending; later loads
                            // send at once. The flag is cleared only inside the delayed runnable,
                            // so two loads within 200 ms both take the delayed path.
                            if (isShowAllowed) {
                                BackgroundExecutor.postDelayed(Runnable {
                                    sendMessage(pageName)
                                    isShowAllowed = false
                                }, 200L)
                            } else {
                                sendMessage(pageName)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun runPendingActions() {
        // CopyOnWriteArrayList iterates a snapshot, so an action added during the loop is not
        // invoked but is still removed by clear.
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }
    }

    override fun show(activity: Activity) {
        // The user mode arrives in a callback, so view work is moved onto the main thread.
        DataCenter.getInstance().getUserMode { mode ->
            if (DataCenter.getInstance().containsKeyword(mode)) {
                ComponentManager.getInstance().getMainService().runOnMainThread {
                    // The activity may have been destroyed before the callback ran.
                    if (activity.isDestroyed) return@runOnMainThread
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        // An existing view is reloaded instead of being recreated.
                        webView?.reload()
                    }
                    scheduleAttach(activity)
                    // The watcher is registered once; hide resets the flag so the next show
                    // registers it again.
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppHelper.getAppContext()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }
        }
    }

    private fun scheduleAttach(activity: Activity) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // Only one caller can claim the attach; other calls return without doing anything until
        // isPending is cleared.
        if (isPending.compareAndSet(false, true)) {
            webView?.let { floatView ->
                val container = activity.findViewById<View>(android.R.id.content)
                // If the view is already in this content view, the claim is released without
                // posting an attach, so queued actions wait for a later attach.
                if (container is ViewGroup && floatView.parent == container) {
                    isPending.set(false)
                    return
                }

                ViewDetacher.detach(floatView)
                // The inner web view is paused while it is detached and resumed in attachWebView.
                floatView.webView?.onPause()
            }

            // Any earlier posted attach is dropped before this one is scheduled.
            showHandler.removeCallbacksAndMessages(null)
            showHandler.postDelayed({ attachWebView(activity) }, 10L)
        }
    }

    /** 实际挂载逻辑 */
    private fun attachWebView(activity: Activity) {
        // android.R.id.content is the activity's content root, where the overlay is added on top.
        val container = activity.findViewById<View>(android.R.id.content)
        if (container is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            webView?.let { floatView ->
                floatView.backPressEnabled = false
                container.addView(floatView)
                floatView.webView?.onResume()

                // Any running animation is cancelled so the fade always starts from alpha 0 and
                // ends at 1.
                floatView.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                floatView.alpha = 0f
                floatView.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                floatView.animate()?.alpha(1f)?.start()
            }
        }

        val activityName = activity.localClassName
        // This is set even when the container is not a ViewGroup, so sends still target this
        // activity.
        currentPageName = activityName
        val newClassName = activity::class.simpleName
        // A simple name that differs from the one logPageClass stored triggers onPageChange.
        // isPending is still true here, so the update is queued and runs in runPendingActions
        // below.
        if (newClassName != lastActivityClassName) {
            onPageChange(activity, activity.javaClass.simpleName)
        }
        activityClassNames.add(activity.localClassName)

        // Pending must be false before the replay so that later onPageChange calls run at once.
        isPending.set(false)
        runPendingActions()
    }

    override fun onPlayEvent(action: String) {
        when (action) {
            // Two decoded action names map to PlayEvent(0) and PlayEvent(1), posted only when
            // currentPageName contains DramaPlayActivity's simple name; any other action is
            // ignored.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> if (DramaPlayActivity::class.simpleName?.let { currentPageName.contains(it) } == true) {
                EventBus.getDefault().post(PlayEvent(0))
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> if (DramaPlayActivity::class.simpleName?.let { currentPageName.contains(it) } == true) {
                EventBus.getDefault().post(PlayEvent(1))
            }
        }
    }
}
