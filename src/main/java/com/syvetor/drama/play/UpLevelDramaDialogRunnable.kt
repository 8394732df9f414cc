/*
 * Builds a Runnable that, when run on a live activity, records a popup tracking event, posts
 * PlayEvent(0) on the default EventBus and then shows the activity's upLevelDramaDialog.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEvent
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

/**
 * 升中弹窗显示的任务
 */
internal class UpLevelDramaDialogRunnable(val activity: DramaPlayActivity) :
    Lambda<Runnable>(0),
    ZeroArgFunction<Runnable> {

    /**
     * Each call returns a new Runnable, and the activity's fields are read when it runs, not when
     * it is created.
     */
    override fun invoke(): Runnable {
        return Runnable {
            // 销毁了还显示个犊子。
            if (activity.isDestroyed) return@Runnable

            SensorsTrackHelper.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            // Posted before show(), so subscribers receive the event before the dialog appears.
            EventBus.getDefault().post(PlayEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
