/*
 * Turns the SDK's drama-list callback into a plain Kotlin lambda. On success each DPDrama is
 * converted with DramaLoader.toDramaItem, and a null list becomes an empty list.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaInfo
import unnamed.StringDecoder

class DramaListCallback(val callback: (List<DramaInfo>) -> Unit) : IDPWidgetFactory.DramaCallback {
    override fun onSuccess(dataList: List<DPDrama>?, info: MutableMap<String, Any>?) {
        // 日志标签与内容，仅构建不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
        // mapNotNull drops any entry that toDramaItem turns into null.
        callback(dataList?.mapNotNull { DramaLoader.toDramaItem(it) } ?: arrayListOf())
    }

    override fun onError(code: Int, msg: String?) {
        // 日志标签与内容，仅构建不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // On error the lambda gets an empty list, so callers cannot tell a failure apart from
        // having no dramas.
        callback(arrayListOf())
    }

}
