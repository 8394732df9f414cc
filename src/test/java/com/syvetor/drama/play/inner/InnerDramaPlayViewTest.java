/*
 * Puts an InnerDramaPlayView in an activity with three episodes, whose urls Robolectric's media
 * player reports as one-second media, then drives it either by selectEpisode or by letting the
 * main looper run until playback ends. The callback records selected positions and preload
 * requests in two lists and answers hasEpisodeAt. pageWithPlayer finds the pager page that
 * currently holds the InnerVideoView. Because setUp starts at episode 1 and idles half a second,
 * every test begins with episode 1 playing on page 0.
 */
package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.EpisodeItem;

/** The in-house player: it plays the episode it is set to and moves on to the one chosen next. */
@RunWith(RobolectricTestRunner.class)
public class InnerDramaPlayViewTest {

    /**
     * Positions passed to onEpisodeSelected, in call order; selecting from code and an episode
     * ending both show up here.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Positions passed to preloadEpisode; the runnable it hands over is never run.
     */
    private final List<Integer> unlockAsked = new ArrayList<>();
    private InnerDramaPlayView view;

    private final InnerDramaPlayView.PlaybackCallback callback = new InnerDramaPlayView.PlaybackCallback() {
        @Override
        public void preloadEpisode(int position, Runnable runnable) {
            unlockAsked.add(position);
        }

        @Override
        public boolean hasEpisodeAt(int index) {
            // Indices 1 and 2 return false.
            return index == 3; // episode 3 is locked
        }

        @Override
        public void onEpisodeSelected(int position) {
            selected.add(position);
        }

        @Override
        public void onPlayCompleted(int episodeNumber) {
        }

        @Override
        public void onPlayPaused(int episodeNumber) {
        }

        @Override
        public void onVideoPlaying(int episodeNumber) {
        }

        @Override
        public void onVideoStarted(int episodeNumber) {
        }

        @Override
        public void onVolumeChanged(int volume) {
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new InnerDramaPlayView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setCallBack(callback);
        List<EpisodeItem> episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            EpisodeItem item = new EpisodeItem();
            item.episodeNo = i;
            item.videoUrl = "file:///episodes/episode" + i + ".mp4";
            // the platform player (Robolectric's) plays each episode for one second
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.videoUrl), new ShadowMediaPlayer.MediaInfo(1000, 0));
            item.episodeInfo.preloadDisabled = true;
            episodes.add(item);
        }
        // The second argument picks episode 1 as the start, which the first test expects to find
        // on page 0.
        view.setVideoList(episodes, 1);
        idle();
    }

    private void idle() {
        // Advancing the clock by 500 ms runs posted work but stays short of one episode's 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The page that holds the player's video view. */
    private int pageWithPlayer() {
        // The pager's first child is taken as the RecyclerView that holds its pages.
        androidx.recyclerview.widget.RecyclerView pages =
                (androidx.recyclerview.widget.RecyclerView) ((ViewGroup) view.findViewById(com.syvetor.drama.R.id.video_vp)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Each page view carries its ViewHolder as its tag, and holder.position is the page
            // index.
            InnerVideoVPAdapter.ViewHolder holder = (InnerVideoVPAdapter.ViewHolder) pages.getChildAt(i).getTag();
            View first = holder.playerContainer.getChildAt(0);
            if (first instanceof InnerVideoView) return holder.position;
        }
        // Returns -1 when no page holds the video view.
        return -1;
    }

    @Test
    public void playsTheFirstEpisodeThenTheNextChosen() {
        assertEquals(1, view.getCurrentEpisodeNumber());
        assertEquals(0, pageWithPlayer());

        view.selectEpisode(2);
        idle();

        assertEquals(2, view.getCurrentEpisodeNumber());
        // Episode n is on page n-1, so episode 2 is on page 1.
        assertEquals(1, pageWithPlayer());
        assertEquals(List.of(2), selected);
    }

    @Test
    public void aFinishedEpisodeMovesOnToTheNext() {
        // setUp already idled 500 ms, and 500 + 800 = 1300 ms passes the 1000 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // episode 1 (one second) ends

        assertEquals(List.of(2), selected);
        assertEquals(2, view.getCurrentEpisodeNumber());
        assertEquals(1, pageWithPlayer());
    }

    @Test
    public void aLockedEpisodeAsksToBeUnlockedBeforeItPlays() {
        view.selectEpisode(3);
        idle();

        // The current episode still becomes 3, although the unlock runnable is never run.
        assertEquals(List.of(3), unlockAsked);
        assertEquals(3, view.getCurrentEpisodeNumber());
    }
}
