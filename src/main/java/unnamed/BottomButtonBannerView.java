/*
 * Binds one ad banner layout to the view slots a BaseBanner asks for, and gives its bottom button
 * a looping pulse. The constructor looks the button up once and starts the animation. Each getter
 * then either finds a child of rootView by id or returns null for a slot this layout leaves empty:
 * image, body and logo. The bottom button serves as both the click view and the extra text view.
 * setNativeDate hands the ad data to the superclass first and then writes the advertiser name into
 * that button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 底部按钮有一个呼吸动效
 */
public class BottomButtonBannerView extends BaseBanner {
    /**
     * Found once in the constructor and reused by getClickView and setNativeDate. Precondition:
     * rootView must contain R.id.bottom_btn, or this is null and the setAnimation call below
     * throws.
     */
    private final TextView bottomButton;

    public BottomButtonBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Reads the inherited rootView field, not the constructor parameter of the same name.
        bottomButton = this.rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes. The pivot sits at half the view's own width and
        // height, so the button grows about its centre rather than toward a corner.
        ScaleAnimation animation =
                new ScaleAnimation(0.9f, 1, 0.9f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes each cycle run 0.9 to 1 and then 1 back to 0.9,
        // which gives the breathing effect. With RESTART the button would snap back to 0.9 at the
        // start of every cycle.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 200 ms covers one direction, so a full grow-and-shrink takes 400 ms.
        animation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() on the next line sets it
        // running.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * Searches the view tree on every call instead of caching the result, and returns null if the
     * layout has no view with this id.
     */
    @Override
    public TextView getSubtitleView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return textView;
    }

    /**
     * This style fills no image slot, so the caller always gets null here.
     */
    @Override
    public ImageView getImageView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return viewGroup;
    }

    /**
     * Looks up the same id as bottomButton, so this is the same TextView. Text the caller sets
     * here and the advertiser name from setNativeDate share one view, and whichever is written
     * last is what shows.
     */
    @Override
    public TextView getExtraTextView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return textView;
    }

    /**
     * Returns the constant 1 regardless of the ad data.
     */
    @Override
    public int getImageStyle() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = bottomButton;
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return adTag;
    }

    /**
     * Returns the layout resource id for this banner style.
     */
    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_11;
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    /**
     * Looked up fresh on each call, and null when the layout lacks this id.
     */
    public TextView getCountdownText() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return textView;
    }

    /**
     * Found by id in rootView on each call.
     */
    @Override
    public View getCloseView() {
        long startTimeMillis = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    /**
     * The superclass receives the data first, including null. Only non-null data replaces the
     * button label with the advertiser name; null leaves the label unchanged.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAdData) {
        long startTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAdData);
        if (nativeAdData != null) {
            bottomButton.setText(nativeAdData.getAdvertiserName());
        }
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180131L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }
}
