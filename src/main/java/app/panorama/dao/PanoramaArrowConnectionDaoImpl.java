/*
 * Stores and reads rows of panorama_arrow_connections through Room. Each row links a first and a
 * second panorama by numeric id and by string pano id, and carries a yaw and three flags. The
 * constructor builds the insert, delete and update adapters and three shared statements once, and
 * every write method reuses them. Writes bind values, run inside a transaction on the one
 * RoomDatabase, and return pooled statements in a finally block. Reads bind a query, walk the
 * cursor and rebuild PanoramaArrowConnection objects column by column, either once or as LiveData
 * and Flowable streams that re-run when the watched tables change. Pair lookups bind both orders
 * of the two ids, so the direction of a pair does not matter.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.PanoramaArrowConnection;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PanoramaArrowConnectionDao. Its state is the database plus six helpers, all final and
 * set once in the constructor, so one instance serves repeated calls with no per-call setup beyond
 * binding query arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaArrowConnectionDaoImpl implements PanoramaArrowConnectionDao {
  // Database that every adapter and shared statement is tied to. It supplies the transactions used
  // by the write methods and the invalidation tracker that drives the LiveData and Flowable
  // queries.
  public final RoomDatabase __db;

  // Writes all ten columns of a new row. insert and insertAll share it, so both follow the same
  // column order and conflict rule.
  public final EntityInsertionAdapter<PanoramaArrowConnection> __insertionAdapterOfPanoramaArrowConnection;

  // Deletes a row by primary key only; the other fields of the passed entity play no part in which
  // row goes.
  public final EntityDeletionOrUpdateAdapter<PanoramaArrowConnection> __deletionAdapterOfPanoramaArrowConnection;

  // Rewrites every column of the row whose key equals the entity's current id; used by update and
  // updateAll.
  public final EntityDeletionOrUpdateAdapter<PanoramaArrowConnection> __updateAdapterOfPanoramaArrowConnection;

  // Pooled statement for deleting the connection between two panoramas in either direction;
  // acquire and release around each use let calls on different threads avoid sharing one bound
  // statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBetween;

  // Pooled statement that flips the locked flag on the connection between two panoramas, again
  // matching both directions.
  public final SharedSQLiteStatement __preparedStmtOfSetLocked;

  // Pooled statement removing every connection that names one panorama at either end.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPanorama;

  // Only builds the helper objects; the SQL text is handed over through the createQuery overrides,
  // which Room calls when it needs the compiled statement.
  public PanoramaArrowConnectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanoramaArrowConnection = new EntityInsertionAdapter<PanoramaArrowConnection>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a primary or unique key conflict stops the statement and raises an
        // exception instead of replacing the row. The column list fixes the placeholder order:
        // index 1 is the id and index 10 the locked flag, which bind below must follow exactly.
        return "INSERT OR ABORT INTO `panorama_arrow_connections`(`panorama_arrow_connection_id`,`panorama_arrow_connections_remote_id`,`panorama_arrow_connection_first_panorama_id`,`panorama_arrow_connection_first_panorama_pano_id`,`panorama_arrow_connection_second_panorama_id`,`panorama_arrow_connection_second_panorama_pano_id`,`panorama_arrow_connection_yaw`,`panorama_arrow_connection_remote`,`panorama_arrow_connection_synched`,`panorama_arrow_connection_locked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaArrowConnection value) {
        // The id is a nullable Long, so a new entity without an id binds SQL NULL. With an integer
        // primary key SQLite then picks the key itself, and insertAndReturnId reports it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Remote id, both panorama ids and both pano ids are nullable and get the same treatment:
        // NULL when absent, otherwise the value, so a half-filled entity can still be stored.
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        if (value.getFirstPanoramaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFirstPanoramaId());
        }
        // The pano ids are strings, bound with bindString, unlike the numeric panorama ids in
        // slots 3 and 5; each end of the link keeps both kinds of identifier.
        if (value.getFirstPanoramaPanoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstPanoramaPanoId());
        }
        if (value.getSecondPanoramaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSecondPanoramaId());
        }
        if (value.getSecondPanoramaPanoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondPanoramaPanoId());
        }
        // Yaw is a primitive int widened to long for binding. It is read back with getInt, so
        // stored values stay within int range as long as only this code writes them.
        stmt.bindLong(7, value.getYaw());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers below treat
        // any nonzero value as true, so a stored 2 would also read back as true.
        _tmp = value.isRemote() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfPanoramaArrowConnection = new EntityDeletionOrUpdateAdapter<PanoramaArrowConnection>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and in SQL "= NULL" never matches, so deleting an entity that was
        // never saved removes nothing and raises no error.
        return "DELETE FROM `panorama_arrow_connections` WHERE `panorama_arrow_connection_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaArrowConnection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPanoramaArrowConnection = new EntityDeletionOrUpdateAdapter<PanoramaArrowConnection>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is set from the entity, and the row is chosen by the id
        // in the eleventh placeholder. Because slot 1 and slot 11 both take getId, the key is
        // rewritten to its own value and does not move.
        return "UPDATE OR ABORT `panorama_arrow_connections` SET `panorama_arrow_connection_id` = ?,`panorama_arrow_connections_remote_id` = ?,`panorama_arrow_connection_first_panorama_id` = ?,`panorama_arrow_connection_first_panorama_pano_id` = ?,`panorama_arrow_connection_second_panorama_id` = ?,`panorama_arrow_connection_second_panorama_pano_id` = ?,`panorama_arrow_connection_yaw` = ?,`panorama_arrow_connection_remote` = ?,`panorama_arrow_connection_synched` = ?,`panorama_arrow_connection_locked` = ? WHERE `panorama_arrow_connection_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaArrowConnection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        if (value.getFirstPanoramaId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFirstPanoramaId());
        }
        if (value.getFirstPanoramaPanoId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstPanoramaPanoId());
        }
        if (value.getSecondPanoramaId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSecondPanoramaId());
        }
        if (value.getSecondPanoramaPanoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecondPanoramaPanoId());
        }
        stmt.bindLong(7, value.getYaw());
        final int _tmp;
        _tmp = value.isRemote() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The WHERE id is bound last at index 11. A null id again matches no row, so updating an
        // unsaved entity is a silent no-op.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteBetween = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two bracketed conditions cover the pair in both directions: with ids 7 and 9 bound
        // as (7, 9) then (9, 7), a row stored as 7→9 or as 9→7 is deleted.
        final String _query = "DELETE FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfSetLocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new lock value, and 2 to 5 hold the pair in both orders, the same
        // layout as the delete-between statement shifted by one.
        final String _query = "UPDATE panorama_arrow_connections SET panorama_arrow_connection_locked = ? WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPanorama = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One panorama id is bound twice, once for each end, so a row is removed whether that
        // panorama is its first or its second end.
        final String _query = "DELETE FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(PanoramaArrowConnection element) {
    // Room refuses this blocking call while a suspending transaction is open on the thread; the
    // check runs before any transaction starts here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. If the OR ABORT rule fires, the exception skips
      // setTransactionSuccessful, and endTransaction in the finally block rolls the work back.
      long _result = __insertionAdapterOfPanoramaArrowConnection.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(List<PanoramaArrowConnection> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element, in input order. All inserts share a single transaction, so one
      // conflict in the list throws and undoes the whole batch. An empty list inserts nothing.
      List<Long> _result = __insertionAdapterOfPanoramaArrowConnection.insertAndReturnIdsList(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<PanoramaArrowConnection> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by its id inside one transaction. Elements with no matching row,
      // including unsaved ones, are skipped without error.
      __deletionAdapterOfPanoramaArrowConnection.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<PanoramaArrowConnection> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the full-row update to each element within one transaction, so either all rows
      // change or, if one throws, none do.
      __updateAdapterOfPanoramaArrowConnection.handleMultiple(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PanoramaArrowConnection element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-element form of updateAll. The affected-row count is not returned, so a caller
      // cannot tell whether a row with that id existed.
      __updateAdapterOfPanoramaArrowConnection.handle(element);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBetween(long firstId, long secondId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement if it is free, or a fresh one if another
    // caller holds it. That is why release must always follow.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBetween.acquire();
    int _argIndex = 1;
    // Slots 1 and 2 take (firstId, secondId) and slots 3 and 4 take them swapped. With firstId 3
    // and secondId 5 the query removes rows stored as 3→5 and as 5→3.
    _stmt.bindLong(_argIndex, firstId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, secondId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, secondId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, firstId);
    // Binding happens before the transaction starts because it only fills the statement and
    // touches no table.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction and sits in the finally block, so the pooled statement
      // goes back even when execution throws.
      __preparedStmtOfDeleteBetween.release(_stmt);
    }
  }

  @Override
  public void setLocked(long firstId, long secondId, boolean locked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocked.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 for slot 1, matching how the insert and update adapters store the
    // flag.
    _tmp = locked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The pair is bound in both orders in slots 2 to 5, as in deleteBetween: with ids 4 and 8,
    // rows 4→8 and 8→4 both get the new lock value.
    _stmt.bindLong(_argIndex, firstId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, secondId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, secondId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, firstId);
    __db.beginTransaction();
    try {
      // Changes every matching row; if no connection exists between the two panoramas the update
      // touches zero rows and returns quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocked.release(_stmt);
    }
  }

  @Override
  public void deleteByPanorama(long panoramaId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPanorama.acquire();
    int _argIndex = 1;
    // Both placeholders take the same id: deleting panorama 12 removes 12→x and x→12 rows in one
    // statement.
    _stmt.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, panoramaId);
    __db.beginTransaction();
    try {
      // A single statement covers both ends, so the removal is atomic even without relying on the
      // surrounding transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPanorama.release(_stmt);
    }
  }

  @Override
  public List<PanoramaArrowConnection> findByTour(long tourId) {
    // Walks tour → panoramas_groups → panoramas → connections, joining connections on the first
    // panorama id only. A row is returned when its first panorama belongs to a group of this tour,
    // whatever its second panorama is.
    final String _sql = "SELECT panorama_arrow_connections.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id JOIN panorama_arrow_connections ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id WHERE tours.tour_id = ? ";
    // A pooled query object sized for one argument; it returns to the pool through release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    // Runs as a plain read without starting a transaction. The cursor must be closed in finally
    // whether the mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // result lacks that column, which ties this mapping to the table's column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
      final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
      final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
      final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
      final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
      final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
      // The list is sized from the cursor's row count. An empty result returns an empty list,
      // never null.
      final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaArrowConnection _item;
        _item = new PanoramaArrowConnection();
        final Long _tmpId;
        // Each nullable column is checked with isNull first, because getLong on a NULL cell would
        // give a number and lose the difference between missing and zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final Long _tmpFirstPanoramaId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
          _tmpFirstPanoramaId = null;
        } else {
          _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
        }
        _item.setFirstPanoramaId(_tmpFirstPanoramaId);
        final String _tmpFirstPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
          _tmpFirstPanoramaPanoId = null;
        } else {
          _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
        }
        _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
        final Long _tmpSecondPanoramaId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
          _tmpSecondPanoramaId = null;
        } else {
          _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
        }
        _item.setSecondPanoramaId(_tmpSecondPanoramaId);
        final String _tmpSecondPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
          _tmpSecondPanoramaPanoId = null;
        } else {
          _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
        }
        _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
        final int _tmpYaw;
        _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
        _item.setYaw(_tmpYaw);
        final boolean _tmpRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemote);
        // A stored flag counts as true whenever it is nonzero, mirroring the 1 or 0 written by the
        // adapters.
        _tmpRemote = _tmp != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_1 != 0;
        _item.setSynched(_tmpSynched);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _item.setLocked(_tmpLocked);
        // A new object is built for every row, so callers can modify the returned entities without
        // affecting one another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before returning the query object to the pool; both steps sit in finally
      // so a mapping failure still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramaArrowConnection> listByTour(long tourId) {
    // Same SQL, binding and row mapping as findByTour, so both methods return equal lists for the
    // same tour.
    final String _sql = "SELECT panorama_arrow_connections.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id JOIN panorama_arrow_connections ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id WHERE tours.tour_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    // Executed immediately on the calling thread, so this must not be called where blocking
    // database work is not allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
      final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
      final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
      final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
      final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
      final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
      // The result list holds only connections found through the tour join; a connection whose
      // first panorama is in no group of the tour is absent.
      final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramaArrowConnection _item;
        _item = new PanoramaArrowConnection();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final Long _tmpFirstPanoramaId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
          _tmpFirstPanoramaId = null;
        } else {
          _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
        }
        _item.setFirstPanoramaId(_tmpFirstPanoramaId);
        final String _tmpFirstPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
          _tmpFirstPanoramaPanoId = null;
        } else {
          _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
        }
        _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
        final Long _tmpSecondPanoramaId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
          _tmpSecondPanoramaId = null;
        } else {
          _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
        }
        _item.setSecondPanoramaId(_tmpSecondPanoramaId);
        final String _tmpSecondPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
          _tmpSecondPanoramaPanoId = null;
        } else {
          _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
        }
        _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
        final int _tmpYaw;
        _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
        _item.setYaw(_tmpYaw);
        final boolean _tmpRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_1 != 0;
        _item.setSynched(_tmpSynched);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _item.setLocked(_tmpLocked);
        _result.add(_item);
      }
      // The list is fully built before return; the cursor is closed in finally and not passed to
      // the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PanoramaArrowConnection>> liveByTour(long tourId) {
    // The query text and mapping match findByTour; only the delivery differs, as LiveData.
    final String _sql = "SELECT panorama_arrow_connections.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id JOIN panorama_arrow_connections ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id WHERE tours.tour_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tour id is bound once here. Every later re-run of the query reuses this same bound
    // statement.
    _statement.bindLong(_argIndex, tourId);
    // All four joined tables are watched, so a change to tours, groups or panoramas, such as
    // moving a panorama into another group, re-runs the query as well as edits to connections. The
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas","panorama_arrow_connections"}, false, new Callable<List<PanoramaArrowConnection>>() {
      @Override
      public List<PanoramaArrowConnection> call() throws Exception {
        // Called by Room each time it delivers a value, on a background executor, not on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
          final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
          final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
          final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
          final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
          final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
          // Each run builds a new list, so a LiveData observer receives a different list instance
          // per change.
          final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaArrowConnection _item;
            _item = new PanoramaArrowConnection();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final Long _tmpFirstPanoramaId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
              _tmpFirstPanoramaId = null;
            } else {
              _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
            }
            _item.setFirstPanoramaId(_tmpFirstPanoramaId);
            final String _tmpFirstPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
              _tmpFirstPanoramaPanoId = null;
            } else {
              _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
            }
            _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
            final Long _tmpSecondPanoramaId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
              _tmpSecondPanoramaId = null;
            } else {
              _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
            }
            _item.setSecondPanoramaId(_tmpSecondPanoramaId);
            final String _tmpSecondPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
              _tmpSecondPanoramaPanoId = null;
            } else {
              _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
            }
            _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
            final int _tmpYaw;
            _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
            _item.setYaw(_tmpYaw);
            final boolean _tmpRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must stay alive because the next
          // invalidation runs call again with it.
          _cursor.close();
        }
      }

      // finalize releases the shared query object once the callable itself is garbage collected,
      // the one point where this statement returns to the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PanoramaArrowConnection>> observeByTour(long tourId) {
    // Same tour query as liveByTour, exposed as an RxJava Flowable instead of LiveData.
    final String _sql = "SELECT panorama_arrow_connections.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id JOIN panorama_arrow_connections ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id WHERE tours.tour_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // RxRoom emits a result on subscription and again whenever one of the four listed tables is
    // invalidated, running call off the subscriber's thread.
    return RxRoom.createFlowable(__db, new String[]{"tours","panoramas_groups","panoramas","panorama_arrow_connections"}, new Callable<List<PanoramaArrowConnection>>() {
      @Override
      public List<PanoramaArrowConnection> call() throws Exception {
        // The bound statement from the outer method is queried again on every emission, so results
        // always reflect the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
          final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
          final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
          final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
          final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
          final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
          // An empty tour still emits an empty list rather than nothing, so subscribers always
          // receive a value.
          final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaArrowConnection _item;
            _item = new PanoramaArrowConnection();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final Long _tmpFirstPanoramaId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
              _tmpFirstPanoramaId = null;
            } else {
              _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
            }
            _item.setFirstPanoramaId(_tmpFirstPanoramaId);
            final String _tmpFirstPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
              _tmpFirstPanoramaPanoId = null;
            } else {
              _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
            }
            _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
            final Long _tmpSecondPanoramaId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
              _tmpSecondPanoramaId = null;
            } else {
              _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
            }
            _item.setSecondPanoramaId(_tmpSecondPanoramaId);
            final String _tmpSecondPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
              _tmpSecondPanoramaPanoId = null;
            } else {
              _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
            }
            _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
            final int _tmpYaw;
            _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
            _item.setYaw(_tmpYaw);
            final boolean _tmpRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each emission, while the statement stays bound for the next
          // one.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Room releases the statement only when this callable is collected, so it stays held for
        // as long as the Flowable can still emit.
        _statement.release();
      }
    });
  }

  @Override
  public PanoramaArrowConnection findBetween(long firstId, long secondId) {
    // Direction-free lookup: the pair is matched as first→second or second→first, as in
    // deleteBetween and setLocked.
    final String _sql = "SELECT panorama_arrow_connections.* FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) ";
    // Four placeholders, bound with firstId, secondId, secondId, firstId in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, firstId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, secondId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, secondId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, firstId);
    // Blocking read checked against suspending transactions before it runs, as in the other
    // synchronous methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
      final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
      final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
      final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
      final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
      final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
      final PanoramaArrowConnection _result;
      // Only the first row is read. There is no ORDER BY, so if both 7→9 and 9→7 are stored, this
      // query does not fix which one comes back.
      if(_cursor.moveToFirst()) {
        // The single result is filled field by field with the same null checks and flag conversion
        // used by the list queries.
        _result = new PanoramaArrowConnection();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final Long _tmpFirstPanoramaId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
          _tmpFirstPanoramaId = null;
        } else {
          _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
        }
        _result.setFirstPanoramaId(_tmpFirstPanoramaId);
        final String _tmpFirstPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
          _tmpFirstPanoramaPanoId = null;
        } else {
          _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
        }
        _result.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
        final Long _tmpSecondPanoramaId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
          _tmpSecondPanoramaId = null;
        } else {
          _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
        }
        _result.setSecondPanoramaId(_tmpSecondPanoramaId);
        final String _tmpSecondPanoramaPanoId;
        if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
          _tmpSecondPanoramaPanoId = null;
        } else {
          _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
        }
        _result.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
        final int _tmpYaw;
        _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
        _result.setYaw(_tmpYaw);
        final boolean _tmpRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_1 != 0;
        _result.setSynched(_tmpSynched);
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        _result.setLocked(_tmpLocked);
      } else {
        // No matching connection yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are released in finally even when the method returns null.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PanoramaArrowConnection>> liveByPanorama(long panoramaId) {
    // Matches connections that name the panorama at either end; with panorama 12, rows 12→x and
    // x→12 are both returned.
    final String _sql = "SELECT panorama_arrow_connections.* FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ";
    // Two placeholders, both filled with the same panoramaId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    // Only panorama_arrow_connections is watched, since the query reads no other table; edits
    // elsewhere do not trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panorama_arrow_connections"}, false, new Callable<List<PanoramaArrowConnection>>() {
      @Override
      public List<PanoramaArrowConnection> call() throws Exception {
        // Re-executes the twice-bound statement each time the connections table changes while the
        // LiveData is observed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
          final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
          final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
          final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
          final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
          final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
          // An observed panorama with no connections produces an empty list, not null.
          final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaArrowConnection _item;
            _item = new PanoramaArrowConnection();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final Long _tmpFirstPanoramaId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
              _tmpFirstPanoramaId = null;
            } else {
              _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
            }
            _item.setFirstPanoramaId(_tmpFirstPanoramaId);
            final String _tmpFirstPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
              _tmpFirstPanoramaPanoId = null;
            } else {
              _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
            }
            _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
            final Long _tmpSecondPanoramaId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
              _tmpSecondPanoramaId = null;
            } else {
              _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
            }
            _item.setSecondPanoramaId(_tmpSecondPanoramaId);
            final String _tmpSecondPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
              _tmpSecondPanoramaPanoId = null;
            } else {
              _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
            }
            _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
            final int _tmpYaw;
            _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
            _item.setYaw(_tmpYaw);
            final boolean _tmpRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is kept for future runs; only the cursor is closed per run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The only release of this LiveData's query object, done when the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PanoramaArrowConnection>> observeByPanorama(long panoramaId) {
    // Same either-end query as liveByPanorama, delivered as a Flowable.
    final String _sql = "SELECT panorama_arrow_connections.* FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    // Emits once on subscription and again whenever panorama_arrow_connections is invalidated,
    // including by the insert, update and delete methods above.
    return RxRoom.createFlowable(__db, new String[]{"panorama_arrow_connections"}, new Callable<List<PanoramaArrowConnection>>() {
      @Override
      public List<PanoramaArrowConnection> call() throws Exception {
        // Each emission re-queries with the same bound panorama id; the result reflects rows
        // committed at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connections_remote_id");
          final int _cursorIndexOfFirstPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_id");
          final int _cursorIndexOfFirstPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_first_panorama_pano_id");
          final int _cursorIndexOfSecondPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_id");
          final int _cursorIndexOfSecondPanoramaPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_second_panorama_pano_id");
          final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_yaw");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_synched");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_arrow_connection_locked");
          // A new list and new entities per emission, so downstream operators never share mutable
          // objects between emissions.
          final List<PanoramaArrowConnection> _result = new ArrayList<PanoramaArrowConnection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaArrowConnection _item;
            _item = new PanoramaArrowConnection();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final Long _tmpFirstPanoramaId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaId)) {
              _tmpFirstPanoramaId = null;
            } else {
              _tmpFirstPanoramaId = _cursor.getLong(_cursorIndexOfFirstPanoramaId);
            }
            _item.setFirstPanoramaId(_tmpFirstPanoramaId);
            final String _tmpFirstPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfFirstPanoramaPanoId)) {
              _tmpFirstPanoramaPanoId = null;
            } else {
              _tmpFirstPanoramaPanoId = _cursor.getString(_cursorIndexOfFirstPanoramaPanoId);
            }
            _item.setFirstPanoramaPanoId(_tmpFirstPanoramaPanoId);
            final Long _tmpSecondPanoramaId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaId)) {
              _tmpSecondPanoramaId = null;
            } else {
              _tmpSecondPanoramaId = _cursor.getLong(_cursorIndexOfSecondPanoramaId);
            }
            _item.setSecondPanoramaId(_tmpSecondPanoramaId);
            final String _tmpSecondPanoramaPanoId;
            if (_cursor.isNull(_cursorIndexOfSecondPanoramaPanoId)) {
              _tmpSecondPanoramaPanoId = null;
            } else {
              _tmpSecondPanoramaPanoId = _cursor.getString(_cursorIndexOfSecondPanoramaPanoId);
            }
            _item.setSecondPanoramaPanoId(_tmpSecondPanoramaPanoId);
            final int _tmpYaw;
            _tmpYaw = _cursor.getInt(_cursorIndexOfYaw);
            _item.setYaw(_tmpYaw);
            final boolean _tmpRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpLocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp_2 != 0;
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after mapping; the statement outlives this call for later emissions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool when the callable is collected, after the
        // Flowable can no longer use it.
        _statement.release();
      }
    });
  }
}
