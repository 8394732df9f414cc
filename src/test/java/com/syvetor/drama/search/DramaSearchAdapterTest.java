package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.DramaInfo;
import unnamed.DramaItem;

/** The search page's lists show the dramas the search hands back, and empty when the query is cleared. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchAdapterTest {

    private static DramaItem drama(String title) {
        DramaItem item = new DramaItem();
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.title = title;
        item.gzdpDrama.total = 24;
        return item;
    }

    @Test
    public void showsTheResultsAndClearsThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DramaSearchAdapter adapter = new DramaSearchAdapter();
        adapter.setRecyclerView(list);
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setNewData(Arrays.asList(drama("Winter Palace"), drama("Summer Road")));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, adapter.getItemCount());
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_tv);
        assertEquals("Summer Road", second.getText().toString());
        TextView total = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_no_tv);
        assertTrue(total.getText().toString().startsWith("24"));

        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }
}
