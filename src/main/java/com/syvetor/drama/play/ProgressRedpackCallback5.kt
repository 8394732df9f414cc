/*
 * Reports a popup click from the activity's drama item, module name, module order, search keywords
 * and two decoded strings; the bean argument is ignored, so null still reports.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * 上报弹窗点击
 */
class ProgressRedpackCallback5(
    private val activity: DramaPlayActivity
) : ((ProgressRedpackBean?) -> Unit) {
    override fun invoke(it: ProgressRedpackBean?) {
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
