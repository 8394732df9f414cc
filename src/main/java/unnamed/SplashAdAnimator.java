/*
 * Moves a splash ad view from its current parent into a small box in a bottom corner of a root
 * layout. It animates scale and position, then places the view inside a FrameLayout of the box
 * size at that spot. One shared instance comes from double-checked locking. Callers set the public
 * size and alignment fields before calling animateIntoView. An optional callback hears when the
 * animation starts, with its duration, and when the view is finally placed.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread can see a
     * partly built instance.
     */
    public static volatile SplashAdAnimator instance;

    // 目标容器参数
    public int containerWidth;  // 容器区域宽度
    /**
     * containerWidth and containerHeight default to 0 and must be set before animating; with 0 the
     * scale factors become 0 and the view shrinks to nothing.
     */
    public int containerHeight; // 容器区域高度
    /**
     * The screen size is only a fallback for when the root layout reports zero width or height, as
     * it does before layout.
     */
    public int screenWidth;     // 屏幕宽度
    public int screenHeight;    // 屏幕高度

    /**
     * Horizontal gap between the box and the left or right edge of the root, set from 16 dp in the
     * constructor.
     */
    public int marginPx;

    /**
     * 0 places the box at the left; any other value, including the default 1, places it at the
     * right.
     */
    public int alignEnd = 1;

    /**
     * Gap between the bottom of the box and the bottom of the root, set from 100 dp in the
     * constructor.
     */
    public int bottomMarginPx;

    public int animationDuration = 300; // 动画持续时间(ms)

    // 状态管理
    public SoftReference<CSJSplashAd> splashAdRef;

    public View splashView;

    public boolean adShown = false;

    // 屏幕位置缓存
    public int[] screenLocation = new int[2];

    // 获取单例实例
    public static SplashAdAnimator getInstance() {
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                if (instance == null) {
                    instance = new SplashAdAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化布局参数
     */
    public SplashAdAnimator() {
        // Margins are converted from dp using the application context from AppContext, so they are
        // fixed once, when the singleton is first built.
        Application application = AppContext.getApplication();
        this.marginPx = ViewUtils.dpToPx(application, 16);
        this.bottomMarginPx = ViewUtils.dpToPx(application, 100);

    }

    /**
     * 释放资源
     */
    public void release() {
        // Only drops the two references; views already in a hierarchy, the adShown flag and the
        // singleton itself stay as they are.
        splashAdRef = null;
        splashView = null;
    }


    /**
     * 执行开屏动画
     *
     * @param splashView      开屏广告视图
     * @param decorView       根布局
     * @param animationCallback 动画回调
     */
    public ViewGroup animateIntoView(
            final View splashView,
            final ViewGroup decorView,
            final AnimationCallback animationCallback
    ) {

        // Returns null with no changes if either view is missing. Otherwise it returns the
        // container at once, though the container is attached only when the animation ends.
        if (splashView == null || decorView == null) {
            return null;
        }

        // 1. 获取开屏广告的屏幕位置
        final int[] splashLoc = new int[2];
        // The on-screen position is captured before re-parenting, because it is needed later to
        // place the container.
        splashView.getLocationOnScreen(splashLoc);

        Context context = decorView.getContext();


        int width = splashView.getWidth();
        int height = splashView.getHeight();

        int parentW = decorView.getWidth();
        int parentH = decorView.getHeight();
        if (parentW == 0) parentW = screenWidth;
        if (parentH == 0) parentH = screenHeight;

        // 计算缩放比例
        float v = containerWidth * 1.0f / width;
        // Scales are computed per axis, so aspect ratio is not kept; for example, a 300x200 box
        // over a 1080x1920 view gives scaleX 0.278 and scaleY 0.104.
        float v1 = containerHeight * 1.0f / height;

        // 计算最终位置
        final float x2;
        final float y2;
        // Example: with parent 1080x1920, margin 48, bottom margin 300 and box 300x200, END gives
        // x2 = 1080-48-300 = 732 and y2 = 1920-300-200 = 1420.
        if (alignEnd == 0) { // START: 靠左
            x2 = marginPx;
        } else { // END: 靠右
            x2 = parentW - marginPx - this.containerWidth;
        }
        y2 = parentH - (float) this.bottomMarginPx - this.containerHeight;


        // 2. 将开屏广告从原父容器移除
        ViewUtils.removeFromParent(splashView);

        // 3. 将开屏广告添加到根布局（保持原始大小）
        FrameLayout.LayoutParams originalParams = new FrameLayout.LayoutParams(width, height);
        // Re-added at its original size so it looks unchanged at the moment the animation begins.
        decorView.addView(splashView, originalParams);


        // 目标容器
        final FrameLayout container = new FrameLayout(context);

        // 设置开屏视图的锚点在左上角（便于缩放移动）
        splashView.setPivotX(0f);
        // Both pivots are at 0, so scaling keeps the top-left corner fixed, and x2, y2 become the
        // final top-left corner of the shrunk view.
        splashView.setPivotY(0f);

        // 4. 创建动画：缩放+平移
        splashView.animate()
                .scaleX(v)
                .scaleY(v1)
                .x(x2)
                .y(y2)
                .setInterpolator(new OvershootInterpolator(0f))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (animationCallback != null) {
                            // Passes the configured duration in milliseconds.
                            // OvershootInterpolator with tension 0 decelerates into the target
                            // without passing it.
                            animationCallback.onStart(animationDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // 5. 将开屏广告从根布局移除
                        ViewUtils.removeFromParent(splashView);

                        // 还原开屏广告属性
                        splashView.setScaleX(1f);
                        // Scale and position are reset so the view fills the container at normal
                        // size; otherwise the leftover scale and offset would be applied again
                        // inside it.
                        splashView.setScaleY(1f);
                        splashView.setX(0f);
                        splashView.setY(0f);

                        int[] loc = new int[2];
                        decorView.getLocationOnScreen(loc);

                        // 计算容器的平移位置
                        float x4 = x2 - loc[0] + splashLoc[0];
                        // Example: if the root sits at screen (0,72) and the splash first sat at
                        // (0,72), the offsets cancel and the translation equals x2, y2.
                        float y4 = y2 - loc[1] + splashLoc[1];

                        // -1, -1 mean MATCH_PARENT for width and height, so the view fills the
                        // containerWidth by containerHeight frame.
                        container.addView(splashView, -1, -1);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(containerWidth, containerHeight);
                        decorView.addView(container, layoutParams);

                        container.setTranslationX(x4);
                        container.setTranslationY(y4);

                        // 7. 回调动画结束
                        if (animationCallback != null) {
                            // onEnd runs only after the container is attached and positioned, so
                            // the caller can use it immediately.
                            animationCallback.onEnd();
                        }
                    }

                    @Override public void onAnimationCancel(Animator a) {}
                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        return container;

    }

    // 动画回调接口
    public interface AnimationCallback {
        /**
         * onEnd fires after the view has been re-parented; onStart receives the animation duration
         * in milliseconds.
         */
        void onEnd();
        void onStart(int duration);
    }
}
