package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the activity hosting the main screen (DramaMainFragment) once its view is made. */
object ActivityInitHelper {
    private var mainActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun init(activity: Activity?) {
        if (activity != null) {
            mainActivity = WeakReference(activity)
        }
    }

    @JvmStatic
    fun getMainActivity(): Activity? = mainActivity?.get()
}
