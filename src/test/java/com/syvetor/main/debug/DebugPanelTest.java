package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetro.chyk.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DebugModelLocator;
import unnamed.DebugPanelActivity;
import unnamed.RvLocator;

/** The debug menu's manager, once its pages are added, opens the panel with each page's title and rows. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @After
    public void tearDown() {
        Application app = RuntimeEnvironment.getApplication();
        DebugModelLocator.getManager(app);
        RvLocator.getRvInstance(app).setModels(Collections.emptyList());
    }

    @Test
    public void releaseOpensThePanelOverThePages() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DebugModelLocator.getManager(app).addModel(InformationEdit.getDebugModel(activity)).release();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugPanelActivity.class.getName(), started.getComponent().getClassName());
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        LinearLayout list = panel.findViewById(R.id.debug_panel_list);
        assertEquals(2, list.getChildCount());
        assertEquals(app.getString(R.string.debug_edit_title), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.debug_reward_amount) + "  " + app.getString(R.string.debug_set),
                ((Button) list.getChildAt(1)).getText().toString());
    }
}
