/*
 * Reads and writes Nadir rows in the `dorlaza` table through Room, with three prebuilt statement
 * adapters serving every insert, update and delete. Reads come in two forms. Blocking reads bind
 * the argument, run the query on the calling thread and return the pooled query object before
 * returning. Deferred reads (Flowable, LiveData, Maybe) bind the argument when called but run the
 * query later inside a Callable, keeping the query object for every rerun. The Flowable and
 * LiveData forms rerun when `dorlaza` or `tours` change. The Maybe forms run once per
 * subscription. All of them use the argument bound at call time.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.Nadir;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `dorlaza` table. Each write method runs inside its own transaction. Each read
 * maps every column of a row onto a new Nadir. Column names used here must stay in step with the
 * table definition.
 */
public final class NadirDaoImpl implements NadirDao {
  /**
   * Every method below runs its statements and transactions on this one database, so writes made
   * here are seen by the invalidation tracker that drives the Flowable and LiveData reads.
   */
  public final RoomDatabase database;

  /**
   * Reused by insert and insertAll. Its bind writes all ten columns in the order the INSERT lists
   * them, so a new column must be added to both the SQL and bind at matching positions.
   */
  public final EntityInsertionAdapter<Nadir> insertAdapter;

  /**
   * Reused by delete and deleteAll. Only the id of the given Nadir reaches the statement, so the
   * other fields may hold any value.
   */
  public final EntityDeletionOrUpdateAdapter<Nadir> deleteAdapter;

  /**
   * Reused by update and updateAll. It binds eleven values: the ten column values and then the id
   * again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<Nadir> updateAdapter;

  /**
   * Builds the three adapters once against the given database. They live as long as this DAO and
   * share its database, so the DAO must not outlive that database.
   */
  public NadirDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Nadir>(database) {
      @Override
      public String createQuery() {
        // Ten placeholders map to bind indexes 1 through 10 in column order. OR ABORT turns a
        // constraint violation into an exception, which makes insert or insertAll leave their
        // transaction without marking it successful.
        return "INSERT OR ABORT INTO `dorlaza`(`nadir_id`,`nadir_name`,`nadir_height`,`nadir_folder`,`nadir_default`,`nadir_tour_id`,`nadir_remote_id`,`nadir_is_remote`,`nadir_is_synched`,`nadir_is_viewmake`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Nadir entity) {
        // A null id is bound as SQL NULL rather than 0, so the value stored for the key is left to
        // the table definition instead of being forced to zero.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Height is a primitive int, so it is always bound as a number and can never be stored as
        // NULL from this path.
        statement.bindLong(3, entity.getHeight());
        if (entity.getFolder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolder());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below treat any nonzero value as true, so a
        // row written elsewhere with 2 still reads back as true.
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // A null tour id is stored as NULL. Such a row can never satisfy the `nadir_tour_id =
        // tours.tour_id` joins below, so the tour-scoped reads skip it.
        if (entity.getTourId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTourId());
        }
        // Remote id follows the same rule as tour id: null becomes SQL NULL, and a set value
        // becomes its long value.
        if (entity.getRemoteId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRemoteId());
        }
        final int _tmp_1;
        _tmp_1 = entity.isRemote() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isSynched() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isViewmake() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Nadir>(database) {
      @Override
      public String createQuery() {
        // Matches by id alone. When the entity's id is null, the bound NULL makes `nadir_id =
        // NULL` false for every row, so nothing is deleted and no error is raised.
        return "DELETE FROM `dorlaza` WHERE `nadir_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Nadir entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Nadir>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and updateNadir or updateDorlaza then rolls
        // back. If no row has the given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `dorlaza` SET `nadir_id` = ?,`nadir_name` = ?,`nadir_height` = ?,`nadir_folder` = ?,`nadir_default` = ?,`nadir_tour_id` = ?,`nadir_remote_id` = ?,`nadir_is_remote` = ?,`nadir_is_synched` = ?,`nadir_is_viewmake` = ? WHERE `nadir_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Nadir entity) {
        // Indexes 1 to 10 follow the same mapping as the insert bind, so both binds must change
        // together when a column is added.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getHeight());
        if (entity.getFolder() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFolder());
        }
        final int _tmp;
        _tmp = entity.isDefault() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getTourId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTourId());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getRemoteId());
        }
        final int _tmp_1;
        _tmp_1 = entity.isRemote() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isSynched() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isViewmake() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        // The id is bound a second time for the WHERE clause. For id 7 the statement becomes SET
        // nadir_id = 7, … WHERE nadir_id = 7, so update can rewrite every other column but cannot
        // move a row to a new id.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getId());
        }
      }
    };
  }

  /**
   * Inserts one row and returns the id the database reports for it. The long result is boxed to
   * Long on return.
   */
  @Override
  public Long insert(Nadir nadir) {
    // Room raises an error here if the caller is inside a suspending transaction, because this
    // blocking call would run outside it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(nadir);
      // Marking success before the return makes endTransaction in the finally block commit. If
      // insertAndReturnId throws, that call is skipped and the transaction rolls back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id matches nadir.getId() with all of its fields in one transaction.
   */
  @Override
  public void update(Nadir nadir) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of changed rows, but it is discarded here. A caller cannot tell
      // from this method whether the id existed.
      updateAdapter.handle(nadir);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits the current list on subscription and again after each change to `dorlaza` or `tours`.
   */
  @Override
  public Flowable<List<Nadir>> observeTourDorlaza(Long tourId) {
    // The inner JOIN drops dorlaza whose tour id has no row in `tours`. A null tourId binds NULL
    // and yields an empty list.
    final String _sql = "SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = ?";
    // One argument slot is reserved in a pooled query object. It is filled here and kept by the
    // Callable instead of being released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    // Both tables are watched because the query reads both. A change to `tours`, such as removing
    // the tour, reruns call() even when no `dorlaza` row changed.
    return RxRoom.createFlowable(database, new String[]{"dorlaza", "tours"},
            new Callable<List<Nadir>>() {
              // The pooled query is released once the callable is garbage collected.
              @Override
              public void finalize() {
                _statement.release();
              }

              @Override
              public List<Nadir> call() throws Exception {
                // Passing false asks Room for the cursor as it is, without copying it into memory
                // first. The cursor is still closed in the finally block below.
                final Cursor _cursor = DBUtil.query(NadirDaoImpl.this.database, _statement, false);
                try {
                  // Column positions are resolved once per run, before the loop. A renamed or
                  // missing column throws here, so a schema change fails before any Nadir is
                  // built.
                  final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
                  final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
                  final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
                  final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
                  final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
                  final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
                  final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
                  final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
                  final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
                  final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
                  // The list is presized to the cursor's row count, so adding rows in the loop
                  // does not grow it again.
                  final List<Nadir> _result = new ArrayList<Nadir>(_cursor.getCount());
                  while(_cursor.moveToNext()) {
                    final Nadir _item;
                    _item = new Nadir();
                    final Long _tmpId;
                    // isNull is checked first because getLong on a NULL column would return 0,
                    // which would be indistinguishable from a real id of 0.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                      _tmpId = null;
                    } else {
                      _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpName;
                    // getString gives null for a NULL column, so no separate check is needed for
                    // text fields.
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item.setName(_tmpName);
                    final int _tmpHeight;
                    // Height has no null check. A NULL height reads back as 0 here, matching the
                    // primitive int field.
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    _item.setHeight(_tmpHeight);
                    final String _tmpFolder;
                    _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                    _item.setFolder(_tmpFolder);
                    final boolean _tmpDefault;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfDefault);
                    // Any nonzero stored value maps to true. For example, 1 and 2 both give true
                    // and only 0 gives false.
                    _tmpDefault = _tmp != 0;
                    _item.setDefault(_tmpDefault);
                    final Long _tmpTourId;
                    // Tour id and remote id keep NULL as a null Long rather than 0, in the same
                    // way as the id above.
                    if (_cursor.isNull(_cursorIndexOfTourId)) {
                      _tmpTourId = null;
                    } else {
                      _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
                    }
                    _item.setTourId(_tmpTourId);
                    final Long _tmpRemoteId;
                    if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                      _tmpRemoteId = null;
                    } else {
                      _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
                    }
                    _item.setRemoteId(_tmpRemoteId);
                    final boolean _tmpRemote;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                    _tmpRemote = _tmp_1 != 0;
                    _item.setRemote(_tmpRemote);
                    final boolean _tmpSynched;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
                    _tmpSynched = _tmp_2 != 0;
                    _item.setSynched(_tmpSynched);
                    final boolean _tmpViewmake;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
                    _tmpViewmake = _tmp_3 != 0;
                    _item.setViewmake(_tmpViewmake);
                    _result.add(_item);
                  }
                  return _result;
                } finally {
                  // Only the cursor is closed after each run. The statement stays bound so the
                  // next invalidation can rerun the same query.
                  _cursor.close();
                }
              }
            });
  }

  /**
   * Blocking lookup by primary key on the calling thread. It returns null when no row has that id.
   */
  @Override
  public Nadir findNadir(Long nadirId) {
    // No join is used, so a Nadir is found even when its tour id is null or points at no tour.
    final String _sql = "SELECT dorlaza.* FROM dorlaza WHERE dorlaza.nadir_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nadirId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nadirId);
    }
    // The suspending-transaction check happens after binding but before any database access, so a
    // misuse fails without opening a cursor.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      final Nadir _result;
      // Only the first row is read. If the cursor is empty, moveToFirst returns false and the
      // method yields null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _result.setFolder(_tmpFolder);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _result.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final boolean _tmpRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_1 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_2 != 0;
        _result.setSynched(_tmpSynched);
        final boolean _tmpViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
        _tmpViewmake = _tmp_3 != 0;
        _result.setViewmake(_tmpViewmake);
      } else {
        // Null is the not-found signal for this method, so callers must check it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, because the statement must
      // not be handed back while a cursor over it is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Nadir> getTourDorlaza(Long tourId) {
    // Same join as observeDorlazaByTourId, run once on the calling thread. The result does not
    // update later.
    final String _sql = "SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = ?";
    // The query object is acquired fresh for this call and returned to the pool in the finally
    // block, so nothing is kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    // This is a blocking read, so it makes the same suspending-transaction check as the other
    // synchronous methods.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      // Sized from the cursor's row count, which is zero when the tour has no matching rows. An
      // empty list, not null, is returned in that case.
      final List<Nadir> _result = new ArrayList<Nadir>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Nadir _item;
        _item = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item.setFolder(_tmpFolder);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final Long _tmpTourId;
        // A tour id read back here can never be NULL in practice, because the join condition
        // requires a matching tour, but the mapping still checks it.
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final boolean _tmpRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_1 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_2 != 0;
        _item.setSynched(_tmpSynched);
        final boolean _tmpViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
        _tmpViewmake = _tmp_3 != 0;
        _item.setViewmake(_tmpViewmake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after its single use, unlike the deferred reads that keep
      // it for reruns.
      _statement.release();
    }
  }

  /**
   * Same tour-scoped list as the Flowable and blocking forms, delivered as LiveData that refreshes
   * on changes to `dorlaza` or `tours`.
   */
  @Override
  public LiveData<List<Nadir>> liveTourDorlaza(Long tourId) {
    // The SQL text must stay identical to the other tour-scoped reads if they are meant to return
    // the same rows.
    final String _sql = "SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    // The false argument runs each query without wrapping it in a transaction. Room runs call()
    // off the main thread while the LiveData is observed and reruns it after each invalidation of
    // the two named tables.
    return database.getInvalidationTracker().createLiveData(new String[]{"dorlaza","tours"}, false, new Callable<List<Nadir>>() {
      // The pooled query is released once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Nadir> call() throws Exception {
        // This Callable reaches the database field directly. The Rx versions go through
        // NadirDaoImpl.this, but both refer to the same instance.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
          final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
          // The list is rebuilt from scratch on every rerun, so observers get a new list object
          // each time rather than a changed one.
          final List<Nadir> _result = new ArrayList<Nadir>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Nadir _item;
            _item = new Nadir();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final boolean _tmpDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            _tmpDefault = _tmp != 0;
            _item.setDefault(_tmpDefault);
            final Long _tmpTourId;
            if (_cursor.isNull(_cursorIndexOfTourId)) {
              _tmpTourId = null;
            } else {
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            }
            _item.setTourId(_tmpTourId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _item.setRemoteId(_tmpRemoteId);
            final boolean _tmpRemote;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_1 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_2 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpViewmake;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
            _tmpViewmake = _tmp_3 != 0;
            _item.setViewmake(_tmpViewmake);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor each run frees its memory window while the bound statement remains
          // for later runs.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Despite its name, this does not watch the tables. The query runs once for each subscription
   * and completes after one result or none.
   */
  @Override
  public Maybe<Nadir> observeDefaultNadir(Long tourId) {
    // `AND nadir_default` keeps rows whose stored flag is nonzero. The query has no ORDER BY, so
    // if a tour has several defaults, the returned one is whichever row SQLite yields first.
    final String _sql = "SELECT dorlaza.*FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = ? AND nadir_default";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    // Maybe.fromCallable treats a null return as an empty Maybe. When no default exists,
    // subscribers get completion with no value instead of an error.
    return Maybe.fromCallable(new Callable<Nadir>() {
      // The pooled query is released once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Nadir call() throws Exception {
        // Nothing runs until subscription, and each new subscription repeats the query with the
        // tourId bound when this method was called.
        final Cursor _cursor = DBUtil.query(NadirDaoImpl.this.database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
          final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
          final Nadir _result;
          // Only the first matching row becomes the result, so further defaults for the same tour
          // are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Nadir();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _result.setHeight(_tmpHeight);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _result.setFolder(_tmpFolder);
            final boolean _tmpDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            _tmpDefault = _tmp != 0;
            _result.setDefault(_tmpDefault);
            final Long _tmpTourId;
            if (_cursor.isNull(_cursorIndexOfTourId)) {
              _tmpTourId = null;
            } else {
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            }
            _result.setTourId(_tmpTourId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _result.setRemoteId(_tmpRemoteId);
            final boolean _tmpRemote;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_1 != 0;
            _result.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_2 != 0;
            _result.setSynched(_tmpSynched);
            final boolean _tmpViewmake;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
            _tmpViewmake = _tmp_3 != 0;
            _result.setViewmake(_tmpViewmake);
          } else {
            // This null is what makes the Maybe complete empty rather than emit a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes the row whose id matches nadir.getId() inside its own transaction. The number of
   * deleted rows is not reported to the caller.
   */
  @Override
  public void delete(Nadir nadir) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and the finally block rolls the
      // delete back.
      deleteAdapter.handle(nadir);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Single-row lookup by id as a Maybe. It emits the Nadir when found and completes empty when
   * not, and it reruns only on a new subscription.
   */
  @Override
  public Maybe<Nadir> observeNadir(Long nadirId) {
    // This is the same SQL as findNadir, so both must be changed together to stay consistent.
    final String _sql = "SELECT dorlaza.* FROM dorlaza WHERE dorlaza.nadir_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nadirId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nadirId);
    }
    // The query is bound now but runs on whatever scheduler the subscriber uses. The caller picks
    // that thread, not this DAO.
    return Maybe.fromCallable(new Callable<Nadir>() {
      // The pooled query is released once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Nadir call() throws Exception {
        final Cursor _cursor = DBUtil.query(NadirDaoImpl.this.database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
          final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
          final Nadir _result;
          if(_cursor.moveToFirst()) {
            _result = new Nadir();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _result.setHeight(_tmpHeight);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _result.setFolder(_tmpFolder);
            final boolean _tmpDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDefault);
            _tmpDefault = _tmp != 0;
            _result.setDefault(_tmpDefault);
            final Long _tmpTourId;
            if (_cursor.isNull(_cursorIndexOfTourId)) {
              _tmpTourId = null;
            } else {
              _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
            }
            _result.setTourId(_tmpTourId);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            _result.setRemoteId(_tmpRemoteId);
            final boolean _tmpRemote;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_1 != 0;
            _result.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_2 != 0;
            _result.setSynched(_tmpSynched);
            final boolean _tmpViewmake;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
            _tmpViewmake = _tmp_3 != 0;
            _result.setViewmake(_tmpViewmake);
          } else {
            // An unknown id gives null here, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Deletes every listed Nadir by id in one transaction.
   */
  @Override
  public void deleteAll(List<Nadir> dorlaza) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple binds and runs the shared DELETE once per element, in list order. Because
      // everything runs in one transaction, an exception partway through undoes the deletions
      // already made. An empty list commits with no change.
      deleteAdapter.handleMultiple(dorlaza);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates every listed Nadir by id in one transaction.
   */
  @Override
  public void updateAll(List<Nadir> dorlaza) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is updated in list order with the shared statement. A constraint failure on
      // any element aborts and rolls back the whole batch, including earlier elements.
      updateAdapter.handleMultiple(dorlaza);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the tour's Nadirs that at least one panorama refers to, read once on the calling
   * thread.
   */
  @Override
  public List<Nadir> getDorlazaWithPanoramas(Long tourId) {
    // The join yields one row per matching panorama, so duplicates are possible. If nadir 4 is
    // named by panoramas 10, 11 and 12, it appears three times. Nadirs with no panorama are left
    // out, and `tours` is not consulted.
    final String _sql = "SELECT dorlaza.* FROM dorlaza JOIN panoramas ON dorlaza.nadir_id = panoramas.panorama_nadir_id WHERE dorlaza.nadir_tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    // This is a blocking read, so the same suspending-transaction check applies before the query
    // runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      // List size equals the joined row count, which can exceed the number of distinct Nadirs for
      // the reason given at the query.
      final List<Nadir> _result = new ArrayList<Nadir>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Nadir _item;
        _item = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item.setFolder(_tmpFolder);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final boolean _tmpRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_1 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_2 != 0;
        _item.setSynched(_tmpSynched);
        final boolean _tmpViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
        _tmpViewmake = _tmp_3 != 0;
        _item.setViewmake(_tmpViewmake);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released after the cursor is closed, as in the other blocking
      // reads.
      _statement.release();
    }
  }

  /**
   * Blocking form of observeDefaultNadir. It returns null instead of an empty Maybe when the tour
   * has no default or the tour row is missing.
   */
  @Override
  public Nadir findDefaultNadir(Long tourId) {
    // A null tourId binds NULL, so `nadir_tour_id = NULL` matches nothing and the method returns
    // null.
    final String _sql = "SELECT dorlaza.*FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = ? AND nadir_default";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tourId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, tourId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      final Nadir _result;
      // With several default rows for one tour, only the first row the cursor yields is mapped.
      if(_cursor.moveToFirst()) {
        _result = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _result.setFolder(_tmpFolder);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _result.setDefault(_tmpDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _result.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final boolean _tmpRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_1 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_2 != 0;
        _result.setSynched(_tmpSynched);
        final boolean _tmpViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
        _tmpViewmake = _tmp_3 != 0;
        _result.setViewmake(_tmpViewmake);
      } else {
        // Null covers both "no default flagged" and "tour id has no row in `tours`", because of
        // the inner join.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of `dorlaza` with no filter or join, so rows with a null or dangling tour id
   * are included.
   */
  @Override
  public List<Nadir> getAllDorlaza() {
    final String _sql = "SELECT dorlaza.*FROM dorlaza";
    // Zero argument slots are reserved because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      // The result is an empty list, not null, when the table has no rows.
      final List<Nadir> _result = new ArrayList<Nadir>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Nadir _item;
        _item = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item.setFolder(_tmpFolder);
        final boolean _tmpDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefault);
        _tmpDefault = _tmp != 0;
        _item.setDefault(_tmpDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.setRemoteId(_tmpRemoteId);
        final boolean _tmpRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_1 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_2 != 0;
        _item.setSynched(_tmpSynched);
        final boolean _tmpViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfViewmake);
        _tmpViewmake = _tmp_3 != 0;
        _item.setViewmake(_tmpViewmake);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts all listed Nadirs in one transaction and returns nothing, so the new ids are not
   * reported back.
   */
  @Override
  public void insertAll(List<Nadir> dorlaza) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is bound and inserted in list order with the shared INSERT OR ABORT
      // statement. A conflict on any element throws, skips setTransactionSuccessful, and rolls
      // back every row of the batch.
      insertAdapter.insert(dorlaza);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
