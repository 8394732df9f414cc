package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes the debug panel's rows whose value is edited in a dialog.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem createEditItem(DebugModelItemEdit.ISettingEdit setting) {
        return createItem(setting);
    }

    /** A row that edits a fixed value shown with its own title, dialog title and button. */
    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit();
    }

    /** An edit row. */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {

            String rightButtonShow();

            String editDialogTitleShow();

            String defaultValue();

            /** Takes the edited value; false keeps the dialog open. */
            boolean onChangeValue(Context context, String value);
        }

        /** An edit row over a value fixed when the row is made. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {

            private final String value;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String value, String title, String dialogTitle, String buttonText) {
                this.value = value;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }
    }
}
