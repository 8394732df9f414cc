/*
 * Supplies NativeAdView4 with its layout id and its views: title, description, button, image
 * container, ad tag and close. Each view is looked up in rootView on every call. The four
 * app-detail setters each store their value and redraw a single info line, so they can be called
 * in any order and for any subset.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.NativeAdView4;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad template 57 (layout style 29): a native ad with the details of the app it offers (version,
 * developer, privacy policy, permissions), which GdtNativeAdapter fills in.
 */
public class NativeAdStyle29 extends NativeAdView4 {
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getExtraTextView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    /**
     * The click target is the same view that getExtraTextView returns, so the button text and the
     * click area coincide.
     */
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        // The line is redrawn on every setter, so it is correct after any subset of calls.
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    /** One line of the app's details that are known; hidden while none is. */
    private void showAppInfo() {
        TextView info = rootView.findViewById(R.id.tv_app_info);
        // If the layout has no info view, the details are kept but nothing is shown.
        if (info == null) {
            return;
        }
        List<String> parts = new ArrayList<>();
        // The order is fixed (version, developer, privacy, permissions) whatever order the setters
        // ran in, and null or empty values are skipped. For example, version "1.2" and developer
        // "Dev" with no others give "1.2 | Dev".
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        info.setText(TextUtils.join(" | ", parts));
        // With every value empty, the line is hidden instead of left blank.
        info.setVisibility(parts.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
