/*
 * Builds a debug page of three switches, one for each ad flag in AppSettings. row adapts each
 * Setting to the debug library's switch: the flag gives the switch its state and each toggle
 * writes straight back to the flag. The application context is used, so no activity is needed.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.rentetro.chyk.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.AppSettings;

/**
 * The debug panel's function switches: the ad switches the app keeps in {@link AppSettings}
 * (ads on, forced, blocked).
 */
public class FunctionSwitch {

    /** One switch: reads and writes one setting. */
    private interface Setting {
        boolean get();

        void set(boolean value);
    }

    public static DebugModel getDebugModel() {
        // The application context is enough for the titles and outlives any screen.
        Context context = AppHelper.getAppContext();
        AppSettings settings = AppSettings.getInstance();
        return DebugModel.newDebugModel(context, context.getString(R.string.debug_switch_title))
                .appendItem(row(context.getString(R.string.debug_ad_enabled), new Setting() {
                    public boolean get() { return settings.isAdEnabled(); }
                    public void set(boolean value) { settings.setAdEnabled(value); }
                }))
                .appendItem(row(context.getString(R.string.debug_ad_forced), new Setting() {
                    public boolean get() { return settings.isAdForced(); }
                    public void set(boolean value) { settings.setAdForced(value); }
                }))
                .appendItem(row(context.getString(R.string.debug_ad_blocked), new Setting() {
                    public boolean get() { return settings.isAdBlocked(); }
                    public void set(boolean value) { settings.setAdBlocked(value); }
                }));
    }

    /**
     * defaultValue asks the setting each time it is called, so the switch shows the flag as it is
     * then, not as it was when the page was built.
     */
    private static DebugModelItem row(String title, Setting setting) {
        return new DebugModelItemSwitchFac().createSwitchItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public boolean defaultValue() {
                return setting.get();
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                setting.set(value);
            }

            @Override
            public boolean canClick() {
                // Every row can be toggled; none is read-only.
                return true;
            }
        });
    }
}
