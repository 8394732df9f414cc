/*
 * Renders a native feed ad into a layout inflated from the subclass's layout id, with subclasses
 * supplying the individual views through getter overrides. The constructor inflates the layout and
 * calls initMediaHolder, which may install an AspectRatioSetter listener. applyExtras can then
 * store fallback texts from an extras map. setNativeDate fills the views from a NativeAdPresenter,
 * using those fallback texts when the headline or body is empty. It then optionally adds a shake
 * layer, tags the banner container and hands the container, root and clickable views to the
 * presenter. The flags hasCloseButton, clickable and visible are only set here.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * [信息流广告 渲染容器]
 */
public abstract class NativeAdRender implements BannerListener {

    /**
     * When true, setNativeDate adds the shake layer, either into getShakeParent or, for ad type 51
     * only, over the banner container.
     */
    private boolean shakeEnabled;

    public AspectRatioSetter listener;

    public ViewGroup rootView;

    public boolean hasCloseButton;

    public boolean clickable;

    public boolean visible;

    /**
     * Extras text used when the presenter's headline or body is empty; fallbackText is used when
     * this one is empty as well.
     */
    private String primaryText;
    private String fallbackText;

    private int adType;
    private Context context;

    public final static boolean ALWAYS_TRUE = true;
    public final static boolean ALWAYS_FALSE = false;

    /**
     * getLayoutId and initMediaHolder run here, before any subclass constructor body, so overrides
     * can only rely on rootView and base state.
     */
    public NativeAdRender(Context context, ViewGroup root) {
        this.context = context.getApplicationContext();
        // With attachToRoot false, root only supplies layout params, and rootView is left for the
        // caller to attach.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), root, ALWAYS_FALSE);
        initMediaHolder();
    }

    /**
     * 副标题View
     */
    public TextView getSubtitleView() {
        return null;
    }

    /**
     * Returns the headline, or the extras text when the headline is null or empty; for example, an
     * empty headline with primaryText "A" gives "A".
     */
    private String resolveTitle(NativeAdPresenter<?> item) {
        String primaryText = item.getHeadline();
        if (TextUtils.isEmpty(primaryText)) {
            primaryText = pickPrimaryText();
        }
        return primaryText;
    }

    private String resolveDescription(NativeAdPresenter<?> item) {
        String primaryText = item.getBodyText();
        if (TextUtils.isEmpty(primaryText)) {
            primaryText = pickPrimaryText();
        }
        return primaryText;
    }

    /**
     * primaryText wins; when it is empty too, fallbackText is returned, which stays null if
     * applyExtras never set it.
     */
    private String pickPrimaryText() {
        return TextUtils.isEmpty(primaryText) ? fallbackText : primaryText;
    }

    /**
     * 获取摇一摇外层容器
     */
    @Nullable
    public ViewGroup getShakeParent() {
        return null;
    }

    /**
     * Waits for a layout pass so the container has a measured size and position. It then inflates
     * the shake layer into the container's parent with the same width and height, and places it at
     * the container's x and y.
     */
    private void addShakeLayer() {
        LogHelper.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        final ViewGroup container = getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layout passes do not add another layer.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup)container.getParent();
                View layer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, ALWAYS_FALSE);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight());
                parent.addView(layer, params);
                layer.setX(container.getX());
                layer.setY(container.getY());
            }
        });
    }

    /**
     * 前置处理一些信息。
     */
    public void applyExtras(Map<String, String> extra) {
        // A null or empty map leaves previously stored texts unchanged.
        if (extra != null && extra.size() > 0) {
            primaryText = extra.get(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            fallbackText = extra.get(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                    lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + primaryText
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + fallbackText);
        }
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * 获取Context上下文
     */
    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 设置监听
     */
    public void setNativeListener(AspectRatioSetter listener) {
        this.listener = listener;
    }

    /**
     * 设置是否显示摇一摇布局
     */
    public void setShakeEnabled(boolean enabled) {
        this.shakeEnabled = enabled;
    }

    /**
     * 初始化媒体填充布局
     */
    public void initMediaHolder() {
        // The base class installs ImageCallback only when a subclass provides a media image view;
        // otherwise the listener stays as it was.
        ImageView mediaView = getMediaImageView();
        if (mediaView != null) {
            setNativeListener(new ImageCallback(mediaView));
        }
    }

    public void addNonNullView(List<View> targetList, View sourceView) {
        if (sourceView != null) {
            targetList.add(sourceView);
        }
    }

    @Override
    public void setLoaded(boolean visible) {
        this.visible = visible;
    }

    /**
     * 设置广告样式
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void setClickable(boolean canShake) {
        this.clickable = canShake;
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        return (T) rootView;
    }

    /**
     * The list is built in this order: extra text, banner container, image, body, title and ad
     * view; getters that return null are skipped.
     */
    public List<View> collectClickViews() {
        List<View> clickViews = new ArrayList<>();
        addNonNullView(clickViews, getExtraTextView());
        addNonNullView(clickViews, getBannerContainer());
        addNonNullView(clickViews, getImageView());
        addNonNullView(clickViews, getBodyView());
        addNonNullView(clickViews, getTitleView());
        addNonNullView(clickViews, getAdView());
        return clickViews;
    }

    /**
     * 设置是否需要关闭按钮
     */
    @Override
    public void setHasCloseButton(boolean hasClose) {
        this.hasCloseButton = hasClose;
    }

    public AspectRatioSetter getNativeListener() {
        return listener;
    }

    /**
     * 设置Item信息
     */
    @Override
    public void setNativeDate(NativeAdPresenter<?> item) {
        LogHelper.info(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // With a null item no view is updated and the presenter calls at the end never run.
        if (item == null) {
            return;
        }

        // 描述文本
        TextView renderView = getBodyView();
        if (renderView != null) {
            renderView.setText(resolveDescription(item));
        }

        // 副标题
        renderView = getSubtitleView();
        if (renderView != null) {
            String subtitle = item.getTitle();
            // An empty subtitle hides the view with GONE so it takes no layout space.
            if (TextUtils.isEmpty(subtitle)) {
                renderView.setVisibility(View.GONE);
            } else {
                renderView.setVisibility(View.VISIBLE);
                renderView.setText(subtitle);
            }
        }

        // 广告标识图标
        if (item.getIconRes() != 0) {
            ImageView adTagView = getAdTagView();
            if (adTagView != null) {
                adTagView.setImageResource(item.getIconRes());
            }
            ViewUtils2.show(adTagView);
        } else if (!TextUtils.isEmpty(item.getAdUnitId())) {
            ImageView adTagView = getAdTagView();
            if (adTagView != null) {
                ImageLoader.getInstance().displayImage(item.getAdUnitId(), adTagView, AdImageHelper.getConfig());
            }
            ViewUtils2.show(adTagView);
        } else {
            ViewUtils2.hide(getAdTagView());
        }

        // 额外文本
        renderView = getExtraTextView();
        if (renderView != null) {
            renderView.setText(item.getAdvertiserName());
        }

        renderView = getTitleView();
        if (renderView != null) {
            renderView.setText(resolveTitle(item));
        }

        // The listener, set through initMediaHolder or setNativeListener, is bound to the item
        // before the shake and image steps.
        if (listener != null) {
            listener.bindItem(item);
        }

        // The layer is attached directly into getShakeParent when a subclass provides one. Without
        // one, it is overlaid only when adType is 51, and no layer is added for any other type.
        if (shakeEnabled) {
            ViewGroup parent = getShakeParent();
            if (parent != null) {
                LayoutInflater.from(parent.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, ALWAYS_TRUE);
            } else if (adType == 51) {
                addShakeLayer();
            }
        }

        // 大图，无地址时取图片列表的第一张
        ImageView imgView = getImageView();
        if (imgView != null) {
            // The value of getCallToAction is used as the URL, and when it is null or empty the
            // first image URL takes its place. For example, an empty value with the list
            // ["u1","u2"] gives "u1". An empty value with no images leaves "", which is non-null,
            // so the view stays visible. A null value with no images makes it INVISIBLE, which
            // keeps its space.
            String url = item.getCallToAction();
            if (TextUtils.isEmpty(url)) {
                List<String> imageUrl = item.getImageUrls();
                if (imageUrl != null && imageUrl.size() > 0) {
                    url = imageUrl.get(0);
                }
            }
            if (url != null) {
                imgView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(url, imgView, AdImageHelper.getConfig());
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }
        }

        // getBannerContainer must be non-null here; its tags let other code recover the layout id
        // and this renderer from the view.
        ViewGroup container = getBannerContainer();
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup root = getRootView();
        // The presenter is called in this order: the slot is set, the ad is rendered into
        // container and root, then started with the clickable views.
        item.setAdSlot(this);
        item.renderAd(container, root);
        item.startRender(container, clickViews);
    }
}
