package com.talratra.guang.pack.dialog;

import android.app.Activity;

import com.syvetor.drama.R;

/** Tells the user what changed in the privacy policy (the server's text). */
public class PrivacyPolicyVChangeDialog extends PrivacyBaseDialog {

    private PrivacyPolicyVChangeDialog(Activity activity, String content) {
        super(activity, R.string.sdk_privacy_changed_title, content, 0, R.string.sdk_privacy_ok);
    }

    public static void show(Activity activity, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PrivacyPolicyVChangeDialog(activity, content).show();
    }
}
