package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import m.d.k0;

/**
 * Room data-access implementation for panoramas; each query method binds its arguments into a
 * pooled RoomSQLiteQuery and maps cursor rows onto Panorama objects with their embedded parts.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase _db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter __insertionAdapterOfPanoramaGroup;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPanoramas;

  public final SharedSQLiteStatement __preparedStmtOfSetPanoramaUploadStatus;


  @Override
  public k0<List<Panorama>> getConnectedPanoramasSingle(long panoramaId) {
    // Selects every panorama linked to the given id by an arrow connection in either direction:
    // the UNION gathers both ends of each matching connection, and the final condition drops the
    // given panorama itself, since it is always one of those ends. UNION also removes duplicate
    // ids, so a pair joined twice shows up once.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // There are five placeholders and all of them take the same id; adding or reordering a "?" in
    // the SQL means changing this count and the bindings below.
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, panoramaId);
    // The query runs only when the returned k0 calls this Callable, not when the method is called,
    // so the bound statement has to outlive this method.
    return k0.c(new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The last argument, false, asks for no cancellation signal, so a running query cannot be
        // cancelled from here.
        final Cursor _cursor = DBUtil.query(_db, _statement, false);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // here rather than giving a wrong value later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfIsCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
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
          final int _cursorIndexOfIsVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          // These variable names do not match their columns (width, height and size are read into
          // heading, tilt and rotation); the same mapping is used below, so a change to one has to
          // be made in the other.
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
          // The list is sized to the row count up front; with no rows this gives an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PanoramaLocation _tmpPanoramaInfo;
            final boolean _tmpIsCoordinateSetted;
            // The embedded PanoramaLocation is null only when all nine of its columns are null. If
            // even one is set, it is built, and the null columns read as 0 or 0.0.
            if (!(_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpPanoramaInfo = new PanoramaLocation();
              _tmpPanoramaInfo.setHeading(_cursor.getInt(_cursorIndexOfHeading_1));
              _tmpPanoramaInfo.setTilt(_cursor.getInt(_cursorIndexOfTilt));
              _tmpPanoramaInfo.setRotation(_cursor.getInt(_cursorIndexOfRotation));
              _tmpPanoramaInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Reference letters are stored as integer code points and cast back to char here.
              _tmpPanoramaInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpPanoramaInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpPanoramaInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              // The panorama_geolocalized column fills both this local flag and hasHeading; the
              // local flag is not the same as the panorama_coordinate_setted value read later.
              _tmpIsCoordinateSetted = _cursor.getInt(_cursorIndexOfHasHeading) != 0;
              _tmpPanoramaInfo.setHasHeading(_tmpIsCoordinateSetted);
              _tmpPanoramaInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            } else {
              _tmpPanoramaInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The BlurRecord is left null only when the blur id, application date and status are
            // all null; otherwise each missing field stays null inside it.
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
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
              }
              final Boolean _tmpStatus;
              // The status is stored as an integer and read as three states: null stays null, 0 is
              // false, and any other value is true.
              _tmpStatus = _tmp == null ? null : _tmp != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            } else {
              _tmpDimensions = null;
            }
            final AppliedNadir _tmpViewInfo;
            // This outer check already ensures the column is not null, so the inner null branch
            // never runs.
            if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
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
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // Id columns are read into boxed Longs, so a null id stays null and does not become 0.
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
            final float _tmpHeading;
            // panorama_heading belongs to the panorama itself and is separate from the heading
            // inside PanoramaLocation.
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpIsCoordinateSetted_1;
            final int _tmp_1;
            // Boolean columns are stored as integers: any non-zero value is true, and a null
            // column reads as 0 and so becomes false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCoordinateSetted);
            _tmpIsCoordinateSetted_1 = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpIsCoordinateSetted_1);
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
            // A null creation date reads as 0, because a primitive long cannot hold null.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpIsTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTourStarter);
            _tmpIsTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpIsTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpIsVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsVisibleInCarousel);
            _tmpIsVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpIsVisibleInCarousel);
            final int _tmpPositionInCarousel;
            // A null carousel position reads as 0, the same as a real first position.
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
            _item.setInfo(_tmpPanoramaInfo);
            _item.setDimensions(_tmpDimensions);
            _item.setViewInfo(_tmpViewInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws; the statement is not released
          // here, so the query can run again.
          _cursor.close();
        }
      }
    });
  }

}
