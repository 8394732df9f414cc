/*
 * Builds a one-row debug page: the value entered is taken as an ARouter path and opened with the
 * dialog's context.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetro.chyk.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * The debug panel's route page: opens the ARouter path typed in.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        final String title = activity.getString(R.string.debug_route_path);
        final String button = activity.getString(R.string.debug_open);
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_route_title))
                .appendItem(DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", title, title, button) {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // An empty value returns false and opens nothing.
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        // Any non-empty value returns true, whether or not the path matches a
                        // route.
                        ARouter.getInstance().build(value).navigation(context);
                        return true;
                    }
                }));
    }
}
