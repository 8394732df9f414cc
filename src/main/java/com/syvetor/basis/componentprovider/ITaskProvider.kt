package com.syvetor.basis.componentprovider

import unnamed.BackgroundExecutor

/**
 * Where callers hand work that is not to hold up the screen: on a worker thread, or on the main
 * thread once the start-up work in hand is done.
 */
interface ITaskProvider {

    fun runAsync(task: Runnable)

    fun runAfterStartup(task: Runnable)

    /** Runs on the app's worker threads and main looper ([BackgroundExecutor]). */
    object Default : ITaskProvider {
        override fun runAsync(task: Runnable) = BackgroundExecutor.runOnWorker(task)

        override fun runAfterStartup(task: Runnable) = BackgroundExecutor.post(task)
    }
}
