/*
 * Keeps app, playback and usage state in three MMKV stores fetched by name from MmkvManager: one
 * for counters, dates and expiry times, one for drama and playback strings, and one for a
 * per-drama ecpm cache. Each method fetches its store again on every call; if the store is
 * unavailable, it writes nothing and returns a default. Structured values such as the daily and
 * session stats, the source list and the search records are stored as fastjson strings and rebuilt
 * on each read. The stats are updated by loading, changing and saving them again. The inner-buy
 * timing needs startTracking before stopTracking and keeps its pending time only in memory.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import com.tencent.mmkv.MMKV
import java.util.Date

object AppInfoHolder {

    /**
     * Name of the store for counters, dates, expiry times, the source list and the foreground and
     * inner-buy times.
     */
    private val statsStore =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyStatsKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionStatsKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Name of the store for drama and playback strings, the flag, the device identifier, the
     * search records and the shown app info.
     */
    private val appInfoStore =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val playUrlKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dramaSourceKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val titleKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastPlayedKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val nextDramaKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Name of the store whose keys are drama ids themselves, as written by saveEcpm.
     */
    private val ecpmCacheStore =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Put in front of the caller's key by getEcpmCount and incrementEcpmCount, in the stats store
     * rather than the ecpm cache store.
     */
    private val ecpmKeyPrefix =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sourceListKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dateKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireAtKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sourceUrlKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dramaIdKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dramaNameKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dramaTypeKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dramaUrlKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val coverKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceHashKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val urlKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Key of an Int counter: getRequestCount reads it, incrementRequestCount raises it and
     * resetLastRequestTime sets it to 0.
     */
    private val lastRequestTime =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Overwrites the stored object with the whole stats object as JSON.
     */
    private fun saveDailyStats(stats: DailyStats) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore) ?: return
        mmkv.encode(dailyStatsKey, JSON.toJSONString(stats))
    }

    /**
     * Returns null when the store is missing, the value is empty or the JSON does not parse, and
     * callers then start from fresh stats.
     */
    private fun loadSessionStats(): SessionStats? {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(sessionStatsKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, SessionStats::class.java)
                }
            } catch (_: Exception) {}
        }
        return null
    }

    private fun saveSessionStats(stats: SessionStats) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore) ?: return
        mmkv.encode(sessionStatsKey, JSON.toJSONString(stats))
    }

    /** Whether the user is new, as the index data (DataCenter) told UserUtil; false until it has. */
    fun isNewUser(): Boolean = com.syvetor.drama.util.UserUtil.newUser == true

    /**
     * These getters return null when the store is missing or the key was never written.
     */
    fun getTitle(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(titleKey, null)
    fun getDramaType(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(dramaTypeKey, null)

    /**
     * Same load pattern as loadSessionStats: null means no stats are stored yet or the stored
     * stats are unreadable.
     */
    fun loadDailyStats(): DailyStats? {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            try {
                val json = mmkv.decodeString(dailyStatsKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, DailyStats::class.java)
                }
            } catch (_: Exception) {}
        }
        return null
    }

    fun getDramaName(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(dramaNameKey, null)
    fun getCoverUrl(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(coverKey, null)
    fun getDramaUrl(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(dramaUrlKey, null)

    /** Keeps the app info of the ad just shown (the facade's request carries it), as JSON. */
    fun recordAppInfo(appInfo: Any?) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(shownAppInfoKey, com.alibaba.fastjson.JSON.toJSONString(appInfo))
    }

    /**
     * Set with the other keys when the object is first accessed, so it already holds its value
     * when recordAppInfo runs.
     */
    private val shownAppInfoKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun setDramaUrl(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(dramaUrlKey, value)
    }

    /**
     * Read from the stats store; gives an empty list when the store is missing, the value is empty
     * or parsing throws.
     */
    fun getSourceList(): List<String> {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            val json = mmkv.decodeString(sourceListKey, "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    return JSON.parseArray(json, String::class.java)
                } catch (_: Exception) {}
            }
        }
        return emptyList()
    }

    // Falls back to one hour from now when nothing has been stored yet.
    fun getExpireAt(): Long {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        // A value of 0 means no expiry has been stored yet.
        val ts = if (mmkv != null) mmkv.decodeLong(expireAtKey, 0L) else 0L
        if (ts == 0L) {
            // Stores a deadline so later calls return the same value; the value returned here is
            // computed a moment later and can be a few milliseconds after the stored one.
            resetExpireAt()
            return System.currentTimeMillis() + 3600000
        }
        return ts
    }

    /**
     * Returns the stored count as it is: after midnight it still shows the previous day's number
     * until recordSessionStats runs and sets it to 1.
     */
    fun getSessionCount(): Int {
        return loadSessionStats()?.count ?: 0
    }

    fun setFlag(value: Boolean) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(flagKey, value)
    }

    fun setUrl(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(urlKey, value)
    }

    fun resetLastRequestTime() {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        mmkv.encode(lastRequestTime, 0)
    }

    fun getPlayUrl(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(playUrlKey, null)

    fun setNextDrama(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(nextDramaKey, value)
    }

    fun setDramaId(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(dramaIdKey, value)
    }

    fun setPlayUrl(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore)
        mmkv?.encode(playUrlKey, value)
    }

    fun setSourceList(list: List<String>) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        mmkv?.encode(sourceListKey, JSON.toJSONString(list))
    }

    /**
     * A new deadline of 3,600,000 ms, one hour from now; for example, now = 1,000,000 gives
     * 4,600,000.
     */
    fun resetExpireAt() {
        setExpireAt(System.currentTimeMillis() + 3600000)
    }

    fun setDramaName(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(dramaNameKey, value)
    }

    fun setCoverUrl(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(coverKey, value)
    }

    /**
     * Writes under a key that is separate from the one setExpire uses.
     */
    fun setExpireAt(ts: Long) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        mmkv?.encode(expireAtKey, ts)
    }

    fun getLastPlayed(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(lastPlayedKey, null)
    /**
     * Reads the key that setDramaId writes.
     */
    fun getCachedSourceN(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(dramaIdKey, null)

    fun getRequestCount(): Int {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        return if (mmkv != null) mmkv.decodeInt(lastRequestTime, 0) else 0
    }

    /**
     * True when StringUtil2.contains does not find the current identifier in the stored one, and
     * also true when the store is unavailable.
     */
    fun isDeviceChanged(): Boolean {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore)
        if (mmkv != null) {
            val current = DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext())
            val old = mmkv.decodeString(deviceHashKey, "")
            return !StringUtil2.contains(old, current, false)
        }
        return true
    }

    fun setDramaType(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(dramaTypeKey, value)
    }

    /**
     * Writes a separate expiry value from the one setExpireAt keeps; getExpire reads it.
     */
    fun setExpire(ts: Long) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore) ?: return
        mmkv.encode(expireKey, ts)
    }

    /**
     * Finds the drama's id and current episode from its source type, reads "<episode>,<value>"
     * under that id, and returns the value only when the stored episode is the current one. For
     * example, with "5,1200" stored, episode 5 gives 1200 and episode 6 gives 0. Type 1 uses
     * gzdpDrama.id, type 3 uses gzZpDrama.dramaId, and any other type or a missing item gives an
     * empty id and episode.
     */
    fun getCachedEcpm(drama: DramaItem?): Long {
        val mmkv = MmkvManager.getInstance().getMMKV(ecpmCacheStore)
        if (mmkv != null && drama != null) {
            val cachedId: String
            val cachedEp: String
            when (drama.dramaSourceType) {
                1 -> {
                    val item = drama.gzdpDrama
                    if (item != null) {
                        cachedId = item.id.toString()
                        cachedEp = item.current.toString()
                    } else {
                        cachedId = ""
                        cachedEp = ""
                    }
                }
                3 -> {
                    val item = drama.gzZpDrama
                    if (item != null) {
                        cachedId = item.dramaId
                        cachedEp = item.current.toString()
                    } else {
                        cachedId = ""
                        cachedEp = ""
                    }
                }
                else -> {
                    cachedId = ""
                    cachedEp = ""
                }
            }

            val cached = mmkv.decodeString(cachedId, "")
            if (!TextUtils.isEmpty(cached) && cached != null) {
                // With limit 0 every comma splits the string; if there is no comma, parts[1]
                // throws inside the try below and the result is 0.
                val parts = cached.split(",", ignoreCase = true, limit = 0)
                if (parts[0] == cachedEp) {
                    return try {
                        // A value that is not a number also ends in the catch and gives 0.
                        parts[1].toLong()
                    } catch (_: Exception) {
                        0L
                    }
                }
            }
        }
        return 0L
    }

    /**
     * Loads the stats or starts fresh ones. The count goes up by one if lastTime falls on today's
     * date by DateUtils.isToday, which uses local time; otherwise the count starts again at 1. The
     * total always goes up by one, and lastTime is set to now. For example, lastTime yesterday,
     * count 7 and total 40 give count 1 and total 41. Fresh stats have lastTime 0, so they start
     * at count 1.
     */
    fun recordDailyStats() {
        var stats = loadDailyStats()
        if (stats == null) {
            stats = DailyStats()
        }
        // The value cannot be null here, because null was replaced just above.
        val daily = stats!!.count
        val total = stats.total
        if (DateUtils.isToday(stats.lastTime)) {
            stats.count = daily + 1
        } else {
            stats.count = 1
        }
        stats.total = total + 1
        stats.lastTime = System.currentTimeMillis()
        saveDailyStats(stats)
    }

    fun setLastPlayed(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        mmkv.encode(lastPlayedKey, value)
    }

    fun setSourceUrl(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore)
        mmkv?.encode(sourceUrlKey, value)
    }

    fun getDramaSource(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(dramaSourceKey, null)

    /**
     * Starts from 0 when nothing is stored and does nothing when the store is unavailable.
     */
    fun incrementRequestCount() {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            val current = mmkv.decodeInt(lastRequestTime, 0)
            mmkv.encode(lastRequestTime, current + 1)
        }
    }

    fun saveDeviceHash() {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        val current = DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext())
        mmkv.encode(deviceHashKey, current)
    }

    /**
     * False when no date was saved, because null never equals the formatted date; it pairs with
     * saveLastDate, which uses the same format.
     */
    fun isDateToday(): Boolean {
        val saved = getLastDate()
        val today = DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD)
        return today == saved
    }

    fun getNextDrama(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(nextDramaKey, null)
    fun getSourceUrl(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(sourceUrlKey, null)
    fun getLastDate(): String? = MmkvManager.getInstance().getMMKV(statsStore)?.decodeString(dateKey, null)

    /**
     * Returns 0 for a key that was never incremented.
     */
    fun getEcpmCount(key: String): Long {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        return if (mmkv != null) mmkv.decodeLong(ecpmKeyPrefix + key, 0L) else 0L
    }

    /**
     * Defaults to true when the flag was never set; it is null only when the store is unavailable.
     */
    fun getFlag(): Boolean? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeBool(flagKey, true)

    /**
     * Works the same way as recordDailyStats on the session stats: the count restarts at 1 on a
     * new day, and the total and lastTime always update.
     */
    fun recordSessionStats() {
        var stats = loadSessionStats()
        if (stats == null) {
            stats = SessionStats()
        }
        val daily = stats!!.count
        val total = stats.total
        if (DateUtils.isToday(stats.lastTime)) {
            stats.count = daily + 1
        } else {
            stats.count = 1
        }
        stats.total = total + 1
        stats.lastTime = System.currentTimeMillis()
        saveSessionStats(stats)
    }

    // Stored under the drama id as "<episode>,<value>".
    fun saveEcpm(drama: DramaItem?, value: Long) {
        // Uses the same id and episode rules as getCachedEcpm, so the episode written here
        // compares equal when it is read back. For example, type 1 with id 42, episode 3 and value
        // 800 stores "3,800" under "42". Each drama holds one entry, so saving a new episode
        // replaces the old one.
        val mmkv = MmkvManager.getInstance().getMMKV(ecpmCacheStore)
        if (mmkv != null && drama != null) {
            val cachedId: String
            val cachedEp: Int
            when (drama.dramaSourceType) {
                1 -> {
                    val item = drama.gzdpDrama
                    if (item != null) {
                        cachedId = item.id.toString()
                        cachedEp = item.current
                    } else {
                        cachedId = ""
                        cachedEp = 0
                    }
                }
                3 -> {
                    val item = drama.gzZpDrama
                    if (item != null) {
                        cachedId = item.dramaId
                        cachedEp = item.current
                    } else {
                        cachedId = ""
                        cachedEp = 0
                    }
                }
                else -> {
                    cachedId = ""
                    cachedEp = 0
                }
            }
            mmkv.encode(cachedId, "$cachedEp,$value")
        }
    }

    fun setTitle(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore)
        mmkv?.encode(titleKey, value)
    }

    fun incrementEcpmCount(key: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            // Reads through getEcpmCount, so the count starts from 0 for a new key.
            val current = getEcpmCount(key)
            mmkv.encode(ecpmKeyPrefix + key, current + 1)
        }
    }

    fun saveLastDate() {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        if (mmkv != null) {
            // Stores today's date in the format that isDateToday compares against.
            mmkv.encode(dateKey, DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD))
        }
    }

    fun getUrl(): String? = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(urlKey, null)

    fun setDramaSource(value: String) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore)
        mmkv?.encode(dramaSourceKey, value)
    }

    fun getExpire(): Long {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        // When nothing is stored, or the store is unavailable, the current time is returned, so an
        // unset expiry reads as now.
        return if (mmkv != null) mmkv.decodeLong(expireKey, System.currentTimeMillis()) else System.currentTimeMillis()
    }

    private val foregroundTimeKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastInnerBuyTimeKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val searchRecordsKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getDailyStats(): DailyStats? = loadDailyStats()

    /** Counts this use of the app in the daily stats. */
    fun save() {
        // Uses the same today-or-restart counting as recordDailyStats.
        recordDailyStats()
    }

    /**
     * Returns the session count, not the daily count.
     */
    fun getUsageCount(): Int = getSessionCount()

    /** Counts one more unlock by ad toward the forced rewarded video ([getUsageCount]). */
    fun refresh() {
        // Uses the same today-or-restart counting as recordSessionStats.
        recordSessionStats()
    }

    /** Today's count, for the unlock's log line. */
    fun getSessionKey(): String = getSessionCount().toString()

    /** A rewarded video unlocked an episode: the count toward the next forced one starts again. */
    fun reset() {
        // Does nothing if no session stats are stored yet; otherwise it sets only the count to 0
        // and leaves total and lastTime as they are.
        val stats = loadSessionStats() ?: return
        stats.count = 0
        saveSessionStats(stats)
    }

    fun setForegroundTime(time: Long) {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore) ?: return
        // The only writer of this key in this object.
        mmkv.encode(foregroundTimeKey, time)
    }

    fun getLastInnerBuyTime(): Long {
        val mmkv = MmkvManager.getInstance().getMMKV(statsStore)
        // Returns 0 when no time has been stored yet or the store is unavailable.
        return mmkv?.decodeLong(lastInnerBuyTimeKey, 0L) ?: 0L
    }

    /**
     * Kept in memory only: 0 means no opening is pending, and a pending time is lost if the
     * process dies.
     */
    private var innerBuyOpenTime = 0L

    /** The membership page starts opening now. */
    fun startTracking() {
        innerBuyOpenTime = System.currentTimeMillis()
    }

    /** The membership page is set up: its opening time is the last inner-buy time the auto-open waits from. */
    fun stopTracking() {
        // Without a startTracking call first this returns at once, and a second call after the
        // first also does nothing; if startTracking runs twice, the later time is kept.
        if (innerBuyOpenTime == 0L) return
        MmkvManager.getInstance().getMMKV(statsStore)?.encode(lastInnerBuyTimeKey, innerBuyOpenTime)
        innerBuyOpenTime = 0L
    }

    fun getSearchRecords(): List<String> {
        val json = MmkvManager.getInstance().getMMKV(appInfoStore)?.decodeString(searchRecordsKey, "")
        if (json.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            // Returns an empty list for a missing store, an empty value, a null parse result or
            // unparsable JSON.
            JSON.parseArray(json, String::class.java) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun setSearchRecords(records: List<String>) {
        val mmkv = MmkvManager.getInstance().getMMKV(appInfoStore) ?: return
        // Replaces the whole stored list with the given one.
        mmkv.encode(searchRecordsKey, JSON.toJSONString(records))
    }
}

/** How often the app was used: today ([count]), in all ([total]), and when last. */
class DailyStats {
    /**
     * Today's count: only the next record call sets it back to 1, when lastTime is not today.
     */
    var count: Int = 0
    var total: Int = 0
    /**
     * Time of the last record call in epoch milliseconds; 0 means never recorded.
     */
    var lastTime: Long = 0L
}

/** How many sessions the app had: today ([count]), in all ([total]), and when last. */
class SessionStats {
    /**
     * Today's count; reset() sets it to 0, and the next record call on a new day sets it to 1.
     */
    var count: Int = 0
    var total: Int = 0
    /**
     * Time of the last record call in epoch milliseconds; reset() leaves it as it is.
     */
    var lastTime: Long = 0L
}
