package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.rentetro.chyk.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.HandlerChain;

/**
 * The debug panel's jump test: hands the JSON jump typed in to the app's jump chain
 * ({@link HandlerChain}); the dialog stays open when no handler takes it.
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        String title = activity.getString(R.string.debug_jump_payload);
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_jump_title))
                .appendItem(DebugModelItemEditFac.createJumpTestItem(
                        new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", title, title,
                                activity.getString(R.string.debug_open)) {
                            @Override
                            public boolean onChangeValue(Context context, String value) {
                                return HandlerChain.check(context, value);
                            }
                        }));
    }
}
