package com.syvetor.basis.componentprovider

/**
 * The host app's remote switches by key ([ComponentManager.gzSwitchProvider]). The app registers its own;
 * without one every switch is off.
 */
interface ISwitchProvider {

    fun isSwitchOn(key: String): Boolean

    object Off : ISwitchProvider {
        override fun isSwitchOn(key: String): Boolean = false
    }
}
