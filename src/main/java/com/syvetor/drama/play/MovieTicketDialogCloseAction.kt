/*
 * Callback on DramaPlayActivity that ignores its Boolean argument. It records a popup click using
 * the activity's drama, module and search details, then posts PlayEvent(1) on the default
 * EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

internal class MovieTicketDialogCloseAction(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        SensorsTrackHelper.trackPopupClick(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(PlayEvent(1))
    }
}
