package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A loading dialog that covers the whole page: a spinner and a description, over a dimmed
 * cover when {@code cover} is set.
 */
public class CoverPageLoadingDialog extends Dialog {

    private CharSequence desc;
    private final boolean cover;
    private TextView descView;

    public CoverPageLoadingDialog(Context context, CharSequence desc, boolean cover, boolean cancelable) {
        super(context, R.style.basis_loading_dialog);
        this.desc = desc;
        this.cover = cover;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_cover_page_loading_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (cover) {
                window.setBackgroundDrawableResource(R.color.basis_loading_cover);
            }
        }
        descView = findViewById(R.id.basis_loading_desc);
        showDesc(desc);
    }

    /** Shows [desc] under the spinner; an empty one hides the text. */
    public void showDesc(CharSequence desc) {
        this.desc = desc;
        if (descView == null) {
            return;
        }
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
    }
}
