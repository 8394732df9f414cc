package unnamed

import android.app.Activity

/** Opens an in-app route (RouteNavigator); [finishCurrent] closes the activity it was opened from. */
object ActivityRouter {
    @JvmStatic
    fun navigate(activity: Activity?, route: String, finishCurrent: Boolean) {
        if (activity == null || activity.isFinishing) return
        RouteNavigator.navigate(route, activity)
        if (finishCurrent) {
            activity.finish()
        }
    }
}
