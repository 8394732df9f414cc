package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import java.util.WeakHashMap

/**
 * The immersive-video (draw) page of the content SDK behind a fragment: [DramaFeedFactory] registers
 * each draw widget with its fragment, and [refresh] reloads the widget of the fragment it was made for.
 */
class DrawFragmentHelper private constructor(
    private val fragment: Fragment,
    private val isRecommend: Boolean,
    private val sid: Int
) {

    fun refresh() {
        widgets[fragment]?.refresh()
    }

    companion object {
        private val widgets = WeakHashMap<Fragment, IDPWidget>()

        @JvmStatic
        fun register(fragment: Fragment?, widget: IDPWidget?) {
            if (fragment != null && widget != null) {
                widgets[fragment] = widget
            }
        }

        @JvmStatic
        fun create(fragment: Fragment, isRecommend: Boolean, sid: Int): DrawFragmentHelper =
            DrawFragmentHelper(fragment, isRecommend, sid)
    }
}
