/*
 * Manages user binding info through a lazily created singleton. loadUserInfo can answer from
 * CacheStore. Otherwise it asks the account service and passes a UserInfoCallback, which writes
 * the result to the cache and forwards it. requestUserInfo runs authorization and then account
 * binding. After a successful bind it calls loadUserInfo(false), so fresh data is fetched rather
 * than the cached copy.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AdRequestCallback
import unnamed.AppHelper
import unnamed.CacheStore
import unnamed.DramaInfo2
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserBindInfo

/**
 * 用户信息管理中心。
 *
 * - [loadUserInfo]：可先读取本地缓存，未命中时通过账户服务获取
 * - [requestUserInfo]：通过账户服务发起请求，成功后重新获取用户信息
 */
class UserCenter {

    /**
     * 加载用户信息。
     *
     * - [isProvider] = true：先读取本地缓存，命中则直接返回，未命中则交给账户服务。
     * - [isProvider] = false：直接交给账户服务，跳过缓存。
     *
     * @param isProvider 是否先检查缓存，同时传给账户服务
     * @param callback 结果回调，返回 [UserBindInfo]
     */
    fun loadUserInfo(isProvider: Boolean, callback: ((UserBindInfo?) -> Unit)?) {
        if (isProvider) {
            val cacheKey = JSONObject()
            cacheKey.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = CacheStore.loadCached(cacheKey)
            // A null or empty cache entry falls through to the account service; a non-empty one is
            // parsed with fastjson and returned without a network call.
            if (!TextUtils.isEmpty(cached)) {
                val userBindInfo = JSON.parseObject(cached, UserBindInfo::class.java)
                callback?.invoke(userBindInfo)
                return
            }
        }
        // isProvider is also forwarded to the service, so it affects more than the cache check.
        ComponentManager.getInstance().getAccountService().fetchUserBindInfo(UserInfoCallback(callback), isProvider)
    }

    /**
     * 通过账户服务发起请求，成功后重新拉取用户信息。
     *
     * 取消或出错时提示用户并回调 null。
     *
     * @param callback 结果回调，成功时返回 [UserBindInfo]，取消或出错时返回 null
     */
    fun requestUserInfo(callback: ((UserBindInfo?) -> Unit)?) {
        // Without overlay permission the method only shows a toast and returns; the callback is
        // not invoked in this case.
        if (!AppHelper.hasOverlayPermission(AppHelper.getAppContext())) {
            ToastUtils2.show(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().getAccountService().requestAuthorization(AppHelper.getAppContext(), object : AdRequestCallback {

            override fun onCancel() {
                ToastUtils2.show(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onError(errorMessage: String?) {
                ToastUtils2.show(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            // A null authorization result shows a toast and returns without invoking the callback,
            // unlike onCancel and onError, which pass null.
            override fun onSuccess(info: DramaInfo2?) {
                if (info == null) {
                    ToastUtils2.show(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // On bind success, loadUserInfo(false) skips the cache so the new binding is
                // fetched and then re-cached via UserInfoCallback. On bind failure only a toast is
                // shown and the callback is not invoked.
                ComponentManager.getInstance().getAccountService().bindAccount(info, { loadUserInfo(false, callback) }, { error: VolleyError -> ToastUtils2.show(AppHelper.getAppContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf())) })
            }

        })
    }

    companion object {

        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val TIMEOUT_MS: Long = 30000

        /** 模式一标识。 */
        const val MODE_ONE = 1

        private const val MAX_TIME = Long.MAX_VALUE

        /** 模式二标识。 */
        const val MODE_TWO = 2

        private const val MIN_TIME = Long.MIN_VALUE

        private const val CACHE_EXPIRE_MS: Long = 600000

        /** 懒加载的单例持有器。 */
        private val holder = lazy { UserCenter() }

        /**
         * 获取 [UserCenter] 单例实例。
         */
        val instance: UserCenter get() = fetchInstance()

        /**
         * 从持有器中取出单例实例。
         */
        private fun fetchInstance(): UserCenter {
            // Kotlin's lazy is synchronized by default, so concurrent first calls still share one
            // UserCenter instance.
            return holder.value
        }
    }
}
