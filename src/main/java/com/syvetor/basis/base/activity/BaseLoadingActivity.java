package com.syvetor.basis.base.activity;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;

/**
 * A screen that can cover itself with a loading dialog while it waits.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingV2Dialog loadingDialog;

    public void showLoading() {
        // Skips showing when the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingV2Dialog(this);
            // Not cancelable, so the back key cannot remove it. Only hideLoading does.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses before destruction so the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
