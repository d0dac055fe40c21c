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

public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  @Override
  public Flowable<List<Panorama>> getTourPanoramasStream(final long tourId) {
    // Inner joins, so a panorama whose group is missing or whose group has no matching tour never
    // appears in the result, even if its own row exists.
    final String _sql = "SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = ?";
    // One bind slot is acquired, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The flowable watches these three tables and runs the query again whenever any of them
    // changes, so edits to groups or tours also cause a new list to be emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"panoramas","panoramas_groups","tours"},new Callable<List<Panorama>>() {
      // The query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, not position, so the column order of panoramas.* does
          // not matter. A missing column throws before any row is read.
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
          // The field names and column names differ here. The mapping runs by these indexes, so
          // renaming either side must keep each pair together.
          final int _cursorIndexOfIsoHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfIsoTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfIsoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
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
          // The capacity comes from the row count the cursor reports. It only sizes the list, and
          // an empty result yields an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final PanoramaLocation _tmpInfo;
            // The location object is null only when all nine of its columns are null. If even one
            // is set, a new object is built and every column is read with primitive getters, with
            // no per-column null check.
            if (! (_cursor.isNull(_cursorIndexOfIsoHeading) && _cursor.isNull(_cursorIndexOfIsoTilt) && _cursor.isNull(_cursorIndexOfIsoRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfIsoHeading));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfIsoTilt));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfIsoRotation));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The stored integer is cast straight to a char code unit, so the column must hold a
              // value that fits in 16 bits. Wider values are truncated by the cast.
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasHeading);
              // Any nonzero value counts as true, so 2 or -1 read as true and only 0 reads as
              // false.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The blur record is created when at least one of its three columns is non-null. Each
            // field inside it then keeps its own nullability.
            if ((_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Three states are kept: a null column gives null, 0 gives false, and any other
              // value gives true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // The nadir wrapper exists only when its id column is non-null, so callers see either
            // null or an object that carries an id.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
              _tmpViewInfo = null;
            }
            // Scalar columns are copied first and the three embedded objects are attached last.
            // Any of those embedded objects may be null.
            _item = new Panorama();
            final Long _tmpId;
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
            // getString returns null for a null column, so text fields may be null on the item.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            // Booleans are stored as integers, and any nonzero value maps to true.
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
            // A primitive long is used, so a null creation date cannot be represented and is read
            // through getLong rather than kept as null.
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
            // A primitive int is used here, unlike the nullable Long ids, so this column has no
            // null state on the Java side.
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
            _item.setInfo(_tmpInfo);
            _item.setDimensions(_tmpDimensions);
            _item.setViewInfo(_tmpViewInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup throws, so a failed read
          // leaves no cursor open.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public m.d.s_2<Panorama> findPreviousPanorama(final long startingPanoramaId) {
    // Only a strictly smaller position is taken, and the largest of those wins. Panoramas that
    // share the starting position are skipped. Without ORDER BY ... DESC the LIMIT would pick an
    // arbitrary lower row. No tour or group filter is applied, so the search runs across all
    // panoramas.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_position_in_carousel < (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = ?) ORDER BY panoramas.panorama_position_in_carousel DESC LIMIT 1";
    // One bind slot is acquired, matching the single placeholder inside the subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If no panorama has this id, the subquery yields NULL, the comparison matches nothing, and
    // the call returns null.
    _statement.bindLong(_argIndex, startingPanoramaId);
    return m.d.s_2.c(new Callable<Panorama>() {
      // The query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Panorama call() throws Exception {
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
          final int _cursorIndexOfIsoHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfIsoTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfIsoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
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
          // At most one row comes back because of LIMIT 1. An empty cursor means the start is
          // already the lowest position, or its id is unknown.
          if(_cursor.moveToFirst()) {
            final PanoramaLocation _tmpInfo;
            // Same rule as the stream query: the location is null only when all nine columns are
            // null.
            if (! (_cursor.isNull(_cursorIndexOfIsoHeading) && _cursor.isNull(_cursorIndexOfIsoTilt) && _cursor.isNull(_cursorIndexOfIsoRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfIsoHeading));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfIsoTilt));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfIsoRotation));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasHeading);
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The blur record is null only when all three of its columns are null.
            if ((_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // A null status column stays null, 0 gives false, and any other value gives true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // The nadir wrapper is built only when its id column holds a value.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
              _tmpViewInfo = null;
            }
            _result = new Panorama();
            final Long _tmpId;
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
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _result.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _result.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _result.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_3 != 0;
            _result.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _result.setElaborated(_tmpElaborated);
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
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _result.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _result.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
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
            _result.setInfo(_tmpInfo);
            _result.setDimensions(_tmpDimensions);
            _result.setViewInfo(_tmpViewInfo);
          } else {
            // A null result stands for "no previous panorama", and callers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }
    });
  }
}
