package com.talratra.guang.standard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * The debug build's compliance check list (StandardCheckManager.checkAndShow): shows each item's
 * state as the manager describes it.
 */
public class CheckStandardDialog extends Dialog {

    public CheckStandardDialog(Activity activity) {
        super(activity);
    }

    public void showContent(String content) {
        TextView text = new TextView(getContext());
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(content);
        setContentView(text);
        setCanceledOnTouchOutside(true);
        show();
    }
}
