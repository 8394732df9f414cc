/*
 * Shows a dialog with the ad SDK's version name followed by its version code in parentheses,
 * closed with an OK button that does nothing else.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.rentetro.chyk.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;

/**
 * The debug panel's SDK information: a dialog with the ad SDK's version.
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        IAdService sdk = ComponentManager.Companion.getInstance().getAdService();
        // The dialog is built on the given activity, so it is shown over that screen.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.debug_sdk_info_title)
                .setMessage(activity.getString(R.string.debug_sdk_version) + ": "
                        + sdk.getSDKVersionName() + " (" + sdk.getSDKVersionCode() + ")")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
