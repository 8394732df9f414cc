/*
 * Shows an ad for a position either inside a translucent, animation-free activity or, for
 * positions in the PromptStrings preset list, directly through an AdLoader without opening the
 * activity. The companion show functions store the caller's listener in a static field, put the
 * position and flags into the intent and start the activity. initView then sizes the container
 * once layout is done, builds an AdRequest and AdLoader, and starts loading. Loader callbacks
 * finish the page, forward to the stored listener and report closes to DramaTracker. Because the
 * listener is static, a later show call replaces the listener that a page already running will
 * call.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoadListener
import unnamed.AdLoader
import unnamed.AdRequest
import unnamed.CPShowListener
import unnamed.DramaTracker
import unnamed.PromptStrings
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TaggedValue

class CPOnSPage: BaseTransparentActivity() {

    /**
     * Lazy, so the view lookup runs on first use in initView, after the content view exists.
     */
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }


    /**
     * Runs before the layout is inflated, so full screen mode and the black navigation bar apply
     * from the first frame.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarUtils.applyFullScreen(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    /**
     * Zero transitions make the page vanish without animation, matching the zero transition used
     * when it is started.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun layoutResID(): Int = R.layout.gz_cp_on_s_page

    override fun activityBackgroundColor(): Int = R.color.color_00000000

    /**
     * The dimmed colour fills the area around the ad container, which is the area the backdrop
     * click listener covers.
     */
    override fun backgroundColor(): Int = R.color.color_80000000

    private var callCloseTrack = false
    /**
     * Set when the video finishes, so the next onAdClosed from the loader returns early instead of
     * finishing and tracking a second time.
     */
    private var callOnVideoFinish = false
    /**
     * Also handed to a DramaHolder listener, so the caller can reach this page's loader.
     */
    private var dramaA: AdLoader? = null
    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        // The close button stays hidden until the video finishes.
        ivClose.visibility = View.INVISIBLE
        // Posted so the container has been measured; read earlier, its width and height would be
        // 0.
        container.post {
            val width = if (UserGroupTestManager.getInstance().isFullWidthStyle()) {
                container.width
            } else {
                // For example, a 1080 px wide container becomes 831.6, stored as 831 after toInt.
                container.width * 0.77
            }
            // Height is 77% in both styles, so a 2000 px container becomes 1540.
            val height = container.height * 0.77

            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()

            // Null when the page is started without this extra, and then passed to the request as
            // is.
            val positionId = intent.getStringExtra(POSITION_ID)

            // Both default to false; only showNonCancelable sets the first to true, and only
            // showAutoClose sets the second.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)

            val request = AdRequest()
            request.setContext(this@CPOnSPage)
            request.setPositionId(positionId)
            request.setContainer(container)

            dramaA = AdLoader(request)
            dramaA?.setListener(object: AdLoadListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    // Click handlers are attached only once the ad has loaded, so the backdrop
                    // does nothing while loading.
                    ivClose.setOnClickListener {
                        finish()
                        // The static listener is read when the click happens, so it is whichever
                        // listener the latest show call stored.
                        aListenerAdapter?.onAdClosed()

                        val positionId = dramaA?.getRequest()?.getPositionId()
                        DramaTracker.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    // When cancelable, tapping the dimmed backdrop closes the page the same way as
                    // the close button.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()

                            val positionId = dramaA?.getRequest()?.getPositionId()
                            DramaTracker.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    aListenerAdapter?.onAdLoaded()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Calls showTip on the loader with this activity once the ad is on screen.
                    dramaA?.showTip(this@CPOnSPage)
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinish()

                    // With autoClose set, the page closes as soon as the video finishes, without
                    // waiting for the close button.
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()

                        val positionId = dramaA?.getRequest()?.getPositionId()
                        DramaTracker.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    // After a video finish, this close is ignored and the flag resets, so the page
                    // stays open until the close button or autoClose ends it.
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }

                    callOnVideoFinish = false

                    finish()
                    aListenerAdapter?.onAdClosed()
                    val positionId = dramaA?.getRequest()?.getPositionId()
                    DramaTracker.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // Show and load failures finish the page and forward the error, but send no close
                // event to DramaTracker.
                override fun onAdShowFailed(adMsg: TaggedValue?) {
                    super.onAdShowFailed(adMsg)
                    finish()
                    aListenerAdapter?.onAdShowFailed(adMsg)
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)

                    finish()
                    aListenerAdapter?.onAdFailed(msg)
                }

            })

            (aListenerAdapter as? DramaHolder)?.let {
                // Done before loading, so a DramaHolder already has the loader when the first
                // callback arrives.
                it.drama = dramaA
            }


            // Loading starts only after the listener is set, so no callback is missed.
            dramaA?.loadWithDefaultTimeout()
        }
    }

    /**
     * Without a call to super, back does nothing; the page closes only through the close button,
     * the backdrop or loader callbacks.
     */
    override fun onBackPressed() {
        // Back navigation is intentionally ignored.
    }

    companion object {
        /**
         * Intent extra keys, decoded once when the companion is initialised.
         */
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Shared by every instance and kept after the page finishes, until a later show call
         * replaces it.
         */
        private var aListenerAdapter: AdLoadListener? = null

        fun show(context: Context, positionId: String, listener: AdLoadListener?) {
            if (PromptStrings.getPresetList().contains(positionId)) {
                showDirectly(context, positionId, listener)
                return
            }

            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            // Returns null when the context is not tied to an activity, and then no transition is
            // overridden.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Same as show, except the backdrop does not close the page.
         */
        fun showNonCancelable(context: Context, positionId: String, listener: AdLoadListener?) {
            if (PromptStrings.getPresetList().contains(positionId)) {
                showDirectly(context, positionId, listener)
                return
            }

            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Same as show, but the page closes by itself when the video finishes.
         */
        fun showAutoClose(context: Context, positionId: String, listener: AdLoadListener?) {
            if (PromptStrings.getPresetList().contains(positionId)) {
                showDirectly(context, positionId, listener)
                return
            }

            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Builds a detached FrameLayout whose bounds are set directly instead of by layout, then
         * asks a new loader with no listener to show if ready. On a 1080 x 2400 screen in the
         * narrow style, right is 831 and bottom is 1848.
         */
        fun showInFrame(context: Context, positionId: String) {

            val request = AdRequest()
            request.setContext(context)
            request.setPositionId(positionId)

            val width = if (UserGroupTestManager.getInstance().isFullWidthStyle()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }

            val container = FrameLayout(context)
            container.left = 0
            container.right = width

            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()

            request.setContainer(container)

            AdLoader(request).showIfReady()
        }

        // The main screen's flows: load a CP position ahead, show it reporting to a CPShowListener,
        // or show a position with no listener.
        fun preloadCP(context: Context, positionId: String) {
            // Each call builds a new request and loader without a listener.
            val request = AdRequest()
            request.setContext(context)
            request.setPositionId(positionId)
            AdLoader(request).preload()
        }

        /**
         * preload and preloadAd both just delegate to preloadCP.
         */
        fun preload(context: Context, positionId: String) = preloadCP(context, positionId)

        fun preloadAd(context: Context, positionId: String) = preloadCP(context, positionId)

        fun startCP(context: Context, positionId: String, listener: CPShowListener?) {
            // Wraps the CPShowListener so it can be stored as the activity's AdLoadListener.
            show(context, positionId, CPShowAdapter(listener))
        }

        fun showPage(context: Context, positionId: String) {
            // Passing null clears any listener stored by an earlier call.
            show(context, positionId, null)
        }

        fun show(context: Context, positionId: String) {
            show(context, positionId, null)
        }

        /**
         * Maps loader callbacks to CPShowListener methods; onAdLoaded and onVideoFinish have no
         * counterpart and reach only the base class.
         */
        private class CPShowAdapter(private val listener: CPShowListener?) : AdLoadListener() {
            override fun onAdShowed() {
                super.onAdShowed()
                listener?.onShow()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onClose()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                listener?.onFail(msg)
            }

            override fun onAdShowFailed(adMsg: TaggedValue?) {
                super.onAdShowFailed(adMsg)
                listener?.onShowFail(null)
            }
        }

        // Loads the ad in place without opening this activity.
        private fun showDirectly(context: Context, positionId: String, listener: AdLoadListener?) {
            val request = AdRequest()
            request.setContext(context)
            request.setPositionId(positionId)

            // Unlike the activity path, the given listener is not stored in aListenerAdapter; the
            // loader gets a LauncherListener instead.
            val holder = AdLoader(request)
            holder.setListener(LauncherListener(listener, holder))

            (listener as? DramaHolder)?.let {
                it.drama = holder
            }

            holder.loadWithDefaultTimeout()
        }

        /**
         * Each override here only calls the base implementation.
         */
        private class LauncherListener(
            private val listener: AdLoadListener?,
            private val holder: AdLoader
        ) : AdLoadListener() {

            override fun onVideoFinish() {
                super.onVideoFinish()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
            }

            override fun onAdShowFailed(adMsg: TaggedValue?) {
                super.onAdShowFailed(adMsg)
            }
        }
    }

    /**
     * Listener type that receives the loader before loading starts, on both the activity and the
     * direct path.
     */
    open class DramaHolder: AdLoadListener() {
         var drama: AdLoader? = null
    }

}
