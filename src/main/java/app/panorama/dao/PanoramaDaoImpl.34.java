package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

// Room-backed data access for panoramas and their dorlaza.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  // Returns the nadir linked through the panorama's nadir id, or null when the panorama does not
  // exist, has no nadir id, or points at a missing nadir; the inner join drops those rows.
  @Override
  public Nadir getNadirOfPanorama(final Long panoramaId) {
    final String _sql = "SELECT dorlaza.* FROM panoramas JOIN dorlaza ON panoramas.panorama_nadir_id = dorlaza.nadir_id WHERE panoramas.panorama_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" never matches, so a null panoramaId always yields a
    // null result.
    if (panoramaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, panoramaId);
    }
    // Room refuses blocking queries while a coroutine-suspending transaction is open on this
    // thread; this throws instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once by name before reading rows, so a renamed or missing
      // column fails here with an exception rather than returning wrong data.
      final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfNadirName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfNadirHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfNadirFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfNadirDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfNadirTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfNadirRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfNadirIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfNadirIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfNadirIsViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      final Nadir _result;
      // Only the first row is read; the join on a single panorama id gives at most one nadir per
      // panorama.
      if(_cursor.moveToFirst()) {
        _result = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so name and folder may be null even though
        // height and the flags cannot.
        _tmpName = _cursor.getString(_cursorIndexOfNadirName);
        _result.setName(_tmpName);
        final int _tmpHeight;
        // Primitive columns read NULL as 0, so a NULL height comes back as 0 and NULL flags as
        // false.
        _tmpHeight = _cursor.getInt(_cursorIndexOfNadirHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfNadirFolder);
        _result.setFolder(_tmpFolder);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNadirDefault);
        // Booleans are stored as integers; any non-zero value counts as true.
        _tmpIsDefault = _tmp != 0;
        _result.setDefault(_tmpIsDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfNadirTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfNadirTourId);
        }
        _result.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfNadirRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfNadirRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final boolean _tmpIsRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNadirIsRemote);
        _tmpIsRemote = _tmp_1 != 0;
        _result.setRemote(_tmpIsRemote);
        final boolean _tmpIsSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNadirIsSynched);
        _tmpIsSynched = _tmp_2 != 0;
        _result.setSynched(_tmpIsSynched);
        final boolean _tmpIsViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNadirIsViewmake);
        _tmpIsViewmake = _tmp_3 != 0;
        _result.setViewmake(_tmpIsViewmake);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's shared pool, so the statement must not be used
      // after this.
      _statement.release();
    }
  }

  // Deletes every panorama whose id is in the array, in one statement and one transaction, so
  // either all matching rows go or none do.
  @Override
  public void deletePanoramasByIds(final Long[] panoId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM panoramas WHERE panoramas.panorama_id IN (");
    // Placeholder count follows the array length; an empty array yields "IN ()", and a very large
    // array can exceed SQLite's bound-variable limit and fail when compiled.
    final int _inputSize = panoId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : panoId) {
      // Null entries bind SQL NULL, which never matches in an IN list, so they delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Bind indexes are 1-based and must advance in step with the placeholders appended above.
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only the execution is wrapped.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every panorama with the elaborated flag stored as exactly 1, each with its embedded
  // location, blur record and applied nadir; returns an empty list, never null, when none match.
  @Override
  public List<Panorama> getElaboratedPanoramas() {
    // The filter compares with the literal 1, so rows holding another non-zero value are not
    // returned even though they would read back as elaborated.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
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
      final int _cursorIndexOfIsGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // Pre-sizing from getCount is only a capacity hint; rows are still added one by one in
      // cursor order.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited.
      while (_cursor.moveToNext()) {
        final PanoramaLocation _tmpInfo;
        // An embedded location object is built only when at least one of its nine columns is
        // non-null; a row with all nine null yields a null info object, while a single non-null
        // column builds the object and reads the null siblings as 0, 0.0 or the char with code 0.
        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfIsGeolocalized) && _cursor.isNull(_cursorIndexOfHasHeading)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = new PanoramaLocation();
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          _tmpInfo.setHeading(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          _tmpInfo.setTilt(_tmpHeight);
          final int _tmpSize;
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          _tmpInfo.setRotation(_tmpSize);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpInfo.setLatitude(_tmpLatitude);
          final char _tmpLatitudeRef;
          // The ref is stored as an integer code and narrowed to a char, so only the low 16 bits
          // survive; a stored 78 becomes 'N'.
          _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
          _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpInfo.setLongitude(_tmpLongitude);
          final char _tmpLongitudeRef;
          _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
          _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
          final boolean _tmpIsGeolocalized;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
          _tmpIsGeolocalized = _tmp != 0;
          _tmpInfo.setHasHeading(_tmpIsGeolocalized);
          final float _tmpPosHeading;
          _tmpPosHeading = _cursor.getFloat(_cursorIndexOfHasHeading);
          _tmpInfo.setZoomLevel(_tmpPosHeading);
        }
        final BlurRecord _tmpDimensions;
        final Integer _tmpStatus;
        // Same rule for the blur record: it stays null only when blur id, application date and
        // status are all null, so a row with just a status still gets a record whose id and date
        // are null.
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
          final Boolean _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status is kept tri-state: SQL NULL stays null, 0 becomes false and any other integer
          // becomes true, so callers must handle a null Boolean.
          _tmpStatus_1 = _tmpStatus == null ? null : _tmpStatus != 0;
          _tmpDimensions.setStatus(_tmpStatus_1);
        }
        final AppliedNadir _tmpViewInfo;
        // The applied-nadir object has a single column, so a null current nadir id means no object
        // at all; the inner null check can never take its null branch.
        if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
          _tmpViewInfo = null;
        } else {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        // Nullable id columns are checked with isNull first, because getLong would turn NULL into
        // 0 and make it look like a real id.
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
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading_1;
        _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading_1);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
        _tmpCoordinateSetted = _tmp_1 != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_3 != 0;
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // Creation date is a primitive long, so a NULL value reads as 0.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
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
        // The embedded objects are attached last and may each be null, as decided above.
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
