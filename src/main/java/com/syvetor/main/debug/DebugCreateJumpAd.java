/*
 * Builds a debug panel page with one edit row for an ad position id. Entering a value loads an ad
 * for that position through the ad service, and the ad is shown on the panel's activity as soon as
 * it reports loaded.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.rentetro.chyk.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdComponent;
import unnamed.AdLoadListener2;
import unnamed.AdRequest;

/**
 * The debug panel's ad test: loads the ad position typed in through the ad service and shows it on
 * the panel once it has loaded.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        final String title = activity.getString(R.string.debug_jump_ad_position);
        final String button = activity.getString(R.string.debug_open);
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_jump_ad_title))
                .appendItem(DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", title, title, button) {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // An empty value or a context that is not an Activity returns false and
                        // loads nothing.
                        if (TextUtils.isEmpty(value) || !(context instanceof Activity)) {
                            return false;
                        }
                        load((Activity) context, value);
                        return true;
                    }
                }));
    }

    private static void load(Activity activity, String position) {
        AdRequest request = new AdRequest();
        request.setContext(activity);
        request.setActivity(activity);
        request.setPositionId(position);
        // The listener has to reach the component that loadAd returns only after the listener is
        // built, so it reads it through this one-element array.
        AdComponent[] ad = new AdComponent[1];
        ad[0] = ComponentManager.Companion.getInstance().getAdService().loadAd(request, new AdLoadListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ad[0].show(activity);
            }
        });
        // Loading starts only after ad[0] is assigned, so onAdLoaded finds the component there.
        ad[0].load();
    }
}
