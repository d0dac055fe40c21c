/*
 * Stores Tour rows in the tours table through a Room database and reads them back singly, as
 * lists, as counts, or bundled with their panorama groups, layers and panoramas. Writes go through
 * four statement adapters built once in the constructor; each write method opens a transaction and
 * commits only if no exception escapes. Reads bind their arguments into a pooled RoomSQLiteQuery.
 * They then either run it at once and release it, or hand it to a LiveData or Single callable that
 * may run it many times and releases it when finalized. The two contents observers collect tour
 * ids, then call fetchGroups and fetchLayers, which call the panorama fetchers and split keys into
 * batches under the bind limit.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.room.tour.GroupWithPanoramas;
import app.room.tour.LayerWithPanoramas;
import app.room.tour.TourWithContents;
import io.reactivex.Single;

/**
 * Implements TourDao on one RoomDatabase. Apart from the database, the only state kept between
 * calls is the four adapters, all final and set in the constructor. Every read acquires its own
 * statement, so no binding state passes from one call to another.
 */
public final class TourDaoImpl implements TourDao {
    /**
     * Database handle for every transaction, query and invalidation-tracker lookup in the class.
     * The adapters below are built against this same instance, so their writes reach the same
     * tracker that re-runs the LiveData queries here.
     */
    public final RoomDatabase __db;

    /**
     * Deletes one tours row matched by tour_id; deleteTour is its only user here, and only the id
     * of the passed Tour is read.
     */
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTour;

    /**
     * Insert with OR ABORT, so a row that breaks a table constraint raises an exception instead of
     * overwriting anything; used only by insertTour.
     */
    public final EntityInsertionAdapter __insertionAdapterOfTour;

    /**
     * The same sixteen-column insert as __insertionAdapterOfTour, but with OR REPLACE, so a
     * conflicting row is removed and the new one written in its place; used only by insertTours.
     */
    public final EntityInsertionAdapter __insertionAdapterOfTour_1;

    /**
     * Rewrites all sixteen columns of the row whose tour_id equals the Tour's id, with OR ABORT on
     * constraint conflicts; used only by updateTour.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfTour;

    /**
     * Builds the four adapters once. Each pairs an SQL string with a bind method that fills its
     * placeholders from a Tour, and the adapter reuses that pairing for every later write passed
     * to it.
     */
    public TourDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTour = new EntityInsertionAdapter<Tour>(__db) {
            @Override
            public String createQuery() {
                // Placeholder n takes the nth column named in this list, and bind fills positions
                // 1 to 16 in exactly this order. Reordering one side without the other would
                // silently write values into the wrong columns instead of failing.
                return "INSERT OR ABORT INTO `tours`(`tour_id`,`tour_id_custom_tour`,`tour_name`,`tour_synched`,`tour_remote`,`tour_available_panoramas`,`tour_user_id`,`tour_creation_date`,`tour_viewmake_url`,`tour_thumbnail_url`,`tour_is_hd`,`street_view_id`,`temp_id_custom_tour_for_sw`,`tour_place_id`,`tour_longitude`,`tour_latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tour value) {
                // Nullable Long and String fields are bound as SQL NULL rather than skipped,
                // because every placeholder needs a value before the statement runs. A Tour with a
                // null id therefore writes NULL into tour_id.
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
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // Booleans are stored as the integers 1 and 0. The readers below turn any nonzero
                // integer back into true, so true round-trips as 1 and false as 0.
                final int _tmp;
                _tmp = value.isSynched() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRemote() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // Primitive longs have no null case and are bound directly; that covers the
                // panorama count here and the creation date at position 8.
                stmt.bindLong(6, value.getAvailablePanoramas());
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUserId());
                }
                stmt.bindLong(8, value.getCreationDate());
                if (value.getViewmakeUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getViewmakeUrl());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailUrl());
                }
                final int _tmp_2;
                _tmp_2 = value.isHd() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getStreetViewId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getStreetViewId());
                }
                if (value.getTempIdCustomTourForSw() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getTempIdCustomTourForSw());
                }
                // TourLocation is flattened into three columns of the same row: 14 holds the place
                // id, 15 the longitude and 16 the latitude. The readers rebuild the object from
                // exactly these three columns.
                final TourLocation _tmpLocation1 = value.getLocation();
                if (_tmpLocation1 != null) {
                    if (_tmpLocation1.getPlaceId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpLocation1.getPlaceId());
                    }
                    stmt.bindDouble(15, _tmpLocation1.getLongitude());
                    stmt.bindDouble(16, _tmpLocation1.getLatitude());
                } else {
                    // A missing location writes NULL into all three columns. Readers treat three
                    // NULLs as no location, so a null location reads back as null, while a
                    // location with a null place id but real coordinates reads back as an object.
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        // Second insertion adapter, identical to the first in columns and binding; only the
        // conflict clause in its SQL differs.
        this.__insertionAdapterOfTour_1 = new EntityInsertionAdapter<Tour>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: when the new row collides with an existing row on a unique or
                // primary-key column, SQLite deletes the old row first, so this write succeeds
                // where the OR ABORT adapter would throw.
                return "INSERT OR REPLACE INTO `tours`(`tour_id`,`tour_id_custom_tour`,`tour_name`,`tour_synched`,`tour_remote`,`tour_available_panoramas`,`tour_user_id`,`tour_creation_date`,`tour_viewmake_url`,`tour_thumbnail_url`,`tour_is_hd`,`street_view_id`,`temp_id_custom_tour_for_sw`,`tour_place_id`,`tour_longitude`,`tour_latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tour value) {
                // This bind must stay field for field in step with the first insertion adapter and
                // with the update adapter. A column added to one SQL string but not to its bind
                // method would shift every later position by one.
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
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp;
                _tmp = value.isSynched() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRemote() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getAvailablePanoramas());
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUserId());
                }
                stmt.bindLong(8, value.getCreationDate());
                if (value.getViewmakeUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getViewmakeUrl());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailUrl());
                }
                final int _tmp_2;
                _tmp_2 = value.isHd() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getStreetViewId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getStreetViewId());
                }
                if (value.getTempIdCustomTourForSw() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getTempIdCustomTourForSw());
                }
                final TourLocation _tmpLocation1 = value.getLocation();
                if (_tmpLocation1 != null) {
                    if (_tmpLocation1.getPlaceId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpLocation1.getPlaceId());
                    }
                    stmt.bindDouble(15, _tmpLocation1.getLongitude());
                    stmt.bindDouble(16, _tmpLocation1.getLatitude());
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        // Deletion adapter keyed on tour_id alone; the other Tour fields play no part in deciding
        // which row is removed.
        this.__deletionAdapterOfTour = new EntityDeletionOrUpdateAdapter<Tour>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tours` WHERE `tour_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tour value) {
                // A null id binds NULL, and tour_id = NULL is never true in SQL. Deleting a Tour
                // that was never given an id therefore removes no row and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        // Update adapter. Its SET list uses the same column order as the inserts, plus one extra
        // placeholder for the WHERE clause.
        this.__updateAdapterOfTour = new EntityDeletionOrUpdateAdapter<Tour>(__db) {
            @Override
            public String createQuery() {
                // Seventeen placeholders: 1 to 16 set the columns and 17 selects the row. OR ABORT
                // makes a constraint violation throw and leaves the stored row unchanged.
                return "UPDATE OR ABORT `tours` SET `tour_id` = ?,`tour_id_custom_tour` = ?,`tour_name` = ?,`tour_synched` = ?,`tour_remote` = ?,`tour_available_panoramas` = ?,`tour_user_id` = ?,`tour_creation_date` = ?,`tour_viewmake_url` = ?,`tour_thumbnail_url` = ?,`tour_is_hd` = ?,`street_view_id` = ?,`temp_id_custom_tour_for_sw` = ?,`tour_place_id` = ?,`tour_longitude` = ?,`tour_latitude` = ? WHERE `tour_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Tour value) {
                // Position 1 sets tour_id to the Tour's id, and position 17 matches the row by
                // that same id. An update therefore never moves a row to a different key.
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
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final int _tmp;
                _tmp = value.isSynched() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isRemote() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                stmt.bindLong(6, value.getAvailablePanoramas());
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUserId());
                }
                stmt.bindLong(8, value.getCreationDate());
                if (value.getViewmakeUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getViewmakeUrl());
                }
                if (value.getThumbnailUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getThumbnailUrl());
                }
                final int _tmp_2;
                _tmp_2 = value.isHd() ? 1 : 0;
                stmt.bindLong(11, _tmp_2);
                if (value.getStreetViewId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getStreetViewId());
                }
                if (value.getTempIdCustomTourForSw() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getTempIdCustomTourForSw());
                }
                final TourLocation _tmpLocation1 = value.getLocation();
                if (_tmpLocation1 != null) {
                    if (_tmpLocation1.getPlaceId() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmpLocation1.getPlaceId());
                    }
                    stmt.bindDouble(15, _tmpLocation1.getLongitude());
                    stmt.bindDouble(16, _tmpLocation1.getLatitude());
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // The WHERE id is bound last, at 17. With a null id nothing matches and the UPDATE
                // changes no row.
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getId());
                }
            }
        };
    }

    /**
     * Inserts a single tour and returns the rowid SQLite assigns to the new row. The insert runs
     * in its own transaction, so an abort from the OR ABORT clause rolls the write back and
     * reaches the caller as an exception.
     */
    @Override
    public long insertTour(final Tour tour) {
        // Room's guard against a blocking call inside a suspending transaction. It runs before the
        // transaction opens, so a misuse fails before anything is written.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the Tour through the adapter, executes the insert and
            // returns the new rowid.
            final long _result = __insertionAdapterOfTour.insertAndReturnId(tour);
            // Only after this call does endTransaction commit. If the adapter throws, this line is
            // skipped and the finally block rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the success and the failure path, so the transaction is not left open
            // on this thread after the method returns or throws.
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces several tours in one transaction and returns their rowids in argument
     * order; three tours give a three-element list. Because all writes share one transaction, a
     * failure on the second tour undoes the first as well.
     */
    @Override
    public List<Long> insertTours(final Tour... tours) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the OR REPLACE adapter, unlike insertTour, so a tour whose key already exists
            // replaces the stored row instead of aborting the batch.
            final List<Long> _result = __insertionAdapterOfTour_1.insertAndReturnIdsList(tours);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose tour_id matches the Tour's id, in its own transaction. The
     * affected-row count from the adapter is dropped, so the caller cannot tell whether any row
     * was removed.
     */
    @Override
    public void deleteTour(final Tour tour) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the Tour's id into the DELETE and executes it once.
            __deletionAdapterOfTour.handle(tour);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row with every field of the given Tour, in its own transaction. It
     * returns nothing, and a Tour whose id matches no row leaves the table unchanged.
     */
    @Override
    public void updateTour(final Tour tour) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds all seventeen values and executes the UPDATE once for this Tour.
            __updateAdapterOfTour.handle(tour);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Observes one tour by id, but only while a users row exists whose user_id equals the tour's
     * tour_user_id. The inner JOIN drops the tour otherwise, and the LiveData then holds null.
     */
    @Override
    public LiveData<Tour> observeTourByUser(final long tourId) {
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE tours.tour_id = ?";
        // Acquires a pooled statement sized for one argument. The same statement object serves
        // every later run of the callable below, so it is bound once here and not on each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tourId);
        // Room re-runs the callable whenever tours or users change while the LiveData has active
        // observers. users is listed because the JOIN makes the result depend on it. The false
        // argument runs each query outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tours","users"}, false, new Callable<Tour>() {
            @Override
            public Tour call() throws Exception {
                // Each run opens a new cursor over the already bound statement; the cursor is
                // closed in the finally block of the same run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name on every run, so the mapping does not
                    // depend on the order of columns in the table. A missing column throws instead
                    // of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final Tour _result;
                    // Only the first row is read. tour_id is compared with a single value, so any
                    // further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final TourLocation _tmpLocation;
                        // The location is absent only when all three of its columns are NULL. A
                        // NULL coordinate read with getDouble comes back as 0.0, so a row with a
                        // place id and both coordinates NULL yields a TourLocation at 0.0, 0.0.
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        // The Tour is built empty and filled through setters, each value taken
                        // from the column found by name above.
                        _result = new Tour();
                        final Long _tmpId;
                        // Nullable columns are tested with isNull first, because getLong on a NULL
                        // column returns 0 and would turn a missing id into a real-looking 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _result.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        // Integer flag to boolean: 0 reads as false and any other value, not only
                        // 1, reads as true.
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _result.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        _result.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _result.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _result.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _result.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _result.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        // The location is attached after the scalar fields; it may be null under
                        // the rule at the start of the row.
                        _result.setLocation(_tmpLocation);
                    } else {
                        // No matching row, or a tour whose user row is missing, makes the LiveData
                        // emit null instead of an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor belongs to this run and is closed even when a column lookup
                    // throws; the statement stays bound for the next run.
                    _cursor.close();
                }
            }

            // The statement goes back to Room's pool only when the callable itself is finalized,
            // since the LiveData may invoke call() again at any time before that.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes every tour owned by the given user or by user id 0. Each owner needs a users row,
     * because the inner JOIN drops tours whose tour_user_id is NULL or matches no user.
     */
    @Override
    public LiveData<List<Tour>> observeToursForUser(final long user_id) {
        // With user_id 7, rows of user 7 and of user 0 both pass. With user_id 0 the two
        // conditions coincide and only user 0's tours appear.
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = ? OR users.user_id = 0 )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        // Watches the same two tables as observeTourByUser, since the result depends on the tours
        // rows and on the users JOIN.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tours","users"}, false, new Callable<List<Tour>>() {
            @Override
            public List<Tour> call() throws Exception {
                // Each run re-queries with the user id bound once above.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    // The list is presized to the row count. It stays empty, not null, when
                    // nothing matches.
                    final List<Tour> _result = new ArrayList<Tour>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Tour _item;
                        final TourLocation _tmpLocation;
                        // Same rule as in the single-tour readers: any non-NULL location column
                        // produces a TourLocation, and NULL coordinates inside it read as 0.0.
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _item = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _item.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _item.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        _item.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _item.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _item.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _item.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _item.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _item.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _item.setLocation(_tmpLocation);
                        // Rows are appended in cursor order. The SQL has no ORDER BY, so the order
                        // is whatever SQLite returns.
                        _result.add(_item);
                    }
                    // Returning the list hands ownership to the LiveData; a fresh list is built on
                    // the next run.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when the callable is finalized, for the same reason as in
                // observeTourByUser.
                _statement.release();
            }
        });
    }

    /**
     * Same owner rule as observeToursForUser (the given user or user 0), but keeps only rows whose
     * tour_remote is 0.
     */
    @Override
    public LiveData<List<Tour>> observeLocalToursForUser(final long user_id) {
        // The adapters above bind tour_remote as 1 or 0, so rows they wrote split cleanly between
        // this filter and the remote observer. A NULL tour_remote would pass neither equality.
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = ? OR users.user_id = 0 ) AND tour_remote = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        // Listening on users as well as tours keeps the list current when an owning user row is
        // added or removed.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tours","users"}, false, new Callable<List<Tour>>() {
            @Override
            public List<Tour> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final List<Tour> _result = new ArrayList<Tour>(_cursor.getCount());
                    // Each row becomes a new Tour; rows are independent, so no state carries from
                    // one iteration to the next.
                    while(_cursor.moveToNext()) {
                        final Tour _item;
                        final TourLocation _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _item = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _item.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _item.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        // Because of the tour_remote = 0 filter, this reads false for every row
                        // returned here.
                        _item.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _item.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _item.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _item.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _item.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _item.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _item.setLocation(_tmpLocation);
                        _result.add(_item);
                    }
                    // An empty list, not null, means the user has no local tours.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement lives as long as the callable that re-runs it.
                _statement.release();
            }
        });
    }

    /**
     * Observes tours with tour_remote = 1 owned by exactly the given user. Unlike the local
     * observer, tours of user 0 are not included.
     */
    @Override
    public LiveData<List<Tour>> observeRemoteToursForUser(final long user_id) {
        // With user_id 7, a remote tour of user 0 is left out even though observeToursForUser(7)
        // would list it.
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = ? AND tour_remote = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        // Re-runs on changes to tours or users, like the other per-user observers.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tours","users"}, false, new Callable<List<Tour>>() {
            @Override
            public List<Tour> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final List<Tour> _result = new ArrayList<Tour>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Tour _item;
                        final TourLocation _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _item = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _item.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _item.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        // The WHERE clause requires tour_remote = 1, so this reads true for every
                        // returned row.
                        _item.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _item.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _item.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _item.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _item.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _item.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _item.setLocation(_tmpLocation);
                        _result.add(_item);
                    }
                    // Empty list when the user owns no remote tours or has no users row.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released with the callable, not after each run.
                _statement.release();
            }
        });
    }

    /**
     * Observes one tour by id with no JOIN. Unlike observeTourByUser, it still emits the tour when
     * its owner has no users row.
     */
    @Override
    public LiveData<Tour> observeTour(final long _id) {
        // Selecting only from tours means a tour with a NULL tour_user_id is still found.
        final String _sql = "SELECT tours.* FROM tours WHERE tour_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        // Only tours is watched, since nothing else is read; changes in users do not re-run this
        // query.
        return __db.getInvalidationTracker().createLiveData(new String[] {"tours"}, false, new Callable<Tour>() {
            @Override
            public Tour call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final Tour _result;
                    // At most the first matching row is mapped.
                    if(_cursor.moveToFirst()) {
                        final TourLocation _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _result = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _result.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _result.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        _result.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _result.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _result.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _result.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _result.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _result.setLocation(_tmpLocation);
                    } else {
                        // null means no row with that tour_id, and the LiveData delivers it as a
                        // normal value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement outlives each run and is returned only on finalization.
                _statement.release();
            }
        });
    }

    /**
     * Single counterpart of observeTourByUser: one query per subscription, the same JOIN on users,
     * and an error instead of null when nothing matches.
     */
    @Override
    public Single<Tour> getTourByUser(final long tourId) {
        // Same SQL as observeTourByUser, so a tour whose owner has no users row also counts as not
        // found here.
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE tours.tour_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tourId);
        // fromCallable runs call() on each subscription, on whatever scheduler the subscriber
        // picks. The statement bound above is shared by all those runs.
        return Single.fromCallable(new Callable<Tour>() {
            @Override
            public Tour call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final Tour _result;
                    if(_cursor.moveToFirst()) {
                        final TourLocation _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _result = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _result.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _result.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        _result.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _result.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _result.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _result.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _result.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _result.setLocation(_tmpLocation);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an empty result becomes
                    // EmptyResultSetException carrying the SQL text, which subscribers receive
                    // through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released when the callable is finalized rather than after the first run, because
                // the Single may be subscribed again.
                _statement.release();
            }
        });
    }

    /**
     * Finds the tour that contains a panorama by walking from panorama to group to tour through
     * two inner JOINs. Returns null if the panorama, its group or the group's tour is missing, or
     * if the panorama's group id is NULL.
     */
    @Override
    public Tour getTourByPanorama(final long panorama_id) {
        // Each panorama row carries one group id and each group row one tour id, so each matching
        // panorama row yields at most one tour row.
        final String _sql = "SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, panorama_id);
        // The query runs synchronously on the calling thread, so the guard is checked before it
        // starts.
        __db.assertNotSuspendingTransaction();
        // The query runs at once; the calling thread blocks until the rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            final Tour _result;
            // Only the first row is read; any additional rows for the same panorama_id are
            // ignored.
            if(_cursor.moveToFirst()) {
                final TourLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                    _tmpLocation = null;
                } else {
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                    final String _tmpPlaceId;
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                    _tmpLocation.setPlaceId(_tmpPlaceId);
                }
                _result = new Tour();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Long _tmpId_custom_tour;
                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                    _tmpId_custom_tour = null;
                } else {
                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                }
                _result.setCustomTourId(_tmpId_custom_tour);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp != 0;
                _result.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_1 != 0;
                _result.setRemote(_tmpRemote);
                final long _tmpAvailable_panoramas;
                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUser_id);
                final long _tmpCreation_date;
                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.setCreationDate(_tmpCreation_date);
                final String _tmpViewmake_url;
                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                _result.setViewmakeUrl(_tmpViewmake_url);
                final String _tmpThumbnail_url;
                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _result.setThumbnailUrl(_tmpThumbnail_url);
                final boolean _tmpIs_hd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                _tmpIs_hd = _tmp_2 != 0;
                _result.setHd(_tmpIs_hd);
                final Long _tmpStreet_view_id;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                    _tmpStreet_view_id = null;
                } else {
                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _result.setStreetViewId(_tmpStreet_view_id);
                final Long _tmpTemp_id_custom_tour_for_sw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                    _tmpTemp_id_custom_tour_for_sw = null;
                } else {
                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                _result.setLocation(_tmpLocation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the statement then returned to the pool. Releasing at
            // once is possible here because no later run reuses the statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same lookup as getTourByPanorama, deferred into a Single: the query runs on
     * subscription, and a missing tour ends in EmptyResultSetException instead of null.
     */
    @Override
    public Single<Tour> observeTourByPanorama(final long panorama_id) {
        // The SQL matches getTourByPanorama word for word, so both methods find the same tour for
        // a given panorama id.
        final String _sql = "SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, panorama_id);
        // Each subscription re-runs the query with the panorama id bound above.
        return Single.fromCallable(new Callable<Tour>() {
            @Override
            public Tour call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                    final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                    final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                    final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                    final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                    final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                    final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                    final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                    final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                    final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                    final Tour _result;
                    if(_cursor.moveToFirst()) {
                        final TourLocation _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                            _tmpLocation = null;
                        } else {
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                            _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                            final String _tmpPlaceId;
                            _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                            _tmpLocation.setPlaceId(_tmpPlaceId);
                        }
                        _result = new Tour();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpId_custom_tour;
                        if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                            _tmpId_custom_tour = null;
                        } else {
                            _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                        }
                        _result.setCustomTourId(_tmpId_custom_tour);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final boolean _tmpSynched;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp != 0;
                        _result.setSynched(_tmpSynched);
                        final boolean _tmpRemote;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_1 != 0;
                        _result.setRemote(_tmpRemote);
                        final long _tmpAvailable_panoramas;
                        _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                        _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                        final Long _tmpUser_id;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUser_id = null;
                        } else {
                            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUser_id);
                        final long _tmpCreation_date;
                        _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreation_date);
                        final String _tmpViewmake_url;
                        _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                        _result.setViewmakeUrl(_tmpViewmake_url);
                        final String _tmpThumbnail_url;
                        _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _result.setThumbnailUrl(_tmpThumbnail_url);
                        final boolean _tmpIs_hd;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                        _tmpIs_hd = _tmp_2 != 0;
                        _result.setHd(_tmpIs_hd);
                        final Long _tmpStreet_view_id;
                        if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                            _tmpStreet_view_id = null;
                        } else {
                            _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                        }
                        _result.setStreetViewId(_tmpStreet_view_id);
                        final Long _tmpTemp_id_custom_tour_for_sw;
                        if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                            _tmpTemp_id_custom_tour_for_sw = null;
                        } else {
                            _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                        }
                        _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                        _result.setLocation(_tmpLocation);
                    } else {
                        _result = null;
                    }
                    // Turns the null result into an error, since a Single cannot carry null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returned to the pool only when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns the tour_id of every remote tour owned by exactly the given user, without user 0, as
     * a plain list read synchronously.
     */
    @Override
    public List<Long> getRemoteTourIds(final long user_id) {
        // tours.tour_remote alone is the condition, so SQLite keeps rows whose value is a nonzero
        // number and drops 0 and NULL.
        final String _sql = "SELECT tours.tour_id FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = ? AND tours.tour_remote)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // One Long per row in cursor order; the list is empty when nothing matches.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // Column 0 is the only selected column. A NULL tour_id becomes a null list entry
                // instead of 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is returned to the pool right after its single run.
            _statement.release();
        }
    }

    /**
     * Blocking snapshot of the same query as observeToursForUser: tours of the given user plus
     * those of user 0, each needing a users row.
     */
    @Override
    public List<Tour> getToursForUser(final long user_id) {
        // With user_id 3 the result holds user 3's tours and user 0's tours, in whatever order
        // SQLite returns them.
        final String _sql = "SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = ? OR users.user_id = 0 )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user_id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            // Presized to the row count; the loop fills one Tour per row.
            final List<Tour> _result = new ArrayList<Tour>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tour _item;
                final TourLocation _tmpLocation;
                // The location is rebuilt only when at least one of its three columns holds a
                // value.
                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                    _tmpLocation = null;
                } else {
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                    final String _tmpPlaceId;
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                    _tmpLocation.setPlaceId(_tmpPlaceId);
                }
                _item = new Tour();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpId_custom_tour;
                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                    _tmpId_custom_tour = null;
                } else {
                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                }
                _item.setCustomTourId(_tmpId_custom_tour);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp != 0;
                _item.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_1 != 0;
                _item.setRemote(_tmpRemote);
                final long _tmpAvailable_panoramas;
                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                _item.setAvailablePanoramas(_tmpAvailable_panoramas);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUser_id);
                final long _tmpCreation_date;
                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.setCreationDate(_tmpCreation_date);
                final String _tmpViewmake_url;
                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                _item.setViewmakeUrl(_tmpViewmake_url);
                final String _tmpThumbnail_url;
                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbnail_url);
                final boolean _tmpIs_hd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                _tmpIs_hd = _tmp_2 != 0;
                _item.setHd(_tmpIs_hd);
                final Long _tmpStreet_view_id;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                    _tmpStreet_view_id = null;
                } else {
                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _item.setStreetViewId(_tmpStreet_view_id);
                final Long _tmpTemp_id_custom_tour_for_sw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                    _tmpTemp_id_custom_tour_for_sw = null;
                } else {
                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _item.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                _item.setLocation(_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the statement are freed whether the loop finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every row of tours with no filter and no JOIN, so tours without an owner row are
     * included, unlike in the per-user readers.
     */
    @Override
    public List<Tour> getAllTours() {
        final String _sql = "SELECT * FROM tours";
        // Zero arguments, so the pooled statement needs no binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            // Holds one Tour per stored row; empty when the table is empty.
            final List<Tour> _result = new ArrayList<Tour>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Tour _item;
                final TourLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                    _tmpLocation = null;
                } else {
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                    final String _tmpPlaceId;
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                    _tmpLocation.setPlaceId(_tmpPlaceId);
                }
                _item = new Tour();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpId_custom_tour;
                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                    _tmpId_custom_tour = null;
                } else {
                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                }
                _item.setCustomTourId(_tmpId_custom_tour);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp != 0;
                _item.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_1 != 0;
                _item.setRemote(_tmpRemote);
                final long _tmpAvailable_panoramas;
                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                _item.setAvailablePanoramas(_tmpAvailable_panoramas);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUser_id);
                final long _tmpCreation_date;
                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.setCreationDate(_tmpCreation_date);
                final String _tmpViewmake_url;
                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                _item.setViewmakeUrl(_tmpViewmake_url);
                final String _tmpThumbnail_url;
                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbnail_url);
                final boolean _tmpIs_hd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                _tmpIs_hd = _tmp_2 != 0;
                _item.setHd(_tmpIs_hd);
                final Long _tmpStreet_view_id;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                    _tmpStreet_view_id = null;
                } else {
                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _item.setStreetViewId(_tmpStreet_view_id);
                final Long _tmpTemp_id_custom_tour_for_sw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                    _tmpTemp_id_custom_tour_for_sw = null;
                } else {
                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _item.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                _item.setLocation(_tmpLocation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Resources are freed even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking lookup of one tour by id, without the users JOIN; returns null when no row matches.
     */
    @Override
    public Tour getTour(final long _id) {
        // Same SQL as observeTour, so both report the same tour for a given id.
        final String _sql = "SELECT tours.* FROM tours WHERE tour_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            final Tour _result;
            // Only the first row is mapped.
            if(_cursor.moveToFirst()) {
                final TourLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                    _tmpLocation = null;
                } else {
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                    final String _tmpPlaceId;
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                    _tmpLocation.setPlaceId(_tmpPlaceId);
                }
                _result = new Tour();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Long _tmpId_custom_tour;
                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                    _tmpId_custom_tour = null;
                } else {
                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                }
                _result.setCustomTourId(_tmpId_custom_tour);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp != 0;
                _result.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_1 != 0;
                _result.setRemote(_tmpRemote);
                final long _tmpAvailable_panoramas;
                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUser_id);
                final long _tmpCreation_date;
                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.setCreationDate(_tmpCreation_date);
                final String _tmpViewmake_url;
                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                _result.setViewmakeUrl(_tmpViewmake_url);
                final String _tmpThumbnail_url;
                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _result.setThumbnailUrl(_tmpThumbnail_url);
                final boolean _tmpIs_hd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                _tmpIs_hd = _tmp_2 != 0;
                _result.setHd(_tmpIs_hd);
                final Long _tmpStreet_view_id;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                    _tmpStreet_view_id = null;
                } else {
                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _result.setStreetViewId(_tmpStreet_view_id);
                final Long _tmpTemp_id_custom_tour_for_sw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                    _tmpTemp_id_custom_tour_for_sw = null;
                } else {
                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                _result.setLocation(_tmpLocation);
            } else {
                // No row yields null here, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts how many of the given panorama ids belong, through their group, to the given tour.
     * The IN list gets one placeholder per id, so the SQL text changes with the length of the
     * list.
     */
    @Override
    public int countPanoramasByIds(final long tourId, final List<Long> panoramaIds) {
        // The appended fragments end in spaces so that keywords stay apart when joined into one
        // statement.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(panoramas.panorama_id) FROM panoramas ");
        _stringBuilder.append("JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id ");
        _stringBuilder.append("JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id ");
        _stringBuilder.append("WHERE panoramas.panorama_id IN (");
        final int _inputSize = panoramaIds.size();
        // Adds n comma-separated question marks. For ids [5, 7, 9] the text becomes IN (?,?,?) AND
        // tours.tour_id = ?, which needs four arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        _stringBuilder.append("AND tours.tour_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        // One argument per id plus one for the tour id; acquire sizes the pooled statement to that
        // count.
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids bind to positions 1 to n in list order. A null entry binds NULL, which matches no
        // panorama_id in an IN list, so it adds nothing to the count.
        for (Long _item : panoramaIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The tour id goes after the last id, at position n + 1; in the three-id example it lands
        // at 4.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, tourId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // COUNT returns one row. An id listed twice is still counted once per matching
            // panorama row, because IN only tests membership.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Fallback for a cursor without rows, giving 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every panorama of a tour whose panorama_nadir_id equals the given nadir id. Both
     * arguments may be null; null binds NULL, and = NULL matches nothing, so the list is then
     * empty.
     */
    @Override
    public List<Panorama> getPanoramasByNadirAndTour(final Long tourId, final Long nadirId) {
        // A panorama belongs to the tour through its group: the JOINs go panorama to group to
        // tour, so a panorama with a NULL group id is never returned.
        final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas.panorama_nadir_id = ?";
        // Two placeholders: 1 for the tour id, 2 for the nadir id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Binding NULL keeps the placeholder filled; the comparison then fails for every row.
        if (tourId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, tourId);
        }
        _argIndex = 2;
        if (nadirId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, nadirId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Thirty-seven panorama columns are resolved by name; the three embedded objects read
            // below come from this same row and use these indices.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
            final int _cursorIndexOfCustomPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
            final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
            final int _cursorIndexOfHasCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
            final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
            final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
            final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
            final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
            final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
            final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
            final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
            final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
            final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
            final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
            final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
            final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
            final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
            final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurAppDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            // One Panorama per row in cursor order; empty list when nothing matches.
            final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PanoramaLocation _tmpLocation;
                // The location object is null only when all nine of its columns are NULL. One
                // non-NULL column, for example a width alone, creates an object whose other
                // numeric fields read as 0.
                final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading);
                if (_tmpIsNull) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = new PanoramaLocation();
                    final int _tmpWidth;
                    _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                    _tmpLocation.setWidth(_tmpWidth);
                    final int _tmpHeight;
                    _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                    _tmpLocation.setHeight(_tmpHeight);
                    final int _tmpSize;
                    _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                    _tmpLocation.setSize(_tmpSize);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    _tmpLocation.setLatitude(_tmpLatitude);
                    final char _tmpLatitudeRef;
                    // The reference letters are stored as integer character codes and cast back to
                    // char; a NULL here reads as code 0.
                    _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
                    _tmpLocation.setLatitudeRef(_tmpLatitudeRef);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpLocation.setLongitude(_tmpLongitude);
                    final char _tmpLongitudeRef;
                    _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
                    _tmpLocation.setLongitudeRef(_tmpLongitudeRef);
                    final boolean _tmpGeolocalized;
                    final int _tmp;
                    // geolocalized follows the usual integer flag rule: nonzero is true.
                    _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                    _tmpGeolocalized = _tmp != 0;
                    _tmpLocation.setGeolocalized(_tmpGeolocalized);
                    final float _tmpPosHeading;
                    _tmpPosHeading = _cursor.getFloat(_cursorIndexOfPosHeading);
                    _tmpLocation.setPosHeading(_tmpPosHeading);
                }
                final BlurRecord _tmpCurrentApplyingBlurRecord;
                // The blur record is null only when blur id, application date and status are all
                // NULL.
                final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurAppDate) && _cursor.isNull(_cursorIndexOfStatus);
                if (_tmpIsNull_1) {
                    _tmpCurrentApplyingBlurRecord = null;
                } else {
                    _tmpCurrentApplyingBlurRecord = new BlurRecord();
                    final Long _tmpPanorama_blur_id;
                    if (_cursor.isNull(_cursorIndexOfBlurId)) {
                        _tmpPanorama_blur_id = null;
                    } else {
                        _tmpPanorama_blur_id = _cursor.getLong(_cursorIndexOfBlurId);
                    }
                    _tmpCurrentApplyingBlurRecord.setBlurId(_tmpPanorama_blur_id);
                    final Long _tmpPanorama_blur_app_date;
                    if (_cursor.isNull(_cursorIndexOfBlurAppDate)) {
                        _tmpPanorama_blur_app_date = null;
                    } else {
                        _tmpPanorama_blur_app_date = _cursor.getLong(_cursorIndexOfBlurAppDate);
                    }
                    _tmpCurrentApplyingBlurRecord.setBlurApplicationDate(_tmpPanorama_blur_app_date);
                    // Status is a three-state Boolean: NULL stays null, 0 becomes false and any
                    // other integer true. The boxed Integer step keeps NULL apart from 0.
                    final Boolean _tmpStatus;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                    }
                    final Integer _tmpStatus2;
                    _tmpStatus2 = _tmp_1;
                    if (_tmpStatus2 == null) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _tmpStatus2 != 0;
                    }
                    _tmpCurrentApplyingBlurRecord.setStatus(_tmpStatus);
                }
                final AppliedNadir _tmpAppliedNadir;
                // The applied-nadir object exists only when panorama_current_applied_nadir_id is
                // non-NULL, and then holds that single id.
                final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfNadirId);
                if (_tmpIsNull_2) {
                    _tmpAppliedNadir = null;
                } else {
                    _tmpAppliedNadir = new AppliedNadir();
                    final Long _tmpCurrent_nadir_id;
                    if (_cursor.isNull(_cursorIndexOfNadirId)) {
                        _tmpCurrent_nadir_id = null;
                    } else {
                        _tmpCurrent_nadir_id = _cursor.getLong(_cursorIndexOfNadirId);
                    }
                    _tmpAppliedNadir.setCurrentNadirId(_tmpCurrent_nadir_id);
                }
                // The Panorama is filled from the remaining columns, then given the three embedded
                // objects at the end.
                final Panorama _item = new Panorama();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpId_custom_pano;
                if (_cursor.isNull(_cursorIndexOfCustomPanoId)) {
                    _tmpId_custom_pano = null;
                } else {
                    _tmpId_custom_pano = _cursor.getLong(_cursorIndexOfCustomPanoId);
                }
                _item.setIdCustomPano(_tmpId_custom_pano);
                final String _tmpId_pano;
                _tmpId_pano = _cursor.getString(_cursorIndexOfIdPano);
                _item.setPanoId(_tmpId_pano);
                final float _tmpHeading;
                _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                _item.setHeading(_tmpHeading);
                final boolean _tmpHasCoordinate;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasCoordinate);
                _tmpHasCoordinate = _tmp_2 != 0;
                _item.setCoordinateSetted(_tmpHasCoordinate);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final boolean _tmpRemote;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_3 != 0;
                _item.setRemote(_tmpRemote);
                final boolean _tmpSynched;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp_4 != 0;
                _item.setSynched(_tmpSynched);
                final String _tmpLocalFilePath;
                _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                _item.setLocalFilePath(_tmpLocalFilePath);
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                _item.setFolder(_tmpFolder);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbnailUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpDownloadLink;
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _item.setDownloadLink(_tmpDownloadLink);
                final boolean _tmpElaborated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmpElaborated = _tmp_5 != 0;
                _item.setElaborated(_tmpElaborated);
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.setCreationDate(_tmpCreationDate);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                _item.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                _item.setCopyright(_tmpCopyright);
                final boolean _tmpTour_starter;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmpTour_starter = _tmp_6 != 0;
                _item.setTourStarter(_tmpTour_starter);
                final float _tmpStarting_yaw;
                _tmpStarting_yaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _item.setStartingYaw(_tmpStarting_yaw);
                final boolean _tmpVisible_in_carousel;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmpVisible_in_carousel = _tmp_7 != 0;
                _item.setVisibleInCarousel(_tmpVisible_in_carousel);
                final int _tmpPosition_in_carousel;
                _tmpPosition_in_carousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                _item.setPositionInCarousel(_tmpPosition_in_carousel);
                // Group, layer and nadir ids are nullable Longs, so a panorama outside any layer
                // keeps null instead of 0.
                final Long _tmpPanorama_group_id;
                if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                    _tmpPanorama_group_id = null;
                } else {
                    _tmpPanorama_group_id = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
                }
                _item.setGroupId(_tmpPanorama_group_id);
                final Long _tmpPanorama_layer_id;
                if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                    _tmpPanorama_layer_id = null;
                } else {
                    _tmpPanorama_layer_id = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
                }
                _item.setLayerId(_tmpPanorama_layer_id);
                final Long _tmpPanorama_nadir_id;
                if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                    _tmpPanorama_nadir_id = null;
                } else {
                    _tmpPanorama_nadir_id = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
                }
                _item.setNadirId(_tmpPanorama_nadir_id);
                // The location goes to setInfo, the blur record to setDimensions and the applied
                // nadir to setViewInfo; any of the three may be null under the checks above.
                _item.setInfo(_tmpLocation);
                _item.setDimensions(_tmpCurrentApplyingBlurRecord);
                _item.setViewInfo(_tmpAppliedNadir);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Statement returned to the pool after this single blocking run.
            _statement.release();
        }
    }

    /**
     * Returns tour_id_custom_tour of each remote tour owned by exactly the given user, as a
     * blocking read. The list may hold null entries for tours whose custom id is NULL.
     */
    @Override
    public List<Long> getCustomTourIdsForUser(final long userId) {
        // Same filter as getRemoteTourIds: a nonzero tour_remote, and no tours of user 0.
        final String _sql = "SELECT tours.tour_id_custom_tour FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE(users.user_id = ? AND tours.tour_remote)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item;
                // The isNull test keeps a missing custom id as null instead of 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes one tour together with its groups and its layers, each carrying its panoramas. The
     * tour row comes through a JOIN over groups to panoramas, so the LiveData emits null when none
     * of the tour's groups holds a panorama.
     */
    @Override
    public LiveData<TourWithContents> observeTourWithPanoramas(final long _id) {
        // The JOIN yields one row per panorama of the tour, each with the same tour columns; a
        // tour with three panoramas gives three identical tour rows. ORDER BY sorts those rows,
        // but only tour columns are read from them.
        final String _sql = "SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tour_id = ? ORDER BY panoramas.panorama_geolocalized";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        // Watches panoramas, panoramas_groups, layers and tours, since the nested lists come from
        // all four tables; the true argument has Room treat the computation as transactional.
        return __db.getInvalidationTracker().createLiveData(new String[] {"panoramas","panoramas_groups","layers","tours"}, true, new Callable<TourWithContents>() {
            @Override
            public TourWithContents call() throws Exception {
                // Wrapping the tour query and the nested fetches in one transaction makes them all
                // read the same database state, so a group cannot vanish between the tour query
                // and the group query.
                __db.beginTransaction();
                try {
                    // The cursor is walked twice, once for keys and once for the result, so it has
                    // to support rewinding with moveToPosition.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                        final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                        final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                        final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                        final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                        final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                        final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                        final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                        final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                        final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                        final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                        final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                        // Both maps are keyed by tour id and hold lists that fetchGroups and
                        // fetchLayers fill in place. The lists stored here are the same objects
                        // later attached to the result.
                        final LongSparseArray<ArrayList<LayerWithPanoramas>> _collectionLayers = new LongSparseArray<ArrayList<LayerWithPanoramas>>();
                        final LongSparseArray<ArrayList<GroupWithPanoramas>> _collectionAreas = new LongSparseArray<ArrayList<GroupWithPanoramas>>();
                        // The first pass only collects keys. In the three-row example, tour id 42
                        // is seen three times, but get-then-put adds it once, so each map ends
                        // with a single key.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<GroupWithPanoramas> _tmpAreasCollection = _collectionAreas.get(_tmpKey);
                                if (_tmpAreasCollection == null) {
                                    _tmpAreasCollection = new ArrayList<GroupWithPanoramas>();
                                    _collectionAreas.put(_tmpKey, _tmpAreasCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<LayerWithPanoramas> _tmpLayersCollection = _collectionLayers.get(_tmpKey_1);
                                if (_tmpLayersCollection == null) {
                                    _tmpLayersCollection = new ArrayList<LayerWithPanoramas>();
                                    _collectionLayers.put(_tmpKey_1, _tmpLayersCollection);
                                }
                            }
                        }
                        // Rewinds to before the first row so that moveToFirst below starts from a
                        // known position after the key pass.
                        _cursor.moveToPosition(-1);
                        // Fills each tour's group list, with the panoramas of each group, using
                        // one query per batch of tour ids.
                        fetchGroups(_collectionAreas);
                        // Does the same for layers. Groups and layers are fetched independently,
                        // so one panorama can appear in both a group list and a layer list.
                        fetchLayers(_collectionLayers);
                        final TourWithContents _result;
                        // Only the first row becomes the result; every row carries the same tour,
                        // so the rest add nothing.
                        if (_cursor.moveToFirst()) {
                            ArrayList<LayerWithPanoramas> _tmpLayersCollection_1;
                            ArrayList<GroupWithPanoramas> _tmpAreasCollection_1;
                            final Tour _tmpTour;
                            // The Tour is null only if all sixteen tour columns are NULL. The
                            // WHERE clause compares tour_id with the bound id, so a returned row
                            // has a non-NULL tour_id and the Tour is built.
                            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomTourId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfRemote) && _cursor.isNull(_cursorIndexOfAvailablePanoramas) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfViewmakeUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfIsHd) && _cursor.isNull(_cursorIndexOfStreetViewId) && _cursor.isNull(_cursorIndexOfTempIdCustomTourForSw) && _cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude);
                            if (_tmpIsNull) {
                                _tmpTour = null;
                            } else {
                                final TourLocation _tmpLocation;
                                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                                    _tmpLocation = null;
                                } else {
                                    final double _tmpLongitude;
                                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                                    final double _tmpLatitude;
                                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                                    final String _tmpPlaceId;
                                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                                    _tmpLocation.setPlaceId(_tmpPlaceId);
                                }
                                _tmpTour = new Tour();
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
                                _tmpTour.setId(_tmpId);
                                final Long _tmpId_custom_tour;
                                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                                    _tmpId_custom_tour = null;
                                } else {
                                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                                }
                                _tmpTour.setCustomTourId(_tmpId_custom_tour);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                _tmpTour.setName(_tmpName);
                                final boolean _tmpSynched;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                                _tmpSynched = _tmp != 0;
                                _tmpTour.setSynched(_tmpSynched);
                                final boolean _tmpRemote;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                                _tmpRemote = _tmp_1 != 0;
                                _tmpTour.setRemote(_tmpRemote);
                                final long _tmpAvailable_panoramas;
                                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                                _tmpTour.setAvailablePanoramas(_tmpAvailable_panoramas);
                                final Long _tmpUser_id;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUser_id = null;
                                } else {
                                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                                }
                                _tmpTour.setUserId(_tmpUser_id);
                                final long _tmpCreation_date;
                                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                                _tmpTour.setCreationDate(_tmpCreation_date);
                                final String _tmpViewmake_url;
                                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                                _tmpTour.setViewmakeUrl(_tmpViewmake_url);
                                final String _tmpThumbnail_url;
                                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                _tmpTour.setThumbnailUrl(_tmpThumbnail_url);
                                final boolean _tmpIs_hd;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                                _tmpIs_hd = _tmp_2 != 0;
                                _tmpTour.setHd(_tmpIs_hd);
                                final Long _tmpStreet_view_id;
                                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                                    _tmpStreet_view_id = null;
                                } else {
                                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                                }
                                _tmpTour.setStreetViewId(_tmpStreet_view_id);
                                final Long _tmpTemp_id_custom_tour_for_sw;
                                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                                    _tmpTemp_id_custom_tour_for_sw = null;
                                } else {
                                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                                }
                                _tmpTour.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                                _tmpTour.setLocation(_tmpLocation);
                            }
                            final long _tmpKey_2;
                            // Looks up the group list that fetchGroups filled for this tour id.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAreasCollection_1 = _collectionAreas.get(_tmpKey_2);
                            } else {
                                _tmpAreasCollection_1 = null;
                            }
                            // A missing list becomes an empty one, so the result carries no null
                            // group list; the layer list gets the same treatment below.
                            if (_tmpAreasCollection_1 == null) {
                                _tmpAreasCollection_1 = new ArrayList<GroupWithPanoramas>();
                            }
                            final long _tmpKey_3;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLayersCollection_1 = _collectionLayers.get(_tmpKey_3);
                            } else {
                                _tmpLayersCollection_1 = null;
                            }
                            if (_tmpLayersCollection_1 == null) {
                                _tmpLayersCollection_1 = new ArrayList<LayerWithPanoramas>();
                            }
                            // Assembles tour, groups and layers; each list keeps the order in
                            // which the fetchers appended its entries.
                            _result = new TourWithContents();
                            _result.setTour(_tmpTour);
                            _result.setGroups(_tmpAreasCollection_1);
                            _result.setLayers(_tmpLayersCollection_1);
                        } else {
                            _result = null;
                        }
                        // Nothing was written, but marking success lets endTransaction close the
                        // transaction normally instead of rolling it back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction even when a fetch throws, so the next run starts
                    // without an open transaction.
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // The statement is kept for re-runs until the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * The same assembly as observeTourWithPanoramas, over the same JOIN and the same four watched
     * tables, but the tour query has no ORDER BY.
     */
    @Override
    public LiveData<TourWithContents> observeTourWithPanoramasById(final long _id) {
        // Again one row per panorama; a tour without panoramas yields no row and a null emission.
        final String _sql = "SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tour_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        // Re-run on changes to any of the four tables, with the computation treated as
        // transactional.
        return __db.getInvalidationTracker().createLiveData(new String[] {"panoramas","panoramas_groups","layers","tours"}, true, new Callable<TourWithContents>() {
            @Override
            public TourWithContents call() throws Exception {
                // One transaction spans the tour query and every nested fetch made by the helpers.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
                        final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
                        final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
                        final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
                        final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
                        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
                        final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
                        final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
                        final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
                        final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
                        final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
                        final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
                        final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
                        final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
                        final LongSparseArray<ArrayList<LayerWithPanoramas>> _collectionLayers = new LongSparseArray<ArrayList<LayerWithPanoramas>>();
                        final LongSparseArray<ArrayList<GroupWithPanoramas>> _collectionAreas = new LongSparseArray<ArrayList<GroupWithPanoramas>>();
                        // Adds the tour id to both maps. WHERE tour_id = ? allows at most one
                        // distinct key, so each map ends up with at most one entry.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<GroupWithPanoramas> _tmpAreasCollection = _collectionAreas.get(_tmpKey);
                                if (_tmpAreasCollection == null) {
                                    _tmpAreasCollection = new ArrayList<GroupWithPanoramas>();
                                    _collectionAreas.put(_tmpKey, _tmpAreasCollection);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                                ArrayList<LayerWithPanoramas> _tmpLayersCollection = _collectionLayers.get(_tmpKey_1);
                                if (_tmpLayersCollection == null) {
                                    _tmpLayersCollection = new ArrayList<LayerWithPanoramas>();
                                    _collectionLayers.put(_tmpKey_1, _tmpLayersCollection);
                                }
                            }
                        }
                        // Rewinds before the fetchers run and before the result row is read.
                        _cursor.moveToPosition(-1);
                        fetchGroups(_collectionAreas);
                        fetchLayers(_collectionLayers);
                        final TourWithContents _result;
                        // A first row exists only when the tour has at least one panorama through
                        // its groups.
                        if (_cursor.moveToFirst()) {
                            ArrayList<LayerWithPanoramas> _tmpLayersCollection_1;
                            ArrayList<GroupWithPanoramas> _tmpAreasCollection_1;
                            final Tour _tmpTour;
                            // As in observeTourWithPanoramas, a row matched on tour_id has a
                            // non-NULL tour_id, so this test fails and the Tour is built.
                            final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomTourId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfRemote) && _cursor.isNull(_cursorIndexOfAvailablePanoramas) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfViewmakeUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfIsHd) && _cursor.isNull(_cursorIndexOfStreetViewId) && _cursor.isNull(_cursorIndexOfTempIdCustomTourForSw) && _cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude);
                            if (_tmpIsNull) {
                                _tmpTour = null;
                            } else {
                                final TourLocation _tmpLocation;
                                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                                    _tmpLocation = null;
                                } else {
                                    final double _tmpLongitude;
                                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                                    final double _tmpLatitude;
                                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                                    final String _tmpPlaceId;
                                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                                    _tmpLocation.setPlaceId(_tmpPlaceId);
                                }
                                _tmpTour = new Tour();
                                final Long _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                }
                                _tmpTour.setId(_tmpId);
                                final Long _tmpId_custom_tour;
                                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                                    _tmpId_custom_tour = null;
                                } else {
                                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                                }
                                _tmpTour.setCustomTourId(_tmpId_custom_tour);
                                final String _tmpName;
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                                _tmpTour.setName(_tmpName);
                                final boolean _tmpSynched;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                                _tmpSynched = _tmp != 0;
                                _tmpTour.setSynched(_tmpSynched);
                                final boolean _tmpRemote;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                                _tmpRemote = _tmp_1 != 0;
                                _tmpTour.setRemote(_tmpRemote);
                                final long _tmpAvailable_panoramas;
                                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                                _tmpTour.setAvailablePanoramas(_tmpAvailable_panoramas);
                                final Long _tmpUser_id;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUser_id = null;
                                } else {
                                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                                }
                                _tmpTour.setUserId(_tmpUser_id);
                                final long _tmpCreation_date;
                                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                                _tmpTour.setCreationDate(_tmpCreation_date);
                                final String _tmpViewmake_url;
                                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                                _tmpTour.setViewmakeUrl(_tmpViewmake_url);
                                final String _tmpThumbnail_url;
                                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                                _tmpTour.setThumbnailUrl(_tmpThumbnail_url);
                                final boolean _tmpIs_hd;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                                _tmpIs_hd = _tmp_2 != 0;
                                _tmpTour.setHd(_tmpIs_hd);
                                final Long _tmpStreet_view_id;
                                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                                    _tmpStreet_view_id = null;
                                } else {
                                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                                }
                                _tmpTour.setStreetViewId(_tmpStreet_view_id);
                                final Long _tmpTemp_id_custom_tour_for_sw;
                                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                                    _tmpTemp_id_custom_tour_for_sw = null;
                                } else {
                                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                                }
                                _tmpTour.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                                _tmpTour.setLocation(_tmpLocation);
                            }
                            final long _tmpKey_2;
                            // The lookup uses the same tour id that keyed the maps in the first
                            // pass.
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                                _tmpAreasCollection_1 = _collectionAreas.get(_tmpKey_2);
                            } else {
                                _tmpAreasCollection_1 = null;
                            }
                            if (_tmpAreasCollection_1 == null) {
                                _tmpAreasCollection_1 = new ArrayList<GroupWithPanoramas>();
                            }
                            final long _tmpKey_3;
                            if (!_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLayersCollection_1 = _collectionLayers.get(_tmpKey_3);
                            } else {
                                _tmpLayersCollection_1 = null;
                            }
                            // An absent layer list is replaced by an empty one, so the result
                            // carries no null layer list.
                            if (_tmpLayersCollection_1 == null) {
                                _tmpLayersCollection_1 = new ArrayList<LayerWithPanoramas>();
                            }
                            _result = new TourWithContents();
                            _result.setTour(_tmpTour);
                            _result.setGroups(_tmpAreasCollection_1);
                            _result.setLayers(_tmpLayersCollection_1);
                        } else {
                            _result = null;
                        }
                        // Marks the read-only transaction successful before it closes.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // The transaction ends on every path out of the computation.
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
     * Counts tours that carry the given tour_id_custom_tour; 0 when none match, and a value above
     * 1 shows that several tours share the custom id.
     */
    @Override
    public int countToursByCustomId(final long customTourId) {
        // The value is compared with =, so a NULL custom id in the table is never counted.
        final String _sql = "SELECT COUNT(tours.tour_id) FROM tours WHERE tours.tour_id_custom_tour = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, customTourId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            // COUNT gives a single row, and getInt reads it.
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

    /**
     * Blocking lookup by street_view_id that returns the first matching tour or null. If several
     * rows share the value, which comes first is not fixed, since there is no ORDER BY.
     */
    @Override
    public Tour getTourByStreetViewId(final long streetViewId) {
        // Only the tours table is read; the owner plays no part.
        final String _sql = "SELECT tours.* FROM tours WHERE street_view_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, streetViewId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfCustomTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            final Tour _result;
            // Only the first matching row is mapped.
            if(_cursor.moveToFirst()) {
                final TourLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude)) {
                    _tmpLocation = null;
                } else {
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                    _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                    final String _tmpPlaceId;
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                    _tmpLocation.setPlaceId(_tmpPlaceId);
                }
                _result = new Tour();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Long _tmpId_custom_tour;
                if (_cursor.isNull(_cursorIndexOfCustomTourId)) {
                    _tmpId_custom_tour = null;
                } else {
                    _tmpId_custom_tour = _cursor.getLong(_cursorIndexOfCustomTourId);
                }
                _result.setCustomTourId(_tmpId_custom_tour);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp != 0;
                _result.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_1 != 0;
                _result.setRemote(_tmpRemote);
                final long _tmpAvailable_panoramas;
                _tmpAvailable_panoramas = _cursor.getLong(_cursorIndexOfAvailablePanoramas);
                _result.setAvailablePanoramas(_tmpAvailable_panoramas);
                final Long _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUser_id);
                final long _tmpCreation_date;
                _tmpCreation_date = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.setCreationDate(_tmpCreation_date);
                final String _tmpViewmake_url;
                _tmpViewmake_url = _cursor.getString(_cursorIndexOfViewmakeUrl);
                _result.setViewmakeUrl(_tmpViewmake_url);
                final String _tmpThumbnail_url;
                _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _result.setThumbnailUrl(_tmpThumbnail_url);
                final boolean _tmpIs_hd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsHd);
                _tmpIs_hd = _tmp_2 != 0;
                _result.setHd(_tmpIs_hd);
                final Long _tmpStreet_view_id;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                    _tmpStreet_view_id = null;
                } else {
                    _tmpStreet_view_id = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _result.setStreetViewId(_tmpStreet_view_id);
                final Long _tmpTemp_id_custom_tour_for_sw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                    _tmpTemp_id_custom_tour_for_sw = null;
                } else {
                    _tmpTemp_id_custom_tour_for_sw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _result.setTempIdCustomTourForSw(_tmpTemp_id_custom_tour_for_sw);
                _result.setLocation(_tmpLocation);
            } else {
                // No row means null for the caller.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills each list in _map, keyed by tour id, with that tour's layers, each carrying its
     * panoramas. Nothing is returned; results land in the caller's lists, which are the same
     * objects held in the caller's maps.
     */
    private void fetchLayers(final LongSparseArray<ArrayList<LayerWithPanoramas>> _map) {
        // With no keys there is nothing to query, so the method returns before building SQL.
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into batches that fit the SQLite bind parameter limit
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Batch mode, writing L for RoomDatabase.MAX_BIND_PARAMETER_CNT: with 2L + 5 keys this
            // builds chunks of L, L and 5 keys and recurses on each, so every recursive call takes
            // the direct path below.
            LongSparseArray<ArrayList<LayerWithPanoramas>> _tmpInnerMap = new LongSparseArray<ArrayList<LayerWithPanoramas>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                // The chunk holds the same list objects as _map, so layers appended during a
                // recursive call end up in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent off and replaced by a fresh one before the next key is
                // added.
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchLayers(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<LayerWithPanoramas>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Remaining keys, fewer than L, go out in one final call; when the key count is an
            // exact multiple of L this is skipped.
            if(_tmpIndex > 0) {
                fetchLayers(_tmpInnerMap);
            }
            // All work was done by the recursive calls, so the direct path must not run as well.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all eight layer columns of the layers whose layer_tour_id is among the keys; one
        // placeholder per key is appended next.
        _stringBuilder.append("SELECT `layer_id`,`id_custom_tour_level`,`layer_number`,`layer_name`,`layer_description`,`layer_tour_id`,`layer_remote`,`layer_synched` FROM `layers` WHERE `layer_tour_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and nothing else.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order at positions 1 to n, matching the n placeholders.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Run without a transaction of its own; the callers in this class already hold one.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            // The key column is looked up leniently. -1 would mean the result lacks it, and the
            // method then returns with the lists unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "layer_tour_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
            final int _cursorIndexOfCustomLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
            // Maps each layer id to the panorama list that fetchPanoramasByLayer will fill; the
            // lists are attached to the layers in the second pass.
            final LongSparseArray<ArrayList<Panorama>> _collectionPanoramas = new LongSparseArray<ArrayList<Panorama>>();
            // The first pass collects layer ids. A NULL layer_id is skipped, and that layer later
            // gets an empty panorama list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Panorama> _tmpPanoramasCollection = _collectionPanoramas.get(_tmpKey);
                    if (_tmpPanoramasCollection == null) {
                        _tmpPanoramasCollection = new ArrayList<Panorama>();
                        _collectionPanoramas.put(_tmpKey, _tmpPanoramasCollection);
                    }
                }
            }
            // Rewinds so the second pass reads the same rows again after the panorama query.
            _cursor.moveToPosition(-1);
            // Has to run before the second pass, because the second pass attaches these lists to
            // the LayerWithPanoramas objects.
            fetchPanoramasByLayer(_collectionPanoramas);
            // The second pass builds one LayerWithPanoramas per row and appends it to the list of
            // the layer's tour.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    // Finds the caller's list for this tour id; a row whose tour id is not a key
                    // is skipped.
                    final ArrayList<LayerWithPanoramas> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final Layer _tmpLayer;
                        // The Layer is null only when all eight of its columns are NULL; otherwise
                        // every field is read, with primitives taking 0 or false from NULL.
                        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomLevelId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfRemote) && _cursor.isNull(_cursorIndexOfSynched);
                        if (_tmpIsNull) {
                            _tmpLayer = null;
                        } else {
                            _tmpLayer = new Layer();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpLayer.setId(_tmpId);
                            final Long _tmpId_custom_tour_level;
                            if (_cursor.isNull(_cursorIndexOfCustomLevelId)) {
                                _tmpId_custom_tour_level = null;
                            } else {
                                _tmpId_custom_tour_level = _cursor.getLong(_cursorIndexOfCustomLevelId);
                            }
                            _tmpLayer.setCustomTourLevelId(_tmpId_custom_tour_level);
                            final int _tmpLayer_number;
                            _tmpLayer_number = _cursor.getInt(_cursorIndexOfNumber);
                            _tmpLayer.setNumber(_tmpLayer_number);
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _tmpLayer.setName(_tmpTitle);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _tmpLayer.setDescription(_tmpDescription);
                            final long _tmpTour_id;
                            // layer_tour_id is read as a primitive long. It cannot be NULL here,
                            // since the row passed the isNull test on this same column.
                            _tmpTour_id = _cursor.getLong(_cursorIndexOfTourId);
                            _tmpLayer.setTourId(_tmpTour_id);
                            final boolean _tmpRemote;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfRemote);
                            _tmpRemote = _tmp != 0;
                            _tmpLayer.setRemote(_tmpRemote);
                            final boolean _tmpSynched;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
                            _tmpSynched = _tmp_1 != 0;
                            _tmpLayer.setSynched(_tmpSynched);
                        }
                        // Takes the panoramas collected for this layer id, falling back to an
                        // empty list so the layer does not carry null.
                        ArrayList<Panorama> _tmpPanoramasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPanoramasCollection_1 = _collectionPanoramas.get(_tmpKey_2);
                        }
                        if (_tmpPanoramasCollection_1 == null) {
                            _tmpPanoramasCollection_1 = new ArrayList<Panorama>();
                        }
                        // Layers are appended in cursor order. The SQL has no ORDER BY, so
                        // layer_number plays no part in their order.
                        final LayerWithPanoramas _item_1 = new LayerWithPanoramas();
                        _item_1.setLayer(_tmpLayer);
                        _item_1.setPanoramas(_tmpPanoramasCollection_1);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return for a missing key
            // column.
            _cursor.close();
        }
    }

    /**
     * The same pattern as fetchLayers, for groups: fills each tour's list with its panorama
     * groups, each carrying the panoramas that fetchPanoramasByGroup finds by panorama_group_id.
     */
    private void fetchGroups(final LongSparseArray<ArrayList<GroupWithPanoramas>> _map) {
        // An empty key set returns before any SQL is built.
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into batches that fit the SQLite bind parameter limit
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunking as in fetchLayers; each chunk reuses the caller's list objects, so appends
            // made in the recursive calls reach the original map.
            LongSparseArray<ArrayList<GroupWithPanoramas>> _tmpInnerMap = new LongSparseArray<ArrayList<GroupWithPanoramas>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A chunk is sent at L keys; with 3L keys this fires three times and the remainder
                // call below is skipped.
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchGroups(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<GroupWithPanoramas>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Keys left over after the last full chunk go out here.
            if(_tmpIndex > 0) {
                fetchGroups(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Reads eight group columns for the groups whose panoramas_group_tour_id is among the
        // keys.
        _stringBuilder.append("SELECT `panoramas_group_id`,`id_custom_pano_group`,`panoramas_group_name`,`panoramas_group_color`,`panoramas_group_default_group`,`panoramas_group_tour_id`,`panoramas_group_synched`,`panoramas_group_remote` FROM `panoramas_groups` WHERE `panoramas_group_tour_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in map order, one per placeholder.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true);
        try {
            // -1 would mean the key column is absent; the method then returns and leaves the lists
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "panoramas_group_tour_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfPanoramasGroupTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            // Group id to panorama list, filled by fetchPanoramasByGroup before any group object
            // is built.
            final LongSparseArray<ArrayList<Panorama>> _collectionPanoramas = new LongSparseArray<ArrayList<Panorama>>();
            // Collects group ids; a group id met twice collapses into one entry through
            // get-then-put.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Panorama> _tmpPanoramasCollection = _collectionPanoramas.get(_tmpKey);
                    if (_tmpPanoramasCollection == null) {
                        _tmpPanoramasCollection = new ArrayList<Panorama>();
                        _collectionPanoramas.put(_tmpKey, _tmpPanoramasCollection);
                    }
                }
            }
            // Rewinds for the second pass over the same group rows.
            _cursor.moveToPosition(-1);
            // Fills the panorama lists for all collected group ids, batching them if needed.
            fetchPanoramasByGroup(_collectionPanoramas);
            // Builds one GroupWithPanoramas per row and adds it to the list for its tour id.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<GroupWithPanoramas> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final PanoramasGroup _tmpPanoramasGroup;
                        // The group is null only if all eight of its columns are NULL.
                        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfPanoramasGroupTourId) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfRemote);
                        if (_tmpIsNull) {
                            _tmpPanoramasGroup = null;
                        } else {
                            _tmpPanoramasGroup = new PanoramasGroup();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpPanoramasGroup.setId(_tmpId);
                            final Long _tmpId_custom_pano_group;
                            if (_cursor.isNull(_cursorIndexOfCustomGroupId)) {
                                _tmpId_custom_pano_group = null;
                            } else {
                                _tmpId_custom_pano_group = _cursor.getLong(_cursorIndexOfCustomGroupId);
                            }
                            _tmpPanoramasGroup.setCustomPanoGroupId(_tmpId_custom_pano_group);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _tmpPanoramasGroup.setName(_tmpName);
                            final String _tmpColor;
                            // The color is kept as the stored string, with no parsing.
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            _tmpPanoramasGroup.setColor(_tmpColor);
                            final boolean _tmpDefault_group;
                            final int _tmp;
                            // Integer flag; any nonzero value marks the default group.
                            _tmp = _cursor.getInt(_cursorIndexOfDefaultGroup);
                            _tmpDefault_group = _tmp != 0;
                            _tmpPanoramasGroup.setDefaultGroup(_tmpDefault_group);
                            // Unlike the layer's tour id, the group's tour id is read as a
                            // nullable Long.
                            final Long _tmpPanoramas_group_tour_id;
                            if (_cursor.isNull(_cursorIndexOfPanoramasGroupTourId)) {
                                _tmpPanoramas_group_tour_id = null;
                            } else {
                                _tmpPanoramas_group_tour_id = _cursor.getLong(_cursorIndexOfPanoramasGroupTourId);
                            }
                            _tmpPanoramasGroup.setTourId(_tmpPanoramas_group_tour_id);
                            final boolean _tmpSynched;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
                            _tmpSynched = _tmp_1 != 0;
                            _tmpPanoramasGroup.setSynched(_tmpSynched);
                            final boolean _tmpRemote;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
                            _tmpRemote = _tmp_2 != 0;
                            _tmpPanoramasGroup.setRemote(_tmpRemote);
                        }
                        // A group with a NULL id, or with no panoramas, gets an empty list.
                        ArrayList<Panorama> _tmpPanoramasCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPanoramasCollection_1 = _collectionPanoramas.get(_tmpKey_2);
                        }
                        if (_tmpPanoramasCollection_1 == null) {
                            _tmpPanoramasCollection_1 = new ArrayList<Panorama>();
                        }
                        // Groups are appended to the tour's list in cursor order.
                        final GroupWithPanoramas _item_1 = new GroupWithPanoramas();
                        _item_1.setGroup(_tmpPanoramasGroup);
                        _item_1.setPanoramas(_tmpPanoramasCollection_1);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Leaf fetcher: fills each list in _map, keyed by layer id, with the panoramas whose
     * panorama_layer_id equals the key. It opens no further queries.
     */
    private void fetchPanoramasByLayer(final LongSparseArray<ArrayList<Panorama>> _map) {
        // An empty map means no query at all.
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into batches that fit the SQLite bind parameter limit
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunks of L layer ids, recursing as in fetchLayers; the lists are the ones held by
            // the caller's map.
            LongSparseArray<ArrayList<Panorama>> _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent off and a new one started.
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchPanoramasByLayer(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Leftover layer ids after the last full chunk.
            if(_tmpIndex > 0) {
                fetchPanoramasByLayer(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all thirty-seven panorama columns by name for panoramas in the given layers.
        _stringBuilder.append("SELECT `panorama_id`,`panorama_id_custom_pano`,`panorama_id_pano`,`panorama_heading`,`panorama_coordinate_setted`,`panorama_description`,`panorama_remote`,`panorama_synched`,`panorama_local_file_path`,`panorama_folder`,`panorama_thumbnail_url`,`panorama_image_url`,`panorama_download_link`,`panorama_elaborated`,`panorama_creation_date`,`panorama_carousel_title`,`panorama_copyright`,`panorama_tour_starter`,`panorama_starting_yaw`,`panorama_visible_in_carousel`,`panorama_position_in_carousel`,`panorama_group_id`,`panorama_layer_id`,`panorama_nadir_id`,`panorama_width`,`panorama_height`,`panorama_size`,`panorama_latitude`,`panorama_latitude_ref`,`panorama_longitude`,`panorama_longitude_ref`,`panorama_geolocalized`,`panorama_posHeading`,`panorama_blur_id`,`panorama_blur_application_date`,`panorama_status`,`panorama_current_applied_nadir_id` FROM `panoramas` WHERE `panorama_layer_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per layer id.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Layer ids are bound in key order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // A single query; the cursor is read in one pass because nothing nests below panoramas.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // A missing key column ends the method with the lists unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "panorama_layer_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
            final int _cursorIndexOfCustomPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
            final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
            final int _cursorIndexOfHasCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
            final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
            final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
            final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
            final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
            final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
            final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
            final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
            final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
            final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
            final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
            final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
            final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
            final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
            final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurAppDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            // Single pass: each row is mapped and appended to the list of its layer id.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Rows whose layer id is not a key are skipped; with the IN filter every
                    // returned row carries one of the keys.
                    final ArrayList<Panorama> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final PanoramaLocation _tmpLocation;
                        // The location is built unless all nine of its columns are NULL.
                        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading);
                        if (_tmpIsNull) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = new PanoramaLocation();
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            _tmpLocation.setWidth(_tmpWidth);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpLocation.setHeight(_tmpHeight);
                            final int _tmpSize;
                            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                            _tmpLocation.setSize(_tmpSize);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            _tmpLocation.setLatitude(_tmpLatitude);
                            final char _tmpLatitudeRef;
                            // The reference letter is stored as an integer and cast back to char.
                            _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
                            _tmpLocation.setLatitudeRef(_tmpLatitudeRef);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation.setLongitude(_tmpLongitude);
                            final char _tmpLongitudeRef;
                            _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
                            _tmpLocation.setLongitudeRef(_tmpLongitudeRef);
                            final boolean _tmpGeolocalized;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                            _tmpGeolocalized = _tmp != 0;
                            _tmpLocation.setGeolocalized(_tmpGeolocalized);
                            final float _tmpPosHeading;
                            _tmpPosHeading = _cursor.getFloat(_cursorIndexOfPosHeading);
                            _tmpLocation.setPosHeading(_tmpPosHeading);
                        }
                        final BlurRecord _tmpCurrentApplyingBlurRecord;
                        // The blur record exists when any of its three columns holds a value.
                        final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurAppDate) && _cursor.isNull(_cursorIndexOfStatus);
                        if (_tmpIsNull_1) {
                            _tmpCurrentApplyingBlurRecord = null;
                        } else {
                            _tmpCurrentApplyingBlurRecord = new BlurRecord();
                            final Long _tmpPanorama_blur_id;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpPanorama_blur_id = null;
                            } else {
                                _tmpPanorama_blur_id = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpCurrentApplyingBlurRecord.setBlurId(_tmpPanorama_blur_id);
                            final Long _tmpPanorama_blur_app_date;
                            if (_cursor.isNull(_cursorIndexOfBlurAppDate)) {
                                _tmpPanorama_blur_app_date = null;
                            } else {
                                _tmpPanorama_blur_app_date = _cursor.getLong(_cursorIndexOfBlurAppDate);
                            }
                            _tmpCurrentApplyingBlurRecord.setBlurApplicationDate(_tmpPanorama_blur_app_date);
                            // Three-state status as in getPanoramasByNadirAndTour: NULL, false for
                            // 0, true otherwise.
                            final Boolean _tmpStatus;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            final Integer _tmpStatus2;
                            _tmpStatus2 = _tmp_1;
                            if (_tmpStatus2 == null) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _tmpStatus2 != 0;
                            }
                            _tmpCurrentApplyingBlurRecord.setStatus(_tmpStatus);
                        }
                        final AppliedNadir _tmpAppliedNadir;
                        // The applied nadir is present only with a non-NULL current nadir id.
                        final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfNadirId);
                        if (_tmpIsNull_2) {
                            _tmpAppliedNadir = null;
                        } else {
                            _tmpAppliedNadir = new AppliedNadir();
                            final Long _tmpCurrent_nadir_id;
                            if (_cursor.isNull(_cursorIndexOfNadirId)) {
                                _tmpCurrent_nadir_id = null;
                            } else {
                                _tmpCurrent_nadir_id = _cursor.getLong(_cursorIndexOfNadirId);
                            }
                            _tmpAppliedNadir.setCurrentNadirId(_tmpCurrent_nadir_id);
                        }
                        // The Panorama is filled with its scalar columns first, then given the
                        // three embedded objects.
                        final Panorama _item_1 = new Panorama();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        final Long _tmpId_custom_pano;
                        if (_cursor.isNull(_cursorIndexOfCustomPanoId)) {
                            _tmpId_custom_pano = null;
                        } else {
                            _tmpId_custom_pano = _cursor.getLong(_cursorIndexOfCustomPanoId);
                        }
                        _item_1.setIdCustomPano(_tmpId_custom_pano);
                        final String _tmpId_pano;
                        _tmpId_pano = _cursor.getString(_cursorIndexOfIdPano);
                        _item_1.setPanoId(_tmpId_pano);
                        final float _tmpHeading;
                        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                        _item_1.setHeading(_tmpHeading);
                        final boolean _tmpHasCoordinate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHasCoordinate);
                        _tmpHasCoordinate = _tmp_2 != 0;
                        _item_1.setCoordinateSetted(_tmpHasCoordinate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item_1.setDescription(_tmpDescription);
                        final boolean _tmpRemote;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_3 != 0;
                        _item_1.setRemote(_tmpRemote);
                        final boolean _tmpSynched;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp_4 != 0;
                        _item_1.setSynched(_tmpSynched);
                        final String _tmpLocalFilePath;
                        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        _item_1.setLocalFilePath(_tmpLocalFilePath);
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        _item_1.setFolder(_tmpFolder);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _item_1.setImageUrl(_tmpImageUrl);
                        final String _tmpDownloadLink;
                        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                        _item_1.setDownloadLink(_tmpDownloadLink);
                        final boolean _tmpElaborated;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
                        _tmpElaborated = _tmp_5 != 0;
                        _item_1.setElaborated(_tmpElaborated);
                        final long _tmpCreationDate;
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        _item_1.setCreationDate(_tmpCreationDate);
                        final String _tmpCarouselTitle;
                        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                        _item_1.setCarouselTitle(_tmpCarouselTitle);
                        final String _tmpCopyright;
                        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        _item_1.setCopyright(_tmpCopyright);
                        final boolean _tmpTour_starter;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
                        _tmpTour_starter = _tmp_6 != 0;
                        _item_1.setTourStarter(_tmpTour_starter);
                        final float _tmpStarting_yaw;
                        _tmpStarting_yaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                        _item_1.setStartingYaw(_tmpStarting_yaw);
                        final boolean _tmpVisible_in_carousel;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                        _tmpVisible_in_carousel = _tmp_7 != 0;
                        _item_1.setVisibleInCarousel(_tmpVisible_in_carousel);
                        final int _tmpPosition_in_carousel;
                        _tmpPosition_in_carousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                        _item_1.setPositionInCarousel(_tmpPosition_in_carousel);
                        // Nullable foreign ids keep null for missing values.
                        final Long _tmpPanorama_group_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                            _tmpPanorama_group_id = null;
                        } else {
                            _tmpPanorama_group_id = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
                        }
                        _item_1.setGroupId(_tmpPanorama_group_id);
                        final Long _tmpPanorama_layer_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                            _tmpPanorama_layer_id = null;
                        } else {
                            _tmpPanorama_layer_id = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
                        }
                        _item_1.setLayerId(_tmpPanorama_layer_id);
                        final Long _tmpPanorama_nadir_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                            _tmpPanorama_nadir_id = null;
                        } else {
                            _tmpPanorama_nadir_id = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
                        }
                        _item_1.setNadirId(_tmpPanorama_nadir_id);
                        // Same setter mapping as in getPanoramasByNadirAndTour.
                        _item_1.setInfo(_tmpLocation);
                        _item_1.setDimensions(_tmpCurrentApplyingBlurRecord);
                        _item_1.setViewInfo(_tmpAppliedNadir);
                        // Appended in cursor order, with no sorting by carousel position.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * The same leaf fetch as fetchPanoramasByLayer, keyed by group id: each list in _map receives
     * the panoramas whose panorama_group_id equals its key.
     */
    private void fetchPanoramasByGroup(final LongSparseArray<ArrayList<Panorama>> _map) {
        // No group ids, no query.
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into batches that fit the SQLite bind parameter limit
        if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Splits more than L group ids into chunks and recurses; the chunks share the caller's
            // lists.
            LongSparseArray<ArrayList<Panorama>> _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while(_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is sent and a new one started.
                if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchPanoramasByGroup(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Panorama>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // The final partial chunk, if any.
            if(_tmpIndex > 0) {
                fetchPanoramasByGroup(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same thirty-seven columns as the layer variant, filtered on panorama_group_id
        // instead.
        _stringBuilder.append("SELECT `panorama_id`,`panorama_id_custom_pano`,`panorama_id_pano`,`panorama_heading`,`panorama_coordinate_setted`,`panorama_description`,`panorama_remote`,`panorama_synched`,`panorama_local_file_path`,`panorama_folder`,`panorama_thumbnail_url`,`panorama_image_url`,`panorama_download_link`,`panorama_elaborated`,`panorama_creation_date`,`panorama_carousel_title`,`panorama_copyright`,`panorama_tour_starter`,`panorama_starting_yaw`,`panorama_visible_in_carousel`,`panorama_position_in_carousel`,`panorama_group_id`,`panorama_layer_id`,`panorama_nadir_id`,`panorama_width`,`panorama_height`,`panorama_size`,`panorama_latitude`,`panorama_latitude_ref`,`panorama_longitude`,`panorama_longitude_ref`,`panorama_geolocalized`,`panorama_posHeading`,`panorama_blur_id`,`panorama_blur_application_date`,`panorama_status`,`panorama_current_applied_nadir_id` FROM `panoramas` WHERE `panorama_group_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per group id.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Group ids are bound in key order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // One query per batch of group ids, read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // -1 would mean the key column is missing; the lists are then left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "panorama_group_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
            final int _cursorIndexOfCustomPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
            final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
            final int _cursorIndexOfHasCoordinate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
            final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
            final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
            final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
            final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
            final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
            final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
            final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
            final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
            final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
            final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
            final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
            final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
            final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
            final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
            final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
            final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurAppDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            // Each row is mapped and appended to the list for its group id.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // A row whose group id is not among the keys is skipped.
                    final ArrayList<Panorama> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final PanoramaLocation _tmpLocation;
                        // Nine NULL columns mean no location; any value creates one, with missing
                        // numbers read as 0.
                        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading);
                        if (_tmpIsNull) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = new PanoramaLocation();
                            final int _tmpWidth;
                            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            _tmpLocation.setWidth(_tmpWidth);
                            final int _tmpHeight;
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpLocation.setHeight(_tmpHeight);
                            final int _tmpSize;
                            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                            _tmpLocation.setSize(_tmpSize);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            _tmpLocation.setLatitude(_tmpLatitude);
                            final char _tmpLatitudeRef;
                            // The integer code is cast back to char, with NULL reading as code 0.
                            _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
                            _tmpLocation.setLatitudeRef(_tmpLatitudeRef);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation.setLongitude(_tmpLongitude);
                            final char _tmpLongitudeRef;
                            _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
                            _tmpLocation.setLongitudeRef(_tmpLongitudeRef);
                            final boolean _tmpGeolocalized;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                            _tmpGeolocalized = _tmp != 0;
                            _tmpLocation.setGeolocalized(_tmpGeolocalized);
                            final float _tmpPosHeading;
                            _tmpPosHeading = _cursor.getFloat(_cursorIndexOfPosHeading);
                            _tmpLocation.setPosHeading(_tmpPosHeading);
                        }
                        final BlurRecord _tmpCurrentApplyingBlurRecord;
                        // No blur record only when all three blur columns are NULL.
                        final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurAppDate) && _cursor.isNull(_cursorIndexOfStatus);
                        if (_tmpIsNull_1) {
                            _tmpCurrentApplyingBlurRecord = null;
                        } else {
                            _tmpCurrentApplyingBlurRecord = new BlurRecord();
                            final Long _tmpPanorama_blur_id;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpPanorama_blur_id = null;
                            } else {
                                _tmpPanorama_blur_id = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpCurrentApplyingBlurRecord.setBlurId(_tmpPanorama_blur_id);
                            final Long _tmpPanorama_blur_app_date;
                            if (_cursor.isNull(_cursorIndexOfBlurAppDate)) {
                                _tmpPanorama_blur_app_date = null;
                            } else {
                                _tmpPanorama_blur_app_date = _cursor.getLong(_cursorIndexOfBlurAppDate);
                            }
                            _tmpCurrentApplyingBlurRecord.setBlurApplicationDate(_tmpPanorama_blur_app_date);
                            // NULL status stays null; otherwise 0 maps to false and anything else
                            // to true.
                            final Boolean _tmpStatus;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            final Integer _tmpStatus2;
                            _tmpStatus2 = _tmp_1;
                            if (_tmpStatus2 == null) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _tmpStatus2 != 0;
                            }
                            _tmpCurrentApplyingBlurRecord.setStatus(_tmpStatus);
                        }
                        final AppliedNadir _tmpAppliedNadir;
                        // The applied nadir exists only when its id column holds a value.
                        final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfNadirId);
                        if (_tmpIsNull_2) {
                            _tmpAppliedNadir = null;
                        } else {
                            _tmpAppliedNadir = new AppliedNadir();
                            final Long _tmpCurrent_nadir_id;
                            if (_cursor.isNull(_cursorIndexOfNadirId)) {
                                _tmpCurrent_nadir_id = null;
                            } else {
                                _tmpCurrent_nadir_id = _cursor.getLong(_cursorIndexOfNadirId);
                            }
                            _tmpAppliedNadir.setCurrentNadirId(_tmpCurrent_nadir_id);
                        }
                        // A new Panorama per row, so no values carry over from the previous row.
                        final Panorama _item_1 = new Panorama();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        final Long _tmpId_custom_pano;
                        if (_cursor.isNull(_cursorIndexOfCustomPanoId)) {
                            _tmpId_custom_pano = null;
                        } else {
                            _tmpId_custom_pano = _cursor.getLong(_cursorIndexOfCustomPanoId);
                        }
                        _item_1.setIdCustomPano(_tmpId_custom_pano);
                        final String _tmpId_pano;
                        _tmpId_pano = _cursor.getString(_cursorIndexOfIdPano);
                        _item_1.setPanoId(_tmpId_pano);
                        final float _tmpHeading;
                        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                        _item_1.setHeading(_tmpHeading);
                        final boolean _tmpHasCoordinate;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHasCoordinate);
                        _tmpHasCoordinate = _tmp_2 != 0;
                        _item_1.setCoordinateSetted(_tmpHasCoordinate);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item_1.setDescription(_tmpDescription);
                        final boolean _tmpRemote;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_3 != 0;
                        _item_1.setRemote(_tmpRemote);
                        final boolean _tmpSynched;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp_4 != 0;
                        _item_1.setSynched(_tmpSynched);
                        final String _tmpLocalFilePath;
                        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        _item_1.setLocalFilePath(_tmpLocalFilePath);
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        _item_1.setFolder(_tmpFolder);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _item_1.setImageUrl(_tmpImageUrl);
                        final String _tmpDownloadLink;
                        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                        _item_1.setDownloadLink(_tmpDownloadLink);
                        final boolean _tmpElaborated;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
                        _tmpElaborated = _tmp_5 != 0;
                        _item_1.setElaborated(_tmpElaborated);
                        final long _tmpCreationDate;
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        _item_1.setCreationDate(_tmpCreationDate);
                        final String _tmpCarouselTitle;
                        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                        _item_1.setCarouselTitle(_tmpCarouselTitle);
                        final String _tmpCopyright;
                        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        _item_1.setCopyright(_tmpCopyright);
                        final boolean _tmpTour_starter;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
                        _tmpTour_starter = _tmp_6 != 0;
                        _item_1.setTourStarter(_tmpTour_starter);
                        final float _tmpStarting_yaw;
                        _tmpStarting_yaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                        _item_1.setStartingYaw(_tmpStarting_yaw);
                        final boolean _tmpVisible_in_carousel;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                        _tmpVisible_in_carousel = _tmp_7 != 0;
                        _item_1.setVisibleInCarousel(_tmpVisible_in_carousel);
                        final int _tmpPosition_in_carousel;
                        _tmpPosition_in_carousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                        _item_1.setPositionInCarousel(_tmpPosition_in_carousel);
                        // The panorama's own group id is read back here; it equals the key this
                        // row was filed under.
                        final Long _tmpPanorama_group_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                            _tmpPanorama_group_id = null;
                        } else {
                            _tmpPanorama_group_id = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
                        }
                        _item_1.setGroupId(_tmpPanorama_group_id);
                        final Long _tmpPanorama_layer_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                            _tmpPanorama_layer_id = null;
                        } else {
                            _tmpPanorama_layer_id = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
                        }
                        _item_1.setLayerId(_tmpPanorama_layer_id);
                        final Long _tmpPanorama_nadir_id;
                        if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                            _tmpPanorama_nadir_id = null;
                        } else {
                            _tmpPanorama_nadir_id = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
                        }
                        _item_1.setNadirId(_tmpPanorama_nadir_id);
                        // Embedded objects are attached last, each possibly null.
                        _item_1.setInfo(_tmpLocation);
                        _item_1.setDimensions(_tmpCurrentApplyingBlurRecord);
                        _item_1.setViewInfo(_tmpAppliedNadir);
                        // Appended to the group's list in cursor order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return.
            _cursor.close();
        }
    }
}
