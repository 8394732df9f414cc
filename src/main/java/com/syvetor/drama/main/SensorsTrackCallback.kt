/*
 * Tracks an app open through AnalyticsTracker only when the given path equals
 * DramaRouterPath.homePath; other paths do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

/**
 * 路径与首页路径一致时触发埋点
 */
object SensorsTrackCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
        if (p1 == DramaRouterPath.homePath) {
            AnalyticsTracker.trackAppOpen()
        }
    }
}
