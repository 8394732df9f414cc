package com.syvetor.basis.componentprovider

import unnamed.AdComponent
import unnamed.AdLoadListener2
import unnamed.AdRequest

/**
 * The ad SDK's service as the app reaches it ([ComponentManager.getAdService]): it makes the
 * [AdComponent] of a request (the facade `AdLoader2` and the feed controllers hold one per position)
 * and runs work when the main thread is idle. Start-up registers the implementation.
 */
interface IAdService {

    fun createAdComponent(request: AdRequest): AdComponent

    /** The same component, under the name the reward-video timing calls it by. */
    fun createAdLoader(request: AdRequest): AdComponent

    /** Makes the component, hands it [listener] and starts its load. */
    fun loadAd(request: AdRequest, listener: AdLoadListener2): AdComponent

    /** Runs [task] on the main thread once it has nothing else to do. */
    fun postOnIdle(task: Runnable)
}
