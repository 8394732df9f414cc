/*
 * Builds button rows for the debug panel through the shared DebugItemFactory: createButtonItem
 * hands the setting to the factory's createItem, and buildItem supplies the bare row object.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes the debug panel's button rows.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem createButtonItem(MISettingButton setting) {
        return createItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton setting) {
        // Returns a plain row with no setting attached here; the title and the click behaviour
        // come from MISettingButton.
        return new DebugModelItem<>();
    }

    /** A button row: its title, and what a click does. */
    public abstract static class MISettingButton implements IDebugModelItemSetting {

        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
