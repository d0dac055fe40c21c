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

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  @Override
  public LiveData<List<Panorama>> getAllPanoramasLive() {
    final String _sql = "SELECT panoramas.* FROM panoramas ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the panoramas table is written through this database,
    // so every emission is a fresh full list rather than a diff. The false argument means the
    // query is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"panoramas"}, false, new Callable<List<Panorama>>() {
      // The query statement is pooled by Room, so it is handed back only when this callable is
      // garbage-collected. That is why it is not released after each call(): call() runs again on
      // every invalidation and needs the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name once per run, and a missing column throws here before
          // any row is read. Renaming a column in the entity without updating these strings makes
          // every emission fail.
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
          final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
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
          final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Embedded objects stay null when all of their columns are null
            final PanoramaLocation _tmpLocation;
            // The location object is built only if at least one of its nine columns holds a value.
            // If one column is set and the rest are null, the null numeric columns read back as
            // zero and the null flag reads as false, so a partly filled location comes back with
            // zeros rather than nulls.
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Both reference letters are stored as integer code points and narrowed back to
              // char. A value outside the char range would wrap silently.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Booleans are stored as 0 or 1. Any non-zero value reads as true, and a null column
              // reads as false.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            final BlurRecord _tmpBlurRecord;
            // A blur record with all three columns null comes back as a null record. Otherwise
            // each field keeps its own null, so a record may exist with only some fields set.
            if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
              _tmpBlurRecord = null;
            } else {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfBlurId)) {
                _tmpBlurId = null;
              } else {
                _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpBlurId);
              final Long _tmpBlurApplicationDate;
              if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                _tmpBlurApplicationDate = null;
              } else {
                _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
              }
              _tmpBlurRecord.setBlurApplicationDate(_tmpBlurApplicationDate);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              final Boolean _tmpStatus;
              // The status is a three-state Boolean. Null stays null, 0 is false, and any other
              // number is true; it is not collapsed to false the way the primitive flags are.
              if (_tmp_1 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so a non-null id always produces an object.
            // The inner null check below can therefore never take its null branch.
            if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // The id is boxed so that a null key can come through. Callers must handle a null id
            // even though rows read from the table normally have one.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // String columns pass SQL NULL through as a Java null, so any of these text fields may
            // be null on the entity.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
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
            // The creation date is a primitive long, so a null column becomes 0 rather than null.
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            // Group, layer and nadir ids are optional links. A null column gives a null id, not 0,
            // which keeps "no link" distinct from a real id.
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last, after the scalar fields, and a null here
            // means every column of that group was empty.
            _item.setLocation(_tmpLocation);
            _item.setBlurRecord(_tmpBlurRecord);
            _item.setAppliedNadir(_tmpAppliedNadir);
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
  public void updatePanoramas(final List<Panorama> panoramas) {
    // This blocking update must not be called from inside a coroutine-based transaction, where it
    // would stall the thread that owns the connection. Room throws here in that case instead of
    // deadlocking.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All rows are updated in one transaction, so a failure on any row rolls back the whole
      // list. Rows whose primary key matches nothing are skipped without error, and an empty list
      // commits an empty transaction.
      panoramaUpdateAdapter.handleMultiple(panoramas);
      // The transaction is marked successful only after every update has run. If an exception
      // skips this line, endTransaction rolls everything back.
      database.setTransactionSuccessful();
    } finally {
      // endTransaction runs in every case, so the connection never stays locked in an open
      // transaction.
      database.endTransaction();
    }
  }
}
