package com.syvetor.basis.componentprovider

import android.app.Application
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.AdComponent
import unnamed.AdLoadListener2
import unnamed.AdRequest
import unnamed.AdRequest2

/**
 * The ad SDK's service as the app reaches it ([ComponentManager.getAdService]): it makes the
 * [AdComponent] of a request (the facade `AdLoader2` and the feed controllers hold one per position)
 * and runs work when the main thread is idle. Start-up registers the implementation.
 */
interface IAdService {

    fun createAdComponent(request: AdRequest): AdComponent

    /** The same component, under the name the reward-video timing calls it by. */
    fun createAdLoader(request: AdRequest): AdComponent

    /** Makes the component and hands it [listener]; the caller starts its load (`init()`, `load()`). */
    fun loadAd(request: AdRequest, listener: AdLoadListener2): AdComponent

    /** Whether a shown ad of [source] counts as a valid show: a known kind, not an error. */
    fun isAdValid(source: AInfoAdSourceType?): Boolean

    /** Runs [task] on the main thread once it has nothing else to do. */
    fun postOnIdle(task: Runnable)

    /** Runs [task] once the SDK side is ready for it: when the main thread is idle ([postOnIdle]). */
    fun runAfterReady(task: Runnable) = postOnIdle(task)

    /** The SDK's start (AppInitializer): a debug value puts it in test mode. */
    fun setDebugValue(value: String)

    /** Whether the next start fetches nothing remote yet (before the user has agreed). */
    fun configure(application: Application, deferRemoteFetch: Boolean)

    /** Starts the SDK with the app's settings ([AdRequest2]) before the user has agreed ... */
    fun preInit(application: Application, request: AdRequest2)

    /** ... and again once the start goes on. */
    fun init(application: Application, request: AdRequest2)

    fun getSDKVersionCode(): Int

    fun getSDKVersionName(): String
}
