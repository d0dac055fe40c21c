/*
 * Room DAO that keeps pending tour download records in the pending_tour_downloads table using
 * hand-written SQL. The constructor builds two adapters, one holding the insert statement and one
 * the delete statement. The write methods wrap those adapters in a transaction, so a failure rolls
 * back. Each read method binds its one long argument into a pooled RoomSQLiteQuery, maps cursor
 * rows into PendingTourDownload objects by column name, and releases the cursor and the query in
 * finally. Every column except user id and date turns SQL NULL into a null field.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.panorama.model5.PendingTourDownload;

/**
 * Implements PendingTourDownloadDao against the RoomDatabase it is given. Beyond that database,
 * the only state it holds is the two adapters built once in the constructor.
 */
public final class PendingTourDownloadDao2 implements PendingTourDownloadDao {
    public final RoomDatabase database;
    /**
     * Binds seven positional parameters in the column order of its INSERT, so the indices in bind
     * must stay in step with that column list.
     */
    public final EntityInsertionAdapter<PendingTourDownload> insertionAdapter;
    /**
     * Deletes by pending_tour_downloads_id only, so every other field of the object passed in is
     * ignored.
     */
    public final EntityDeletionOrUpdateAdapter<PendingTourDownload> deletionAdapter;

    public PendingTourDownloadDao2(RoomDatabase database) {
        this.database = database;
        // Created once per DAO, so every insert reuses this adapter's single prepared statement.
        insertionAdapter = new EntityInsertionAdapter<PendingTourDownload>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes any constraint conflict fail this statement with an exception
                // instead of replacing a row, so insertTourDownload never commits a conflicting
                // insert.
                return "INSERT OR ABORT INTO `pending_tour_downloads`(`pending_tour_downloads_id`,"
                        + "`pending_tour_downloads_custom_tour_id`,"
                        + "`pending_tour_downloads_temp_custom_tour_id`,"
                        + "`pending_tour_downloads_street_view_id`,"
                        + "`pending_tour_downloads_user_id`,"
                        + "`pending_tour_downloads_source`,"
                        + "`pending_tour_downloads_date`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTourDownload value) {
                // A null id binds SQL NULL. When the column is an auto-assigned key, the database
                // chooses the id, and insertTourDownload gets that value back from
                // insertAndReturnId.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getCustomTourId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCustomTourId());
                }

                if (value.getTempCustomTourId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getTempCustomTourId());
                }

                if (value.getStreetViewId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getStreetViewId());
                }

                // User id is bound with no null branch, so every inserted row carries a value for
                // parameter 5; date does the same for parameter 7.
                stmt.bindLong(5, value.getUserId());

                if (value.getSource() == null) {
                    stmt.bindNull(6);
                } else {
                    // Source is written through bindLong but read back with cursor.getInt in every
                    // query below.
                    stmt.bindLong(6, value.getSource());
                }

                stmt.bindLong(7, value.getDate());
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PendingTourDownload>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pending_tour_downloads` WHERE "
                        + "`pending_tour_downloads_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTourDownload value) {
                // A null id binds NULL, and a comparison with NULL never matches in SQL. Deleting
                // an object that was never saved therefore removes no row and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
    }

    @Override
    public long insertTourDownload(PendingTourDownload pendingTourDownload) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before beginTransaction so the check comes before the transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite assigns. If OR ABORT throws here, setTransactionSuccessful
            // is skipped and endTransaction rolls the insert back.
            long val = this.insertionAdapter.insertAndReturnId(pendingTourDownload);
            this.database.setTransactionSuccessful();
            return val;
        } finally {
            // Runs on success and on failure alike, and commits only when setTransactionSuccessful
            // was reached.
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteTourDownload(PendingTourDownload pendingTourDownload) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of deleted rows, which this method does not pass on, so
            // callers cannot tell whether any row matched.
            this.deletionAdapter.handle(pendingTourDownload);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PendingTourDownload getByCustomTourId(long customTourIdValue) {
        // Matches on custom tour id with no ORDER BY, so when several rows share that id, SQLite
        // decides which one comes first.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_custom_tour_id = ?";
        // Pooled query object with one argument slot. It must be released in finally so the pool
        // gets it back.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        roomSQLiteQuery.bindLong(_argIndex, customTourIdValue);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so it stays live until it is
        // closed below.
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streepViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            PendingTourDownload _result = null;
            // An empty result leaves _result null, so callers get null rather than an exception
            // when no download matches.
            if(cursor.moveToFirst()) {
                _result = new PendingTourDownload();
                // Each nullable column checks isNull first because getLong reads SQL NULL as 0,
                // which would lose the null.
                if(cursor.isNull(id)) {
                    _result.setId(null);
                } else {
                    _result.setId(cursor.getLong(id));
                }
                if(cursor.isNull(customTourId)) {
                    _result.setCustomTourId(null);
                } else {
                    _result.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _result.setTempCustomTourId(null);
                } else {
                    _result.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streepViewId)) {
                    _result.setStreetViewId(null);
                } else {
                    _result.setStreetViewId(cursor.getLong(streepViewId));
                }
                // User id and date have no null check, so a NULL stored in either column is read
                // as 0.
                _result.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _result.setSource(null);
                } else {
                    _result.setSource(cursor.getInt(source));
                }
                _result.setDate(cursor.getLong(date));
            }
            return _result;
        } finally {
            // Both steps run even when mapping throws, so neither the cursor nor the pooled query
            // is left open.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public PendingTourDownload getByTempCustomTourId(long tempCustomTourIdValue) {
        // Same single-row lookup as getByCustomTourId, filtered on the temporary custom tour id
        // instead; the mapping and edge cases match.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_temp_custom_tour_id = ?";
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        roomSQLiteQuery.bindLong(_argIndex, tempCustomTourIdValue);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streepViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            PendingTourDownload _result = null;
            // Example: when no row has a temp id of 5, moveToFirst returns false and the method
            // returns null.
            if(cursor.moveToFirst()) {
                _result = new PendingTourDownload();
                if(cursor.isNull(id)) {
                    _result.setId(null);
                } else {
                    _result.setId(cursor.getLong(id));
                }
                if(cursor.isNull(customTourId)) {
                    _result.setCustomTourId(null);
                } else {
                    _result.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _result.setTempCustomTourId(null);
                } else {
                    _result.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streepViewId)) {
                    _result.setStreetViewId(null);
                } else {
                    _result.setStreetViewId(cursor.getLong(streepViewId));
                }
                _result.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _result.setSource(null);
                } else {
                    _result.setSource(cursor.getInt(source));
                }
                _result.setDate(cursor.getLong(date));
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public PendingTourDownload getByPendingDownloadId(long pendingDownloadId) {
        // Filters on pending_tour_downloads_id, the same column the delete adapter keys on, so a
        // record returned here can be handed back to deleteTourDownload.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_id = ?";
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        roomSQLiteQuery.bindLong(_argIndex, pendingDownloadId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streetViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            PendingTourDownload _result = null;
            if(cursor.moveToFirst()) {
                _result = new PendingTourDownload();
                if(cursor.isNull(id)) {
                    _result.setId(null);
                } else {
                    _result.setId(cursor.getLong(id));
                }
                if(cursor.isNull(customTourId)) {
                    _result.setCustomTourId(null);
                } else {
                    _result.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _result.setTempCustomTourId(null);
                } else {
                    _result.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streetViewId)) {
                    _result.setStreetViewId(null);
                } else {
                    _result.setStreetViewId(cursor.getLong(streetViewId));
                }
                _result.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _result.setSource(null);
                } else {
                    _result.setSource(cursor.getInt(source));
                }
                _result.setDate(cursor.getLong(date));
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void deleteTourDownloads(List<PendingTourDownload> pendingToursDownload) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the one delete statement once per element inside this single
            // transaction. If an exception occurs, none of the deletes is committed, and an empty
            // list commits nothing.
            this.deletionAdapter.handleMultiple(pendingToursDownload);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PendingTourDownload getById(long id) {
        // Runs the same query as getByPendingDownloadId, keyed on the record's own id.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_id = ?";
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        roomSQLiteQuery.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            // Named _id so it does not shadow the id parameter bound above.
            int _id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streetViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            PendingTourDownload _result = null;
            if(cursor.moveToFirst()) {
                _result = new PendingTourDownload();
                if(cursor.isNull(_id)) {
                    _result.setId(null);
                } else {
                    _result.setId(cursor.getLong(_id));
                }
                if(cursor.isNull(customTourId)) {
                    _result.setCustomTourId(null);
                } else {
                    _result.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _result.setTempCustomTourId(null);
                } else {
                    _result.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streetViewId)) {
                    _result.setStreetViewId(null);
                } else {
                    _result.setStreetViewId(cursor.getLong(streetViewId));
                }
                _result.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _result.setSource(null);
                } else {
                    _result.setSource(cursor.getInt(source));
                }
                _result.setDate(cursor.getLong(date));
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public PendingTourDownload getBySteetViewId(long streetViewIdValue) {
        // Filters on the street view id. Like the other single lookups, it maps only the first
        // matching row and returns null when none matches.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_street_view_id = ?";
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 1);
        int _argIndex = 1;
        roomSQLiteQuery.bindLong(_argIndex, streetViewIdValue);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streetViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            PendingTourDownload _result = null;
            if(cursor.moveToFirst()) {
                _result = new PendingTourDownload();
                if(cursor.isNull(id)) {
                    _result.setId(null);
                } else {
                    _result.setId(cursor.getLong(id));
                }
                if(cursor.isNull(customTourId)) {
                    _result.setCustomTourId(null);
                } else {
                    _result.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _result.setTempCustomTourId(null);
                } else {
                    _result.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streetViewId)) {
                    _result.setStreetViewId(null);
                } else {
                    _result.setStreetViewId(cursor.getLong(streetViewId));
                }
                _result.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _result.setSource(null);
                } else {
                    _result.setSource(cursor.getInt(source));
                }
                _result.setDate(cursor.getLong(date));
            }
            return _result;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public List<PendingTourDownload> getAllTourDownloads() {
        // No WHERE and no ORDER BY, so every pending download is returned in whatever order SQLite
        // yields.
        String query = "SELECT pending_tour_downloads.* FROM pending_tour_downloads ";
        // Zero argument slots, since this query has no placeholders to bind.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, roomSQLiteQuery, false);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_id");
            int customTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_custom_tour_id");
            int tempCustomTourId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_temp_custom_tour_id");
            int streetViewId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_street_view_id");
            int userId = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_user_id");
            int source = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_source");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "pending_tour_downloads_date");
            // Sized from getCount to avoid regrowth. An empty table yields an empty list, never
            // null.
            List<PendingTourDownload> _result = new ArrayList<PendingTourDownload>(cursor.getCount());
            // A new cursor starts before the first row, so moveToNext alone visits every row, the
            // first one included.
            while (cursor.moveToNext()) {
                PendingTourDownload _item = new PendingTourDownload();
                if(cursor.isNull(id)) {
                    _item.setId(null);
                } else {
                    _item.setId(cursor.getLong(id));
                }
                if(cursor.isNull(customTourId)) {
                    _item.setCustomTourId(null);
                } else {
                    _item.setCustomTourId(cursor.getLong(customTourId));
                }
                if(cursor.isNull(tempCustomTourId)) {
                    _item.setTempCustomTourId(null);
                } else {
                    _item.setTempCustomTourId(cursor.getLong(tempCustomTourId));
                }
                if(cursor.isNull(streetViewId)) {
                    _item.setStreetViewId(null);
                } else {
                    _item.setStreetViewId(cursor.getLong(streetViewId));
                }
                _item.setUserId(cursor.getLong(userId));
                if(cursor.isNull(source)) {
                    _item.setSource(null);
                } else {
                    _item.setSource(cursor.getInt(source));
                }
                _item.setDate(cursor.getLong(date));
                // Each row becomes its own new object, so list entries share no state.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released even if mapping throws partway through
            // the list.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
