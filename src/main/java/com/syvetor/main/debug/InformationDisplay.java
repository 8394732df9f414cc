/*
 * Builds a debug page of four rows, each "title: value" for channel, version name, device id and
 * user id. The values are read once, when the page is built, so the page does not follow later
 * changes until it is built again. createDebugModel returns the same page.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.rentetro.chyk.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.PermissionHelper;

/**
 * The debug panel's page of app information: channel, version, device id and user id, a row each.
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        ComponentManager components = ComponentManager.Companion.getInstance();
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_info_title))
                .appendItem(row(activity, R.string.debug_info_channel, PermissionHelper.getNetworkName()))
                .appendItem(row(activity, R.string.debug_info_version, AppUtils.getAppVersionName()))
                .appendItem(row(activity, R.string.debug_info_device_id, components.getComponentId()))
                .appendItem(row(activity, R.string.debug_info_user_id, components.getUserId()));
    }

    /**
     * Builds the same page as getDebugModel.
     */
    public static DebugModel createDebugModel(Activity activity) {
        return getDebugModel(activity);
    }

    /** A row that shows one fact; a click has nothing to do. */
    private static DebugModelItem row(Context context, int title, String value) {
        // String concatenation turns a null value into the text "null" instead of failing.
        return new DebugModelItemButtonFac().createButtonItem(
                new DebugModelItemButtonFac.MISettingButton(context.getString(title) + ": " + value) {
                    @Override
                    public void onClick(Context context) {
                    }
                });
    }
}
