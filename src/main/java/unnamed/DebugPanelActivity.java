/*
 * Builds the debug screen in code from the models that RvLocator returns for this context.
 * onCreate walks the models in order, adding a title view for each model and then one row per
 * item. addRow turns each item's setting into a widget chosen by its interface type. Edits go
 * through a dialog whose OK button hands the text to the setting and stays open while the setting
 * rejects it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.rentetro.chyk.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * The debug panel ({@link RvLocator#show()}): each page's title, a click on it runs the page's action
 * where it has one, and its rows below: a switch, a button, or a value edited in a dialog.
 */
public class DebugPanelActivity extends Activity {

    /**
     * Container from debug_panel; every view is appended to it, so the screen order follows model
     * order and then item order.
     */
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.debug_panel_title);
        setContentView(R.layout.debug_panel);
        list = findViewById(R.id.debug_panel_list);
        for (DebugModel model : RvLocator.getRvInstance(this).getModels()) {
            TextView title = new TextView(this);
            title.setText(model.getTitle());
            title.setTextSize(18);
            // The lambda captures this loop's model, so each title opens its own page.
            title.setOnClickListener(v -> model.open());
            list.addView(title);
            for (DebugModelItem item : model.getItems()) {
                addRow(item.getIDebugModelItemSetting());
            }
        }
    }

    /**
     * A setting that matches none of the three interfaces adds no row and is skipped.
     */
    private void addRow(IDebugModelItemSetting setting) {
        if (setting instanceof DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) {
            DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch row =
                    (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) setting;
            Switch view = new Switch(this);
            view.setText(row.showTitle());
            // The checked state is set before the listener is attached, so filling in the default
            // doesn't call onChangeValue; only a user toggle does.
            view.setChecked(row.defaultValue());
            view.setEnabled(row.canClick());
            view.setOnCheckedChangeListener((CompoundButton b, boolean on) -> row.onChangeValue(this, on));
            list.addView(view);
        } else if (setting instanceof DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) {
            DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit row =
                    (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) setting;
            Button view = new Button(this);
            // The label joins the title and rightButtonShow with two spaces, and is read once when
            // the row is built.
            view.setText(row.showTitle() + "  " + row.rightButtonShow());
            view.setOnClickListener(v -> edit(row));
            list.addView(view);
        } else if (setting instanceof DebugModelItemButtonFac.MISettingButton) {
            DebugModelItemButtonFac.MISettingButton row = (DebugModelItemButtonFac.MISettingButton) setting;
            Button view = new Button(this);
            view.setText(row.showTitle());
            view.setOnClickListener(v -> row.onClick(this));
            list.addView(view);
        }
    }

    /** The edit dialog: OK hands the value over and closes only when the row takes it. */
    private void edit(DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit row) {
        EditText input = new EditText(this);
        input.setText(row.defaultValue());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(row.editDialogTitleShow())
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The OK button is built with a null listener and replaced once the dialog is shown.
        // AlertDialog's own button handler dismisses on any click, and getButton returns null
        // before show. This way a false from onChangeValue keeps the dialog and the typed text
        // open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (row.onChangeValue(this, input.getText().toString())) {
                dialog.dismiss();
            }
        }));
        dialog.show();
    }
}
