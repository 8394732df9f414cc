package com.talratra.guang.standard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.syvetor.drama.R;

/**
 * Tells the user why a permission is needed after it was refused (PermissionManager): the confirm
 * button runs the action that leads to the settings, cancel the other; either closes the dialog.
 */
public class PermissionTipDialog extends Dialog {

    public PermissionTipDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.basis_permission_tip_dialog);
    }

    public void show(String title, String tip, Runnable onConfirm, Runnable onCancel) {
        ((TextView) findViewById(R.id.basis_permission_tip_title)).setText(title);
        ((TextView) findViewById(R.id.basis_permission_tip_content)).setText(tip);
        findViewById(R.id.basis_permission_tip_confirm).setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
        findViewById(R.id.basis_permission_tip_cancel).setOnClickListener(v -> {
            dismiss();
            onCancel.run();
        });
        show();
    }
}
