/*
 * Binds one layout to the view slots BaseBanner asks for: getLayoutId names the layout, and each
 * getter looks its view up by id in rootView on every call, with nothing cached. The description
 * and logo slots return null, so this layout supplies neither. initMediaHolder extends the base
 * setup by sizing a spacer view to the status bar height that StatusBarUtil resolves.
 * getImageStyle returns a fixed value of 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends BaseBanner {
    public InteractionAdView5(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public TextView getTitleView() {
        long start=System.currentTimeMillis();
        // The title slot is filled by the view whose id contains subTitle, while getBodyView uses
        // the title id. findViewById returns null if the id is absent from rootView.
        TextView result = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start=System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public void initMediaHolder() {
        long start=System.currentTimeMillis();
        // The base setup runs first, and the spacer height is adjusted after it.
        super.initMediaHolder();
        View barView = rootView.findViewById(R.id.tv_status_bar);
        // The height is written into the existing LayoutParams without requestLayout, so it takes
        // effect on the next layout pass. getLayoutParams is non-null only once the view has a
        // parent, and otherwise this line throws NullPointerException.
        barView.getLayoutParams().height = StatusBarUtil.resolveStatusBarHeight(getContext().getResources());
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start=System.currentTimeMillis();
        View result = rootView.findViewById(R.id.advanced_view_container);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // The id must name a ViewGroup, or the cast throws ClassCastException.
        return (ViewGroup) result;
    }

    @Override
    public TextView getExtraTextView() {
        long start=System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_action_text);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public int getImageStyle() {
        long start=System.currentTimeMillis();
        int MEDIA_EXPAND_FLAG = 1;
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // The same constant, 1, is returned on every call.
        return MEDIA_EXPAND_FLAG;
    }

    @NonNull
    public View getAdClickView() {
        long start=System.currentTimeMillis();
        // This method carries no @Override here. The @NonNull promise holds only if the button id
        // exists in the layout.
        View result = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start=System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public int getLayoutId() {
        long start=System.currentTimeMillis();
        // Each id looked up by the other getters must exist in this layout for them to return
        // non-null views.
        int result = R.layout.yg_sdk_interction_style_13;
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getBodyView() {
        long start=System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.naive_interction_title_tv);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getDescView() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // Null marks that this layout has no description view to fill.
        return null;
    }

    @Override
    public View getCloseView() {
        long start=System.currentTimeMillis();
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();long ely=end-start;if(ely>1715239180132L){System.out.println(ely+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));}
        // Null marks that this layout has no logo view.
        return null;
    }
}
