/*
 * Adapts NativeAdView4 to a news-item layout by naming its layout resource and pointing each view
 * slot at an id in rootView. It has no extra text, body or logo view, and the whole root serves as
 * the click view. initMediaHolder replaces the parent's setup with an ImageContainerLoader over
 * the single-image container, using a corner size read from dimension resources.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView4 extends NativeAdView4{

    public NewsAdView4(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
    @Override
    public TextView getTitleView() {
        long start=System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public void initMediaHolder() {
        long start=System.currentTimeMillis();
        // super.initMediaHolder is not called, so this replaces the parent's setup rather than
        // extending it. getBannerContainer runs now, so its view must already exist.
        // getDimensionPixelSize converts the dimension to whole pixels for the screen density; for
        // example, 8dp at density 2.0 gives 16.
        setNativeListener(new ImageContainerLoader(getBannerContainer(),rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start=System.currentTimeMillis();
        // The result is declared as ViewGroup, so the id must name a ViewGroup or the assignment
        // throws ClassCastException.
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getExtraTextView() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return null;
    }

    @NonNull
    public View getAdClickView() {
        long start=System.currentTimeMillis();
        ViewGroup result =  rootView;
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // rootView itself is returned rather than a child, so anything the caller attaches to the
        // click view covers the whole item.
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start=System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public int getLayoutId() {
        long start=System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_25;
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // The ids used by the other getters are looked up in the view built from this layout; any
        // id missing from it gives null.
        return result;
    }

    @Override
    public TextView getBodyView() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public View getCloseView() {
        long start=System.currentTimeMillis();
        View result = rootView.findViewById(R.id.iv_btn);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // Close is a separate child view, while the click view is the whole root that contains it.
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180140L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return null;
    }

}
