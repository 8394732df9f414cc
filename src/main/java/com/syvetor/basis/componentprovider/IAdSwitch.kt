package com.syvetor.basis.componentprovider

/**
 * The host app's switch over the ad SDK's positions ([ComponentManager.adSwitch]): whether a
 * position may load now and whether ads show at all. The app registers its own; without one no
 * position is blocked and ads are on.
 */
interface IAdSwitch {

    fun isBlocked(placementId: String?): Boolean

    fun isEnabled(): Boolean

    object Open : IAdSwitch {
        override fun isBlocked(placementId: String?): Boolean = false

        override fun isEnabled(): Boolean = true
    }
}
