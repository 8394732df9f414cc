/*
 * Stores and reads Stat records through Room. The constructor builds one insertion adapter and two
 * reusable delete statements over the given database. Each write method runs its statement inside
 * a begin, mark-successful and end transaction. Each read method runs a query with no arguments
 * and maps the cursor rows back to Stat objects. Inserts bind fields by position, 1 to 7, so their
 * order must match the insert query text, while reads find columns by name. Every method first
 * calls assertNotSuspendingTransaction before it touches the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 统计数据库操作实现
 *
 */
public final class StatDaoImpl implements StatDao {
    /**
     * The database that every transaction, compiled statement and query in this class runs
     * against.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the insert statement from createQuery and calls bind once for each entity. It is
     * created once and shared by insert and insertAll.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Reused by deleteOld. acquire returns the cached compiled statement when it is free and
     * compiles a new one otherwise, so each acquire needs a matching release to make the cached
     * one available again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    /**
     * Reused by deleteAll, with the same acquire and release rule as the deleteOld statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // bind hands each entity to bindStat, which holds the real column mapping.
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                long start = System.currentTimeMillis();
                bindStat(statement, entity);
                long end = System.currentTimeMillis();
                if (end - start > 1715239180416L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Supplies the insert SQL that the adapter compiles. Its placeholders must line up
            // with the seven indexes bound in bindStat.
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                if (end - start > 1715239180416L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }

            // Binds in a fixed order: id at 1, sessionId, eventName and content at 2 to 4,
            // statCacheTime at 5, and the two flags at 6 and 7. A null string is bound with
            // bindNull, so it is stored as SQL NULL rather than rejected.
            public void bindStat(SupportSQLiteStatement statement, Stat entity) {
                long start = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                // SQLite has no boolean type, so each flag is stored as an integer. For example,
                // uploadEnable true and uploadSuccess false bind 1 at index 6 and 0 at index 7.
                final int _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                long end = System.currentTimeMillis();
                if (end - start > 1715239180416L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // deleteOld binds no arguments before it executes, so any condition this delete applies
        // comes from the query text alone.
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                if (end - start > 1715239180416L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        };
        // deleteAll also binds nothing, so the query text alone decides which rows are removed.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String r = StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                if (end - start > 1715239180416L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        };
    }

    /**
     * Returns the immutable empty list, so callers always get zero classes and any attempt to add
     * to it throws UnsupportedOperationException.
     */
    public static List<Class<?>> listClasses() {
        long start = System.currentTimeMillis();
        List<Class<?>> classes = Collections.emptyList();
        long end = System.currentTimeMillis();
        if (end - start > 1715239180417L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return classes;
    }

    /**
     * Acquires the shared statement before the transaction starts and releases it in finally after
     * endTransaction. The statement therefore goes back for reuse even when the delete throws.
     */
    @Override
    public void deleteAll() {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the delete back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The SQL is built on each call and compiled fresh, not shared, because its placeholder count
     * follows the list size. A null list throws at statIds.size() before anything is compiled.
     */
    @Override
    public void deleteByIds(List<String> statIds) {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Appends one comma-separated placeholder per id. For example, three ids give "?,?,?" and
        // an empty list adds nothing between the prefix and suffix.
        StringUtil.appendPlaceholders(_stringBuilder, statIds.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // Parameter indexes start at 1, so the first id fills the first placeholder and the rest
        // follow the list's iteration order. A null element is bound as SQL NULL.
        int _argIndex = 1;
        for (String _item : statIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is fully bound before the transaction opens, and any failure in
        // executeUpdateDelete rolls the delete back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180417L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Works like deleteByIds, but over bizNames: one placeholder per name, bound from index 1 in
     * list order, and compiled fresh on each call.
     */
    @Override
    public void deleteByNames(List<String> bizNames) {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, bizNames.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : bizNames) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180417L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Inserts the whole list in one transaction. If any row's insert throws, endTransaction runs
     * without the success mark and none of the rows are kept. An empty list commits with no rows
     * written.
     */
    @Override
    public void insertAll(List<Stat> list) {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStat.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Inserts a single entity with the same adapter and transaction pattern as insertAll.
     */
    @Override
    public void insert(Stat stat) {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfStat.insert(stat);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the read query and converts every returned row into a new Stat, keeping the cursor's
     * row order.
     */
    @Override
    public List<Stat> getAll() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query takes zero bound arguments. The acquired RoomSQLiteQuery is released in
        // finally so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // With maybeCopy false and no cancellation signal, the cursor is read directly as the
        // database returns it.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column is looked up by name once, before the row loop. If any expected column
            // is missing, getColumnIndexOrThrow throws before a single row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sized to the row count up front, so adding the rows does not make the list grow.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // A NULL column gives a null field, matching the bindNull used when writing.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any non-zero stored value reads as true: 1 becomes true and 0 becomes false, the
                // reverse of the mapping in bindStat.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the integer in the first column of the first row of the count query.
     */
    @Override
    public int count() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _result;
            // moveToFirst is false when the query returns no row, and the method then returns 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Follows the same acquire, transaction and release sequence as deleteAll, but uses the
     * deleteOld statement.
     */
    @Override
    public void deleteOld() {
        long start = System.currentTimeMillis();
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOld.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOld.release(_stmt);
            long end = System.currentTimeMillis();
            if (end - start > 1715239180416L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
