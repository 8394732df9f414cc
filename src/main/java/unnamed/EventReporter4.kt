/*
 * Builds analytics property objects and sends them as tracked events through SensorsAnalytics,
 * with one entry point for each level from 1 to 6. Each entry point composes a label string and
 * passes it with its level number to buildPayload, which adds a value from
 * AnalyticsTracker2.isEnabled(); the result goes to trackEvent. Levels 1 to 3 send only on their
 * first call in the process, through their AtomicBoolean flags, while levels 4 to 6 send on every
 * call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter4 {

    // One-shot guards so that levels 1 to 3 are reported at most once per process
    private val level1Sent = AtomicBoolean(false)
    private val level2Sent = AtomicBoolean(false)
    private val level3Sent = AtomicBoolean(false)
    private val extraSentFlag = AtomicBoolean(false)

    private fun buildPayload(
        screenName: String,
        level: Int
    ): JSONObject {
        val props = JSONObject()
        // On JSONException the error is printed and the partly filled object is still returned, so
        // the event is sent with whatever keys were added before the failure.
        try {
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), screenName)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsTracker2.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return props
    }

    fun reportLevel2(screenName: String) {
        // compareAndSet flips the flag atomically, so if two threads call at once only one sends.
        // Later calls return early, and no code here resets the flag.
        if (!level2Sent.compareAndSet(false, true)) return
        val props = buildPayload(screenName, 2)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportLevel3(entryName: String) {
        if (!level3Sent.compareAndSet(false, true)) return

        val props = buildPayload(entryName, 3)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportLevel1() {
        if (!level1Sent.compareAndSet(false, true)) return

        val props = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportLevel5(times: Int) {
        // The label is the decoded prefix followed by times in decimal; for example, times = 3
        // appends "3".
        val props = buildPayload(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + times, 5)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportLevel4(clickCount: Int, hasDNA: Boolean) {
        // The label is clickCount, then a decoded separator, then one of two decoded strings
        // chosen by hasDNA.
        val props = buildPayload(StringBuilder().append(clickCount).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(if (hasDNA) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .toString(), 4)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }

    fun reportLevel6(finalScore: Int, anxiety: Boolean, depression: Boolean, stress: Boolean) {
        // Booleans render as "true" or "false", so finalScore 12 with true, false, true gives 12,
        // the decoded separator, then "true_false_true".
        val props = buildPayload(finalScore.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + anxiety + "_" + depression + "_" + stress, 6)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }
}
