/*
 * Static helpers: one conditionally appends a decoded suffix to a string, the other loads a
 * drawable sized to its intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class UiUtils {
    public static String addSuffix(String payload) {
        String keyword = StringDecoder.li1llI1ll(new byte[]{},
                new byte[]{});
        // The suffix is added only when payload contains keyword and neither of two other decoded
        // strings; a null payload throws NullPointerException.
        if (payload.contains(keyword) && !payload.contains(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}))
                && !payload.contains(StringDecoder.li1llI1ll(new byte[]{}, new byte[]{}))) {
            payload = payload + StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
        }
        return payload;
    }

    public static Drawable loadDrawableWithBounds(Context context, int id) {
        Resources res = context.getResources();
        Drawable icon = res.getDrawable(id);
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        // Drawable bounds start empty, so without this the drawable would draw nothing where
        // callers do not set bounds themselves.
        icon.setBounds(0, 0, width, height);
        return icon;
    }
}
