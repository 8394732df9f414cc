package com.syvetor.basis.componentprovider

/**
 * The host app's switch over the ad SDK ([ComponentManager.adSwitch], also its ad control provider):
 * whether a position may load now, whether ads show at all, whether the SDK runs restricted and an
 * access decision that overrides the channel rules. The app registers its own; without one no position
 * is blocked, ads are on, nothing is restricted and the channel rules decide.
 */
interface IAdSwitch {

    fun isBlocked(placementId: String?): Boolean

    fun isEnabled(): Boolean

    fun isRestricted(): Boolean

    /** True or false to decide SDK access instead of the channel rules; null to leave it to them. */
    fun getAccessOverride(): Boolean?

    object Open : IAdSwitch {
        override fun isBlocked(placementId: String?): Boolean = false

        override fun isEnabled(): Boolean = true

        override fun isRestricted(): Boolean = false

        override fun getAccessOverride(): Boolean? = null
    }
}
