package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Builds an ad's view in [group] with a request's view factory (a [Callback3]); null for any other factory. */
class AdViewBuilder(private val context: Context, private val group: ViewGroup, private val factory: Any) {

    fun build(): View? = (factory as? Callback3)?.createView(null, context, group, null)
}
