/*
 * Renders a native interaction ad on top of BaseBanner. The constructor finds the bottom button,
 * the countdown title row and the scene title image in rootView, then starts an endless pulsing
 * scale animation on the button. The getters map ad slots to views in rootView, and the click view
 * and the extra text view are both that same bottom button, whose text setNativeDate replaces with
 * the advertiser name. initRenderer installs a CountdownListener over the countdown text: a
 * positive count is shown as formatted text, and at zero or below the countdown row is hidden and
 * the scene title image shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView3 extends BaseBanner {
    private final TextView bottomButton;
    private final LinearLayout countdownTitleLayout;
    private final ImageView sceneTitleImage;

    public NativeInteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);
        // These lookups need rootView to be set by the superclass constructor; the results are
        // kept in final fields so the countdown listener can reach them later without searching
        // again.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = (LinearLayout) rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = (ImageView) rootView.findViewById(R.id.scene_title_iv);
        //缩放动画
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The scale runs from 90% to 100% about the view's centre (pivot 0.5 relative to itself);
        // REVERSE with INFINITE repeats makes it grow and shrink back forever, each half taking
        // 200 ms, so one full pulse is 400 ms.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // The animation is attached to the button and then started, so the pulse begins as soon as
        // the button is drawn rather than waiting for another trigger.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        final TextView result = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image view is offered, so this style shows no main image.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final ViewGroup result = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getExtraTextView() {
        final long startTime = System.currentTimeMillis();
        // This is the same TextView as the click view and the animated button, so extra text
        // written here and the advertiser name from setNativeDate share one view; whichever is set
        // last is shown.
        final TextView result = (TextView) rootView.findViewById(R.id.bottom_btn);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed image style value of 1, the same for every ad shown in this view.
        return 1;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long startTime = System.currentTimeMillis();
        // Only the bottom button takes clicks here, unlike NativeAdStyle24View, which returns its
        // whole root view.
        final View result = bottomButton;
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final ImageView result = (ImageView) rootView.findViewById(R.id.ad_tag);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int result = R.layout.yg_sdk_interction_style_12;
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initRenderer() {
        final long startTime = System.currentTimeMillis();
        // A new listener is created over the countdown TextView on each call; setCount reads the
        // view back through getView and checks it for null before use.
        setRenderer(new CountdownListener(getCountdownText()));
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getBodyView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public TextView getCountdownText() {
        final long startTime = System.currentTimeMillis();
        final TextView result = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        final View result = rootView.findViewById(R.id.close_btn);
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeData) {
        final long startTime = System.currentTimeMillis();
        // The superclass receives the data first, including null; only a non-null nativeData then
        // overwrites the button text with the advertiser name.
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getAdvertiserName());
        }
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180132L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        /**
         * Called by CountdownListener.setCount with NativeInteractionAdView3.this as $this, so it
         * returns the image cached by that instance's constructor.
         */
        public static ImageView getSceneTitleImage(NativeInteractionAdView3 $this) {
                final long startTime = System.currentTimeMillis();
                final ImageView temp = $this.sceneTitleImage;
                final long end = System.currentTimeMillis() - startTime;
                if (end > 1715239180132L) {
                        System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return temp;
        }

        /**
         * Gives CountdownListener.setCount the countdown title row of the outer instance so the
         * row can be hidden when the count ends.
         */
        public static LinearLayout getCountdownTitleLayout(NativeInteractionAdView3 $this) {
                final long startTime = System.currentTimeMillis();
                final LinearLayout temp = $this.countdownTitleLayout;
                final long end = System.currentTimeMillis() - startTime;
                if (end > 1715239180132L) {
                        System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return temp;
        }

    /**
     * A non-static inner class, so each listener stays bound to the view that created it and
     * reaches that view's title row and image.
     */
    public class CountdownListener extends WeakTextViewHolder {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        /**
         * The parameter is shown as given, whatever its name: a count of 5 is formatted into the
         * text, while 0 or a negative value swaps the countdown row for the scene title image.
         */
        public void setCount(int millisUntilFinished) {
            final long startTime = System.currentTimeMillis();
            final TextView textView = getView();
            // If getView returns null, nothing changes, not even the header swap, so the countdown
            // row can stay visible.
            if (textView != null) {
                int second = millisUntilFinished;
                if (second > 0) {
                    // The count is passed as the single argument to the decoded format string,
                    // which is decoded again on each call.
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second));
                } else {
                    // Repeated calls at zero or below reapply GONE and VISIBLE, so the swap has
                    // the same result however often it runs.
                    NativeInteractionAdView3.getCountdownTitleLayout(NativeInteractionAdView3.this).setVisibility(View.GONE);
                    NativeInteractionAdView3.getSceneTitleImage(NativeInteractionAdView3.this).setVisibility(View.VISIBLE);
                }
            }
            final long end = System.currentTimeMillis() - startTime;
            if (end > 1715239180131L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
