package com.syvetor.basis.componentprovider

import android.content.Context

/**
 * The host app's global config as the content SDK waits for it ([ComponentManager.gzGlobalConfigProvider]):
 * whether it is there, and work to run once it is. The app registers its own; without one the config
 * counts as there and the work runs at once.
 */
interface IGlobalConfigProvider {

    fun isReady(): Boolean

    fun runWhenReady(context: Context, task: () -> Unit)

    object Ready : IGlobalConfigProvider {
        override fun isReady(): Boolean = true

        override fun runWhenReady(context: Context, task: () -> Unit) = task()
    }
}
