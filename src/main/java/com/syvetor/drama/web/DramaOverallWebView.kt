/*
 * Hosts a QuanWebView page in a frame and lets touches through only where the page has marked
 * areas. The init block inflates the layout and turns off pull-to-refresh and the loading and
 * error UI. It registers a callback through which the page sets backPressEnabled and supplies the
 * touch areas, then loads the URL. On each ACTION_DOWN, dispatchTouchEvent asks checkTouchAllowed
 * to recompute one flag, and that flag then decides the whole gesture. Until the page reports any
 * areas the flag stays false, so every touch is dropped.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import kotlin.jvm.JvmOverloads
import unnamed.DebugConfig
import unnamed.DisplayHelper
import unnamed.ResultCallback2
import unnamed.StringDecoder
import unnamed.WebViewCallback

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * This mirrors the page's enableOnBackPressed request; in the shown code only the registered
     * callback writes it.
     */
    var backPressEnabled = false

    private var quanWebView: QuanWebView? = null

    /**
     * Holds the decision from the latest down event, so the move and up events of the same gesture
     * are treated alike.
     */
    private var touchAllowed = false

    /**
     * Null until the page reports areas. An empty list makes every down event a miss.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val view = findViewById<QuanWebView>(R.id.quan_web_view)
        view.enablePullToRefresh(false)
        view.setWebViewCallback(null, object: WebViewCallback {
            override fun enableOnBackPressed(enableOnBackPressed: Boolean) {
                backPressEnabled = enableOnBackPressed
            }

            override fun onDisableTouchAreas(touchAreas: List<DisableTouchAreaBean>) {
                disableTouchAreas = touchAreas
            }
        })
        view.setLoadingEnabled(false)
        view.setErrorPageEnabled(false)
        loadUrl(view)
        quanWebView = view
    }

    private fun loadUrl(webView: QuanWebView?) {
        // In debug builds a non-empty float-window URL replaces the wallet path; an empty one
        // falls through to the normal page.
        if (DebugConfig.isDebugEnabled()) {
            val debugUrl = DramaDebug.getFloatWindowUrl()
            if (debugUrl.isNotEmpty()) {
                webView?.loadWebUrl(debugUrl, true)
                return
            }
        }
        webView?.loadWebUrl(DramaRouterPath.walletPath, true)
    }

    // Touches are only passed on when the down event fell inside one of the reported areas.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY
        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                checkTouchAllowed(x, y)
            }
        }
        if (touchAllowed) {
            return super.dispatchTouchEvent(ev)
        }
        // Returning false marks the event as unhandled, so the parent may hand it to views below.
        return false
    }

    private fun checkTouchAllowed(x: Float, y: Float) {
        // A null list skips the check, so touchAllowed keeps its previous value.
        disableTouchAreas?.let {
            touchAllowed = false
            var left: Float
            var right: Float
            var top: Float
            var bottom: Float
            for (touchArea in it) {
                // Areas arrive in dp and are compared, after conversion, with raw screen
                // coordinates. For example, x=10 and w=100 at density 2 give left 20 and right 220
                // px. Edges are exclusive, so rawX 20 misses.
                left = DisplayHelper.dpToPxExact(touchArea.getX())
                right = left + DisplayHelper.dpToPxExact(touchArea.getW())
                top = DisplayHelper.dpToPxExact(touchArea.getY())
                bottom = top + DisplayHelper.dpToPxExact(touchArea.getH())
                val info = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + left + "-" + right + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + top + "-" + bottom
                if (x > left && x < right && y > top && y < bottom) {
                    val hitInfo = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + left + "-" + right + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + top + "-" + bottom
                    touchAllowed = true
                    break
                }
            }
        }
    }

    fun setPageCallback(onPageCallback: ResultCallback2<Boolean>) {
        quanWebView?.setOnPageCallback { onPageCallback.onResult(it) }
    }

    val webView: WebView?
        get() = quanWebView?.getWebView()

    /**
     * True only when the web view exists and reports a loaded page; a null at any step gives
     * false.
     */
    fun isPageLoaded(): Boolean = quanWebView?.getWebView()?.isPageLoaded() == true

    fun reload() {
        quanWebView?.let {
            // It goes back through loadUrl, so the debug override applies again, and only when the
            // view says a reload is needed.
            if (it.needsReload()) {
                loadUrl(it)
            }
        }
    }


    companion object {
        private val TAG = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
