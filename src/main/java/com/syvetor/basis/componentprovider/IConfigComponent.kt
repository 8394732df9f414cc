package com.syvetor.basis.componentprovider

/**
 * The app's remote-config component: the debug panel (DramaDebug) applies a chosen config group
 * again once it has changed the device number. The app registers its own; without one there is no
 * config to apply.
 */
interface IConfigComponent {

    /** Applies the config of [group]; [onSuccess] / [onFailure] run when it is done (either may be null). */
    fun applyConfig(group: Int, onSuccess: Runnable?, onFailure: Runnable?)

    object None : IConfigComponent {
        override fun applyConfig(group: Int, onSuccess: Runnable?, onFailure: Runnable?) {
            onFailure?.run()
        }
    }
}
