/*
 * Picks a Glide RequestManager for a context, swapping an Activity for its Application so loads
 * follow the app lifecycle rather than the activity's.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideProvider {

    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.application)
        } else {
            Glide.with(context)
        }
    }
}
