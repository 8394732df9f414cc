package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stats event waiting for upload. */
@Entity(tableName = "stat")
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public int id;

    /** Unique id of this event (the upload deletes by it). */
    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    /** The event's properties as JSON. */
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    @ColumnInfo(name = "upload_enable")
    public boolean uploadEnable;

    @ColumnInfo(name = "upload_success")
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{" + eventName + ", " + content + "}";
    }
}
