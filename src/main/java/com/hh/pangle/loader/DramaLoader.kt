/*
 * Fetches dramas through the SDK factory by one id, by a list of ids, or page by page, turns them
 * into DramaInfo with toDramaItem, and builds detail widgets. Id requests retry after an error on
 * main-looper handlers. Each pending retry is posted with the caller's callback object as its
 * token, so a new call with the same callback instance cancels the retry that was waiting. The
 * paged fetch walks pages from 1 until one comes back empty and collects every result in one
 * shared list.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DpDramaListener as DramaDetailListener
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.StringDecoder

class DramaLoader {
    // 添加Handler用于管理retry任务
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A separate handler, so clearing a token for list requests never cancels single-id retries
     * that share the same callback.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * The callback gets the first returned drama, or null. retryCount starts at 0. Errors at 0, 1
     * and 2 schedule a retry, and the error at 3 gives null, so there are at most four requests.
     */
    fun requestDramaById(id: Long, callback: (DramaInfo?) -> Unit, retryCount: Int = 0) {
        // 移除之前的retry任务
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)

        DPSdk.factory().requestDrama(listOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: MutableMap<String, Any>?) {
                // 日志标签与内容，仅构建不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList

                // 清理handler中该回调的任务
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)

                // Only the first element is used, even if the SDK returns more.
                callback(if (dataList.isNullOrEmpty()) null else toDramaItem(dataList[0]))
            }

            override fun onError(code: Int, msg: String?) {
                // 日志标签与内容，仅构建不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // 检查是否达到最大重试次数
                if (retryCount < 3) {
                    // 移除之前的retry任务
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)

                    // 添加防抖机制，延迟重试
                    requestDramaDramaIdRetryCountHandler.postAtTime({
                        // The re-entered call clears this token again before it sends a new
                        // request. Token matching uses object identity, so only the same lambda
                        // instance is affected.
                        requestDramaById(id, callback, retryCount + 1)
                    }, callback, SystemClock.uptimeMillis() + 200) // 延迟200ms再重试
                } else {
                    // 达到最大重试次数，清理
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(callback)
                    callback(null)
                }
            }
        })
    }

    /**
     * Uses the same retry scheme as requestDramaById, but a final failure gives an empty list
     * instead of null.
     */
    fun requestDramaByIds(ids: List<Long>, callback: (List<DramaInfo>) -> Unit, retryCount: Int = 0) {
        // 移除之前的retry任务
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)

        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, info: MutableMap<String, Any>?) {
                // 日志标签与内容，仅构建不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList

                // 清理handler中该回调的任务
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)

                // mapNotNull drops null conversions, and a null list becomes an empty list.
                callback(
                    dataList?.mapNotNull { toDramaItem(it) } ?: arrayListOf()
                )
            }

            override fun onError(code: Int, msg: String?) {
                // 日志标签与内容，仅构建不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg

                // 检查是否达到最大重试次数
                if (retryCount < 3) {
                    // 移除之前的retry任务
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)

                    // 添加防抖机制，延迟重试
                    requestDramaDramaIdsRetryCountHandler.postAtTime({
                        requestDramaByIds(ids, callback, retryCount + 1)
                    }, callback, SystemClock.uptimeMillis() + 200) // 延迟200ms再重试
                } else {
                    // 达到最大重试次数，清理
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(callback)
                    callback(arrayListOf())
                }
            }
        })
    }

    /**
     * Starts at page 1 with a new accumulator, so separate calls never share results.
     */
    fun requestAllDramaFromFirstPage(callback: (List<DramaInfo>) -> Unit) {
        requestAllDrama(1, mutableListOf(), callback)
    }

    // 递归请求所有页的内容
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // A failed page also arrives as an empty list, which ends the walk with whatever has been
        // gathered so far. Example: page 1 returns 5 items and page 2 is empty, so the callback
        // gets those 5 after two requests.
        requestAllDrama2(page, pageSize = Int.MAX_VALUE) { pageResult ->
            if (pageResult.isEmpty()) {
                // 日志标签与内容，仅构建不输出
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack(allGZdpDramas)
            } else {
                // The same MutableList is passed down each recursion and is the instance the
                // caller finally receives.
                allGZdpDramas.addAll(pageResult)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }


    /**
     * Fetches one page only, with no retry. DramaListCallback turns an error into an empty list.
     */
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        DPSdk.factory().requestAllDrama(page, pageSize, true,
            DramaListCallback(callback)
        )
    }

    /**
     * info.csjDramaData must hold a DPDrama, normally set by toDramaItem; otherwise the cast
     * throws. Playback starts at info.current. The top-left tips are hidden when listener is null
     * and are otherwise wired to it.
     */
    fun createDramaDetail(
        info: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        listener: View.OnClickListener?,
        callback: DramaDetailListener
    ): DramaWidget {
        val dramaData = info.csjDramaData as DPDrama
        return DramaWidgetWrapper(
            DPSdk.factory().createDramaDetail(
                DPWidgetDramaDetailParams.obtain()
                    .id(dramaData.id)
                    .index(info.current)
                    .detailConfig(
                        DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
                            bottomOffset(bottomOffset)
                            // Infinite scrolling is off and the "more" entry is hidden.
                            infiniteScrollEnabled(false)
                            scriptTipsTopMargin(scriptTipsTopMargin)
                            hideLeftTopTips(listener == null, listener)
                            hideMore(true)
                            // The caller's listener is wrapped in DramaDetailListenerAdapter
                            // before it goes to the SDK.
                            listener(DramaDetailListenerAdapter(callback))
                        }
                    )
            )
        )
    }

    companion object {
        /**
         * Null input gives null. The SDK id becomes a String and index maps to current. The
         * original DPDrama is kept in csjDramaData so that createDramaDetail can cast it back.
         */
        fun toDramaItem(drama: DPDrama?): DramaInfo? {
            return if (drama == null) null else DramaInfo().apply {
                id = drama.id.toString()
                title = drama.title
                coverImage = drama.coverImage
                status = drama.status
                total = drama.total
                current = drama.index
                type = drama.type
                description = drama.desc
                scriptName = drama.scriptName
                scriptAuthor = drama.scriptAuthor
                csjDramaData = drama
            }
        }
    }
}
