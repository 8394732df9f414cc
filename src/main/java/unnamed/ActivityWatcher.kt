/*
 * Watches activity lifecycles and, on each resume, asks the popup controller whether to show its
 * window; every other callback does nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 *
 * 用于监听界面的生命周期
 */
internal class ActivityWatcher(private val popupController: FloatWindowController) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * The controller's shouldShow decides first, and only when it declines does a
     * BaseTitleBarActivity get a second chance by name match, so show runs at most once per
     * resume.
     */
    override fun onActivityResumed(activity: Activity) {
        if (popupController.shouldShow(activity)) {
            popupController.show(activity)
            return
        } else if (activity is BaseTitleBarActivity) {
            // The match ignores case and tests the full class name, package included.
            if (activity.javaClass.getName().contains(StringObfuscator.decode(byteArrayOf(), byteArrayOf()), true)) {
                popupController.show(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
