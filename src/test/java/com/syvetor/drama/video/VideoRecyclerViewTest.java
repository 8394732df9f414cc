package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Arrays;

import unnamed.PreloadManager;
import xyz.doikki.videoplayer.player.MyVideoView;

/** The own video list: once its first page is laid out, the shared player goes into that page and plays its video. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecyclerViewTest {

    @Test
    public void firstPagePlaysItsVideo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecyclerView list = new VideoRecyclerView(activity, new VideoInitBean());
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));

        VideoShowBean first = video(1, "https://video.example/1.mp4");
        VideoShowBean second = video(2, "https://video.example/2.mp4");
        String firstFile = PreloadManager.getInstance(activity).getCachedUrl(first.getPlayUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(firstFile), new ShadowMediaPlayer.MediaInfo(10_000, 0));

        Field adapterField = VideoRecyclerView.class.getDeclaredField("listVideoAdapter");
        adapterField.setAccessible(true);
        ((ListVideoAdapter) adapterField.get(list)).setData(Arrays.asList(first, second));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }

        RecyclerView recycler = (RecyclerView) list.getChildAt(list.getChildCount() - 1);
        VideoViewHolder page = (VideoViewHolder) recycler.findViewHolderForAdapterPosition(0);
        assertNotNull(page);
        MyVideoView<?> player = (MyVideoView<?>) page.mPlayerContainer.getChildAt(0);
        assertEquals(first.getPlayUrl(), player.getOriginUrl());
        assertSame(page.mPlayerContainer, player.getParent());
        assertTrue(player.isPlaying());
    }

    private static VideoShowBean video(int id, String url) {
        VideoShowBean bean = new VideoShowBean();
        bean.setExamId(id);
        bean.setType(1);
        bean.setPlayUrl(url);
        return bean;
    }
}
