/*
 * Null-tolerant helpers that detach a view from its parent or switch it between visible and gone.
 * Each does nothing when the view is null or already in the wanted state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    /**
     * Detaches view by asking its parent to remove it and leaves a view with no parent alone. The
     * parent is assumed to be a ViewGroup, so any other parent type fails the cast.
     */
    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        if (view == null || view.getParent() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void show(View view) {
        long start = System.currentTimeMillis();
        // 0 is View.VISIBLE; a view that is already visible is not touched again.
        if (view == null || view.getVisibility() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        view.setVisibility(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long start = System.currentTimeMillis();
        // 8 is View.GONE, which also frees the view's layout space, unlike INVISIBLE.
        if (view == null || view.getVisibility() == 8) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        view.setVisibility(8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180071L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
