package com.syvetor.basis.componentprovider.main

/**
 * Base of the main business service: subclasses fill in the hooks and call up to the
 * defaults below.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAppForeground() {
    }
}
