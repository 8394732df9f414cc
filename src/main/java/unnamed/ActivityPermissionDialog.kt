package unnamed

import android.app.Activity
import com.syvetor.drama.R

internal abstract class ActivityPermissionDialog(activity: Activity) :
    NavBarDialog(
        context = activity,
        themeResId = R.style.drama_common_animation_dialog2,
    ) {

    var permissionRequester: UserProfile? = null
    var permissionCallback: ((IntArray, IntArray) -> Unit)? = null
    var fallbackPermissionCallback: ((IntArray, IntArray) -> Unit)? = null
}
