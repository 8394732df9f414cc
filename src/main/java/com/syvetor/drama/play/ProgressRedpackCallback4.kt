/*
 * Reports a module event and then a popup name, both from the activity's drama item, module name,
 * module order and search keywords, but only for a non-null bean.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * 有进度红包时上报模块事件和弹窗名称
 */
class ProgressRedpackCallback4(
    private val activity: DramaPlayActivity
) : ((ProgressRedpackBean?) -> Unit) {
    override fun invoke(it: ProgressRedpackBean?) {
        // A null bean means no progress red packet, so neither event is sent.
        if (it == null) {
                    return
                }
                SensorsTrackHelper.trackModuleEvent8(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords
                )
                SensorsTrackHelper.trackPopupName(
                    activity.dramaItem, activity.moduleName, activity.moduleOrder,
                    activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
    }
}
