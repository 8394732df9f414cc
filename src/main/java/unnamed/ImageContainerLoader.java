/*
 * Places a native ad's visual into a container ViewGroup and sizes the container to fit it.
 * bindItem picks the path: the ad's own view, or an ImageView loaded from the ad's first image URL
 * through Universal Image Loader. On the image path, loadImage starts the load. A failure goes
 * through retryLoad and loadImageOnce, which allows one more attempt per instance. A success is
 * posted to the container and handled by displayBitmap, which derives the container height from
 * its width and the bitmap's aspect. On the ad-view path, videoMode picks adjustLayoutAspect or
 * fitHeightToView. Each of these waits for a global layout before resizing.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One instance serves one container. loadCount, layoutCounter and layoutListenerAdded are never
 * reset after construction, so an instance rebound to another ad gets no further retry or deferred
 * re-layout.
 */
public class ImageContainerLoader extends AspectRatioHolder {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by createImageView, where it takes priority over every corner setting.
     */
    private boolean autoCircle;
    /**
     * A radius only takes effect when greater than zero; the constructors use -1 for "no single
     * radius".
     */
    private int cusCorner;
    /**
     * Set only by the four-corner constructor, and checked after autoCircle and cusCorner, so it
     * applies only when both of those are off.
     */
    private boolean hasCustomCorners;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;

    /**
     * Compared against imageStyle in displayBitmap and fitHeightToView; any other value takes
     * their non-default branches.
     */
    public static final int STYLE_DEFAULT = 1;
    /**
     * Its measured width is the base for every computed height, and bindItem does nothing while it
     * is null.
     */
    public ViewGroup container;

    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;
    /**
     * 0 sizes an ad view with fitHeightToView and 1 with adjustLayoutAspect; any other value
     * leaves the ad view's size alone.
     */
    @VideoMode
    private int videoMode = 0;
    /**
     * Set by bindItem to the first URL; loadImage reads it, so a retry reloads the same URL.
     */
    private String imageUrl;

    /**
     * Plain rectangular image, no rounding.
     */
    public ImageContainerLoader(ViewGroup container) {
        this(container, false);
    }


    /**
     * When imageUrl is null or empty nothing is requested, so the listener never fires and the
     * image view stays blank.
     */
    private void loadImage(final SimpleImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, AdImageHelper.getConfig(), listener);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No custom radius: -1 fails the cusCorner > 0 test in createImageView.
     */
    public ImageContainerLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * Uses one radius for all four corners, provided it is positive.
     */
    public ImageContainerLoader(ViewGroup container, int cusCorner) {
        this(container, false, cusCorner);
    }

    /**
     * Every constructor ends up here or mirrors it, setting loadCount to 0 so that one retry is
     * available.
     */
    public ImageContainerLoader(ViewGroup container, boolean autoCircle, int cusCorner) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cusCorner = cusCorner;
        loadCount = 0;
    }

    /**
     * The parameters arrive as top-left, bottom-right, bottom-left, top-right but are stored by
     * name. createImageView then passes them on in top-left, top-right, bottom-right, bottom-left
     * order, so callers must follow this signature's order.
     */
    public ImageContainerLoader(ViewGroup container, int cornerTopLeft, int cornerBottomRight,
                                int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.hasCustomCorners = true;
        this.cusCorner = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    /**
     * Counts only calls to loadImageOnce, not the first load started by bindItem.
     */
    private int loadCount;

    // Loads the image again after a failure, but only on the first attempt
    private void loadImageOnce(SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        // The count is taken before the check. The first failure raises it to 1 and reloads; a
        // second failure raises it to 2 and returns without loading.
        loadCount++;
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1715239180126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(imageLoadListener);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor used from the listener in fitHeightToView. It reads the style at layout
     * time, not at registration.
     */
    public static int getImageStyle(ImageContainerLoader target) {
        long startTime = System.currentTimeMillis();
        int style = target.imageStyle;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Called from onLoadingFailed with that same listener. A second failure comes back here and is
     * stopped by loadCount.
     */
    public static void retryLoad(ImageContainerLoader imageContainerLoader, SimpleImageLoadingListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        imageContainerLoader.loadImageOnce(imageLoadListener);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the UI thread via container.post. With a measured container, the default height is
     * width * 9 / 16, e.g. 1080 gives 607. Under STYLE_DEFAULT, a bitmap at most 0.8 as wide as
     * tall keeps that height and the CENTER_CROP from createImageView. For example, 600x900 has a
     * ratio of 0.667 and keeps 607. Any other case matches the bitmap's aspect with FIT_XY:
     * 1200x600 (ratio 2) in 1080 gives 540.
     */
    public void displayBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            final int defaultContainerHeight = (int)(containerWidth/(16f/9f));
            int containerHeight = defaultContainerHeight;
            if (imageStyle == STYLE_DEFAULT && (bitmapWidth * 1.0 / bitmapHeight) <= 0.8) {


                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultContainerHeight);
            } else {

                containerHeight = (int)(containerWidth/((double)bitmapWidth / bitmapHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

            // The height is written into the params in both branches, but a relayout is requested
            // only when it differs from the 16:9 default.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = containerHeight;
            if (defaultContainerHeight != containerHeight) {
                LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultContainerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            // Container not measured yet: retry once the image view has been laid out
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before registering, so a re-entrant call from the listener (width still 0)
            // cannot add a second listener.
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long listenerStart = System.currentTimeMillis();
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + top +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + right +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removed on its first callback, so it fires once.
                    imageView.removeOnLayoutChangeListener(this);
                    // Only the first callback across the instance's lifetime redisplays; the
                    // counter guards against a repeat if another listener was ever attached.
                    if (getLayoutCounter(ImageContainerLoader.this).getAndIncrement() == 0) {
                        displayBitmap(bitmap, imageView);
                    }
                    long listenerEnd = System.currentTimeMillis();
                    long listenerElapsed = listenerEnd - listenerStart;
                    if (listenerElapsed > 1715239180126L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The bitmap is shown in every branch, including the deferred one, so the image appears
        // before the container is resized.
        imageView.setImageBitmap(bitmap);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gates the deferred redisplay in displayBitmap to a single run.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Static accessor used from the anonymous layout listener.
     */
    public static AtomicInteger getLayoutCounter(ImageContainerLoader target) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = target.layoutCounter;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    @Override
    public void bindItem(NativeAdPresenter<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        if(container==null||nativeAd==null){long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1715239180126L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null view means the ad renders itself; null falls back to loading the ad's first
        // image.
        View adView = nativeAd.createAdView();
        if (adView == null) {
            List<String> images = nativeAd.getImageUrls();
            if(images==null||images.size()==0){long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1715239180126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Created before the load starts so the success callback can capture it.
            ImageView imageView = createImageView();

            // Extra URLs are ignored.
            imageUrl = images.get(0);
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            loadImage(new SimpleImageLoadingListener() {

                @Override
                public void onLoadingFailed(String url, View view, FailReason failReason) {
                    long callbackStart = System.currentTimeMillis();
                    // Passing this keeps the same callbacks for the retry, so a retried success
                    // still reaches displayBitmap.
                    retryLoad(ImageContainerLoader.this, this);
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1715239180125L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    long callbackStart = System.currentTimeMillis();
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The view work is queued on the container's UI thread with post, rather than
                    // done inside the loader callback.
                    container.post(() -> showBitmap(bitmap, imageView));
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1715239180125L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void showBitmap(Bitmap bitmap, ImageView imageView) {
                    long callbackStart = System.currentTimeMillis();
                    displayBitmap(bitmap, imageView);
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1715239180125L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // -1 is MATCH_PARENT for both width and height. The view is added right after the load
            // starts and stays empty until the bitmap arrives.
            container.addView(imageView, -1, -1);
        } else {
            // addView throws IllegalStateException if the child still has a parent, so this call
            // must come first.
            ViewUtils2.removeFromParent(adView);
            container.addView(adView, -1, -1);
            // videoMode is read here, once, so it must be set before bindItem.
            if ((videoMode != 0)){if(videoMode == 1){adjustLayoutAspect(adView);}

            } else{fitHeightToView(adView);}


        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the view type in a fixed priority: autoCircle, then a positive cusCorner, then
     * per-corner radii, else a plain ImageView.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            RoundImageView riv = new RoundImageView(container.getContext());
            imageView = riv;
            riv.setAutoCircle(true);
        } else if (cusCorner > 0) {
            RoundImageView riv = new RoundImageView(container.getContext());
            imageView = riv;
            riv.setCusCorner(cusCorner);
        } else if (hasCustomCorners) {
            RoundImageView riv = new RoundImageView(container.getContext());
            imageView = riv;
            riv.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // Default scale type; displayBitmap may later switch it to FIT_XY.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
    /**
     * Resizes the content view, not the container. For a MediaViewLayout, that is its inner media
     * view. While either side is 0, it returns and stays registered for the next global layout.
     */
    public void adjustLayoutAspect(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long listenerStart = System.currentTimeMillis();
                View contentView = view;
                if (contentView instanceof MediaViewLayout) {
                    contentView = ((MediaViewLayout)contentView).getMediaView();
                }
                int width = contentView.getWidth();
                int height = contentView.getHeight();

                if(width==0||height==0){long listenerEnd = System.currentTimeMillis();
                    long listenerElapsed = listenerEnd - listenerStart;
                    if (listenerElapsed > 1715239180125L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                double expectProportion = (double) width / height;
                double originProportion = expectProportion;
                // A square counts as portrait. Portrait content is forced into a 16:9 box height,
                // and its width then follows its own ratio.
                boolean portrait = height >= width;
                if(portrait){
                    expectProportion = 16f/9f;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // Landscape 1280x720 in a 1080-wide container: 1080 / 1.778 gives 607, and 607 *
                // 1.778 gives 1079. Portrait 720x1280 gives 607 high and 341 wide.
                int viewHeight = (int)(containerWidth / expectProportion);
                int w = (int)(viewHeight * originProportion);

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // The listener is removed only after a change is applied. If the sizes already
                // match, it stays registered and rechecks on every global layout.
                if(viewHeight != containerHeight || w != containerWidth){
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                    contentView.getLayoutParams().height = viewHeight;
                    // A zero width is not written, which leaves the existing width in place.
                    if(w != 0){
                        contentView.getLayoutParams().width = w;
                    }
                    if(portrait){view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));}
                    container.requestLayout();
                    ViewTreeObserver obs = view.getViewTreeObserver();
                    obs.removeOnGlobalLayoutListener(this);
                }
                long listenerEnd = System.currentTimeMillis();
                long listenerElapsed = listenerEnd - listenerStart;
                if (listenerElapsed > 1715239180125L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Resizes the container height to suit the ad view. The listener removes itself at once, so it
     * computes from the first global layout only, whatever the sizes are then.
     */
    public void fitHeightToView(final View view) {
        long startTime = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long listenerStart = System.currentTimeMillis();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = view.getWidth();
                int height = view.getHeight();
                double originProportion = (double) width / height;

                double expectProportion = originProportion;
                boolean portrait = height >= width;
                // Under STYLE_DEFAULT, landscape keeps its own ratio and portrait is forced to
                // 16:9. Otherwise landscape is forced to 9:16, making it tall, and portrait keeps
                // its own ratio.
                if (getImageStyle(ImageContainerLoader.this) == STYLE_DEFAULT) {
                    if(!portrait){
                        expectProportion = originProportion;
                    }else {
                        expectProportion = 16f/9f;
                    }
                }else {
                    if(!portrait){
                        expectProportion = 9/16f;
                    }else {
                        expectProportion = originProportion;
                    }
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // Non-default style, 1280x720 in a 1080-wide container: 1080 / 0.5625 gives 1920.
                // Default style, portrait: 1080 / 1.778 gives 607.
                int viewHeight = (int)(containerWidth / expectProportion);

                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                if(viewHeight != containerHeight){
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);

                    container.getLayoutParams().height = viewHeight;
                    container.requestLayout();
                }
                long listenerEnd = System.currentTimeMillis();
                long listenerElapsed = listenerEnd - listenerStart;
                if (listenerElapsed > 1715239180125L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Never cleared, so at most one deferred re-layout listener is added per instance.
     */
    private boolean layoutListenerAdded = false;


    /**
     * Must be called before bindItem, which reads it only when the ad view is added.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read when a bitmap is displayed and on the first global layout in fitHeightToView, so it can
     * still change after bindItem as long as that happens before either runs.
     */
    public void setImageStyle(@ImageStyle int style) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = style;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
