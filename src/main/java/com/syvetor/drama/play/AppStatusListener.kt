/*
 * Sends a quit-state tracking event with the play activity's current drama item, module name,
 * module order and search keywords whenever the app goes to the background. Returning to the
 * foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * app前后台切换监听
 */

class AppStatusListener(private val playActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        SensorsTrackHelper.trackQuitState(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
