/*
 * Renders a splash ad with a three-second countdown ring that clicks the close button when it runs
 * out, plus a blurred copy of the ad image behind the content on tall screens. setNativeDate is
 * the entry point: it caches the progress ring, close button and background views, styles them,
 * builds the animator, passes the presenter to the base class and then calls showAdLayout.
 * showAdLayout makes the ad layout visible and posts startBackgroundAnimation, which picks
 * background visibility from the measured aspect ratio and starts the countdown. The loader set up
 * in initMediaHolder feeds each displayed bitmap through blurBitmap into the background view.
 * cancelAnimation detaches and drops the animator so the countdown cannot close the ad.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends NativeAdView4 {
    /**
     * Cached in setNativeDate and null until then, so getCloseView returns null before that call;
     * the countdown end clicks it.
     */
    private View closeButton;
    /**
     * Ring drawn from the animator's 0 to 1 value; looked up in setNativeDate.
     */
    private CircleProgressView2 progressView;
    /**
     * Created in setNativeDate, started by startBackgroundAnimation and set back to null by
     * cancelAnimation, which turns later starts into no-ops.
     */
    private ValueAnimator animator;
    /**
     * Target of the blurred bitmap; shown or hidden by the aspect check in
     * startBackgroundAnimation, or hidden when blurring fails.
     */
    private ImageView backgroundView;

    /**
     * This accessor and the two below return the cached field unchanged; the anonymous loader and
     * animator listeners reach the views through them.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        View view = splashAdView.closeButton;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 circleProgressView2 = splashAdView.progressView;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return circleProgressView2;
    }

    public static ImageView getBackgroundView(SplashAdView splashAdView) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ImageView imageView = splashAdView.backgroundView;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    public SplashAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Unlike the news style, this layout has a subtitle, an icon image, an extra text button and
     * an ad tag, each found by id on each call.
     */
    @Override
    public TextView getSubtitleView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_subtitle);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_icon);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The loader subclass first lets the base displayBitmap draw the image, then blurs the same
     * bitmap for the background, so the foreground image shows even when blurring fails.
     */
    @Override
    public void initMediaHolder() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ImageContainerLoader loader = new ImageContainerLoader(getBannerContainer()) {
            public void displayBitmap(Bitmap bitmap, ImageView imageView) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                super.displayBitmap(bitmap, imageView);
                // Use a blurred copy of the loaded image as the background, or hide it if blurring fails
                Bitmap blurred = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
                if (blurred != null) {
                    // CENTER_CROP lets the blurred bitmap, which keeps the source's size, fill the
                    // background view and trims whatever overflows.
                    SplashAdView.getBackgroundView(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackgroundView(SplashAdView.this).setImageBitmap(blurred);
                } else {
                    ViewUtils2.hide(SplashAdView.getBackgroundView(SplashAdView.this));
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        loader.setImageStyle(1);
        setNativeListener(loader);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run after setNativeDate has cached backgroundView and built the animator. Otherwise the
     * visibility call gets a null view and no countdown starts.
     */
    public void startBackgroundAnimation() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.rootView != null) {
            // Show the blurred background only when the view is taller than 16:9
            if ((this.rootView.getMeasuredHeight() * 1.0f) / this.rootView.getMeasuredWidth() > 1.7777778f) {
                ViewUtils2.show(this.backgroundView);
            } else {
                ViewUtils2.hide(this.backgroundView);
            }
        }
        // Starting drives the ring from 0 to 1 over three seconds and then closes the ad through
        // onAnimationEnd. If cancelAnimation already ran, the field is null and nothing starts.
        if (this.animator != null) {
            this.animator.start();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad image is loaded into the fl_ad_img group; initMediaHolder and showAdLayout both go
     * through this lookup.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The extra text slot is the layout's default button.
     */
    @Override
    public TextView getExtraTextView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.default_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * A second call finds the field null and does nothing.
     */
    public void cancelAnimation() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.animator != null) {
            // The listeners are removed before cancel() because cancelling a running ValueAnimator
            // also delivers onAnimationEnd. That would click the close button and dismiss the ad.
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same view that showAdLayout makes visible serves as the whole ad layout.
     */
    @NonNull
    public View getAdLayout() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        View viewFindViewById = this.rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Selects the splash style-1 layout; every id searched in this class must exist in it.
     */
    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_splash_style_layout_1;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The body text goes into the default ad title view.
     */
    @Override
    public TextView getBodyView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Shows the ad layout, then queues startBackgroundAnimation on the banner container. The
     * aspect check and countdown start therefore run on a later pass of the UI message loop rather
     * than inside this call.
     */
    public void showAdLayout() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // The value 0 is View.VISIBLE.
        this.rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(0);
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                SplashAdView.this.startBackgroundAnimation();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field cached by setNativeDate rather than looking it up, so the result is null
     * before that call.
     */
    @Override
    public View getCloseView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        View view = this.closeButton;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns a new ARGB_8888 bitmap with the source's width and height, blurred and then covered
     * with a color, or null if any step throws. The RenderScript context is created for the call
     * and destroyed in finally, whether it returns normally or not.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        RenderScript rsCreate = null;
        Bitmap bitmapCreateBitmap;
        try {
            bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Built from the application context, so the short-lived RenderScript instance holds
            // no reference to the view's own context.
            rsCreate = RenderScript.create(context.getApplicationContext());
            Allocation allocationCreateFromBitmap = Allocation.createFromBitmap(rsCreate, bitmap);
            Allocation allocationCreateFromBitmap2 = Allocation.createFromBitmap(rsCreate, bitmapCreateBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlurCreate = ScriptIntrinsicBlur.create(rsCreate, Element.U8_4(rsCreate));
            // A radius of 5 pixels blurs the image lightly.
            scriptIntrinsicBlurCreate.setRadius(5.0f);
            scriptIntrinsicBlurCreate.setInput(allocationCreateFromBitmap);
            // forEach writes the blurred pixels into the output allocation, and copyTo then moves
            // them into the output bitmap.
            scriptIntrinsicBlurCreate.forEach(allocationCreateFromBitmap2);
            allocationCreateFromBitmap2.copyTo(bitmapCreateBitmap);
            // Draws a color parsed from a decoded string over the whole blurred bitmap. An
            // exception from parsing it also ends in the catch below and yields null.
            new Canvas(bitmapCreateBitmap).drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception unused) {
            // Any failure, from allocation through color parsing, yields null, and the caller then
            // hides the background view.
            return null;
        } finally {
            if (rsCreate != null) {
                rsCreate.destroy();
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239180144L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bitmapCreateBitmap;
    }

    @Override
    public ImageView getLogoView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Caches and styles the views, then builds the countdown, passes the presenter to the base
     * class and finally shows the layout. showAdLayout comes last because the background view and
     * animator it uses are set here. rootView must contain the progress ring and close button,
     * since both are dereferenced without checks.
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeAdPresenter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.progressView = (CircleProgressView2) this.rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeButton = this.rootView.findViewById(R.id.close_btn);
        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = this.progressView.getContext();
        // One dimension sets both the ring's stroke width and the close button's margins, keeping
        // the button inside the ring.
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        this.progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        this.progressView.setProcessWidth(dimensionPixelOffset);
        ViewGroup.LayoutParams layoutParams = this.closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width, truncated to whole pixels: an offset of 7 gives (int) 3.5,
            // which is 3 pixels of margin on every side.
            int i = (int) (dimensionPixelOffset / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(i, i, i, i);
            this.closeButton.setLayoutParams(layoutParams);
        }
        // Runs from 0 to 1, and each frame passes the current value to the ring. With the default
        // accelerate-decelerate interpolator the value is 0.5 at 1.5 seconds.
        this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(((Float) valueAnimator.getAnimatedValue()).floatValue());
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        this.animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Of the four callbacks, only the end callback acts. It also fires after a plain
            // cancel(), which is why cancelAnimation removes listeners first.
            @Override
            public void onAnimationEnd(Animator animator) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // Close the splash ad automatically once the countdown finishes
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1715239180144L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The countdown lasts 3000 ms.
        this.animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        super.setNativeDate(nativeAdPresenter);
        this.progressView.setAnimator(this.animator);
        // Called once the fields above are set, because the posted startBackgroundAnimation reads
        // backgroundView and animator.
        showAdLayout();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180144L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
