package com.syvetor.basis.net.download.update;

import android.app.Activity;

import unnamed.AppHelper;
import unnamed.InstallCreator;

/** When a downloaded package's notifier says it is done, opens the system's installer for it. */
public class NotificationInstallCreator extends InstallCreator {

    @Override
    public void onComplete(Activity activity) {
        if (file == null || activity == null) {
            return;
        }
        AppHelper.installApk(file.getAbsolutePath(), activity);
    }
}
