package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

// Room-backed panorama DAO; reads panoramas together with their embedded location, blur and nadir records.
public final class PanoramaDaoImpl implements PanoramaDao {
  /**
   * Room database whose connection runs the query; the thread guard and cursor helpers below are
   * called against it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Panorama> __insertionAdapterOfPanorama;

  /**
   * Returns one Panorama per matching row, in cursor order, not in the order of ids. An empty
   * array produces "IN ()", and duplicate ids match the same row only once.
   */
  @Override
  public List<Panorama> getPanoramasByIds(final Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (");
    final int _inputSize = ids.length;
    // Appends one "?" per element, comma separated, so three ids give "IN (?,?,?)" and the bind
    // loop below must fill exactly that many slots.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only arguments, so the count equals ids.length;
    // RoomSQLiteQuery.acquire may hand back a pooled statement sized for it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL. "IN" never matches NULL, so such an element matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room throws here when called on a thread inside a suspending transaction, because a blocking
    // query there could deadlock.
    __db.assertNotSuspendingTransaction();
    // The query is run without cancellation support; the cursor and statement are always released
    // in the finally block, even on a throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so each lookup throws IllegalArgumentException if
      // "panoramas.*" lacks that column, before any row is read.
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
      final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // getCount sizes the list ahead of time; with no matching rows the list is returned empty,
      // never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Panorama _item_1;
        final PanoramaLocation _tmpInfo;
        // The location object is built only when at least one of its nine columns is non-null.
        // When all are null, info stays null rather than an object of zero values.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          // The location fields are read from the width, height and size columns here, as coded,
          // so heading, tilt and rotation take those column values.
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The reference letter is stored as an integer code and narrowed to char; a NULL column
          // reads as 0 here, because only the all-null case skips this block.
          _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
          final boolean _tmp3;
          _tmp3 = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
          _tmpInfo.setHasHeading(_tmp3);
          // Zoom level is read as a float from the posHeading column.
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        } else {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record exists only if any of its three columns is non-null, and each field
        // inside stays nullable on its own.
        if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status keeps three states: NULL stays null, 0 is false, and any other integer is true.
          _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpDimensions.setStatus(_tmpStatus);
        } else {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // Only one column backs the applied nadir, so it is non-null here and the inner null check
        // cannot take its null branch.
        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        } else {
          _tmpViewInfo = null;
        }
        _item_1 = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item_1.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // Strings read from NULL columns come back as null from Cursor.getString and are stored as
        // such.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item_1.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        // Primitive fields such as heading have no null check; per SQLite's conversion rules a
        // NULL column reads as 0 or 0.0.
        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
        _item_1.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        // SQLite has no boolean type: 0 maps to false and any other integer to true, with NULL
        // also giving false.
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
        _item_1.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item_1.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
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
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item_1.setElaborated(_tmpElaborated);
        // Creation date is a primitive long, so a NULL value reads as 0 instead of null.
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item_1.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item_1.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item_1.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item_1.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item_1.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item_1.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item_1.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
        }
        _item_1.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _item_1.setNadirId(_tmpNadirId);
        // The embedded objects are attached last, once all scalar columns of the row are read;
        // each may be null according to the checks above.
        _item_1.setInfo(_tmpInfo);
        _item_1.setDimensions(_tmpDimensions);
        _item_1.setViewInfo(_tmpViewInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, and this runs
      // whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
