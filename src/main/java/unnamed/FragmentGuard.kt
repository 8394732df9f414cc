/*
 * Tells whether a host fragment is no longer usable, checking null first and then lifecycle flags.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 *
 * 宿主 fragment 为空、未依附 Activity、Activity 已销毁、已分离或未添加时返回 true
 */
object FragmentGuard {
@JvmStatic
fun isHostGone(fragment: Fragment, host: Fragment?): Boolean {
    if (host == null || host.getActivity() == null) {
        return true
    }
    // The activity is non-null here because the first check already returned on null.
    if (host.getActivity()!!.isDestroyed()) {
        return true
    }
    if (host.isDetached()) {
        return true
    }
    if (!host.isAdded()) {
        return true
    }
    return false
}
}
