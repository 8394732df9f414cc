/*
 * Checks the main tab bar's adapter inside a real RecyclerView: three FragmentConfig tabs are
 * bound, their title colours are read before and after the selection moves from the first tab to
 * the last, and a tap on the middle tab must reach the adapter's item-click listener with its
 * position. Each tab carries its title, flag and colours in FragmentConfig's own setters, so the
 * adapter reads those fields as tab data.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentConfig;

/** The main tab bar: each tab shows its title in the selected or unselected colour, and reports taps. */
@RunWith(RobolectricTestRunner.class)
public class MainTabAdapterTest {

    /**
     * The title goes in through setTag and the starting selection through setAddToBackStack.
     */
    private static FragmentConfig tab(String title, boolean selected) {
        FragmentConfig tab = new FragmentConfig(new Fragment());
        tab.setTag(title);
        tab.setAddToBackStack(selected);
        tab.setExitAnim(Color.RED);          // selected text colour
        tab.setContainerId(Color.GRAY);      // unselected text colour
        tab.setPopEnterAnim(R.drawable.drama_main_tab_icon_home_selected);
        tab.setEnterAnim(R.drawable.drama_main_tab_icon_home_unselected);
        return tab;
    }

    /**
     * Returns null unless the list has been measured and laid out, which is why every check
     * follows a layout pass.
     */
    private static TextView title(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.drama_tab_text);
    }

    @Test
    public void showsTabsBySelectionAndReportsTaps() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // A 600 by 200 frame gives the three-column grid room to bind all three tabs at once.
        activity.setContentView(list, new FrameLayout.LayoutParams(600, 200));
        List<FragmentConfig> tabs = new ArrayList<>();
        tabs.add(tab("home", true));
        tabs.add(tab("welfare", false));
        tabs.add(tab("mine", false));
        MainTabAdapter adapter = new MainTabAdapter();
        // A one-slot array lets the lambda write the position; -1 tells "never tapped" apart from
        // position 0.
        int[] tapped = {-1};
        adapter.setOnItemClickListener((a, view, position) -> tapped[0] = position);
        list.setAdapter(adapter);
        adapter.setNewData(tabs);
        // Without this pass no view holders exist and the title lookups would fail.
        list.measure(600, 200);
        list.layout(0, 0, 600, 200);

        assertEquals("welfare", title(list, 1).getText().toString());
        assertEquals(Color.RED, title(list, 0).getCurrentTextColor());
        assertEquals(Color.GRAY, title(list, 1).getCurrentTextColor());

        // Only the data objects change here; the notify calls and the new layout pass rebind
        // positions 0 and 2 so their colours are re-read.
        tabs.get(0).setSelected(false);
        tabs.get(2).setSelected(true);
        adapter.notifyItemChanged(0);
        adapter.notifyItemChanged(2);
        list.measure(600, 200);
        list.layout(0, 0, 600, 200);
        assertEquals(Color.GRAY, title(list, 0).getCurrentTextColor());
        assertEquals(Color.RED, title(list, 2).getCurrentTextColor());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets any click handling the adapter posts to the main looper run before the position is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, tapped[0]);
    }
}
