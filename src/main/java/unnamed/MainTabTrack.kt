package unnamed

import org.json.JSONObject

/** Reports a tap on a main tab (its position) to Sensors. */
object MainTabTrack {
    @JvmStatic
    fun trackTabClick(position: Int) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }
}
