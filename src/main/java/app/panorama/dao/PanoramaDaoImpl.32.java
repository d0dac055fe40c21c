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
 * Room DAO for panoramas; each query maps cursor rows to Panorama objects, with embedded location,
 * blur and applied-nadir parts.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;



  @Override
  public LiveData<List<Panorama>> getConnectedPanoramas(long panoramaId) {
    // Connections are undirected: the two halves of the UNION collect the far end of every
    // connection touching the id, whichever column it sits in, and the outer filter drops the
    // panorama itself. UNION also removes duplicates, so a pair joined twice still yields one row.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // The id appears in five placeholders: two in each UNION branch and one in the final
    // exclusion. Changing the SQL means changing this count and the bindings below together.
    final int _arityValue = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _arityValue);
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
    // The LiveData re-runs the query whenever either table is invalidated, so edits to connections
    // refresh the list as well as edits to panoramas. The false flag means the query is not run
    // inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"panoramas","panorama_arrow_connections"}, false, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The cursor is closed in the finally block below even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Column lookups throw if a name is missing, so a renamed column fails on the first
          // emission instead of silently reading the wrong index.
          final int _cursorIndexOfPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoramaPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinatesArentSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfLocalFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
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
          final int _cursorIndexOfAbsolutePositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfTourGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfNadirPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          final int _cursorIndexOfPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfPanoramaMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfmPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfIsStreetViewPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfNadirRectangleId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // getCount() is only a capacity hint; rows are still read one by one.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are null. If any one
            // is set, the rest are read with primitive getters, which give 0 for a null column,
            // and the ref chars become char 0.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaMaxResolution) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfmPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfIsStreetViewPresent) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaMaxResolution));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The latitude and longitude refs are stored as integer character codes, so this
              // cast rebuilds the char.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfmPanoramaLongitudeRef));
              _tmpLocation.setGeolocalized(_cursor.getInt(_cursorIndexOfIsStreetViewPresent) != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpProgess;
            // Same rule for the blur record: it exists when at least one of its three columns is
            // set. Its fields stay nullable, so a partly filled row keeps its nulls.
            if (! (_cursor.isNull(_cursorIndexOfProgressId) && _cursor.isNull(_cursorIndexOfApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpProgess = new BlurRecord();
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfProgressId)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfProgressId);
              }
              _tmpProgess.setBlurId(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfApplicationDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfApplicationDate);
              }
              _tmpProgess.setApplicationDate(_tmp_1);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Status is stored as an integer: null stays null, and any nonzero value reads as
              // true.
              _tmpProgess.setStatus(_tmp_2 == null ? null : _tmp_2 != 0);
            }  else  {
              _tmpProgess = null;
            }
            final AppliedNadir _tmpNadirRectangle;
            // An applied nadir exists exactly when its id is non-null, so the inner null check
            // never takes its null branch.
            if (! _cursor.isNull(_cursorIndexOfNadirRectangleId)) {
              _tmpNadirRectangle = new AppliedNadir();
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfNadirRectangleId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfNadirRectangleId);
              }
              _tmpNadirRectangle.setNadirId(_tmp_3);
            }  else  {
              _tmpNadirRectangle = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPublicId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPublicId);
            }
            _item.setCustomPanoId(_tmp_5);
            // Text columns are read with getString, which returns null for a null column, so no
            // separate check is needed.
            _item.setPanoId(_cursor.getString(_cursorIndexOfPanoramaPublicId));
            _item.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
            final boolean _tmp_6;
            // Boolean flags use getInt != 0, so a null column reads as false rather than null.
            _tmp_6 = _cursor.getInt(_cursorIndexOfCoordinatesArentSetted) != 0;
            _item.setCoordinateSetted(_tmp_6);
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRemote) != 0;
            _item.setRemote(_tmp_7);
            final boolean _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSynchronized) != 0;
            _item.setSynched(_tmp_8);
            _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
            _item.setFolder(_cursor.getString(_cursorIndexOfLocalFolder));
            _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
            final boolean _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfElaborated) != 0;
            _item.setElaborated(_tmp_9);
            // The creation date is a primitive long, so a null value becomes 0.
            _item.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
            _item.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
            _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
            final boolean _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsTourStarter) != 0;
            _item.setTourStarter(_tmp_10);
            _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfStartingYaw));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
            _item.setVisibleInCarousel(_tmp_11);
            _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfAbsolutePositionInCarousel));
            // Group, layer and nadir ids are nullable links and keep null instead of collapsing to
            // 0.
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTourGroupId)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfTourGroupId);
            }
            _item.setGroupId(_tmp_12);
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmp_13);
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfNadirPanoramaId)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfNadirPanoramaId);
            }
            _item.setNadirId(_tmp_14);
            // The embedded objects are attached last, and each may be null according to the rules
            // above.
            _item.setLocation(_tmpLocation);
            _item.setBlur(_tmpProgess);
            _item.setAppliedNadir(_tmpNadirRectangle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
