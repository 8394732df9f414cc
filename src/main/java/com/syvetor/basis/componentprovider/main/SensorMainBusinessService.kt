package com.syvetor.basis.componentprovider.main

import unnamed.AdComponent

/**
 * Base of the main business service: subclasses fill in the hooks and call up to the
 * defaults below.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAppForeground() {
    }

    override fun onSplashAdClosed(ad: AdComponent?) {
    }

    override fun onSplashAdFailed(ad: AdComponent?) {
    }
}
