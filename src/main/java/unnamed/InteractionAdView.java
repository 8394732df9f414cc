/*
 * Supplies the layout and child views for one interaction-style ad on top of BaseBanner.
 * getLayoutId names the layout resource, and the remaining getters resolve fixed ids inside the
 * inherited rootView with findViewById, returning null where the layout has no such view. The
 * lookups only read rootView, which this class never sets, so they give real views only once
 * rootView holds a layout that contains these ids. The logo slot is deliberately empty, and two
 * getters share one view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseBanner {

    /**
     * Every id resolved by the getters below must exist in this layout, so swapping the layout
     * means keeping those ids or updating each lookup.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_2;
    }

    /**
     * Passes both arguments straight to BaseBanner and adds no setup of its own.
     */
    public InteractionAdView(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * Returning null tells the caller this style has no logo view, so callers must handle a null
     * logo.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The body slot is filled from the view with id title, while getTitleView reads the view with
     * id des, so the two texts land opposite to what the method names suggest.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Not an override, so only code that knows this concrete class can reach the countdown text.
     */
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    /**
     * If the layout lacks this id, findViewById yields null and the caller gets no close view.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView descriptionView = (TextView) rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    /**
     * The image slot resolves to the small icon view in this layout, not a large picture area.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = (ImageView) rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    /**
     * Resolves the inner container that holds the banner's visual content within this layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180132L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    /**
     * Reads the same id as getButtonView, so the extra text and the button are one view object,
     * seen here through a TextView cast.
     */
    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        TextView buttonText = (TextView) rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * Returns the view for id btn as a plain View, which is the same object getExtraTextView
     * returns.
     */
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        View button = rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * Reports a fixed style value of 1 regardless of the ad's content.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180133L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }
}
