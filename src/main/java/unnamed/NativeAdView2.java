/*
 * Adapts the NativeAdView4 base to another native-ad layout. It overrides the layout id and the
 * lookup of each role's view in the inherited rootView. In initMediaHolder it registers an
 * ImageContainerLoader built around the ad image container as the native listener. Roles this
 * layout lacks, such as the secondary image, return null. The bottom view and the extra text view
 * are the same btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends NativeAdView4 {
    /**
     * Passes both arguments unchanged to NativeAdView4; no fields are added here.
     */
    public NativeAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Description text from the des_tv child; it is null if the layout has no such id.
        TextView textView = (TextView) this.rootView.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The main image uses icon_img, which differs from the icon id used by InteractionAdView4.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public void initMediaHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so the fl_ad_img lookup must succeed before this runs. Each
        // call builds a new ImageContainerLoader around that container and hands it to
        // setNativeListener.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_ad_img is both the banner container and the group given to the loader in
        // initMediaHolder.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra text view is the btn child of this layout.
        TextView textView = (TextView) this.rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @NonNull
    public View getBottomView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same btn view as getExtraTextView, so anything done to the bottom view also
        // affects the extra text. The @NonNull contract holds only if btn exists.
        TextView extraTextView = getExtraTextView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return extraTextView;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike InteractionAdView4, this layout has an ad tag image, found at ad_tag.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up in this class must belong to this layout resource.
        int i = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body text lives in the ad_title child.
        TextView textView = (TextView) this.rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Close control at close_btn, returned as a plain View.
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    public ImageView getSecondaryImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns null because this layout has no secondary image.
        return null;
    }
}
