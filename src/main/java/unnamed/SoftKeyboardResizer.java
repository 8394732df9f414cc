/*
 * Resizes the activity's first content child so it stays within the area left visible by the soft
 * keyboard. The constructor takes the content FrameLayout and its first child and registers a
 * global layout listener on that child. On each layout pass the listener recomputes the window's
 * visible height; when it has changed, it sets the child's layout height and requests a new
 * layout. detach removes the listener, after which no further resizing happens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    // 软键盘出现之后View的高度
    private int lastVisibleHeight;

    private FrameLayout.LayoutParams contentParams;

    private View contentView;

    private final FrameLayout contentFrame;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Must run after the activity's content is set: it casts the content view to FrameLayout and
     * reads child 0. If there is no child, getChildAt returns null and registering the listener
     * throws.
     */
    public SoftKeyboardResizer(Activity activity) {
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = contentFrame.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final long startNanos = System.currentTimeMillis();
                SoftKeyboardResizer.adjustLayoutOf(SoftKeyboardResizer.this);
                final long elapsed = System.currentTimeMillis() - startNanos;
                if (elapsed > 1715239180070L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Keeps the child's own params object, so adjustLayout changes its height in place before
        // requestLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayout() {
        final long startNanos = System.currentTimeMillis();
        // 计算contentView的可见高度
        final int currentVisibleHeight = computeVisibleHeight();
        if (currentVisibleHeight != lastVisibleHeight) {
            final int measuredHeight = contentFrame.getMeasuredHeight();
            // Example: with a 2000 px frame and 1200 px visible, keyboardHeight is 800. That
            // exceeds 2000 / 4 = 500, so the keyboard counts as shown.
            int keyboardHeight = measuredHeight - currentVisibleHeight;
            // 键盘弹出
            if (keyboardHeight > measuredHeight / 4) {
                // On KitKat and later the status bar height is added back. With the numbers above
                // and a 60 px status bar, the height becomes 2000 - 800 + 60 = 1260.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = measuredHeight - keyboardHeight + StatusBarUtil.resolveStatusBarHeight(contentFrame.getResources());
                } else {
                    contentParams.height = measuredHeight - keyboardHeight;
                }
            } else {// 键盘隐藏
               // A difference of a quarter of the frame or less counts as no keyboard, and the
               // full frame height is restored.
               contentParams.height = measuredHeight;
            }
            contentView.requestLayout();

            // Recorded only after the height is applied. The layout pass triggered by
            // requestLayout then sees the same visible height and skips the work instead of
            // repeating it.
            lastVisibleHeight = currentVisibleHeight;
        }
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180070L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bottom minus top of the window's visible display frame, which is the region not
     * covered by system UI such as the keyboard.
     */
    private int computeVisibleHeight() {
        final long startNanos = System.currentTimeMillis();
        final Rect visibleRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleRect);
        final int visibleHeight = visibleRect.bottom - visibleRect.top;
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180070L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    /**
     * Static entry point used by the layout listener; it only forwards to adjustLayout on the
     * given instance.
     */
    public static void adjustLayoutOf(SoftKeyboardResizer softKeyboardResizer) {
        final long startNanos = System.currentTimeMillis();
        softKeyboardResizer.adjustLayout();
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180070L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can be called repeatedly: the listener is set to null after removal, so a second call does
     * nothing. The child keeps whatever height was last applied.
     */
    public void detach() {
        final long startNanos = System.currentTimeMillis();
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        final long elapsed = System.currentTimeMillis() - startNanos;
        if (elapsed > 1715239180070L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
