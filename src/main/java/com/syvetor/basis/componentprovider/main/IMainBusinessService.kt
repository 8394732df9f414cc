package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.ComponentHolder
import unnamed.PermissionCallback
import unnamed.ResultCallback2
import unnamed.RouteParams
import unnamed.ServiceCallback
import unnamed.SettingsData

/**
 * The hooks the host shell (splash, main activity, background/foreground) calls into the app's
 * business module, reached through ARouter as the "main" service. It also hands the shell's
 * callers the main thread.
 */
interface IMainBusinessService : IProvider {

    /** Receives the main fragment once the business module has built it. */
    interface FragmentCallback {
        fun onFragmentCreated(fragment: LayoutBaseFragment)
    }

    fun onGlobalConfig(json: JSONObject?)

    fun canShowAd(adPosition: String?): Boolean

    fun onSplashActivityDestroyed(activity: Activity?)

    fun checkBeforeSplash(activity: Activity, runnable: Runnable)

    fun setupSplashWindow(activity: Activity)

    /** Asks for the permissions the app needs before it starts, answering through [callback]. */
    fun checkPermission(callback: PermissionCallback?)

    /** What to run once the splash ad has gone, if the module has something pending. */
    fun getAdDismissCallback(): ServiceCallback?

    fun onAppBackground()

    fun onAppForeground()

    fun onUserGroupConfig(json: JSONObject?)

    fun setOpenInLive(isOpenInLive: Boolean)

    fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun isSplashEnabled(): Boolean

    fun showPermissionDialog(activity: Activity?, denyRunnable: Runnable?, settingsRunnable: Runnable?)

    fun onMainIntent(activity: Activity?, intent: Intent?)

    fun onMainActivityCreated(activity: Activity?, bundle: Bundle?)

    fun onMainActivityResumed(activity: Activity?)

    fun onMainActivityDestroyed(activity: Activity?)

    fun onPrivacyAgreed()

    fun onSplashActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun isGuideEnabled(): Boolean

    fun getScreenType(): String

    fun createMainFragment(params: RouteParams?): LayoutBaseFragment?

    fun loadMainFragment(activity: Activity?, params: RouteParams?, callback: FragmentCallback?)

    fun onSplashAdDismissed(): Boolean

    fun interceptBackPress(): Boolean

    fun onUserTagConfig(obj: JSONObject?)

    fun needPrivacyDialog(): Boolean

    fun isRestrictedDevice(): Boolean?

    fun isSpecialDeviceChannel(): Boolean

    fun isReviewMode(): Boolean

    fun isAuditChannel(): Boolean

    fun getLockScreenRestriction(): Boolean?

    fun setupMainWindow(activity: Activity)

    fun initVideoPlayer()

    fun initSdk()

    fun isSplashSkipped(): Boolean

    fun isLockScreenEnabled(): Boolean

    fun getComponentHolder(): ComponentHolder?

    fun getResultCallback(): ResultCallback2<Boolean>?

    /** The app's global settings, once they are loaded. */
    fun onSettingsLoaded(global: SettingsData?)

    /** The business module's page of the debug panel, if it has one. */
    fun getDebugModel(): DebugModel?

    /** The splash ad [ad] was closed. */
    fun onSplashAdClosed(ad: AdComponent?)

    /** The splash ad [ad] failed to load or show. */
    fun onSplashAdFailed(ad: AdComponent?)

    /** Runs [task] now when called on the main thread, else posts it there. */
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else post(task)
    }

    /** Posts [task] to the main thread, to run after the work in hand. */
    fun post(task: Runnable) {
        MAIN_HANDLER.post(task)
    }

    fun postTask(task: Runnable) = post(task)

    fun execute(task: Runnable) = post(task)

    fun runWhenReady(task: Runnable) = post(task)

    fun runCallback(task: Runnable) = post(task)

    companion object {
        private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    }
}
