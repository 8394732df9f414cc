/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then rounds
 * its corners with the radius given at construction. Glide matches transformations in its caches
 * through equals, hashCode and updateDiskCacheKey; here all three depend only on the class and a
 * fixed identifier string.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Converts the identifier to bytes once, in Glide's Key.CHARSET, for the disk cache digest.
     */
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);

    private final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.radius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight) {
        // Cropping first yields an outWidth by outHeight bitmap, so the radius applies to the
        // output size; both steps may reuse bitmaps from the pool.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
