/*
 * Stores and reads pending_downloads rows through Room, and lists the panoramas those rows point
 * to. The constructor builds four statement adapters over one RoomDatabase. Each write method
 * opens a transaction, hands its entity or entities to one adapter, marks success and ends the
 * transaction, so a failing statement rolls back everything bound in that call. The two query
 * methods bind a source value, walk a cursor and rebuild model objects, turning groups of all-null
 * columns back into null embedded objects. Bulk deletion by id builds its SQL at call time, with
 * one placeholder per id.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PendingDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method assumes the database passed in has the pending_downloads and panoramas tables with
 * exactly the column names spelled out in the SQL below.
 */
public final class PendingDownloadDaoImpl implements PendingDownloadDao {
  /**
   * Shared by every method: the adapters are bound to it, and all writes run inside its
   * transactions.
   */
  public final RoomDatabase db;

  /**
   * Plain insert; a row whose id already exists makes the statement abort instead of overwriting.
   */
  public final EntityInsertionAdapter<PendingDownload> insertAdapter;

  /**
   * Upsert used for list inserts; a conflicting row is removed and replaced by the new one.
   */
  public final EntityInsertionAdapter<PendingDownload> replaceAdapter;

  /**
   * Matches rows by id only; the other fields of the entity passed in are not bound.
   */
  public final EntityDeletionOrUpdateAdapter<PendingDownload> deleteAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<PendingDownload> updateAdapter;

  /**
   * Builds each adapter once so its SQL and binding logic are reused for the life of this object;
   * no adapter touches the database until a write method calls it.
   */
  public PendingDownloadDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<PendingDownload>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders, filled by bind in the same order as the column list: slot 1 id, 2
        // source, 3 and 4 the two strings, 5 tour id, and 6 to 14 the nine embedded location
        // values.
        return "INSERT OR ABORT INTO `pending_downloads`(`pending_download_id`,`pending_download_source`,`pending_download_panorama_name`,`pending_download_panorama_path`,`pending_download_tour_id`,`pending_download_width`,`pending_download_height`,`pending_download_size`,`pending_download_latitude`,`pending_download_latitude_ref`,`pending_download_longitude`,`pending_download_longitude_ref`,`pending_download_geolocalized`,`pending_download_posHeading`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDownload value) {
        // A null id is bound as SQL NULL rather than skipped, so the fourteen placeholders always
        // get fourteen values.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Source is a primitive int and so is bound without a null check.
        stmt.bindLong(2, value.getSource());
        if (value.getPanoramaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoramaName());
        }
        if (value.getPanoramaPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPanoramaPath());
        }
        if (value.getTourId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTourId());
        }
        // The location is read once, and either all nine of its slots get values or all nine get
        // NULL; the read-back code relies on this, since it rebuilds a location only when at least
        // one of those columns is non-null.
        final PanoramaLocation tmpLocation = value.getLocation();
        if (tmpLocation != null) {
          stmt.bindLong(6, tmpLocation.getHeading());
          stmt.bindLong(7, tmpLocation.getTilt());
          stmt.bindLong(8, tmpLocation.getRotation());
          stmt.bindDouble(9, tmpLocation.getLatitude());
          // The reference characters are stored as their numeric char codes widened to long, and
          // the readers cast the stored int back to char.
          stmt.bindLong(10, tmpLocation.getLatitudeRef());
          stmt.bindDouble(11, tmpLocation.getLongitude());
          stmt.bindLong(12, tmpLocation.getLongitudeRef());
          // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
          final int _tmp = tmpLocation.hasHeadingFlag() ? 1 : 0;
          stmt.bindLong(13, _tmp);
          stmt.bindDouble(14, tmpLocation.getZoomLevel());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<PendingDownload>(__db) {
      @Override
      public String createQuery() {
        // Same column order and binding as insertAdapter; only the conflict clause differs, so an
        // existing id is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `pending_downloads`(`pending_download_id`,`pending_download_source`,`pending_download_panorama_name`,`pending_download_panorama_path`,`pending_download_tour_id`,`pending_download_width`,`pending_download_height`,`pending_download_size`,`pending_download_latitude`,`pending_download_latitude_ref`,`pending_download_longitude`,`pending_download_longitude_ref`,`pending_download_geolocalized`,`pending_download_posHeading`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDownload value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSource());
        if (value.getPanoramaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoramaName());
        }
        if (value.getPanoramaPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPanoramaPath());
        }
        if (value.getTourId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTourId());
        }
        final PanoramaLocation tmpLocation = value.getLocation();
        if (tmpLocation != null) {
          stmt.bindLong(6, tmpLocation.getHeading());
          stmt.bindLong(7, tmpLocation.getTilt());
          stmt.bindLong(8, tmpLocation.getRotation());
          stmt.bindDouble(9, tmpLocation.getLatitude());
          stmt.bindLong(10, tmpLocation.getLatitudeRef());
          stmt.bindDouble(11, tmpLocation.getLongitude());
          stmt.bindLong(12, tmpLocation.getLongitudeRef());
          final int _tmp = tmpLocation.hasHeadingFlag() ? 1 : 0;
          stmt.bindLong(13, _tmp);
          stmt.bindDouble(14, tmpLocation.getZoomLevel());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PendingDownload>(__db) {
      @Override
      public String createQuery() {
        // With a null id the placeholder gets NULL, and since NULL = NULL is not true in SQL, no
        // row is deleted.
        return "DELETE FROM `pending_downloads` WHERE `pending_download_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDownload value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PendingDownload>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: the first fourteen mirror the insert order, and the fifteenth
        // feeds the WHERE clause, so the row is found and rewritten by the same id; a null id
        // matches nothing and changes no row.
        return "UPDATE OR ABORT `pending_downloads` SET `pending_download_id` = ?,`pending_download_source` = ?,`pending_download_panorama_name` = ?,`pending_download_panorama_path` = ?,`pending_download_tour_id` = ?,`pending_download_width` = ?,`pending_download_height` = ?,`pending_download_size` = ?,`pending_download_latitude` = ?,`pending_download_latitude_ref` = ?,`pending_download_longitude` = ?,`pending_download_longitude_ref` = ?,`pending_download_geolocalized` = ?,`pending_download_posHeading` = ? WHERE `pending_download_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingDownload value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getSource());
        if (value.getPanoramaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoramaName());
        }
        if (value.getPanoramaPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPanoramaPath());
        }
        if (value.getTourId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTourId());
        }
        final PanoramaLocation tmpLocation = value.getLocation();
        if (tmpLocation != null) {
          stmt.bindLong(6, tmpLocation.getHeading());
          stmt.bindLong(7, tmpLocation.getTilt());
          stmt.bindLong(8, tmpLocation.getRotation());
          stmt.bindDouble(9, tmpLocation.getLatitude());
          stmt.bindLong(10, tmpLocation.getLatitudeRef());
          stmt.bindDouble(11, tmpLocation.getLongitude());
          stmt.bindLong(12, tmpLocation.getLongitudeRef());
          final int _tmp = tmpLocation.hasHeadingFlag() ? 1 : 0;
          stmt.bindLong(13, _tmp);
          stmt.bindDouble(14, tmpLocation.getZoomLevel());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // id again for the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getId());
        }
      }
    };
  }

  /**
   * Inserts one row inside its own transaction and returns the row id SQLite reports for it. A
   * conflict on an existing id throws from the ABORT insert, so setTransactionSuccessful is
   * skipped and endTransaction rolls back.
   */
  @Override
  public long insertDownload(final PendingDownload download) {
    // Room's check against calling from a context tied to a suspending transaction; each method
    // here runs it before any database work.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(download);
      // Success is marked only after the adapter call returns; endTransaction in the finally block
      // commits only if this line was reached, so any exception above rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteDownloads(final List<PendingDownload> pendingDownloadList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(pendingDownloadList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteDownload(final PendingDownload pendingDownloadList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handle(pendingDownloadList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertDownloads(final List<PendingDownload> pendingDownload) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      replaceAdapter.insert(pendingDownload);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final PendingDownload pendingDownload) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handle(pendingDownload);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateDownloads(final PendingDownload... pendingDownload) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(pendingDownload);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Panorama> getPanoramasBySource(final int source) {
    final String _sql = "SELECT panoramas.* from pending_downloads join panoramas on pending_downloads.pending_download_tour_id = panoramas.panorama_id where pending_downloads.pending_download_source = ?";
    // The statement comes from Room's shared pool sized for one argument; the finally block
    // returns it with release after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, source);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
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
      final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfHeading_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // Sized to the row count so the list does not grow while it is filled.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // the embedded location is absent only when all of its columns are null
        final PanoramaLocation _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = new PanoramaLocation();
          // Once any location column is non-null, all nine are read, including ones that are null
          // in this row.
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfHeading_1));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfTilt));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfRotation));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
          _tmpInfo.setHasHeading(_cursor.getInt(_cursorIndexOfHasHeading) != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
        }
        final BlurRecord _tmpDimensions;
        // The blur record follows the same rule over its three columns: null only when all three
        // are null; otherwise each nullable field keeps its own null.
        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpDimensions = null;
        } else {
          _tmpDimensions = new BlurRecord();
          _tmpDimensions.setBlurId(_cursor.isNull(_cursorIndexOfBlurId) ? null : _cursor.getLong(_cursorIndexOfBlurId));
          _tmpDimensions.setBlurApplicationDate(_cursor.isNull(_cursorIndexOfBlurApplicationDate) ? null : _cursor.getLong(_cursorIndexOfBlurApplicationDate));
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status is stored as an integer and becomes a three-state Boolean: NULL stays null, 0
          // becomes false and any other value becomes true.
          _tmpDimensions.setStatus(_tmp_3 == null ? null : _tmp_3 != 0);
        }
        final AppliedNadir _tmpViewInfo;
        // The applied nadir is built only when its single id column is non-null.
        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
          _tmpViewInfo = new AppliedNadir();
          _tmpViewInfo.setCurrentNadirId(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId) ? null : _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId));
        } else {
          _tmpViewInfo = null;
        }
        final Panorama _item;
        _item = new Panorama();
        // Nullable Long columns are checked with isNull before getLong, so SQL NULL becomes a Java
        // null rather than a number.
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setIdCustomPano(_cursor.isNull(_cursorIndexOfIdCustomPano) ? null : _cursor.getLong(_cursorIndexOfIdCustomPano));
        _item.setPanoId(_cursor.getString(_cursorIndexOfPanoId));
        _item.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
        final boolean _tmpIsCoordinateSetted;
        // Integer flags become booleans by comparing with zero, so any non-zero value reads as
        // true.
        _tmpIsCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
        _item.setCoordinateSetted(_tmpIsCoordinateSetted);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
        _item.setSynched(_tmpSynched);
        _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
        _item.setFolder(_cursor.getString(_cursorIndexOfFolder));
        _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
        final boolean _tmpElaborated;
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        _item.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
        _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
        final boolean _tmpTour_starter;
        _tmpTour_starter = _cursor.getInt(_cursorIndexOfIsTourStarter) != 0;
        _item.setTourStarter(_tmpTour_starter);
        final float _tmpStarting_yaw;
        _tmpStarting_yaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item.setStartingYaw(_tmpStarting_yaw);
        final boolean _tmpShow_in_carousel;
        _tmpShow_in_carousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item.setVisibleInCarousel(_tmpShow_in_carousel);
        final int _tmpCarousel_position;
        _tmpCarousel_position = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item.setPositionInCarousel(_tmpCarousel_position);
        _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getLong(_cursorIndexOfGroupId));
        _item.setLayerId(_cursor.isNull(_cursorIndexOfLayerId) ? null : _cursor.getLong(_cursorIndexOfLayerId));
        _item.setNadirId(_cursor.isNull(_cursorIndexOfNadirId) ? null : _cursor.getLong(_cursorIndexOfNadirId));
        // The three embedded objects built above are attached last; any of them may be null.
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so an exception while mapping rows still frees the cursor
      // and returns the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PendingDownload> getDownloadsBySource(final int source) {
    final String _sql = "SELECT pending_downloads.* from pending_downloads where pending_downloads.pending_download_source = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, source);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_source");
      final int _cursorIndexOfPanoramaName = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_panorama_name");
      final int _cursorIndexOfPanoramaPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_panorama_path");
      final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_tour_id");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_width");
      final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_longitude");
      final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_longitude_ref");
      final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_geolocalized");
      final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_download_posHeading");
      final List<PendingDownload> _result = new ArrayList<PendingDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // the embedded location is absent only when all of its columns are null
        final PanoramaLocation _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfHeading) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = new PanoramaLocation();
          _tmpLocation.setHeading(_cursor.getInt(_cursorIndexOfHeading));
          _tmpLocation.setTilt(_cursor.getInt(_cursorIndexOfTilt));
          _tmpLocation.setRotation(_cursor.getInt(_cursorIndexOfRotation));
          _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
          _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
          _tmpLocation.setHasHeading(_cursor.getInt(_cursorIndexOfHasHeading) != 0);
          _tmpLocation.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
        }
        final PendingDownload _item;
        _item = new PendingDownload();
        // Id and tour id are nullable and are read through isNull, so a stored NULL comes back as
        // null rather than zero.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        _item.setPanoramaName(_cursor.getString(_cursorIndexOfPanoramaName));
        _item.setPanoramaPath(_cursor.getString(_cursorIndexOfPanoramaPath));
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
        }
        _item.setTourId(_tmpTourId);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDownloadsByIds(final Long[] lists) {
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM pending_downloads WHERE pending_downloads.pending_download_id IN (");
    final int _inputSize = lists.length;
    // The placeholder count must equal the array length, since the loop below binds exactly one
    // value per element, starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside the transaction.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : lists) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
