/*
 * Stores and reads `Layer` rows in the `layers` table of the Room database passed to the
 * constructor, converting each row's eight columns to and from a Layer object. The constructor
 * builds the write helpers once: an insert adapter, an update adapter, a delete adapter and a
 * shared delete-by-id statement. The write methods call them inside a begin, mark-successful, end
 * transaction. Blocking lookups take a pooled RoomSQLiteQuery, bind its arguments, read the cursor
 * and release both in a finally block. The observe and live methods hand a Callable to the
 * invalidation tracker, which runs it again whenever one of its listed tables changes. The
 * callable keeps its bound query until it is itself finalized.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.Layer;
import app.room.tour.LayerSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method except those returning LiveData runs its SQL on the calling thread. Room's query
 * and transaction calls reject the main thread unless the database was built to allow main-thread
 * queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LayerDaoImpl implements LayerDao {
  // The one database behind every adapter, statement and query in this class, so all reads and
  // writes share its connection pool, transactions and invalidation tracker.
  public final RoomDatabase database;

  // Writes every column of a Layer, id included, and aborts on a constraint conflict instead of
  // replacing the existing row.
  public final EntityInsertionAdapter<Layer> insertionAdapter;

  // Deletes by `layer_id` alone, so a layer whose other fields are stale is still removed as long
  // as its id matches.
  public final EntityDeletionOrUpdateAdapter<Layer> deletionAdapter;

  // Rewrites all eight columns of the row whose `layer_id` equals the Layer's id; no other field
  // selects the row.
  public final EntityDeletionOrUpdateAdapter<Layer> updateAdapter;

  // A single compiled DELETE reused across calls to deleteLayerById. Each caller must pair acquire
  // with release so the shared statement becomes free again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteLayerById;

  public LayerDaoImpl(RoomDatabase database) {
    this.database = database;
    // createQuery is called lazily when the statement is first compiled, so the SQL text must stay
    // a constant string.
    this.__preparedStmtOfDeleteLayerById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM layers WHERE layers.layer_id = ?";
        return _query;
      }
    };
    // Parameter order in bind must match the column list in createQuery: id, tour level id,
    // number, name, description, tour id, remote flag, synched flag.
    this.insertionAdapter = new EntityInsertionAdapter<Layer>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `layers`(`layer_id`,`id_custom_tour_level`,`layer_number`,`layer_name`,`layer_description`,`layer_tour_id`,`layer_remote`,`layer_synched`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
        // A null id is written as SQL NULL; what the row's id becomes then depends on the table's
        // own definition, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomTourLevelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomTourLevelId());
        }
        // Number and tour id are primitives on the Layer, so they are bound as they are with no
        // null branch.
        stmt.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTourId());
        // SQLite has no boolean type, so the flags are stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.isRemote() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    // Only parameter 1 is bound. A Layer with a null id binds NULL, and `layer_id = NULL` is never
    // true in SQL, so such a Layer deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Layer>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `layers` WHERE `layer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Parameters 1 to 8 fill the SET list in the same order as the insert adapter, and parameter 9
    // fills the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Layer>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `layers` SET `layer_id` = ?,`id_custom_tour_level` = ?,`layer_number` = ?,`layer_name` = ?,`layer_description` = ?,`layer_tour_id` = ?,`layer_remote` = ?,`layer_synched` = ? WHERE `layer_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Layer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCustomTourLevelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomTourLevelId());
        }
        stmt.bindLong(3, value.getNumber());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTourId());
        final int _tmp = value.isRemote() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isSynched() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The WHERE value is the same id that parameter 1 writes into `layer_id`, so an update
        // rewrites the row in place and cannot move it to a different id. A null id matches no
        // row, and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  // Accessor used by the LiveData query callables.
  public static RoomDatabase getDatabase(LayerDaoImpl dao) {
    return dao.database;
  }

  @Override
  public long insert(final Layer layer) {
    // An exception from the adapter skips setTransactionSuccessful, so endTransaction in the
    // finally block rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new SQLite row id. Under INSERT OR ABORT a conflicting row throws instead of
      // returning a value.
      long _result = insertionAdapter.insertAndReturnId(layer);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<Layer> layers) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All inserts share one transaction, so a conflict on any Layer rolls back the ones already
      // inserted and no ids are returned. On success the ids come back in list order.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(layers);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final Layer layer) {
    database.assertNotSuspendingTransaction();
    // handle returns the number of rows the UPDATE changed: 1 when a row with this id exists, and
    // 0 when it does not or the id is null.
    int _total = 0;
    database.beginTransaction();
    try {
      _total +=updateAdapter.handle(layer);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Layer> layers) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is updated in one transaction. Layers whose ids match no row are skipped
      // silently, because handleMultiple discards the per-row counts.
      updateAdapter.handleMultiple(layers);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final Layer layer) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Removes at most the rows whose `layer_id` equals the Layer's id, and reports nothing back
      // to the caller.
      deletionAdapter.handle(layer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Layer> layers) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes every Layer in the list inside one transaction, so a failure partway through
      // restores the rows already deleted.
      deletionAdapter.handleMultiple(layers);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int countByNumber(final int number, final long tourId) {
    // The inner join with `tours` means only layers whose tour row exists are counted. Example:
    // tour 7 holds two layers numbered 1, so countByNumber(1, 7) returns 2.
    final String _sql = "SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id WHERE layers.layer_number = ? AND tours.tour_id = ? ";
    // The second argument is the number of `?` placeholders. The pooled query object must go back
    // through release, which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tourId);
    database.assertNotSuspendingTransaction();
    // The false flag makes DBUtil return the cursor as it is, with no copying into memory; closing
    // it in finally frees the underlying window.
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      // An aggregate COUNT without GROUP BY always yields one row, so the first branch is the
      // normal path. The 0 fallback covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByName(final String layerName, final long tourId) {
    // Same count as countByNumber but matched on the exact stored name. Matching is case-sensitive
    // under SQLite's default BINARY collation unless the column declares otherwise.
    final String _sql = "SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id WHERE layers.layer_name = ? AND tours.tour_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds SQL NULL, and `layer_name = NULL` never holds, so the count is 0 even for
    // layers stored with no name.
    if (layerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tourId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByNumberExcludingId(final int number, final long tourId,
      final long excludedLayerId) {
    // Counts other layers in the tour that use this number, leaving out the excluded id. Example:
    // tour 7 holds layer 3 numbered 1 and layer 5 numbered 2, so (1, 7, 3) gives 0 and (1, 7, 5)
    // gives 1.
    final String _sql = "SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id WHERE layers.layer_number = ? AND tours.tour_id = ? AND layers.layer_id != ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tourId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, excludedLayerId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByNameExcludingId(final String layerName, final long tourId,
      final long excludedLayerId) {
    // The name counterpart of countByNumberExcludingId: a layer is never counted against itself,
    // and a null name again counts 0.
    final String _sql = "SELECT COUNT(layers.layer_id) FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id WHERE layers.layer_name = ? AND tours.tour_id = ? AND layers.layer_id != ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (layerName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layerName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, tourId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, excludedLayerId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LayerSummary>> observeTourLayers(final long tourId) {
    // The LEFT JOIN keeps layers without panoramas, and COUNT of `panorama_id` skips the NULL it
    // produces, so such a layer reports 0, not 1. Example: a layer with three panoramas joins into
    // three rows, and GROUP BY folds them into one row with total 3.
    final String _sql = "SELECT layers.*, COUNT(panoramas.panorama_id) AS total_panoramas FROM layers JOIN tours ON layers.layer_tour_id = tours.tour_id LEFT JOIN panoramas ON layers.layer_id = panoramas.panorama_layer_id WHERE tours.tour_id = ? GROUP BY layers.layer_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The LiveData re-runs the callable whenever `layers`, `tours` or `panoramas` changes while it
    // is observed. The true flag makes Room run the callable on its transaction executor.
    return database.getInvalidationTracker().createLiveData(new String[]{"layers","tours","panoramas"}, true, new Callable<List<LayerSummary>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<LayerSummary> call() throws Exception {
        // The read runs inside a transaction, so the three-table join sees one consistent state. A
        // failure skips setTransactionSuccessful, and endTransaction then closes the read-only
        // transaction.
        LayerDaoImpl.getDatabase(LayerDaoImpl.this).beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(LayerDaoImpl.getDatabase(LayerDaoImpl.this), _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
            final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
            final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
            final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
            final int _cursorIndexOfTotalLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "total_panoramas");
            // The cursor's row count is used only as the list's starting capacity. The loop below
            // still adds exactly one summary per row.
            final List<LayerSummary> _result = new ArrayList<LayerSummary>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final LayerSummary _item;
              final Layer _tmpLayer;
              final boolean _tmp;
              // A Layer is built only when at least one of the eight layer columns is non-NULL;
              // otherwise the summary carries a null layer but still holds its panorama total.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomTourLevelId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfIsRemote) && _cursor.isNull(_cursorIndexOfIsSynched))) {
                _tmpLayer = new Layer();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpLayer.setId(_tmpId);
                final Long _tmpCustomTourLevelId;
                if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
                  _tmpCustomTourLevelId = null;
                } else {
                  _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
                }
                _tmpLayer.setCustomTourLevelId(_tmpCustomTourLevelId);
                final int _tmpNumber;
                // getInt and getLong return 0 for a NULL cell, so a missing number or tour id is
                // read as 0 rather than failing.
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _tmpLayer.setNumber(_tmpNumber);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpLayer.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpLayer.setDescription(_tmpDescription);
                final long _tmpTourId;
                _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
                _tmpLayer.setTourId(_tmpTourId);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemote);
                // Any nonzero stored value becomes true, matching the 1/0 that the insert and
                // update adapters write.
                _tmp = _tmp_1 != 0;
                _tmpLayer.setRemote(_tmp);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynched);
                _tmpLayer.setSynched(_tmp_2 != 0);
              } else {
                _tmpLayer = null;
              }
              _item = new LayerSummary();
              final int _tmpTotalLocations;
              _tmpTotalLocations = _cursor.getInt(_cursorIndexOfTotalLocations);
              _item.setTotalPanoramas(_tmpTotalLocations);
              _item.setLayer(_tmpLayer);
              _result.add(_item);
            }
            // Marks the read transaction successful before the result leaves, so endTransaction in
            // the outer finally commits instead of rolling back.
            LayerDaoImpl.getDatabase(LayerDaoImpl.this).setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          LayerDaoImpl.getDatabase(LayerDaoImpl.this).endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<LayerSummary> observeLayerSummary(final long layerId) {
    // There is no GROUP BY, so SQLite returns one aggregate row even when no layer has this id.
    // That row's layer columns are then all NULL and its total is 0.
    final String _sql = "SELECT layers.*, COUNT(panoramas.panorama_id) AS total_panoramas FROM layers LEFT JOIN panoramas ON layers.layer_id = panoramas.panorama_layer_id WHERE layers.layer_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layerId);
    // This query is watched on `layers` and `panoramas` only. It runs without the transaction
    // executor and without its own transaction, unlike observeTourLayers.
    return database.getInvalidationTracker().createLiveData(new String[]{"layers","panoramas"}, false, new Callable<LayerSummary>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public LayerSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(LayerDaoImpl.getDatabase(LayerDaoImpl.this), _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          final int _cursorIndexOfTotalLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "total_panoramas");
          final LayerSummary _result;
          // Only the first row is read. The WHERE clause matches a single id and there is no
          // grouping, so one row is expected.
          if(_cursor.moveToFirst()) {
            final LayerSummary _tmp;
            final Layer _tmpLayer;
            final boolean _tmp_1;
            // For an unknown id every layer column is NULL, so this check yields a summary with a
            // null layer and a total of 0 rather than a null summary.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomTourLevelId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfIsRemote) && _cursor.isNull(_cursorIndexOfIsSynched))) {
              _tmpLayer = new Layer();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpLayer.setId(_tmpId);
              final Long _tmpCustomTourLevelId;
              if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
                _tmpCustomTourLevelId = null;
              } else {
                _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
              }
              _tmpLayer.setCustomTourLevelId(_tmpCustomTourLevelId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpLayer.setNumber(_tmpNumber);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpLayer.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpLayer.setDescription(_tmpDescription);
              final long _tmpTourId;
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
              _tmpLayer.setTourId(_tmpTourId);
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemote);
              _tmp_1 = _tmp_2 != 0;
              _tmpLayer.setRemote(_tmp_1);
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSynched);
              _tmpLayer.setSynched(_tmp_3 != 0);
            } else {
              _tmpLayer = null;
            }
            _tmp = new LayerSummary();
            final int _tmpTotalLocations;
            // The COUNT alias `total_panoramas` feeds setTotalPanoramas, even though the local
            // variable names it by locations.
            _tmpTotalLocations = _cursor.getInt(_cursorIndexOfTotalLocations);
            _tmp.setTotalPanoramas(_tmpTotalLocations);
            _tmp.setLayer(_tmpLayer);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<Layer>> liveTourLayers(final long tourId) {
    // The SQL matches getTourLayers, but the result comes as LiveData and is recomputed on changes
    // to `tours` or `layers`. No ORDER BY is given, so row order is whatever SQLite returns.
    final String _sql = "SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    return database.getInvalidationTracker().createLiveData(new String[]{"tours","layers"}, false, new Callable<List<Layer>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Layer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(LayerDaoImpl.getDatabase(LayerDaoImpl.this), _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          // Every row becomes a Layer. There is no all-NULL check here, because the inner join
          // only yields real layer rows.
          final List<Layer> _result = new ArrayList<Layer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Layer _item;
            _item = new Layer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpCustomTourLevelId;
            if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
              _tmpCustomTourLevelId = null;
            } else {
              _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
            }
            _item.setCustomTourLevelId(_tmpCustomTourLevelId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final long _tmpTourId;
            _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            _item.setTourId(_tmpTourId);
            final boolean _tmpIsRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
            _tmpIsRemote = _tmp != 0;
            _item.setRemote(_tmpIsRemote);
            final boolean _tmpIsSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynched);
            _tmpIsSynched = _tmp_1 != 0;
            _item.setSynched(_tmpIsSynched);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<Layer> observeLayer(final long layerId) {
    // The query is watched on `layers` alone, so the LiveData updates whenever any layer row
    // changes, not only this one.
    final String _sql = "SELECT layers.* FROM layers WHERE layers.layer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, layerId);
    return database.getInvalidationTracker().createLiveData(new String[]{"layers"}, false, new Callable<Layer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Layer call() throws Exception {
        final Cursor _cursor = DBUtil.query(LayerDaoImpl.getDatabase(LayerDaoImpl.this), _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          final Layer _result;
          // No matching row emits null, for example after the layer is deleted; observers must
          // handle that value.
          if(_cursor.moveToFirst()) {
            _result = new Layer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpCustomTourLevelId;
            if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
              _tmpCustomTourLevelId = null;
            } else {
              _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
            }
            _result.setCustomTourLevelId(_tmpCustomTourLevelId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _result.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final long _tmpTourId;
            _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            _result.setTourId(_tmpTourId);
            final boolean _tmpIsRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
            _tmpIsRemote = _tmp != 0;
            _result.setRemote(_tmpIsRemote);
            final boolean _tmpIsSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynched);
            _tmpIsSynched = _tmp_1 != 0;
            _result.setSynched(_tmpIsSynched);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Layer> getTourLayersWithPanoramas(final long tourId) {
    // The inner join with `panoramas` drops layers that have no panoramas; DISTINCT returns each
    // remaining layer once, however many panoramas it holds.
    final String _sql = "SELECT DISTINCT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id JOIN panoramas ON layers.layer_id = panoramas.panorama_layer_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This lookup runs on the calling thread with no transaction; the query is released with the
    // cursor in the finally block.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
      final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
      final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
      final List<Layer> _result = new ArrayList<Layer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Layer _item;
        _item = new Layer();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCustomTourLevelId;
        if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
          _tmpCustomTourLevelId = null;
        } else {
          _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
        }
        _item.setCustomTourLevelId(_tmpCustomTourLevelId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpTourId;
        _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        _item.setTourId(_tmpTourId);
        final boolean _tmpIsRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _tmpIsRemote = _tmp != 0;
        _item.setRemote(_tmpIsRemote);
        final boolean _tmpIsSynched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynched);
        _tmpIsSynched = _tmp_1 != 0;
        _item.setSynched(_tmpIsSynched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Layer> getTourLayers(final long tourId) {
    // A layer whose `layer_tour_id` has no matching `tours` row is left out, because the join is
    // inner. Row order is not fixed by the SQL.
    final String _sql = "SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
      final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
      final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
      final List<Layer> _result = new ArrayList<Layer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Layer _item;
        _item = new Layer();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpCustomTourLevelId;
        if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
          _tmpCustomTourLevelId = null;
        } else {
          _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
        }
        _item.setCustomTourLevelId(_tmpCustomTourLevelId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final long _tmpTourId;
        _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        _item.setTourId(_tmpTourId);
        final boolean _tmpIsRemote;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
        _tmpIsRemote = _tmp != 0;
        _item.setRemote(_tmpIsRemote);
        final boolean _tmpIsSynched;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynched);
        _tmpIsSynched = _tmp_1 != 0;
        _item.setSynched(_tmpIsSynched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countTourLayers(final long tourId) {
    // COUNT always yields one non-NULL row, so a tour with no layers, or an unknown tour id,
    // returns 0 rather than null.
    final String _sql = "SELECT COUNT(layers.layer_id) FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // The boxed return type is why a NULL cell or an empty cursor maps to null here instead of
        // to 0.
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
  public LiveData<List<Layer>> observeTourLayersDescending(final long tourId) {
    // Highest layer number comes first. Layers that share a number have no defined order among
    // themselves.
    final String _sql = "SELECT layers.* FROM tours JOIN layers ON tours.tour_id = layers.layer_tour_id WHERE tours.tour_id = ? ORDER BY layers.layer_number DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    return database.getInvalidationTracker().createLiveData(new String[]{"tours","layers"}, false, new Callable<List<Layer>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Layer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(LayerDaoImpl.getDatabase(LayerDaoImpl.this), _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          final List<Layer> _result = new ArrayList<Layer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Layer _item;
            _item = new Layer();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpCustomTourLevelId;
            if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
              _tmpCustomTourLevelId = null;
            } else {
              _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
            }
            _item.setCustomTourLevelId(_tmpCustomTourLevelId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            _item.setNumber(_tmpNumber);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final long _tmpTourId;
            _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            _item.setTourId(_tmpTourId);
            final boolean _tmpIsRemote;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRemote);
            _tmpIsRemote = _tmp != 0;
            _item.setRemote(_tmpIsRemote);
            final boolean _tmpIsSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynched);
            _tmpIsSynched = _tmp_1 != 0;
            _item.setSynched(_tmpIsSynched);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int deleteLayerById(final long layerId) {
    // The check runs before the shared statement is acquired, so a rejected call never holds the
    // statement.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLayerById.acquire();
    int _argIndex = 1;
    // The id is bound on each acquire, because the shared statement keeps no arguments between
    // uses.
    _stmt.bindLong(_argIndex, layerId);
    database.beginTransaction();
    try {
      // Returns how many rows the DELETE removed: 0 when no layer has this id.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Release happens after endTransaction, in the same finally block, so the shared statement
      // is freed even when the delete throws.
      __preparedStmtOfDeleteLayerById.release(_stmt);
    }
  }
}
