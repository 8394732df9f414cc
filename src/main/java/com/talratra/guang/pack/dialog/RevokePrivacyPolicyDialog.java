/*
 * The constructor is private, so the static show is the only way in. It checks the activity, wires
 * cancel to the negative button and confirm to the positive one, then shows the dialog.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;

import com.syvetor.drama.R;

/** Asks whether to withdraw the privacy consent (which signs out and closes the app). */
public class RevokePrivacyPolicyDialog extends PrivacyBaseDialog {

    private RevokePrivacyPolicyDialog(Activity activity) {
        super(activity, R.string.sdk_privacy_revoke_title, activity.getString(R.string.sdk_privacy_revoke_content),
                R.string.sdk_privacy_cancel, R.string.sdk_privacy_revoke_confirm);
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // A null or finishing activity shows nothing and runs neither action.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RevokePrivacyPolicyDialog dialog = new RevokePrivacyPolicyDialog(activity);
        dialog.setActions(onCancel, onConfirm);
        dialog.show();
    }
}
