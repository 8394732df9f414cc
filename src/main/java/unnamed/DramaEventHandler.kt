package unnamed

import android.view.View

/**
 * Posted on EventBus by the home list once its first drama item is laid out: the guide overlay
 * (GuideViewFragment) points at [targetView], drawing its hole with corner [radius].
 */
class DramaEventHandler(@JvmField val targetView: View?, @JvmField val radius: Int)
