/*
 * Caches a fetched UserBindInfo through CacheStore before handing it to the caller, so a later
 * cache-first load can read it back.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.StringDecoder
import unnamed.UserBindInfo
import unnamed.UserBindInfoCallback

/**
 * 用户信息获取回调。
 *
 * 获取成功后先将用户信息序列化为 JSON 写入本地缓存，
 * 再将结果回调给调用方；结果为空时不做任何处理。
 *
 * @param callback 业务层回调，成功时收到 [UserBindInfo]
 */
class UserInfoCallback(private val callback: ((UserBindInfo?) -> Unit)?) : UserBindInfoCallback {

    override fun onSuccess(info: UserBindInfo?) {
        if (info == null) return

        val cacheEntry = JSONObject()
        cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The info is serialized with fastjson and rewrapped as an org.json JSONObject, so it
        // nests as an object rather than a quoted string.
        cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
        CacheStore.saveCached(cacheEntry)

        // 回调结果给业务层
        callback?.invoke(info)
    }

    /**
     * Failures are ignored, so the callback is never invoked on error.
     */
    override fun onFail(errorMessage: String?) {}
}
