package com.syvetor.basis.componentprovider

/**
 * The app's say over the SDK's ad access (AppAccessChecker, SplashTimeoutConfig): an answer that
 * overrides the channel check, and whether ads are restricted. Without a registered one there is no
 * override and no restriction, so the SDK's own checks decide.
 */
interface IAdControlProvider {

    /** true/false to decide access outright; null to leave it to the channel check. */
    fun getAccessOverride(): Boolean?

    fun isRestricted(): Boolean

    object None : IAdControlProvider {
        override fun getAccessOverride(): Boolean? = null

        override fun isRestricted(): Boolean = false
    }
}
