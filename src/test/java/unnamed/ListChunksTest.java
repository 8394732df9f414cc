/*
 * Builds episode lists with episodes() and splits them with ListChunks.ListChunker.chunk into
 * chunks of 21. With 45 episodes the chunk sizes are 21, 21 and 3, covering 1–21, 22–42 and 43–45.
 * With 42 episodes there are exactly two chunks, and an empty list gives no chunks at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The episode picker's tabs: episodes in chunks of 21, the last one holding the rest. */
public class ListChunksTest {

    /**
     * Values start at 1, so each value equals its episode number.
     */
    private static List<Integer> episodes(int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) list.add(i);
        return list;
    }

    @Test
    public void chunksEpisodesIntoTabsWithTheRestLast() {
        List<List<Integer>> tabs = ListChunks.ListChunker.chunk(episodes(45), 21);
        assertEquals(3, tabs.size());
        assertEquals(Arrays.asList(1, 21), Arrays.asList(tabs.get(0).get(0), tabs.get(0).get(20)));
        assertEquals(Arrays.asList(22, 42), Arrays.asList(tabs.get(1).get(0), tabs.get(1).get(20)));
        assertEquals(Arrays.asList(43, 44, 45), tabs.get(2));
    }

    @Test
    public void exactMultipleAndEmptyListMakeNoExtraTab() {
        assertEquals(2, ListChunks.ListChunker.chunk(episodes(42), 21).size());
        assertEquals(0, ListChunks.ListChunker.chunk(episodes(0), 21).size());
    }
}
