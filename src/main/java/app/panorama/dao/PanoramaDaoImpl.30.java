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
 * Room DAO for panoramas; every query binds its arguments to a pooled RoomSQLiteQuery, and the
 * adapters and shared statements are held for the life of the database.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;
  public final SharedSQLiteStatement __preparedStmt;
  public final SharedSQLiteStatement __preparedStmt_1;

  // Panoramas of the tour, other than the given one, that have no arrow connection with it.
  @Override
  public LiveData<List<Panorama>> getUnconnectedPanoramas(final long panoramaId, final long tourId) {
    // The two UNION branches collect both ends of every arrow connection touching the given
    // panorama, so a neighbour counts whichever side of the row it sits on. The given panorama
    // itself is also in that set whenever it has any connection, and the separate != test drops it
    // when it has none.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panoramas.panorama_id != ? AND tours.tour_id = ?";
    // Must equal the number of '?' placeholders: four in the subquery, then the panorama id and
    // the tour id.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholder indexes are 1-based. Positions 1 to 5 all take panoramaId and only position 6
    // takes tourId, so the order of the bindings has to follow the SQL text exactly.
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
    _argIndex = 6;
    _statement.bindLong(_argIndex, tourId);
    // The LiveData re-runs the query whenever any of these four tables changes. A table added to
    // the SQL must be added here too, or its changes will not refresh observers. The false flag
    // means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours","panorama_arrow_connections"}, false, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Runs on the LiveData's background executor each time it is invalidated, reusing the same
        // bound statement; the cursor is closed in the finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name, so a missing column throws at once rather than mapping
          // the wrong field.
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
          // getCount() only sizes the list up front; an empty result still gives an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are NULL. If any one
            // is set, the object is built and the other columns read as 0 or 0.0, so a partly
            // filled row yields zeros, not nulls.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer code points and cast back to char.
              _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Booleans are stored as integers; any non-zero value reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // Same rule for the blur record: null only when all three columns are NULL. Here each
            // field keeps its own NULL, because boxed types are used.
            if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // A NULL status stays null rather than false, so callers see three states.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpBlurRecord.setStatus(_tmpStatus);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so its null check below always takes the
            // getLong branch; the object is null exactly when that id is NULL.
            if (! (_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            _item = new Panorama();
            final Long _tmpId;
            // The key and foreign ids are boxed Longs, so NULL columns map to null instead of 0.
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
            // getString returns null for NULL columns, so these text fields may be null.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            // Plain boolean, int and float fields have no NULL check; a NULL column reads as false
            // or 0.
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
            // Read as a raw long; this mapper does no date conversion.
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
            // The embedded parts are attached last, after every column has been read from this
            // cursor row.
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

      @Override
      public void finalize() {
        // Hands the pooled query back only when the callable is garbage-collected, since each
        // LiveData refresh re-executes the same bound statement.
        _statement.release();
      }
    });
  }
}
