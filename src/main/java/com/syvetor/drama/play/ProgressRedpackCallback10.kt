/*
 * Reports a floating red-packet event with the activity's drama item, module name, module order
 * and search keywords plus the given flash type; a null flash type reports nothing.
 */
package com.syvetor.drama.play

import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * 有播放类型时上报悬浮红包
 */
class ProgressRedpackCallback10(
    private val activity: DramaPlayActivity
) : ((String?) -> Unit) {
    override fun invoke(flashType: String?) {
        if (flashType == null) {
            return
        }
        SensorsTrackHelper.trackFloatingRedpacket(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), flashType
        )
    }
 }
