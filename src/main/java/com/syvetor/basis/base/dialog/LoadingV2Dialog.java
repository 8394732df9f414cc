package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.basis.R;

/**
 * A loading dialog: a spinner with an optional hint below it, on a window of the given colour.
 */
public class LoadingV2Dialog extends Dialog {

    private final int backgroundColor;
    private CharSequence hint;
    private String imageUrl;
    private TextView hintView;

    public LoadingV2Dialog(Context context) {
        this(context, ContextCompat.getColor(context, R.color.basis_loading_background));
    }

    public LoadingV2Dialog(Context context, int backgroundColor) {
        super(context, R.style.basis_loading_dialog);
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_loading_v2_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        hintView = findViewById(R.id.basis_loading_hint);
        showHint();
    }

    /** The text shown under the spinner; an empty one hides it. */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        showHint();
    }

    /** The address of the image the H5 page wants shown while loading. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private void showHint() {
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }
}
