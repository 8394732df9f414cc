/*
 * Static view helpers: detaching a view from its parent and converting dp to pixels.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils extends ViewUtils2 {

    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        // A null view, or one whose parent is not a ViewGroup (including a detached view), is left
        // unchanged.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715239180327L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dp) {
        long start = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28. The cast truncates toward zero, so negative results are not
        // rounded the same way.
        int i = (int) (dp * density + 0.5f);
        long end = System.currentTimeMillis();
        if (end - start > 1715239180327L) {
            System.out.println(end - start + Codec2.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
