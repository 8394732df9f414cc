package unnamed

import android.view.View

/** The view a guide ([com.syvetor.drama.play.GuideView2]) points at, with the room [padding] (left, top, right, bottom, px) around it. */
class RewardHolder(@JvmField val targetView: View?, @JvmField val padding: IntArray)
