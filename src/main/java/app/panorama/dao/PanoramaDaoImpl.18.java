package app.panorama.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  @Override
  public Panorama getRandomPanorama(final long idTour) {
    // Inner joins skip panoramas with no group or whose group has no tour. ORDER BY RANDOM() with
    // LIMIT 1 picks one row per call, so two calls for the same tour can return different
    // panoramas.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? ORDER BY RANDOM() LIMIT 1 ";
    // The argument count of 1 must match the single ? in the query; the statement comes from a
    // shared pool and is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);
    // Fails fast if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if panoramas.* no longer yields a column of that name, so renaming a
      // column in the entity without changing these names breaks every call.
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
      final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      final Panorama _result;
      // If the tour id is unknown or the tour has no joined panoramas, the cursor is empty and the
      // method returns null, not an empty Panorama.
      if(_cursor.moveToFirst()) {
        final PanoramaLocation _tmpInfo;
        // The nested PanoramaLocation is left null only when all nine of its columns are NULL. If
        // even one is set, the others are still read with primitive getters, and a NULL column
        // then comes back as 0 (or the char with code 0) instead of staying absent.
        if (_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = new PanoramaLocation();
          final int _tmpHeading;
          _tmpHeading = _cursor.getInt(_cursorIndexOfHeading_1);
          _tmpInfo.setHeading(_tmpHeading);
          final int _tmpTilt;
          _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
          _tmpInfo.setTilt(_tmpTilt);
          final int _tmpRotation;
          _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
          _tmpInfo.setRotation(_tmpRotation);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpInfo.setLatitude(_tmpLatitude);
          final char _tmpLatitudeRef;
          // The char is stored as its integer code and cast back, so the column must hold a code
          // point that fits in a Java char.
          _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
          _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpInfo.setLongitude(_tmpLongitude);
          final char _tmpLongitudeRef;
          _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
          _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
          final boolean _tmpHasHeading;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasHeading);
          // Booleans are stored as integers: any non-zero value reads as true. A NULL column here
          // reads as 0 and so as false.
          _tmpHasHeading = _tmp_1 != 0;
          _tmpInfo.setHasHeading(_tmpHasHeading);
          final float _tmpZoomLevel;
          _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
          _tmpInfo.setZoomLevel(_tmpZoomLevel);
        }
        final BlurRecord _tmpDimensions;
        // BlurRecord is left null only when all three blur columns are NULL. Otherwise each field
        // keeps its own null, so a record can exist with, say, a blur id but no application date.
        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
          _tmpDimensions = null;
        } else {
          _tmpDimensions = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
          }
          _tmpDimensions.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
          }
          _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Boolean _tmpStatus;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status is a nullable Boolean, so NULL stays null rather than becoming false. A value
          // of 0 maps to false and any other integer to true.
          if (_tmp_2 == null) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _tmp_2 != 0;
          }
          _tmpDimensions.setStatus(_tmpStatus);
        }
        final AppliedNadir _tmpViewInfo;
        // AppliedNadir hangs on a single column, so it exists exactly when that column is
        // non-null. The inner null check cannot take its null branch here.
        if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        } else {
          _tmpViewInfo = null;
        }
        _result = new Panorama();
        final Long _tmpId;
        // Nullable ids are checked first, because getLong would turn NULL into 0, which could not
        // be told apart from a real id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _result.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // getString returns null for a NULL column, so the string fields of Panorama may be null.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _result.setPanoId(_tmpPanoId);
        final float _tmpHeading_1;
        _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
        _result.setHeading(_tmpHeading_1);
        final boolean _tmpCoordinateSetted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
        _tmpCoordinateSetted = _tmp_3 != 0;
        _result.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_4 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_5 != 0;
        _result.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _result.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _result.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _result.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfElaborated);
        _tmpElaborated = _tmp_6 != 0;
        _result.setElaborated(_tmpElaborated);
        // Creation date is read as a primitive long, so a NULL here becomes 0.
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _result.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _result.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _result.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTourStarter);
        _tmpTourStarter = _tmp_7 != 0;
        _result.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _result.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_8 != 0;
        _result.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _result.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
        }
        _result.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _result.setNadirId(_tmpNadirId);
        // The three nested objects are built before the Panorama and attached last; each may be
        // null according to the checks above.
        _result.setInfo(_tmpInfo);
        _result.setDimensions(_tmpDimensions);
        _result.setViewInfo(_tmpViewInfo);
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
  public int countTourPanoramas(final long idTour) {
    // COUNT skips rows where panorama_id is NULL and, through the inner joins, counts only
    // panoramas whose group belongs to the given tour. An unknown tour gives 0.
    final String _sql = "SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate query always returns one row, so the 0 fallback only guards against an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        // The count is read as int, so totals beyond Integer.MAX_VALUE would not fit.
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
}
