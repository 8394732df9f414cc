package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.syvetor.basis.R;

/**
 * A loading dialog: a spinner (or the image an H5 page names) with an optional hint below it,
 * on a window of the given colour.
 */
public class LoadingV2Dialog extends Dialog {

    private final int backgroundColor;
    private CharSequence hint;
    private String imageUrl;
    private TextView hintView;
    private View progressView;
    private ImageView imageView;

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
        progressView = findViewById(R.id.basis_loading_progress);
        imageView = findViewById(R.id.basis_loading_image);
        showHint();
        showImage();
    }

    /** The text shown under the spinner; an empty one hides it. */
    public void setHint(CharSequence hint) {
        this.hint = hint;
        showHint();
    }

    /** The image shown instead of the spinner; an empty address brings the spinner back. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        showImage();
    }

    private void showImage() {
        if (imageView == null) {
            return;
        }
        boolean hasImage = !TextUtils.isEmpty(imageUrl);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        progressView.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        if (hasImage) {
            Glide.with(imageView).load(imageUrl).into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
        }
    }

    private void showHint() {
        if (hintView == null) {
            return;
        }
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
    }
}
