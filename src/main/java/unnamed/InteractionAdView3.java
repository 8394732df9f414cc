/*
 * Builds an interaction ad view on top of BaseBanner: the constructor starts two endless
 * animations, a background view spinning once every 3 seconds and the CTA button pulsing between
 * 70% and 105% size. The getters then map the base class's slots onto views found in rootView, and
 * the CTA button serves as both the extra-text view and the click target. setNativeDate puts a
 * cleaned advertiser name on that button after the base class has bound the ad data. initRenderer
 * attaches a CountdownUpdater that writes the remaining seconds into the countdown label and hides
 * it once the count goes negative.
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

public class InteractionAdView3 extends BaseBanner {

    /** CTA按钮，带缩放动画 */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
        //处理背景光线
        View light = rootView.findViewById(R.id.light_bg);
        if (null != light) {
            // Pivots at half the view's own width and height, so the light spins in place around
            // its centre rather than around its top-left corner.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            light.startAnimation(rotateAnimation);
        }
        // ctabutton
        adButton = rootView.findViewById(R.id.ad_btn);
        if (null != adButton) {
            // Both axes scale from 0.7 to 1.05 about the centre; with REVERSE and INFINITE repeats
            // each 200 ms leg grows and the next one shrinks, giving a continuous pulse of 400 ms
            // per cycle.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, Animation.RELATIVE_TO_SELF,
                    0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view, so the explicit start() on the
            // next line is what begins it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getDescView() {
        // Like every method here, the work is bracketed by a millisecond timer whose print runs
        // only when the elapsed time exceeds the fixed threshold, so the return value does not
        // depend on it.
        long start = System.currentTimeMillis();
        TextView descView = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getExtraTextView() {
        long start = System.currentTimeMillis();
        // Returns the same button the constructor animated, so advertiser text set in
        // setNativeDate and any text set through this slot land on one view.
        TextView extraTextView = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraTextView;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports image style 1 for this layout, whatever ad data is bound.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // The CTA button doubles as the click target; the @NonNull promise holds only if the
        // layout contains ad_btn.
        TextView clickView = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initRenderer() {
        long start = System.currentTimeMillis();
        //倒计时
        setRenderer(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout offers no body-text slot; getIconView below does the
        // same for the icon.
        return null;
    }

    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView countdownView = rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> data) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the button text written below replaces whatever the base
        // class put there.
        super.setNativeDate(data);
        String advertiserName = data.getAdvertiserName();
        // Names of two characters or fewer, or a null name, leave the button text unchanged.
        if (null != adButton && null != advertiserName && advertiserName.length() > 2) {
            // The name is fetched again rather than reusing advertiserName, then passed through a
            // replaceAll before the trailing-newline trim.
            String name = data.getAdvertiserName()
                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Strips exactly one trailing newline: "Acme\n" has its last newline at index 4, which
            // equals length 5 minus 1, giving "Acme"; "Acme\n\n" keeps one newline.
            if (name.lastIndexOf("\n") == name.length() - 1) {
                name = name.substring(0, name.length() - 1);
            }
            adButton.setText(name);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180133L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the countdown label through WeakTextViewHolder, and getView() may return null if the
     * label is no longer held.
     */
    public static class CountdownUpdater extends WeakTextViewHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        public void setCount(int seconds) {
            long start = System.currentTimeMillis();
            TextView textView = getView();
            if (null != textView) {
                // Formats the seconds into a decoded template and renders it as HTML, so the
                // template can carry markup such as colour or bold.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), seconds)));
            }
            // A negative count hides the label after its text is set. This check sits outside the
            // null test, so ViewUtils.hide receives the view even when getView() returned null.
            if (seconds < 0) {
                ViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180133L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
