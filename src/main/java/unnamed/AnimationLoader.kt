package unnamed

import android.content.Context
import android.widget.ImageView

/** Loads a cover image into an image view (Glide through GlideProvider). */
object AnimationLoader {
    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
        if (context == null || imageView == null || url.isNullOrEmpty()) return
        GlideProvider.getRequestManager(context).load(url).into(imageView)
    }
}
