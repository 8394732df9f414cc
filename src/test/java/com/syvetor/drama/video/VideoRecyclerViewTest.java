/*
 * Tests VideoRecyclerView by filling its private adapter through reflection and making each
 * entry's cached play URL known to ShadowMediaPlayer so the player can prepare. The list is then
 * measured and laid out at 1080×1920 and the main looper is run. The tests read the inner
 * RecyclerView to check three things. The first page's holder has to contain the shared player,
 * set to the first video and playing. An entry of type 2 has to take the full page height.
 * Selecting the next page by command has to leave the private waitPlayVideoPos at 1.
 */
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

        RecyclerView recycler = show(list, first, second);
        VideoViewHolder page = (VideoViewHolder) recycler.findViewHolderForAdapterPosition(0);
        assertNotNull(page);
        // The player is the first child of the page's container.
        MyVideoView<?> player = (MyVideoView<?>) page.mPlayerContainer.getChildAt(0);
        assertEquals(first.getPlayUrl(), player.getOriginUrl());
        assertSame(page.mPlayerContainer, player.getParent());
        assertTrue(player.isPlaying());
    }

    @Test
    public void anInfoAdEntryIsLaidOutAsAPageOfItsOwn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecyclerView list = new VideoRecyclerView(activity, new VideoInitBean());
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        VideoShowBean ad = video(1, "https://video.example/ad.mp4");
        // Type 2 marks the entry as an info ad, in place of the plain type 1 that video() sets.
        ad.setType(2);

        RecyclerView recycler = show(list, ad, video(2, "https://video.example/2.mp4"));
        // The ad page fills the whole 1920 px height of the list.
        assertEquals(1920, recycler.findViewHolderForAdapterPosition(0).itemView.getHeight());
    }

    @Test
    public void theNextPageResolvesItsVideosOrder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRecyclerView list = new VideoRecyclerView(activity, new VideoInitBean());
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
        show(list, video(1, "https://video.example/1.mp4"), video(2, "https://video.example/2.mp4"));

        // Moves to the page after the current one by command.
        list.pageSelectByCmd(true, false, 0);
        // the entered page waits to play once its order is known
        Field waitPlayVideoPos = VideoRecyclerView.class.getDeclaredField("waitPlayVideoPos");
        waitPlayVideoPos.setAccessible(true);
        // 1 is the adapter position of the second entry, which is held until its order is
        // resolved.
        assertEquals(1, waitPlayVideoPos.get(list));
    }

    /** Hands the list its entries (each file playable) as its data request does and lays it out; answers its recycler. */
    private static RecyclerView show(VideoRecyclerView list, VideoShowBean... entries) throws Exception {
        for (VideoShowBean entry : entries) {
            // The shadow player knows only the data sources registered here, so the URL the
            // preload manager maps each entry to is registered with 10,000 ms of duration and no
            // preparation delay.
            String file = PreloadManager.getInstance(list.getContext()).getCachedUrl(entry.getPlayUrl());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        }
        // The adapter is private, and the test bypasses the list's own data request.
        Field adapterField = VideoRecyclerView.class.getDeclaredField("listVideoAdapter");
        adapterField.setAccessible(true);
        ((ListVideoAdapter) adapterField.get(list)).setData(Arrays.asList(entries));
        // EXACTLY specs give the list the full screen size regardless of its layout params.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Several idle passes, since each pass can post further work such as attaching and
        // starting the player.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
        // The test takes the list's last child as its inner recycler.
        return (RecyclerView) list.getChildAt(list.getChildCount() - 1);
    }

    private static VideoShowBean video(int id, String url) {
        VideoShowBean bean = new VideoShowBean();
        // Type 1 is the plain video entry, set apart from the ad type 2 used above.
        bean.setExamId(id);
        bean.setType(1);
        bean.setPlayUrl(url);
        return bean;
    }
}
