package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A tip dialog the ad and H5 side show: a message and a close button; it closes by itself after
 * {@link Config#closeDelay} ms when that is not negative.
 */
public class Dialog2 extends Dialog {

    /** What the dialog shows. */
    public static class Config {
        public String message;
        /** Milliseconds until the dialog closes by itself; negative: it stays until closed. */
        public long closeDelay = -1L;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public Dialog2(Activity activity) {
        super(activity, R.style.basis_animation_dialog);
        setContentView(R.layout.basis_web_dialog);
        findViewById(R.id.basis_web_dialog_close).setOnClickListener(v -> dismiss());
    }

    public void show(Config config) {
        if (config == null) {
            return;
        }
        TextView message = findViewById(R.id.basis_web_dialog_message);
        message.setText(config.message);
        message.setVisibility(TextUtils.isEmpty(config.message) ? TextView.GONE : TextView.VISIBLE);
        show();
        handler.removeCallbacksAndMessages(null);
        if (config.closeDelay >= 0) {
            handler.postDelayed(this::dismiss, config.closeDelay);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
