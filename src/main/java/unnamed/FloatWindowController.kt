package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * The floating H5 window over the app's screens: shown on an activity, hidden, told about page
 * changes and events. Implementations handle the hooks they need; the rest do nothing.
 */
interface FloatWindowController {

    fun show(activity: Activity)

    fun hide()

    /** Whether the window is to be shown on [activity] when it resumes. */
    fun shouldShow(activity: Activity): Boolean = false

    fun dismiss() {}

    fun isVisible(): Boolean = false

    fun canShowOn(activity: Activity): Boolean = shouldShow(activity)

    fun openUrl(type: Int, state: Int, channel: String) = sendStatus(type, state, channel)

    fun onActivityResumed(activity: Activity) {}

    fun onActivityStopped(activity: Activity) {}

    fun onPageResume(activity: Activity) {}

    fun onPageChange(activity: Activity, pageName: String) {}

    fun onUrlChanged(activity: Activity, url: String) {}

    fun containsActivity(activity: Activity): Boolean = false

    fun logPageClass(activity: Activity) {}

    fun reloadPage() {}

    fun sendPageEvent(activity: Activity, json: JSONObject?) {}

    fun sendStatus(type: Int, state: Int, channel: String) {}

    fun sendMessage(text: String) {}

    fun onMessage(message: String) {}

    fun onResult(requestCode: Int, resultCode: Int, result: String) {}

    fun onScript(script: String) {}

    fun onDataReceived(activity: Activity, data: JSONObject?) {}

    fun onPlayEvent(action: String) {}

    /** Lets the page go back or close itself; false when it cannot. */
    fun executeBackOrClose(): Boolean = false
}
