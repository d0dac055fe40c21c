/*
 * Reads and writes rows of the panoramas_groups table through Room, and loads each group's
 * panoramas from the panoramas table. The constructor builds four reusable statement helpers over
 * one RoomDatabase. Insert, update and delete methods run those helpers inside a transaction that
 * commits only if the helper returns without throwing. Blocking getters acquire a pooled query,
 * bind a tour or group id, map each cursor row field by field into a PanoramasGroup, and release
 * the query in finally. The observe methods instead hand a Callable to the invalidation tracker,
 * which re-runs it whenever a listed table changes and holds the bound query until the Callable is
 * finalized.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.room.tour.GroupSummary;
import app.room.tour.GroupWithPanoramas;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PanoramaGroupDao over a single RoomDatabase. The four statement helpers are created
 * once in the constructor and shared by every call on this instance, so the SQL text and the bind
 * order inside each helper must stay in step with each other.
 */
public final class PanoramaGroupDao2 implements PanoramaGroupDao {
  /**
   * Used for transactions, for every query, and for the invalidation tracker that makes the
   * LiveData results re-query when the watched tables change.
   */
  public final RoomDatabase __db;

  /**
   * One compiled DELETE reused across calls. deleteGroupById must acquire it, bind its single
   * parameter and release it, so that a later call can take it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteGroupById;

  /**
   * Builds and binds the INSERT for a whole PanoramasGroup. With OR ABORT, a constraint conflict
   * such as an existing primary key makes the statement fail and throw instead of replacing the
   * row.
   */
  public final EntityInsertionAdapter<PanoramasGroup> __insertionAdapterOfPanoramasGroup;

  /**
   * Deletes by primary key only. Every other field of the passed group is ignored when the
   * matching row is chosen.
   */
  public final EntityDeletionOrUpdateAdapter<PanoramasGroup> __deletionAdapterOfPanoramasGroup;

  /**
   * Rewrites every column of the row whose key equals the group's id. A group that matches no row
   * is left as is, and no row is added.
   */
  public final EntityDeletionOrUpdateAdapter<PanoramasGroup> __updateAdapterOfPanoramasGroup;

  /**
   * Each helper receives the same database so that its statements compile against, and run on,
   * that connection pool.
   */
  public PanoramaGroupDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteGroupById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the group id that deleteGroupById binds at index 1.
        final String _query = "DELETE FROM panoramas_groups WHERE panoramas_groups.panoramas_group_id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPanoramasGroup = new EntityInsertionAdapter<PanoramasGroup>(__db) {
      @Override
      public String createQuery() {
        // The eight columns map to bind indices 1 to 8 in this order. Adding or moving a column
        // means changing bind() to match, or values end up in the wrong columns.
        return "INSERT OR ABORT INTO `panoramas_groups`(`panoramas_group_id`,`id_custom_pano_group`,`panoramas_group_name`,`panoramas_group_color`,`panoramas_group_default_group`,`panoramas_group_tour_id`,`panoramas_group_synched`,`panoramas_group_remote`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramasGroup value) {
        // Nullable Long and String fields are checked first, because unboxing a null Long for
        // bindLong would throw a NullPointerException. A null value is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomPanoGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomPanoGroupId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        // Booleans have no SQLite type, so they are stored as 1 for true and 0 for false. The read
        // paths below turn any nonzero value back into true.
        _tmp = value.isDefaultGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTourId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTourId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemote() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    this.__deletionAdapterOfPanoramasGroup = new EntityDeletionOrUpdateAdapter<PanoramasGroup>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key appears in the WHERE clause, so groups that differ in name or
        // colour but share an id delete the same row.
        return "DELETE FROM `panoramas_groups` WHERE `panoramas_group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramasGroup value) {
        // With a null id the comparison "= NULL" is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPanoramasGroup = new EntityDeletionOrUpdateAdapter<PanoramasGroup>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 set the new values and parameter 9 selects the row. Because the id is
        // also written back, the key itself stays the same.
        return "UPDATE OR ABORT `panoramas_groups` SET `panoramas_group_id` = ?,`id_custom_pano_group` = ?,`panoramas_group_name` = ?,`panoramas_group_color` = ?,`panoramas_group_default_group` = ?,`panoramas_group_tour_id` = ?,`panoramas_group_synched` = ?,`panoramas_group_remote` = ? WHERE `panoramas_group_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramasGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomPanoGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomPanoGroupId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final int _tmp;
        _tmp = value.isDefaultGroup() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTourId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTourId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemote() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // The ninth slot repeats the id for the WHERE clause. A null id matches no row, so such a
        // group is never updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the new row. The single-row insert still gets its
   * own transaction, so a failure leaves nothing behind.
   */
  @Override
  public long insertGroup(final PanoramasGroup group) {
    // Fails early when the caller is inside a suspending Room transaction, where this blocking
    // call is not allowed to run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPanoramasGroup.insertAndReturnId(group);
      // Marking success before endTransaction is what commits the insert. If insertAndReturnId
      // throws, this line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All groups are deleted in one transaction, so an exception partway through rolls back the rows
   * already deleted. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void deleteGroups(final List<PanoramasGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPanoramasGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the groups whose tour id equals tourId, including default groups. The inner JOIN also
   * requires that a tours row with that id exists, otherwise the list is empty.
   */
  @Override
  public LiveData<List<PanoramasGroup>> observeGroupsByTourId(final long tourId) {
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    // Acquires a pooled query with room for one argument. It is bound once here and reused by
    // every later re-run of call(), then released in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // Watches both tables named in the query, so a change to either one triggers a re-query. The
    // false flag means call() runs outside a transaction, because it does a single read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups",
        "tours"}, false, new Callable<List<PanoramasGroup>>() {
      @Override
      public List<PanoramasGroup> call() throws Exception {
        // Runs each time the tracker sees a change, reading the same bound statement again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
          final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
          final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
          final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
          // Presizes the list to the row count, so adding the groups never causes it to regrow.
          final List<PanoramasGroup> _result = new ArrayList<PanoramasGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramasGroup _item;
            _item = new PanoramasGroup();
            final Long _tmpId;
            // The nullable id and foreign keys are read through isNull, so a NULL column becomes
            // null rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpCustomId;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId = null;
            } else {
              _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
            }
            _item.setCustomPanoGroupId(_tmpCustomId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final boolean _tmpDefault_group;
            final int _tmp;
            // Any nonzero stored value becomes true. For example, 1 yields true and 0 yields
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
            _tmpDefault_group = _tmp != 0;
            _item.setDefaultGroup(_tmpDefault_group);
            final Long _tmpTourId;
            if (_cursor.isNull(_cursorIndexOfTourId)) {
              _tmpTourId = null;
            } else {
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            }
            _item.setTourId(_tmpTourId);
            final boolean _tmpChanged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
            _tmpChanged = _tmp_1 != 0;
            _item.setSynched(_tmpChanged);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            _result.add(_item);
          }
          // Returns an empty list, never null, when the tour has no groups.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable, and with it the LiveData, is garbage
      // collected. Releasing it earlier would break the re-queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PanoramasGroup getDefaultGroup(final long tourId) {
    // The bare column at the end acts as a condition: a row passes when its stored value is
    // nonzero, and 0 or NULL leaves it out. There is no ORDER BY, so when several default groups
    // share a tour, the query does not fix which one comes first.
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas_groups.panoramas_group_default_group ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // Runs synchronously on the calling thread, which must not hold a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
      final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
      final PanoramasGroup _result;
      // Reads only the first row. When no default group exists for the tour, the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new PanoramasGroup();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpCustomId;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustomId = null;
        } else {
          _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
        }
        _result.setCustomPanoGroupId(_tmpCustomId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final boolean _tmpDefault_group;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
        _tmpDefault_group = _tmp != 0;
        _result.setDefaultGroup(_tmpDefault_group);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _result.setTourId(_tmpTourId);
        final boolean _tmpChanged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
        _tmpChanged = _tmp_1 != 0;
        _result.setSynched(_tmpChanged);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _result.setRemote(_tmpRemote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so the pooled object is free
      // to be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits one summary for a single group. The LEFT JOIN keeps a group with no panoramas, and COUNT
   * of panorama_id then gives 0. For example, a group holding 3 panoramas yields total 3, and an
   * empty group yields 0. An id with no group row produces no rows, so the value is null.
   */
  @Override
  public LiveData<GroupSummary> observeGroupWithPanoramaCount(final long groupId) {
    final String _sql = "SELECT panoramas_groups.*, COUNT(panoramas.panorama_id) as 'total_panoramas' FROM panoramas_groups LEFT JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas_groups.panoramas_group_id = ? GROUP BY panoramas_groups.panoramas_group_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The true flag tells the tracker that call() runs its own transaction, because the read joins
    // two tables that must be seen in one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups",
        "panoramas"}, true, new Callable<GroupSummary>() {
      @Override
      public GroupSummary call() throws Exception {
        // The transaction spans the whole read, so the count and the group columns come from the
        // same snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            final int _cursorIndexOfTotalPanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "total_panoramas");
            final GroupSummary _result;
            if(_cursor.moveToFirst()) {
              final PanoramasGroup _tmpGroup;
              // The group is left null only when every one of its columns is NULL. If even one
              // column has a value, a PanoramasGroup is built.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfChanged) && _cursor.isNull(_cursorIndexOfRemote))) {
                _tmpGroup = new PanoramasGroup();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpGroup.setId(_tmpId);
                final Long _tmpCustomId;
                if (_cursor.isNull(_cursorIndexOfCustomId)) {
                  _tmpCustomId = null;
                } else {
                  _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
                }
                _tmpGroup.setCustomPanoGroupId(_tmpCustomId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpGroup.setName(_tmpName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpGroup.setColor(_tmpColor);
                final boolean _tmpDefault_group;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
                _tmpDefault_group = _tmp != 0;
                _tmpGroup.setDefaultGroup(_tmpDefault_group);
                final Long _tmpTourId;
                if (_cursor.isNull(_cursorIndexOfTourId)) {
                  _tmpTourId = null;
                } else {
                  _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
                }
                _tmpGroup.setTourId(_tmpTourId);
                final boolean _tmpChanged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
                _tmpChanged = _tmp_1 != 0;
                _tmpGroup.setSynched(_tmpChanged);
                final boolean _tmpRemote;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_2 != 0;
                _tmpGroup.setRemote(_tmpRemote);
              } else {
                _tmpGroup = null;
              }
              // The summary is created only when a row exists. Its count is read from the aliased
              // total_panoramas column.
              _result = new GroupSummary();
              final int _tmpTotal_panoramas;
              _tmpTotal_panoramas = _cursor.getInt(_cursorIndexOfTotalPanoramas);
              _result.setTotalPanoramas(_tmpTotal_panoramas);
              _result.setGroup(_tmpGroup);
            } else {
              _result = null;
            }
            // Success is marked only after mapping finishes. An exception while mapping skips this
            // line, and endTransaction then rolls back the read-only transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Gives one summary per group of the tour, counting panoramas per group through the LEFT JOIN.
   * For example, group A with 2 panoramas and group B with none yield two summaries, with totals 2
   * and 0. The query sets no ORDER BY, so the order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<GroupSummary>> observeGroupsWithPanoramaCounts(final long tourId) {
    final String _sql = "SELECT panoramas_groups.*, COUNT(panoramas.panorama_id) as 'total_panoramas' FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id LEFT JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tours.tour_id = ? GROUP BY panoramas_groups.panoramas_group_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // All three joined tables are watched, so adding or moving a panorama also refreshes the
    // counts.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups", "tours",
        "panoramas"}, true, new Callable<List<GroupSummary>>() {
      @Override
      public List<GroupSummary> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            final int _cursorIndexOfTotalPanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "total_panoramas");
            // Each cursor row becomes one GroupSummary. GROUP BY has already folded the panorama
            // rows into one row per group.
            final List<GroupSummary> _result = new ArrayList<GroupSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PanoramasGroup _tmpGroup;
              // Same all-NULL test as in the single-group summary, applied row by row.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfChanged) && _cursor.isNull(_cursorIndexOfRemote))) {
                _tmpGroup = new PanoramasGroup();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpGroup.setId(_tmpId);
                final Long _tmpCustomId;
                if (_cursor.isNull(_cursorIndexOfCustomId)) {
                  _tmpCustomId = null;
                } else {
                  _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
                }
                _tmpGroup.setCustomPanoGroupId(_tmpCustomId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpGroup.setName(_tmpName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpGroup.setColor(_tmpColor);
                final boolean _tmpDefault_group;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
                _tmpDefault_group = _tmp != 0;
                _tmpGroup.setDefaultGroup(_tmpDefault_group);
                final Long _tmpTourId;
                if (_cursor.isNull(_cursorIndexOfTourId)) {
                  _tmpTourId = null;
                } else {
                  _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
                }
                _tmpGroup.setTourId(_tmpTourId);
                final boolean _tmpChanged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
                _tmpChanged = _tmp_1 != 0;
                _tmpGroup.setSynched(_tmpChanged);
                final boolean _tmpRemote;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_2 != 0;
                _tmpGroup.setRemote(_tmpRemote);
              } else {
                _tmpGroup = null;
              }
              final GroupSummary _item;
              _item = new GroupSummary();
              final int _tmpTotal_panoramas;
              _tmpTotal_panoramas = _cursor.getInt(_cursorIndexOfTotalPanoramas);
              _item.setTotalPanoramas(_tmpTotal_panoramas);
              _item.setGroup(_tmpGroup);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Re-emits the group whenever panoramas_groups changes, and emits null when the row is missing,
   * for example after it has been deleted.
   */
  @Override
  public LiveData<PanoramasGroup> observeGroupById(final long groupId) {
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups WHERE panoramas_groups.panoramas_group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Only panoramas_groups is watched, because the query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups"}, false, new Callable<PanoramasGroup>() {
      @Override
      public PanoramasGroup call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
          final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
          final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
          final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
          final PanoramasGroup _result;
          if(_cursor.moveToFirst()) {
            _result = new PanoramasGroup();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpCustomId;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId = null;
            } else {
              _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
            }
            _result.setCustomPanoGroupId(_tmpCustomId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _result.setColor(_tmpColor);
            final boolean _tmpDefault_group;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
            _tmpDefault_group = _tmp != 0;
            _result.setDefaultGroup(_tmpDefault_group);
            final Long _tmpTourId;
            if (_cursor.isNull(_cursorIndexOfTourId)) {
              _tmpTourId = null;
            } else {
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            }
            _result.setTourId(_tmpTourId);
            final boolean _tmpChanged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
            _tmpChanged = _tmp_1 != 0;
            _result.setSynched(_tmpChanged);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _result.setRemote(_tmpRemote);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns each group of the tour with its list of panoramas, built in two steps. First the group
   * rows are read, then one batched query loads the panoramas of all of those groups into a map
   * keyed by group id.
   */
  @Override
  public LiveData<List<GroupWithPanoramas>> observeGroupsWithPanoramas(final long tourId) {
    // GROUP BY returns each group once. The JOIN on tours limits the rows to groups of an existing
    // tour.
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? GROUP BY panoramas_groups.panoramas_group_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // panoramas is watched as well, because the lists come from that table even though this SQL
    // does not name it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas",
        "panoramas_groups", "tours"}, true, new Callable<List<GroupWithPanoramas>>() {
      @Override
      public List<GroupWithPanoramas> call() throws Exception {
        __db.beginTransaction();
        try {
          // Passing true, unlike the other queries, lets DBUtil copy the result into memory. This
          // method walks the cursor twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            // Maps each group id to the list that the relation fetch fills. It is keyed by
            // primitive long, so rows with a NULL id get no entry.
            final LongSparseArray<ArrayList<Panorama>> _collectionPanoramas = new LongSparseArray<ArrayList<Panorama>>();
            // The first pass only collects keys. A repeated id keeps the list it already has
            // instead of getting a new one.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (_collectionPanoramas.get(_tmpKey) == null) {
                  _collectionPanoramas.put(_tmpKey, new ArrayList<Panorama>());
                }
              }
            }
            // Rewinds to before the first row, so that the second loop's moveToNext lands on row 0
            // again.
            _cursor.moveToPosition(-1);
            // Fills the lists already stored in the map. It needs every key in place, which is why
            // it runs between the two passes.
            __fetchRelationshippanoramasAsapp_panorama_data_modelPanorama(_collectionPanoramas);
            final List<GroupWithPanoramas> _result = new ArrayList<GroupWithPanoramas>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PanoramasGroup _tmpGroup;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfChanged) && _cursor.isNull(_cursorIndexOfRemote))) {
                _tmpGroup = new PanoramasGroup();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpGroup.setId(_tmpId);
                final Long _tmpCustomId;
                if (_cursor.isNull(_cursorIndexOfCustomId)) {
                  _tmpCustomId = null;
                } else {
                  _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
                }
                _tmpGroup.setCustomPanoGroupId(_tmpCustomId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpGroup.setName(_tmpName);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpGroup.setColor(_tmpColor);
                final boolean _tmpDefault_group;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
                _tmpDefault_group = _tmp != 0;
                _tmpGroup.setDefaultGroup(_tmpDefault_group);
                final Long _tmpTourId;
                if (_cursor.isNull(_cursorIndexOfTourId)) {
                  _tmpTourId = null;
                } else {
                  _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
                }
                _tmpGroup.setTourId(_tmpTourId);
                final boolean _tmpChanged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
                _tmpChanged = _tmp_1 != 0;
                _tmpGroup.setSynched(_tmpChanged);
                final boolean _tmpRemote;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_2 != 0;
                _tmpGroup.setRemote(_tmpRemote);
              } else {
                _tmpGroup = null;
              }
              final ArrayList<Panorama> _tmpPanoramasCollection;
              final Long _tmpKey_1;
              // The same id column is read again to find this group's list in the map.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 == null) {
                _tmpPanoramasCollection = null;
              } else {
                _tmpPanoramasCollection = _collectionPanoramas.get(_tmpKey_1);
              }
              ArrayList<Panorama> _tmpPanoramas = _tmpPanoramasCollection;
              // A group with a null id, or one with no panoramas, gets an empty list, so
              // setPanoramas never receives null.
              if (_tmpPanoramas == null) {
                _tmpPanoramas = new ArrayList<Panorama>();
              }
              final GroupWithPanoramas _item;
              _item = new GroupWithPanoramas();
              _item.setGroup(_tmpGroup);
              _item.setPanoramas(_tmpPanoramas);
              _result.add(_item);
            }
            // Commits only after all groups and their panoramas have been read, so the whole list
            // comes from one snapshot.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each list in _map the panoramas whose panorama_group_id equals that list's key. The
   * method returns nothing; results are seen only through the lists the caller already holds.
   * Panorama rows whose group id is not a key are skipped.
   */
  private void __fetchRelationshippanoramasAsapp_panorama_data_modelPanorama(
      final LongSparseArray<ArrayList<Panorama>> _map) {
    // With no keys there is nothing to look up. Stopping here also avoids building an IN () list
    // with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks below SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // If the limit is 999, for example, 2,500 keys are sent as chunks of 999, 999 and 502, each
      // through a recursive call that takes the single-query path.
      LongSparseArray<ArrayList<Panorama>> _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same ArrayList objects as _map, so panoramas added during a
        // recursive call appear in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk fills up it is fetched, and a fresh map is started so later keys go into
        // the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippanoramasAsapp_panorama_data_modelPanorama(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remaining keys that did not fill a whole chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshippanoramasAsapp_panorama_data_modelPanorama(_tmpInnerMap);
      }
      // Stops here so the single-query path below does not run again over every key.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Lists every panorama column by name. The cursor indexes below are looked up by these same
    // names, so a renamed column must change in both places.
    _stringBuilder.append("SELECT `panorama_id`,`panorama_id_custom_pano`,`panorama_id_pano`,`panorama_heading`,`panorama_coordinate_setted`,`panorama_description`,`panorama_remote`,`panorama_synched`,`panorama_local_file_path`,`panorama_folder`,`panorama_thumbnail_url`,`panorama_image_url`,`panorama_download_link`,`panorama_elaborated`,`panorama_creation_date`,`panorama_carousel_title`,`panorama_copyright`,`panorama_tour_starter`,`panorama_starting_yaw`,`panorama_visible_in_carousel`,`panorama_position_in_carousel`,`panorama_group_id`,`panorama_layer_id`,`panorama_nadir_id`,`panorama_width`,`panorama_height`,`panorama_size`,`panorama_latitude`,`panorama_latitude_ref`,`panorama_longitude`,`panorama_longitude_ref`,`panorama_geolocalized`,`panorama_posHeading`,`panorama_blur_id`,`panorama_blur_application_date`,`panorama_status`,`panorama_current_applied_nadir_id` FROM `panoramas` WHERE `panorama_group_id` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key. For example, 3 keys give "?,?,?", which
    // then closes with ")".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed parameters, so the argument count is exactly the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order to indices 1 to n, matching the placeholders just written.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the key column is missing from the result, no panorama can be matched to a group, so
      // the lists are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "panorama_group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfUrlThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfInitialYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfCarouselPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPosheading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      while (_cursor.moveToNext()) {
        // Rows with no group id cannot belong to any requested group.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null here means the row's group was not requested, so that row is skipped.
          final ArrayList<Panorama> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PanoramaLocation _item_1;
            final boolean _tmpGeolocalized;
            // A PanoramaLocation is built only when at least one of its nine columns has a value.
            // If all nine are NULL, the panorama's info is null.
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosheading))) {
              _item_1 = new PanoramaLocation();
              _item_1.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _item_1.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _item_1.setSize(_cursor.getInt(_cursorIndexOfSize));
              _item_1.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer character codes and cast back to char.
              _item_1.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _item_1.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _item_1.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              _tmpGeolocalized = _tmp != 0;
              _item_1.setGeolocalized(_tmpGeolocalized);
              _item_1.setPosHeading(_cursor.getFloat(_cursorIndexOfPosheading));
            } else {
              _item_1 = null;
            }
            BlurRecord _item_2 = null;
            // A BlurRecord is built when any of its three columns has a value. Its fields stay
            // boxed, so a NULL column becomes null instead of 0.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
              _item_2 = new BlurRecord();
              _item_2.setBlurId(_cursor.isNull(_cursorIndexOfBlurId) ? null : _cursor.getLong(_cursorIndexOfBlurId));
              _item_2.setBlurApplicationDate(_cursor.isNull(_cursorIndexOfApplicationDate) ? null : _cursor.getLong(_cursorIndexOfApplicationDate));
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // A tri-state value: NULL gives null, 0 gives false, and any other number gives
              // true.
              _item_2.setStatus(_tmp_1 == null ? null : (_tmp_1 != 0));
            } else {
              _item_2 = null;
            }
            AppliedNadir _item_3 = null;
            // An AppliedNadir is attached only when the applied nadir id column is not NULL.
            // Otherwise the view info stays null.
            if (!_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
              _item_3 = new AppliedNadir();
              _item_3.setCurrentNadirId(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId) ? null : _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId));
            }
            final Panorama _item_4;
            _item_4 = new Panorama();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item_4.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item_4.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpIdPano;
            _tmpIdPano = _cursor.getString(_cursorIndexOfIdPano);
            _item_4.setPanoId(_tmpIdPano);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item_4.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item_4.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_4.setDescription(_tmpDescription);
            final boolean _tmpChanged;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfChanged);
            _tmpChanged = _tmp_3 != 0;
            // The value read from the panorama_remote column is stored through setRemote.
            _item_4.setRemote(_tmpChanged);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
            _item_4.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item_4.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item_4.setFolder(_tmpFolder);
            final String _tmpUrlThumbnail;
            _tmpUrlThumbnail = _cursor.getString(_cursorIndexOfUrlThumbnail);
            _item_4.setThumbnailUrl(_tmpUrlThumbnail);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item_4.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item_4.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item_4.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // The creation date is read as a primitive long, so a NULL column cannot be told apart
            // from 0.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item_4.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item_4.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item_4.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item_4.setTourStarter(_tmpTourStarter);
            final float _tmpInitialYaw;
            _tmpInitialYaw = _cursor.getFloat(_cursorIndexOfInitialYaw);
            _item_4.setStartingYaw(_tmpInitialYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item_4.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpCarouselPosition;
            _tmpCarouselPosition = _cursor.getInt(_cursorIndexOfCarouselPosition);
            _item_4.setPositionInCarousel(_tmpCarouselPosition);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item_4.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item_4.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item_4.setNadirId(_tmpNadirId);
            // The embedded objects built above are attached here: location to info, the blur
            // record to dimensions, and the applied nadir to view info. Each one may be null.
            _item_4.setInfo(_item_1);
            _item_4.setDimensions(_item_2);
            _item_4.setViewInfo(_item_3);
            // Adding to the shared list is how the result reaches observeGroupsWithPanoramas,
            // through the map it passed in.
            _tmpRelation.add(_item_4);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the new row ids in the same order as the input list. The whole list is inserted in one
   * transaction, so one conflicting row aborts the insert and every row already added is rolled
   * back.
   */
  @Override
  public List<Long> insertGroups(final List<PanoramasGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPanoramasGroup.insertAndReturnIdsList(groups);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies every update in one transaction. Groups whose id matches no row are skipped without
   * error, because the update simply changes nothing for them.
   */
  @Override
  public void updateGroups(final List<PanoramasGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPanoramasGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates by primary key, so the group's id must be set. The number of changed rows is not
   * returned.
   */
  @Override
  public void updateGroup(final PanoramasGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPanoramasGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose key matches the group's id. A group that was never saved, or whose id is
   * null, removes nothing.
   */
  @Override
  public void deleteGroup(final PanoramasGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPanoramasGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * For example, in a tour with a default group of 4 panoramas, group B with 2 and group C with
   * none, only B is returned. The call is blocking and runs on the caller's thread.
   */
  @Override
  public List<PanoramasGroup> getGroupsWithPanoramas(final long tourId) {
    // The inner JOIN on panoramas leaves out groups that have no panoramas. GROUP BY returns each
    // group once however many panoramas it holds, and default groups are left out.
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tours.tour_id = ? AND panoramas_groups.panoramas_group_default_group = 0 GROUP BY panoramas_groups.panoramas_group_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
      final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
      // Each row maps to a PanoramasGroup in the same way as in the other group queries.
      final List<PanoramasGroup> _result = new ArrayList<PanoramasGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramasGroup _item;
        _item = new PanoramasGroup();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCustomId;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustomId = null;
        } else {
          _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
        }
        _item.setCustomPanoGroupId(_tmpCustomId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final boolean _tmpDefault_group;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
        _tmpDefault_group = _tmp != 0;
        _item.setDefaultGroup(_tmpDefault_group);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        final boolean _tmpChanged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
        _tmpChanged = _tmp_1 != 0;
        _item.setSynched(_tmpChanged);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countGroupsByTourId(final long tourId) {
    // COUNT without GROUP BY always yields exactly one row. An unknown tour therefore gives 0, not
    // null, and default groups are included in the count.
    final String _sql = "SELECT COUNT(panoramas_group_id) FROM panoramas_groups JOIN tours ON panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Integer _result;
      // Reads column 0, the only column, by position, because the count has no alias.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PanoramasGroup> getGroupsByTourId(final long tourId) {
    // Returns every non-default group of the tour, including groups that hold no panoramas.
    // getGroupsWithPanoramas differs by leaving those empty groups out.
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas_groups.panoramas_group_default_group = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
      final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
      final List<PanoramasGroup> _result = new ArrayList<PanoramasGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PanoramasGroup _item;
        _item = new PanoramasGroup();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCustomId;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustomId = null;
        } else {
          _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
        }
        _item.setCustomPanoGroupId(_tmpCustomId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final boolean _tmpDefault_group;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
        _tmpDefault_group = _tmp != 0;
        _item.setDefaultGroup(_tmpDefault_group);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        final boolean _tmpChanged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
        _tmpChanged = _tmp_1 != 0;
        _item.setSynched(_tmpChanged);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by primary key. It returns null when no group has that id.
   */
  @Override
  public PanoramasGroup getGroup(final long groupId) {
    final String _sql = "SELECT panoramas_groups.* FROM panoramas_groups WHERE panoramas_groups.panoramas_group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
      final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
      final int _cursorIndexOfChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
      final PanoramasGroup _result;
      // The primary key matches at most one row, so only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new PanoramasGroup();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpCustomId;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustomId = null;
        } else {
          _tmpCustomId = _cursor.getLong(_cursorIndexOfCustomId);
        }
        _result.setCustomPanoGroupId(_tmpCustomId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final boolean _tmpDefault_group;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
        _tmpDefault_group = _tmp != 0;
        _result.setDefaultGroup(_tmpDefault_group);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _result.setTourId(_tmpTourId);
        final boolean _tmpChanged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChanged);
        _tmpChanged = _tmp_1 != 0;
        _result.setSynched(_tmpChanged);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _result.setRemote(_tmpRemote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows removed, which is 1 when the group existed and 0 otherwise.
   */
  @Override
  public int deleteGroupById(final long groupId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The finally block must return it, or later calls on this
    // instance would compile a new one each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // The DELETE runs inside a transaction, so an exception skips the success mark and rolls it
      // back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, and even on failure, so it always returns
      // to the shared helper.
      __preparedStmtOfDeleteGroupById.release(_stmt);
    }
  }
}
