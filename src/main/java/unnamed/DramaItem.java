/*
 * Holds one drama as parsed by fastjson: its source in gzdpDrama, gzKsDrama or gzZpDrama, its
 * watch, unlock and finish state, and a per-episode list. The getters read the first non-null
 * source in the order gzdpDrama, gzKsDrama, gzZpDrama. When no source is set they fall back to 0,
 * an empty string or a decoded string. getEpisode and isEpisodeLocked treat their argument as a
 * 1-based position in episodes. copyOf builds a new item by dramaSourceType, copying the source
 * and the episodes and recomputing the finish counters.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DramaItem {

    @JSONField(name = "gzdpDrama")
    public DramaInfo gzdpDrama;

    @JSONField(name = "gzKSDrama")
    public GzKsDrama gzKsDrama;

    @JSONField(name = "gzZPDrama")
    public UserData.ConfigInfo.DramaItem gzZpDrama;

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes;

    @JSONField(name = "indexUnlock")
    public int indexUnlock;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "isFinishedMaxNum")
    public int maxFinishedNum;

    @JSONField(name = "heatType")
    public int heatType;

    @JSONField(name = "gzType")
    public int gzType;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;

    /**
     * When the key is missing from the JSON this stays 1, the value for which copyOf copies
     * gzdpDrama.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    /** What one movie ticket is worth against the balance (the ticket dialogs show balance x this). */
    @JSONField(name = "multiplier")
    public double multiplier;
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    /**
     * This field and the two below are left out of serialization and are not carried over by
     * copyOf.
     */
    @JSONField(serialize = false)
    public String serializedTitle;

    @JSONField(serialize = false)
    public String serializedUrl;

    @JSONField(serialize = false)
    public Integer heatNumCache;

    /**
     * Sorted by episodeIndex; compareTo unboxes both Integer values, so comparing an episode with
     * a null index throws NullPointerException.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String title;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        /**
         * The title puts the number between two decoded strings; finished stays false.
         */
        public static Episode create(int number, boolean locked) {
            Episode episode = new Episode();
            episode.episodeIndex = number;
            episode.title = StringDecoder.decode(new byte[]{}, new byte[]{}) + number
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        /**
         * A field-by-field copy, so edits to the copy leave the source episode unchanged.
         */
        public static Episode copyOf(Episode episode) {
            Episode copy = new Episode();
            copy.episodeIndex = episode.episodeIndex;
            copy.title = episode.title;
            copy.locked = episode.locked;
            copy.finished = episode.finished;
            return copy;
        }

        @Override
        public int compareTo(Episode compared) {
            return episodeIndex.compareTo(compared.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    episodeIndex +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + locked +
                    '}';
        }
    }

    /**
     * Type 1 copies gzdpDrama through DramaInfo.copyOf and type 3 copies gzZpDrama through its own
     * copyOf; both take the name from the copy. Type 2 shares the same gzKsDrama object, and any
     * other type leaves all three sources null.
     */
    public static DramaItem copyOf(DramaItem copyFrom) {
        DramaItem copyTo = new DramaItem();
        String copyName = "";
        if (copyFrom.dramaSourceType == 1) {
            copyTo.gzdpDrama = DramaInfo.copyOf(copyFrom.gzdpDrama);
            copyName = copyTo.getDramaName();
        } else if (copyFrom.dramaSourceType == 3) {
            copyTo.gzZpDrama = UserData.ConfigInfo.DramaItem.copyOf(copyFrom.gzZpDrama);
            copyName = copyTo.gzZpDrama.dramaName;
        } else if (copyFrom.dramaSourceType == 2){
            copyTo.gzKsDrama = copyFrom.gzKsDrama;
        }
        // Without a stored heat number, derive one from the drama name
        if (copyFrom.heatNum == 0) {
            copyTo.heatNum = heatNumFromHash(copyName.hashCode());
        } else {
            copyTo.heatNum = copyFrom.heatNum;
        }
        copyTo.heatType = copyFrom.heatType;
        copyTo.lastViewNo = copyFrom.lastViewNo;
        copyTo.lastViewTime = copyFrom.lastViewTime;
        // These two lists are shared, not copied, so a change to one item's list shows in the
        // other's too.
        copyTo.unLockEpisodes = copyFrom.unLockEpisodes;
        copyTo.finishEpisodes = copyFrom.finishEpisodes;
        copyTo.indexUnlock = copyFrom.indexUnlock;
        copyTo.gzType = copyFrom.gzType;
        copyTo.receiveFinishAwardNo = copyFrom.receiveFinishAwardNo;
        // Each Episode is copied, so the two items can lock or finish episodes on their own; a
        // null list stays null.
        if (copyFrom.episodes != null) {
            List<Episode> copyOfEpisodes = new ArrayList<>();
            for (Episode episode : copyFrom.episodes) {
                copyOfEpisodes.add(Episode.copyOf(episode));
            }
            copyTo.episodes = copyOfEpisodes;
        }
        // The counters are recomputed from the copied episodes rather than taken from the source;
        // with no list both become 0.
        copyTo.finishedNum = copyTo.countFinishedEpisodes();
        copyTo.maxFinishedNum = copyTo.getMaxFinishedEpisode();
        copyTo.viewOrder = copyFrom.viewOrder;
        copyTo.dramaSourceType = copyFrom.dramaSourceType;
        return copyTo;
    }

    /**
     * Maps a hash to 0..9999: -123456789 gives 123456789 % 10000 = 6789. Integer.MIN_VALUE stays
     * negative under Math.abs, giving -3648.
     */
    public static long heatNumFromHash(int hash) {
        return Math.abs(hash) % 10000;
    }

    /**
     * Only a gzdpDrama item has a status; the others report 0.
     */
    public int getDramaStatus() {
        if (gzdpDrama != null) {
            return gzdpDrama.status;
        }
        return 0;
    }

    /**
     * Counts the episodes whose locked flag is false across the whole list; no list gives 0.
     */
    public int countUnlockedEpisodes() {
        int unlocked = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    unlocked++;
                }
            }
        }
        return unlocked;
    }

    /**
     * Updates gzdpDrama and gzZpDrama when present. A gzKsDrama item's current episode, which
     * getCurrentEpisode reads from requestBuilder, is not changed here.
     */
    public void setCurrentEpisode(int newCurrent) {
        if (gzdpDrama != null) {
            gzdpDrama.current = newCurrent;
        }
        if (gzZpDrama != null) {
            gzZpDrama.current = newCurrent;
        }
    }

    /**
     * Looks up by list position: getEpisode(1) returns episodes.get(0), while 0, negatives or
     * numbers past the list size give null. The episodes' own episodeIndex values are not
     * consulted.
     */
    public Episode getEpisode(int episodeIndex) {
        int index = episodeIndex - 1;
        if (episodes != null && index >= 0 && episodes.size() > index) {
            return episodes.get(index);
        }
        return null;
    }

    /**
     * The total comes from gzdpDrama.total, requestBuilder.totalEpisodes or maxEpisodeNo,
     * whichever source comes first; with none it is 0.
     */
    public int getTotalEpisodes() {
        if (gzdpDrama != null) {
            return gzdpDrama.total;
        } else if (gzKsDrama != null) {
            return gzKsDrama.requestBuilder.totalEpisodes;
        } else if (gzZpDrama != null) {
            return gzZpDrama.maxEpisodeNo;
        }
        return 0;
    }

    /**
     * A gzdpDrama with a null description falls through to the next sources instead of returning
     * null. For gzZpDrama, an empty or null desc gives dramaName instead.
     */
    public String getTitle() {
        if (gzdpDrama != null && gzdpDrama.description != null) {
            return gzdpDrama.description;
        } else if (gzKsDrama != null && gzKsDrama.requestBuilder != null && gzKsDrama.requestBuilder.recommendation != null) {
            return gzKsDrama.requestBuilder.recommendation;
        } else if (gzZpDrama != null) {
            if (TextUtils.isEmpty(gzZpDrama.desc)) {
                return gzZpDrama.dramaName;
            } else {
                return gzZpDrama.desc;
            }
        }
        return "";
    }

    /**
     * The numeric ids of the first two sources become strings by concatenation, while gzZpDrama's
     * dramaId is already a string.
     */
    public String getDramaId() {
        if (gzdpDrama != null) {
            return gzdpDrama.id + "";
        } else if (gzKsDrama != null) {
            return gzKsDrama.requestBuilder.id + "";
        } else if (gzZpDrama != null) {
            return gzZpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * For gzdpDrama the url is its type field; a gzKsDrama item has none and gets an empty string.
     */
    public String getDramaUrl() {
        if (gzdpDrama != null) {
            return gzdpDrama.type;
        } else if (gzZpDrama != null) {
            return gzZpDrama.playUrl;
        }
        return "";
    }

    public int getCurrentEpisode() {
        if (gzdpDrama != null) {
            return gzdpDrama.current;
        } else if (gzKsDrama != null) {
            return gzKsDrama.requestBuilder.currentEpisode;
        } else if (gzZpDrama != null) {
            return gzZpDrama.current;
        }
        return 0;
    }

    /**
     * Uses the same 1-based position as getEpisode but with no range check, so an argument outside
     * 1..size throws IndexOutOfBoundsException. With no list it returns false.
     */
    public boolean isEpisodeLocked(int episodeIndex) {
        if (episodes != null) {
            return episodes.get(episodeIndex - 1).locked;
        }
        return false;
    }

    /**
     * Scans the whole list, so order doesn't matter. With episodes 1 and 2 unlocked and 3 locked
     * it returns 2; with none unlocked it returns 0.
     */
    public int getMaxUnlockedEpisode() {
        int unlocked = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked && episode.episodeIndex > unlocked) {
                    unlocked = episode.episodeIndex;
                }
            }
        }
        return unlocked;
    }

    public String getDramaName() {
        if (gzdpDrama != null) {
            return gzdpDrama.title;
        } else if (gzKsDrama != null) {
            return gzKsDrama.requestBuilder.dramaName;
        } else if (gzZpDrama != null) {
            return gzZpDrama.dramaName;
        }
        return "";
    }

    public int countFinishedEpisodes() {
        int finished = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    finished++;
                }
            }
        }
        return finished;
    }

    /**
     * As in getTitle, a null field in one source falls through to the next, and a gzZpDrama item
     * returns coverUrl as it is.
     */
    public String getCoverUrl() {
        if (gzdpDrama != null && gzdpDrama.coverImage != null) {
            return gzdpDrama.coverImage;
        } else if (gzKsDrama != null && gzKsDrama.requestBuilder != null && gzKsDrama.requestBuilder.coverUrl != null) {
            return gzKsDrama.requestBuilder.coverUrl;
        } else if (gzZpDrama != null) {
            return gzZpDrama.coverUrl;
        }
        return "";
    }

    /**
     * The same scan over the finished flag: with episodes 1 and 3 finished it returns 3, even when
     * 2 is not.
     */
    public int getMaxFinishedEpisode() {
        int maxFinished = 0;
        if (episodes != null) {
            Iterator<Episode> iterator = episodes.iterator();
            while (iterator.hasNext()) {
                Episode episode = iterator.next();
                if (episode.finished && episode.episodeIndex > maxFinished) {
                    maxFinished = episode.episodeIndex;
                }
            }
        }
        return maxFinished;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                gzdpDrama +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unLockEpisodes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + indexUnlock +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + episodes +
                '}';
    }
}
