package com.syvetor.basis.componentprovider

/**
 * Facts about the running app build that the device JSON carries (DeviceInfo4): the build
 * version and the app's info value, and whether its plugin part is on. The app registers its own;
 * without one both values are unknown ("") and the plugin part is off.
 */
interface IAppInfoProvider {

    fun getBuildVersion(): String

    fun getInfoValue(): String

    fun isPluginEnabled(): Boolean

    /** How many times the app has used a configured code (SplashTimeoutConfig's limit per code). */
    fun getCount(code: String): Int

    object None : IAppInfoProvider {
        override fun getBuildVersion(): String = ""

        override fun getInfoValue(): String = ""

        override fun isPluginEnabled(): Boolean = false

        override fun getCount(code: String): Int = 0
    }
}
