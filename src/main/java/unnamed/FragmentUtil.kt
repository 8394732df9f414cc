package unnamed

import androidx.fragment.app.Fragment

object FragmentUtil {
    /** True when the fragment can no longer touch its views or host: not added, detached, or its activity gone. */
    @JvmStatic
    fun isInvalid(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) {
            return true
        }
        val activity = fragment.activity ?: return true
        return activity.isFinishing || activity.isDestroyed
    }
}
