package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A page of the app's H5 web container: loads the url of its arguments in a {@link QuanWebView},
 * whose JS bridge answers the page; the back key goes back in the page's history first.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    /** Argument: the url to open. */
    public static final String KEY_URL = "url";

    public QuanWebView mQuanWebView;

    public static CommonWebViewFragment newInstance(String url) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.basis_common_web_view_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.basis_quan_web_view);
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(KEY_URL);
        mQuanWebView.loadWebUrl(url, false);
    }

    @Override
    public boolean onBackPressed() {
        return mQuanWebView != null && mQuanWebView.goBack();
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
        }
        super.onDestroyView();
    }
}
