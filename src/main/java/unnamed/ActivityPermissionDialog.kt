/*
 * Abstract dialog tied to an Activity and a fixed animated theme; it holds an optional requester
 * plus two optional callbacks, each taking two nullable int arrays.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

internal abstract class ActivityPermissionDialog(activity: Activity) :
    NavBarColor000000Dialog(
        context = activity,
        themeResId = R.style.drama_common_animation_dialog2,
    ) {

    var permissionRequester: UserProfile? = null
    var permissionCallback: ((IntArray?, IntArray?) -> Unit)? = null
    var fallbackPermissionCallback: ((IntArray?, IntArray?) -> Unit)? = null
}
