package com.syvetor.basis.componentprovider

import org.json.JSONObject
import unnamed.SensorsAnalytics

/**
 * Where the SDK side hands the app events it reports (JsEventReporter): the app's own tracking.
 * Unless the app registers another, events go to its Sensors tracking ([SensorsAnalytics]).
 */
interface IEventComponent {

    fun trackEvent(eventName: String, properties: JSONObject?)

    object Sensors : IEventComponent {
        override fun trackEvent(eventName: String, properties: JSONObject?) =
            SensorsAnalytics.trackEvent(eventName, properties)
    }
}
