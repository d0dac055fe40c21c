package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked and deprecation warnings for the raw adapter fields and the Room utility
 * calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  // Database handle that every query and the observed-table notifications go through.
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama;
  public final EntityInsertionAdapter __insertionAdapterOfPanoramaAlternate;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;
  public final SharedSQLiteStatement __preparedStmtOfIds;
  public final SharedSQLiteStatement __preparedStmtOfFlag;

  // Streams the panoramas linked to the given one by an arrow connection, in either direction.
  @Override
  public Flowable<List<Panorama>> getConnectedPanoramasStream(final long id) {
    // The UNION collects both endpoints of every arrow connection that touches the given id. UNION
    // also removes duplicates, so a panorama linked several times, or in both directions, appears
    // once. The outer "!=" then drops the given panorama itself, because it is always one of the
    // two endpoints.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // The argument count of 5 must match the five placeholders in the SQL; the same id fills every
    // one of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, id);
    // The query is re-run and re-emitted whenever either listed table changes. Connection edits
    // therefore refresh the stream as well as panorama edits. The false flag means the query is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"panoramas","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // A fresh cursor is opened for each emission. The false argument means no cancellation
        // signal is attached to the query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Each lookup throws if the named column is absent from the result. Renaming a column in
          // the entity without updating these names fails on the first emission rather than
          // silently reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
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
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // Sized to the row count, so the list does not grow while it is filled. An empty result
          // yields an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final Long _tmpId;
            final int _tmpHeading_1;
            final int _tmpTilt;
            final int _tmpRotation;
            final double _tmpLatitude;
            final char _tmpLatitudeRef;
            final double _tmpLongitude;
            final char _tmpLongitudeRef;
            final boolean _tmpHasHeading;
            final float _tmpZoomLevel;
            _item = new Panorama();
            // Nullable id columns are read into Long so that SQL NULL stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {_tmpId = null;} else {_tmpId = _cursor.getLong(_cursorIndexOfId);}
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {_tmpIdCustomPano = null;} else {_tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);}
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // Text columns are read directly; a NULL column gives a null string.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp;
            // Booleans are stored as integers; any non-zero value reads as true, and NULL reads as
            // 0 and therefore false.
            _tmp = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_3 != 0;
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
            final boolean _tmpTourStarter;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTourStarter);
            _tmpTourStarter = _tmp_4 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_5 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {_tmpGroupId = null;} else {_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);}
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {_tmpLayerId = null;} else {_tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);}
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {_tmpNadirId = null;} else {_tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);}
            _item.setNadirId(_tmpNadirId);
            final PanoramaLocation _tmpInfo;
            // The embedded location is set to null only when all nine of its columns are NULL. If
            // any one of them holds a value, the object is built, and the remaining NULL columns
            // read as 0, 0.0 or char 0.
            if (!(_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpHeading_1 = _cursor.getInt(_cursorIndexOfHeading_1);
              _tmpInfo.setHeading(_tmpHeading_1);
              _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
              _tmpInfo.setTilt(_tmpTilt);
              _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
              _tmpInfo.setRotation(_tmpRotation);
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpInfo.setLatitude(_tmpLatitude);
              // Reference characters are stored as their integer code and cast back. A stored 78,
              // for example, becomes 'N'.
              _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
              _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpInfo.setLongitude(_tmpLongitude);
              _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
              _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasHeading);
              _tmpHasHeading = _tmp_6 != 0;
              _tmpInfo.setHasHeading(_tmpHasHeading);
              _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
              _tmpInfo.setZoomLevel(_tmpZoomLevel);
            } else {
              _tmpInfo = null;
            }
            _item.setInfo(_tmpInfo);
            final BlurRecord _tmpDimensions;
            // The embedded blur record follows the same rule: it is null only when all three of
            // its columns are NULL. Inside it, each field keeps its own null, so a partly filled
            // record stays partly null.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpDimensions = new BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfBlurId)) {_tmpBlurId = null;} else {_tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);}
              _tmpDimensions.setBlurId(_tmpBlurId);
              final Long _tmpBlurApplicationDate;
              if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {_tmpBlurApplicationDate = null;} else {_tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);}
              _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
              final Boolean _tmpStatus;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfStatus)) {_tmp_7 = null;} else {_tmp_7 = _cursor.getInt(_cursorIndexOfStatus);}
              // The status is three-state. NULL stays null, 0 becomes false, and any other value
              // becomes true.
              _tmpStatus = _tmp_7 == null ? null : _tmp_7 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            } else {
              _tmpDimensions = null;
            }
            _item.setDimensions(_tmpDimensions);
            final AppliedNadir _tmpViewInfo;
            // The applied-nadir object exists only when its single column is non-null, so a
            // present object always carries an id.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {_tmpCurrentNadirId = null;} else {_tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);}
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpViewInfo = null;
            }
            _item.setViewInfo(_tmpViewInfo);
            // Rows are added in cursor order. The query has no ORDER BY, so callers should not
            // rely on any particular ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws. The statement is left open here because
          // later emissions reuse it.
          _cursor.close();
        }
      }
    });
  }
}
