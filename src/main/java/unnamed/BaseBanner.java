/*
 * Abstract banner view built on NativeAdRender that connects two helpers to its views. The
 * constructor installs a CountdownTextView renderer on the extra text view when there is one.
 * initMediaHolder attaches an ImageContainerLoader over the banner container through
 * setNativeListener. onIndexChanged then pushes each new index into the renderer. The views come
 * from getBannerContainer and getExtraTextView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseBanner extends NativeAdRender implements AdView2 {

    private TextRenderer renderer;

    /**
     * initRenderer runs inside the constructor right after super, so getExtraTextView is called
     * before any subclass field initializers have run; an override that reads subclass fields sees
     * them unset.
     */
    public BaseBanner(Context context, ViewGroup parent) {
        super(context, parent);
        initRenderer();
    }

    @Override
    public void initMediaHolder() {
        final long startTime = System.currentTimeMillis();
        ImageContainerLoader imageContainerLoader = new ImageContainerLoader(getBannerContainer());
        // A style of 0 means no explicit style: only a nonzero value from getImageStyle is passed
        // to the loader, otherwise it keeps its own default.
        int buf_s = getImageStyle();
        if (buf_s != 0) {
            imageContainerLoader.setImageStyle(buf_s);
        }
        setNativeListener(imageContainerLoader);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 by default, which initMediaHolder treats as no style; a subclass overrides this to
     * pick an ImageStyle value.
     */
    @ImageStyle
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * With no extra text view no renderer is set, and onIndexChanged later does nothing.
     */
    public void initRenderer() {
        final long startTime = System.currentTimeMillis();
        TextView extraTextView = getExtraTextView();
        if (extraTextView != null) {
            setRenderer(new CountdownTextView(extraTextView));
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can replace the renderer installed by the constructor; passing null turns off index updates.
     */
    public void setRenderer(TextRenderer renderer) {
        final long startTime = System.currentTimeMillis();
        this.renderer = renderer;
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Index i becomes the renderer's count; the call is ignored while no renderer is set.
     */
    @Override
    public void onIndexChanged(int i) {
        final long startTime = System.currentTimeMillis();
        if (null != renderer) {
            renderer.setCount(i);
        }
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is accepted but no state is kept from it.
     */
    @Override
    public void setHasCloseButton(boolean hasCloseButton) {
        final long startTime = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(NativeAdPresenter<?> nativePresenter) {
        final long startTime = System.currentTimeMillis();
        super.setNativeDate(nativePresenter);
        final long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180128L) {
            System.out.println(cost + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
