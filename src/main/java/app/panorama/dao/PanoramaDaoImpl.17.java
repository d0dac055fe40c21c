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

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the panoramas table into Panorama objects, including the three nested objects
 * stored in the same row. All reads are blocking and must run off any suspending transaction.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  @Override
  public Panorama findPanoramaById(final long id) {
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
    // Acquires a pooled statement with one bind slot. It must be released exactly once, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, and the slot count of 1 in acquire must match the number of
    // placeholders.
    _statement.bindLong(_argIndex, id);
    // Throws if called from inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is resolved once, before any row is read. A renamed or missing column
      // throws here instead of producing a half-filled object.
      final int _cursorIndexOfPanoramaPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfPanoramaPanoramaIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfPanoramaPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfPanoramaPanoramaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfPanoramaPanoramaCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfPanoramaPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfPanoramaPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfPanoramaPanoramaSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfPanoramaPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfPanoramaPanoramaElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfPanoramaPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfPanoramaPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfPanoramaPanoramaCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfPanoramaPanoramaTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfPanoramaPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfPanoramaPanoramaVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfPanoramaInfoPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfPanoramaInfoPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfPanoramaInfoPanoramaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPanoramaInfoPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfPanoramaDimensionsBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfPanoramaDimensionsBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfPanoramaDimensionsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaViewInfoCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      final Panorama _result;
      // Only the first row is used. Because the id is presumably the key there should be at most
      // one, but if several rows matched, the extra rows would be ignored. No matching row returns
      // null.
      if(_cursor.moveToFirst()) {
        final PanoramaLocation _tmpInfo;
        // The location object is built only when at least one of its nine columns holds a value. A
        // row with all nine null gets a null location rather than an object full of zeros. Once
        // any column is set, the others are read with primitive getters, so their nulls do not
        // survive as null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLatitude));
          // The reference letter is stored as an integer character code and cast back to a char.
          // For example, 78 becomes 'N'. A value above 65535 would wrap when cast.
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaGeolocalized);
          // Stored as an integer flag: 0 gives false and any other value, for example 1 or 5,
          // gives true.
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPanoramaInfoPanoramaPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record is null only when all three of its columns are null. If any one is set,
        // the object is created and each field keeps its own null, so callers must still
        // null-check the fields.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus))) {
          _tmpDimensions = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurId);
          }
          _tmpDimensions.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurApplicationDate);
          }
          _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaDimensionsStatus);
          }
          // Status goes from a nullable integer to a nullable Boolean. Null stays null, 0 becomes
          // false, and any other value, for example 2, becomes true.
          _tmpDimensions.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The view info depends on a single column, so it is null exactly when that column is
        // null. The inner null test repeats this outer test.
        if (!_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaViewInfoCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }  else  {
          _tmpViewInfo = null;
        }
        // The nested objects are assembled before the parent and attached at the end. Building
        // them first has no effect on the values stored.
        _result = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaPanoramaIdCustomPano);
        }
        _result.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // String columns are read directly, so a null column gives a null string. There is no
        // fallback to an empty string.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoramaPanoramaIdPano);
        _result.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaHeading);
        _result.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaCoordinateSetted);
        // Boolean columns in this block are stored as integers: 0 is false and anything else is
        // true.
        _tmpCoordinateSetted = _tmp_1 != 0;
        _result.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaPanoramaDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaRemote);
        _tmpRemote = _tmp_2 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaSynched);
        _tmpSynched = _tmp_3 != 0;
        _result.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaPanoramaLocalFilePath);
        _result.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaPanoramaFolder);
        _result.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaImageUrl);
        _result.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaPanoramaDownloadLink);
        _result.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _result.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // The creation date is read into a primitive long, so it can never be null on the model.
        // What a null column yields here depends on the cursor.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaPanoramaCreationDate);
        _result.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaPanoramaCarouselTitle);
        _result.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaPanoramaCopyright);
        _result.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _result.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaStartingYaw);
        _result.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _result.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        // The position is a primitive int, so a null position cannot be told apart from whatever
        // the cursor returns for null.
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPanoramaPositionInCarousel);
        _result.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        // Group, layer and nadir ids are nullable references. Null is kept as null rather than
        // read as 0.
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaLayerId);
        }
        _result.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaNadirId);
        }
        _result.setNadirId(_tmpNadirId);
        _result.setInfo(_tmpInfo);
        _result.setDimensions(_tmpDimensions);
        _result.setViewInfo(_tmpViewInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run even when mapping
      // throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Panorama> getPanoramasOfTour(final long tourId) {
    // The inner joins mean only panoramas that belong to a group, whose group belongs to the given
    // tour, are returned. Panoramas with a null group id are never included. With no ORDER BY
    // clause, the order of the rows is not fixed.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tour id fills the only placeholder. An unknown id gives an empty list, never null.
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column lookups use the unqualified names. These stay unambiguous only because the query
      // selects panoramas.* alone, not the joined tables' columns.
      final int _cursorIndexOfPanoramaPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfPanoramaPanoramaIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfPanoramaPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfPanoramaPanoramaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfPanoramaPanoramaCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfPanoramaPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfPanoramaPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfPanoramaPanoramaSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfPanoramaPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfPanoramaPanoramaElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfPanoramaPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfPanoramaPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfPanoramaPanoramaCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfPanoramaPanoramaTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfPanoramaPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfPanoramaPanoramaVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfPanoramaInfoPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfPanoramaInfoPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfPanoramaInfoPanoramaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPanoramaInfoPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfPanoramaDimensionsBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfPanoramaDimensionsBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfPanoramaDimensionsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaViewInfoCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // The list is sized from the row count, so it is not reallocated while filling. An empty
      // cursor gives an empty list.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final PanoramaLocation _tmpInfo;
        // The same all-null rule as the single lookup: a location object is created only if at
        // least one of its nine columns is non-null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLatitude));
          // The character code is cast to a char, so 69 becomes 'E'.
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaGeolocalized);
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPanoramaInfoPanoramaPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record is null only when the blur id, application date and status are all null.
        // Otherwise each field keeps its own null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus))) {
          _tmpDimensions = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurId);
          }
          _tmpDimensions.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurApplicationDate);
          }
          _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaDimensionsStatus);
          }
          // Null status stays null, 0 is false, and any nonzero value is true.
          _tmpDimensions.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The view info is null exactly when the applied nadir id column is null.
        if (!_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaViewInfoCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }  else  {
          _tmpViewInfo = null;
        }
        // Each row gets its own new Panorama and its own nested objects. No instance is shared
        // between list items.
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaPanoramaIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoramaPanoramaIdPano);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaCoordinateSetted);
        _tmpCoordinateSetted = _tmp_1 != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaPanoramaDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaSynched);
        _tmpSynched = _tmp_3 != 0;
        _item.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaPanoramaLocalFilePath);
        _item.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaPanoramaFolder);
        _item.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaPanoramaDownloadLink);
        _item.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaPanoramaCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaPanoramaCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaPanoramaCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPanoramaPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        // A null group id is kept as null. The join cannot actually produce such a row here, but
        // the mapping still checks for it.
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaLayerId);
        }
        _item.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaNadirId);
        }
        _item.setNadirId(_tmpNadirId);
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        // Items are added in cursor order, one per row. The same panorama would appear twice only
        // if the joins matched its row twice.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit path, including an
      // exception thrown partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
