/*
 * A one-argument callback that answers a request by handing the activity presenter's stage ad ECPM
 * value to the result function it receives.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction

class RadarRedpackPresenterCallback1(private val activity: DramaPlayActivity) : Lambda<Unit>(1), OneArgFunction<OneArgFunction<String?, Unit>, Unit> {
    override fun invoke(onResult: OneArgFunction<String?, Unit>) {
        val presenterProgress = activity.presenter
        // The value is delivered synchronously, inside this call. onResult accepts a nullable
        // String, so a missing ECPM reaches the caller as null.
        onResult.invoke(presenterProgress.getStageAdEcpm())
    }
}
