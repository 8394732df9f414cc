package com.syvetor.basis.componentprovider

/**
 * The app's remote-config component: the debug panel (DramaDebug) applies a chosen config group
 * again once it has changed the device number. The app registers its own; without one there is no
 * config to apply.
 */
interface IConfigComponent {

    /** Applies the config of [group]; [onSuccess] / [onFailure] run when it is done (either may be null). */
    fun applyConfig(group: Int, onSuccess: Runnable?, onFailure: Runnable?)

    /** The brand settings (the primary brand): the app's own settings ([unnamed.SettingsProvider]). */
    fun getBrandConfig(): unnamed.ConfigProvider = unnamed.SettingsProvider.getInstance().configProvider

    object None : IConfigComponent {
        override fun applyConfig(group: Int, onSuccess: Runnable?, onFailure: Runnable?) {
            onFailure?.run()
        }
    }
}
