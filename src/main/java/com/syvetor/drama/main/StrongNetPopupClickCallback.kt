/*
 * Holds only the drama; the two text arguments for the tracker are decoded by StringDecoder on
 * each call, and a false result never reaches the tracker.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 弹框按钮点击后的回调，结果为 true 时埋点
 */
class StrongNetPopupClickCallback(private val firstDrama: DramaItem) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            // 弹框按钮点击埋点
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
