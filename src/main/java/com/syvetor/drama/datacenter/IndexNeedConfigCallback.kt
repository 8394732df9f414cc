/*
 * Finishes a load: a true flag stamps the refresh time, then a background task posts the flag to
 * each non-null waiting listener on the UI thread and resets the loading state.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.StringDecoder
import unnamed.ThreadUtils

class IndexNeedConfigCallback internal constructor(private val center: DataCenter) :
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            center.lastRefreshTime = SystemClock.elapsedRealtime()
        }
        BackgroundExecutor.executeAsync({
            // decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (listener in center.listeners2) {
                listener?.let {
                    ThreadUtils.runInUIThread {
                        it.invoke(p1)
                    }
                }
            }
            // Each listener is notified once; posted tasks already hold their listener, so
            // clearing does not cancel them.
            center.listeners2.clear()
            center.loading.set(false)
        }, true)
    }
}
