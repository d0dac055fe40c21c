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

/**
 * Room DAO implementation that maps the panoramas table onto Panorama objects, including the
 * embedded PanoramaLocation, BlurRecord and AppliedNadir parts.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final SharedSQLiteStatement updateStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  @Override
  public LiveData<List<Panorama>> getGeolocalizedPanoramas(final long idTour) {
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);

    // The LiveData re-runs the query whenever any of the three joined tables is invalidated.
    // Leaving a table out of this array would make the list go stale when only that table changes.
    // The false flag means the query is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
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
          final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadir = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          // Rows come back in SQLite's join order because the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpInfo;
            // The embedded PanoramaLocation is null only when every one of its nine columns is
            // NULL. If even one column holds a value, a location is built and the NULL columns
            // read as 0 or 0.0.
            if (((_cursor.isNull(_cursorIndexOfWidth)) && (_cursor.isNull(_cursorIndexOfHeight)) && (_cursor.isNull(_cursorIndexOfSize)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLatitudeRef)) && (_cursor.isNull(_cursorIndexOfLongitude)) && (_cursor.isNull(_cursorIndexOfLongitudeRef)) && (_cursor.isNull(_cursorIndexOfGeolocalized)) && (_cursor.isNull(_cursorIndexOfPosHeading)))) {
              _tmpInfo = null;
            } else {
              _tmpInfo = new PanoramaLocation();
              // The location fields are read from columns whose names do not match them: heading
              // from panorama_width, tilt from panorama_height, rotation from panorama_size, and
              // zoom level from panorama_posHeading. Each index must stay paired with its setter
              // exactly as written here.
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer character codes and cast back to char.
              // A NULL column becomes the char with code 0.
              _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // The hasHeading flag comes from panorama_geolocalized. Any nonzero value counts as
              // true.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            Long _tmpBlurId;
            if (_cursor.isNull(_cursorIndexOfBlurId)) {
              _tmpBlurId = null;
            } else {
              _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
            }
            Long _tmpBlurApplicationDate;
            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
              _tmpBlurApplicationDate = null;
            } else {
              _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
            }
            Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Status is a three-state value. NULL stays null, 0 becomes false and any other
            // integer becomes true. For example, 2 becomes true.
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final BlurRecord _tmpDimensions;
            // BlurRecord is built when at least one of its three columns is non-null, and any NULL
            // fields stay null inside it. The nullable values are read first so that they can be
            // reused here.
            if (((_cursor.isNull(_cursorIndexOfBlurId)) && (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) && (_cursor.isNull(_cursorIndexOfStatus)))) {
              _tmpDimensions = null;
            } else {
              _tmpDimensions = new BlurRecord();
              _tmpDimensions.setBlurId(_tmpBlurId);
              _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // AppliedNadir exists only when panorama_current_applied_nadir_id is non-null, so the
            // inner null check never takes its null branch.
            if (! _cursor.isNull(_cursorIndexOfCurrentNadir)) {
              _tmpViewInfo = new AppliedNadir();
              Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadir)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadir);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpViewInfo = null;
            }
            final Panorama _item = new Panorama();
            Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            Long _tmpIdCustomPano;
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
            // A NULL in a primitive column such as heading, the boolean flags, the creation date
            // or the carousel position reads as 0 or false, not null.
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
            // The group, layer and nadir ids keep NULL as null because they are boxed Longs.
            Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            Long _tmpNadirId;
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
          // The cursor is closed in finally so that a missing column, which makes
          // getColumnIndexOrThrow throw, does not leak it.
          _cursor.close();
        }
      }
    });
  }
}
