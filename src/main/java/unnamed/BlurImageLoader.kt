/*
 * Loads an image with Glide into an ImageView and, once the bitmap arrives, blurs a copy on a
 * background thread for later display. scheduleBlur shrinks the bitmap to an eighth of its size,
 * blurs it with RenderScript via ImageUtils and stores the result in an in-memory map keyed by the
 * key's hash code. pendingKeys stops a second job for a key while one is running. showCached has
 * something to show only after a job for that key has finished, and clearCache empties the map.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * radius is passed straight to renderScriptBlur, so the annotation limits it to greater than 0 and
 * at most 25.
 */
class BlurImageLoader(
    @FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 25.0
    ) val radius: Float,
    @FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 1.0
    ) val scale: Float
) {
    /**
     * Decoded once per instance, when the loader is constructed.
     */
    val prefix: String = StringDecoder.decode(
        byteArrayOf(
        ),
        byteArrayOf(

        )
    )
    /**
     * Keyed by key.hashCode(), so two keys with equal hash codes share one entry.
     */
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    /**
     * Holds the hash of each key whose blur job is running; the entry is removed when the job
     * ends, even if the blur returned null.
     */
    private val pendingKeys = mutableSetOf<Int>()

    /**
     * The view shows the unblurred image, and the blurred copy only goes to the cache.
     */
    fun loadInto(context: Context, view: ImageView, key: String) {
        val listener: RequestListener<Bitmap> = object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                resource?.let {
                    scheduleBlur(it, key)
                }
                // Returning false lets Glide go on and set the bitmap on the target view.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide, and no blur is scheduled.
                return false
            }
        }
        Glide.with(context)
            .asBitmap()
            .load(key)
            .addListener(listener)
            .into(view)
    }

    fun scheduleBlur(bitmap: Bitmap, key : String) {
        if(pendingKeys.contains(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }
        // A key is blurred only once until clearCache removes its result.
        val cached = bitmapCache.containsKey(key.hashCode())
        if (!cached) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            pendingKeys.add(key.hashCode())
            BackgroundExecutor.execute {
                // Falls back to the full-size bitmap if scaling throws or returns null; a
                // 3-pixel-wide source rounds to width 0, which makes createScaledBitmap throw,
                // while 800x600 becomes 100x75.
                var downScaled = bitmap
                try {
                    // Shrink to an eighth of the size before blurring
                    val scaled: Bitmap? = Bitmap.createScaledBitmap(
                        bitmap, Math.round(bitmap.width * 0.125f),
                        Math.round(bitmap.height * 0.125f), false
                    )
                    if (scaled != null)
                        downScaled = scaled
                }catch (e: Exception) {
                    e.printStackTrace()
                }
                // A null result leaves the cache unchanged, so a later call retries the key.
                val blur: Bitmap? = ImageUtils.renderScriptBlur(
                    downScaled,
                    radius
                )
                if (blur != null) {
                    bitmapCache[key.hashCode()] = blur
                }
                val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
                // The key is removed after the cache write, so a call racing the end of the job
                // finds either the pending key or the cached bitmap.
                pendingKeys.remove(key.hashCode())
            }
        }
    }

    fun showCached(view: ImageView, key: String) {
        // Does nothing until a blurred bitmap for this key has been cached.
        bitmapCache[key.hashCode()]?.let {
            view.setImageBitmap(it)
        }
    }

    fun clearCache() {
        bitmapCache.clear()
    }
}
