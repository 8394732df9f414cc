/*
 * Supplies the views BaseBanner needs for one interaction layout, looking each up by id inside
 * rootView. getLayoutId names the layout, and most getters search rootView again on every call.
 * Only the bottom button is looked up once, in a field initializer, and the constructor gives it
 * an endlessly pulsing scale animation. getExtraTextView and getBottomView both return that
 * button, while getLogoView returns null and getImageStyle a fixed 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyleView extends BaseBanner {
    /**
     * Field initializers run after super(context, viewGroup) returns, so BaseBanner's constructor
     * must already have set rootView or this lookup throws a NullPointerException.
     */
    private final TextView bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);

    public InteractionStyleView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // Scales from 90% to 105% on both axes. Pivot type 1 is Animation.RELATIVE_TO_SELF with
        // 0.5f, so the button grows and shrinks about its own centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        // Mode 2 is Animation.REVERSE and count -1 is Animation.INFINITE, so each 200 ms pass is
        // followed by its reverse. One grow-and-shrink cycle takes 400 ms and never ends.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, and start() then marks it to begin
        // on the next drawn frame.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout lacks the id, so a changed layout shows up as
        // a null view here rather than as an error.
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The result is cast only to ViewGroup, so any container type used in the layout passes.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    public View getBottomView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getExtraTextView, so the bottom view is the animated button cached in the
        // field.
        View bottomView = getExtraTextView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeButton = this.rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView countdownText = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownText;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTag = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        // Returns the cached field instead of doing a fresh lookup, so callers get the very view
        // that carries the animation.
        TextView textView = this.bottomButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout, so swapping it means
        // checking each id still resolves.
        int i = R.layout.yg_sdk_interction_style_8;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided, so callers receive null for this style.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sub_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180134L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
