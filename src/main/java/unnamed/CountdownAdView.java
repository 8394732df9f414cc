/*
 * Builds an interstitial-style ad layout with a countdown label: the constructor starts two
 * looping animations, one on a background light and one on the action button. The getters then
 * hand the base banner the views it fills in, each looked up by id in rootView. initRenderer wires
 * a CountdownUpdater to the countdown label, so each later setCount call rewrites that label. The
 * getters for extra text, body and cover return null, so this layout has no such slots.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownAdView extends BaseBanner {

    /**
     * Captured once in the constructor so the pulsing animation and the view returned by
     * getAdButton are the same object.
     */
    private TextView adButton;

    /**
     * rootView is read right after super returns, so the superclass constructor must already have
     * set it up. Each animation is skipped when its id is missing from the layout.
     */
    public CountdownAdView(Context context, ViewGroup parent) {
        super(context, parent);
        View lightView = rootView.findViewById(R.id.light_bg);
        if (lightView != null) {
            float fromDegrees = 0f;
            float toDegrees = 360f;
            float pivotXValue = 0.5f;
            float pivotYValue = 0.5f;
            int pivotXType = Animation.RELATIVE_TO_SELF;
            int pivotYType = Animation.RELATIVE_TO_SELF;

            // Pivots at 0.5 of the view's own size on both axes, so the light spins about its
            // centre rather than a corner.
            RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
            animation.setDuration(3000);

            // Repeat indefinitely
            animation.setRepeatCount(Animation.INFINITE);

            // A linear interpolator keeps the speed constant: 360 degrees over 3000 ms is 120
            // degrees a second. Each loop then joins the next with no visible slowdown.
            animation.setInterpolator(new LinearInterpolator());

            // Start the animation
            lightView.startAnimation(animation);

        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            float fromX = 0.7f;
            float toX = 1.05f;
            float fromY = 0.7f;
            float toY = 1.05f;
            float pivotXValue = 0.5f;
            float pivotYValue = 0.5f;
            int pivotXType = Animation.RELATIVE_TO_SELF;
            int pivotYType = Animation.RELATIVE_TO_SELF;
            // Grows the button from 70% to 105% of its size about its centre, so it overshoots its
            // natural size slightly at the peak.
            ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
            // With REVERSE each 200 ms pass alternates direction: 0.7 to 1.05, then 1.05 back to
            // 0.7. One full pulse therefore takes 400 ms and repeats without end.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the button, and the explicit start call
            // makes it begin.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Each getter in this class times its own body and prints only when the measured gap exceeds
     * the constant. The print never changes the value returned.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * No extra text slot exists in this layout, so callers get null and must handle it.
     */
    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the button found in the constructor rather than searching again, keeping the
     * clickable view and the animated view identical.
     */
    @NonNull
    public View getAdButton() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout id handed to the base banner for this style.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Binds the renderer to the countdown label found at call time, so rootView must already hold
     * countdown_tv by then.
     */
    @Override
    public void initRenderer() {
        long startTime = System.currentTimeMillis();
        setRenderer(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up fresh on each call; initRenderer relies on it to obtain the label the updater
     * writes to.
     */
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no cover image, so null is returned.
     */
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180134L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Holds the countdown label through WeakTextViewHolder and renders the remaining time into it
     * on each setCount call.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        /**
         * The label is written first and only then hidden when the value is negative. For
         * remainingTime 5 the text is updated and stays visible. For -1 the text is still set,
         * then the label is hidden.
         */
        public void setCount(int remainingTime) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (null != textView) {
                // The format string is decoded on each call and filled with the integer. The
                // result is parsed as HTML, so markup in the format string takes effect.
                textView.setText(Html.fromHtml(String.format(StringCipher.decode(new byte[]{},
                        new byte[]{}), remainingTime)));
            }
            if (remainingTime < 0) {
                ViewUtils2.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180134L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
