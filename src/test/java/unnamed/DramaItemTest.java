/*
 * Checks DramaItem's copy and episode lookup on an item built with source type 1 and its drama
 * data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class DramaItemTest {

    /**
     * Builds a drama with three episodes. Episode 1 is finished and unlocked, while episodes 2 and
     * 3 are locked because create's flag is i > 1.
     */
    private static DramaItem csjDrama(String name, long heatNum) {
        DramaItem item = new DramaItem();
        item.dramaSourceType = 1;
        item.gzdpDrama = new DramaInfo();
        item.gzdpDrama.id = "42";
        item.gzdpDrama.title = name;
        item.gzdpDrama.total = 3;
        item.heatNum = heatNum;
        item.episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            DramaItem.Episode episode = DramaItem.Episode.create(i, i > 1);
            episode.finished = i == 1;
            item.episodes.add(episode);
        }
        return item;
    }

    @Test
    public void copyKeepsItsOwnEpisodesAndCountsThem() {
        DramaItem item = csjDrama("drama", 7);

        DramaItem copy = DramaItem.copyOf(item);
        // Unlocking episode 2 on the copy leaves the original locked, so the copy holds its own
        // episode objects. finishedNum is 1 because only episode 1 is finished.
        copy.getEpisode(2).locked = false;

        assertTrue(item.isEpisodeLocked(2));
        assertFalse(copy.isEpisodeLocked(2));
        assertNotSame(item.gzdpDrama, copy.gzdpDrama);
        assertEquals(1, copy.finishedNum);
        assertEquals(1, copy.maxFinishedNum);
        assertEquals(7, copy.heatNum);
        assertEquals("42", copy.getDramaId());
        assertEquals(3, copy.getTotalEpisodes());
    }

    @Test
    public void copyWithoutHeatNumberTakesItFromTheName() {
        // With a heat number of 0, the copy derives one from the name's hash, which stays in the
        // range 0 to 9999.
        DramaItem copy = DramaItem.copyOf(csjDrama("drama", 0));

        assertEquals(DramaItem.heatNumFromHash("drama".hashCode()), copy.heatNum);
        assertTrue(copy.heatNum >= 0 && copy.heatNum < 10000);
    }

    @Test
    public void episodesOutOfRangeAreNone() {
        DramaItem item = csjDrama("drama", 1);

        // Episodes are numbered from 1, so 0 and 4 (one past the total of 3) give null.
        assertNull(item.getEpisode(0));
        assertNull(item.getEpisode(4));
        assertEquals(3, item.getEpisode(3).episodeIndex.intValue());
    }
}
