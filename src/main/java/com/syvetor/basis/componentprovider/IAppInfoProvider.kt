package com.syvetor.basis.componentprovider

/**
 * Facts about the running app build that the device JSON carries (DeviceInfo4): the build
 * version and the app's info value. The app registers its own; without one both are unknown ("").
 */
interface IAppInfoProvider {

    fun getBuildVersion(): String

    fun getInfoValue(): String

    object None : IAppInfoProvider {
        override fun getBuildVersion(): String = ""

        override fun getInfoValue(): String = ""
    }
}
