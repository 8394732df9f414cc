package com.talratra.guang.pack.dialog;

import android.app.Activity;

import com.syvetor.drama.R;

/** Asks the user to agree to the privacy policy before the app goes on; it must be answered. */
public class PrivacyPolicyDialog extends PrivacyBaseDialog {

    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.string.sdk_privacy_title, activity.getString(R.string.sdk_privacy_content),
                R.string.sdk_privacy_disagree, R.string.sdk_privacy_agree);
        setCancelable(false);
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        setActions(onDisagree, onAgree);
        show();
    }
}
