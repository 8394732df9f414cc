/*
 * Handles a successful auth result by deciding how a home-config request is answered, using the
 * DataCenter's cache check, its atomic loading flag and its listeners2 list as shared state. If
 * the cache is valid, success is reported on BackgroundExecutor. Otherwise the one caller that
 * flips loading from false to true registers its callback and starts refreshIndex. Any other
 * caller hands off to awaitConfig, which either joins listeners2 or reports success. onFail leaves
 * the callback uncalled.
 */
package com.syvetor.drama.datacenter

import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.BackgroundExecutor
import unnamed.StringDecoder

/**
 * 首页所需配置的请求回调。
 */
class NeedConfigCallback(
    private val cacheTimestamp: Long,
    private val center: DataCenter,
    private val callback: (success: Boolean) -> Unit
) : AuthCallback {

    /**
     * 缓存有效时直接通知成功；否则发起刷新，若已有刷新在进行则排队等待。
     */
    override fun onSuccess(authInfo: AuthInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheTimestamp
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (center.isCacheValid(cacheTimestamp)) {
            BackgroundExecutor.execute { notifyCached(callback) }
        } else if (center.loading.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The callback is put into listeners2 before refreshIndex starts, so it is already
            // registered for whatever notifies that list when the refresh ends.
            center.listeners2.add(callback)
            center.refreshIndex(true, IndexNeedConfigCallback(center))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A refresh is already in flight, so the wait-or-notify decision is moved off this
            // thread into awaitConfig.
            BackgroundExecutor.executeAsync(Runnable { awaitConfig(center, callback) }, true)
        }
    }

    override fun onFail(message: String?) {}

    companion object {

        /**
         * 缓存有效，通知成功。
         */
        private fun notifyCached(callback: (success: Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }

        /**
         * 没有请求进行中且缓存有效，通知成功。
         */
        private fun notifyCachedDeferred(callback: (success: Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(true)
        }

        /**
         * 有请求进行中或缓存无效时注册监听器等待完成，否则直接通知成功。
         */
        private fun awaitConfig(center: DataCenter, callback: (success: Boolean) -> Unit) {
            // This re-checks both conditions because the in-flight refresh may have finished
            // between onSuccess and this task running; if it is still loading or the cache is
            // still invalid, the callback waits in listeners2.
            if (center.loading.get() || !center.isCacheValid(Long.MAX_VALUE)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                center.listeners2.add(callback)
            } else {
                // The refresh is over and the cache is valid, so success is posted directly
                // instead of waiting on a list that may already have been served.
                BackgroundExecutor.execute { notifyCachedDeferred(callback) }
            }
        }
    }
}
