/*
 * Abstract AnimationDialog2 base whose initWindow override paints the navigation bar with the
 * color_000000 resource; if the dialog has no window, nothing is changed.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

internal abstract class NavBarDialog(context: Context, themeResId: Int) :
    AnimationDialog2(context, themeResId) {
    override fun initWindow() {
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
