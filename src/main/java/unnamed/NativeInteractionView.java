/*
 * Interstitial-style native ad view built on BaseBanner that reads its child views from rootView,
 * which the superclass constructor prepares. The constructor stores the bottom button and starts
 * two endless animations: a spinning light behind it and a pulsing button. The overriding getters
 * hand the base class the views it fills, mostly looked up by id on each call, with null where
 * this layout has no such view. setNativeDate writes the advertiser name into the button, and
 * initRenderer installs a CountdownTextUpdater that writes into the countdown text.
 */
package unnamed;

import android.content.Context;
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

/**
 * 原生插屏广告样式。
 */
public class NativeInteractionView extends BaseBanner {
    /**
     * 底部文字。
     */
    private final TextView bottomButton;

    /**
     * super must run first because rootView is read right after. The layout must contain
     * bottom_btn and fo_light, or the animation calls below throw NullPointerException.
     */
    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View fo_light = rootView.findViewById(R.id.fo_light);
        // Pivots at 0.5 relative to self, so the view turns about its own center. It makes one
        // full turn every 6000 ms, the repeat count of -1 means forever, and the linear
        // interpolator keeps the speed constant.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        fo_light.startAnimation(rotateAnimation);
        // Scales the button between 90% and 105% about its center. REVERSE with endless repeat
        // runs 0.9→1.05→0.9, each leg 200 ms, so one full pulse takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view; start() is what sets it running
        // from the next frame drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * The animated bottom button is the click target, and getExtraTextView returns the same view,
     * so it is also where the extra text goes.
     */
    @Override
    public @NonNull
    View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bottomButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup findViewById = rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    /**
     * This layout has no body text view, so it returns null, as getLogoView does for the logo.
     */
    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Not an override; looked up on each call and used by initRenderer to bind the countdown
     * updater.
     */
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView countdown_text = rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return countdown_text;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View close_btn = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return close_btn;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bottomButton;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView ad_tag = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad_tag;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return icon;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView sub_title = rootView.findViewById(R.id.sub_title);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sub_title;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_interction_style_9 = R.layout.yg_sdk_interction_style_9;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_interction_style_9;
    }

    /**
     * The updater is bound to the countdown view found at this moment and set as the renderer.
     * Because it holds the view through WeakTextViewHolder, setCount does nothing once getView
     * returns null.
     */
    @Override
    public void initRenderer() {
        long currentTimeMillis = System.currentTimeMillis();
        CountdownTextUpdater dpCountdownRenderer = new CountdownTextUpdater(getCountdownText());
        setRenderer(dpCountdownRenderer);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The base binding runs first, then the button text is replaced only for advertiser names
     * longer than 2 characters. For example, "AB" leaves the button text as it was, while "ABC" is
     * written into it.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeData) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeData);
        String advertiserName = nativeData.getAdvertiserName();
        if (bottomButton != null && advertiserName != null && advertiserName.length() > 2) {
            // The name is read again and passed through replaceAll with a pattern and replacement
            // from StringDecoder, before the trailing newline is trimmed.
            String replaceAll = nativeData.getAdvertiserName().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 去掉末尾的换行符
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            bottomButton.setText(replaceAll);
        }
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715239180135L)
            System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static nested updater that holds the countdown TextView through its base class and rewrites
     * it on every tick.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        public void setCount(int time) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                // A positive time is formatted into a StringDecoder format string, so 5 is written
                // into it as its argument. Zero or a negative time writes a separate fixed text
                // instead.
                if (time > 0) {
                    String countdownText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                    textView.setText(countdownText);
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long currentTimeMillis1 = System.currentTimeMillis();
            if (currentTimeMillis1 - currentTimeMillis > 1715239180134L)
                System.out.println(currentTimeMillis1 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
