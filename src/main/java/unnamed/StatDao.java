package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Access to the stats cache. The default methods are the names the dispatcher uses. */
@Dao
public interface StatDao {

    @Insert
    void insert(Stat stat);

    @Insert
    void insertAll(List<Stat> list);

    /** The oldest waiting events, at most one upload's worth. */
    @Query("SELECT * FROM stat WHERE upload_enable = 1 ORDER BY id LIMIT 200")
    List<Stat> getAll();

    @Query("SELECT COUNT(*) FROM stat WHERE upload_enable = 1")
    int count();

    @Query("DELETE FROM stat")
    void deleteAll();

    @Query("DELETE FROM stat WHERE session_id IN (:statIds)")
    void deleteByIds(List<String> statIds);

    @Query("DELETE FROM stat WHERE event_name IN (:bizNames)")
    void deleteByNames(List<String> bizNames);

    /** Drops all but the newest 5000 events. */
    @Query("DELETE FROM stat WHERE id NOT IN (SELECT id FROM stat ORDER BY id DESC LIMIT 5000)")
    void deleteOld();

    /** Opens the cache (creating it on first use) on the caller's thread. */
    default void prepare() {
        count();
    }

    default void trim() {
        deleteOld();
    }

    default void deleteBySessionIds(List<String> sessionIds) {
        deleteByIds(sessionIds);
    }
}
