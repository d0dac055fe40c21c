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
  public final EntityInsertionAdapter insertionAdapter;
  public final EntityInsertionAdapter secondInsertionAdapter;
  public final EntityDeletionOrUpdateAdapter deletionAdapter;
  public final EntityDeletionOrUpdateAdapter updateAdapter;
  public final SharedSQLiteStatement preparedStatement;
  public final SharedSQLiteStatement secondPreparedStatement;

  // Panoramas linked to the given one through unlocked arrow connections, the given one excluded.
  @Override
  public Flowable<List<Panorama>> getUnlockedConnectedPanoramasStream(final long panoramaId) {
    // Both endpoint columns are gathered because a connection can store the given panorama on
    // either side. UNION drops duplicates, so a panorama linked twice still appears once. The
    // final "!= ?" removes the given panorama, which every matching row contains as one of its own
    // endpoints. With no ORDER BY, the row order is whatever SQLite returns.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 ) AND panoramas.panorama_id != ?";
    // The count of 5 must equal the number of "?" placeholders in the query. Adding or removing a
    // condition means changing this number and the bind calls below together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // All five placeholders take the same id: two for each half of the UNION and one for the self
    // exclusion.
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, panoramaId);
    // Any write to either of these tables makes the Flowable run the query again and emit a fresh
    // list. A table read by the query but left off this list would not trigger updates.
    return RxRoom.createFlowable(__db, false, new String[]{"panoramas","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      // The statement is shared by every run of call() for this Flowable, so it goes back to the
      // pool only when the callable itself is collected, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // Runs on each emission. The cursor is closed in the finally block even if a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // getColumnIndexOrThrow fails with an exception if the entity's column is missing from
          // the result. Renaming a column in the schema without updating it here breaks every
          // emission.
          final int _cursorIndexOfPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfPanoramaIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfPanoramaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfPanoramaCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfPanoramaSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
          final int _cursorIndexOfPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
          final int _cursorIndexOfPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
          final int _cursorIndexOfPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
          final int _cursorIndexOfPanoramaElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
          final int _cursorIndexOfPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
          final int _cursorIndexOfPanoramaCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
          final int _cursorIndexOfPanoramaTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfPanoramaVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfPanoramaPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          final int _cursorIndexOfPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfPanoramaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfPanoramaGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfPanoramaBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfPanoramaBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfPanoramaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfPanoramaCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // Cursor.getLong returns 0 for SQL NULL, so nullable ids are checked with isNull first
            // to keep null distinct from a real id of 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.c(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.d(_tmpIdCustomPano);
            _item.e(_cursor.getString(_cursorIndexOfPanoramaIdPano));
            _item.a(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
            final boolean _tmpCoordinateSetted;
            // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as
            // 0 and therefore false.
            _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted) != 0;
            _item.c(_tmpCoordinateSetted);
            _item.c(_cursor.getString(_cursorIndexOfPanoramaDescription));
            final boolean _tmpRemote;
            _tmpRemote = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
            _item.a(_tmpRemote);
            final boolean _tmpSynched;
            _tmpSynched = _cursor.getInt(_cursorIndexOfPanoramaSynched) != 0;
            _item.b(_tmpSynched);
            _item.h(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
            _item.f(_cursor.getString(_cursorIndexOfPanoramaFolder));
            _item.i(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
            _item.g(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
            _item.d(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
            final boolean _tmpElaborated;
            _tmpElaborated = _cursor.getInt(_cursorIndexOfPanoramaElaborated) != 0;
            _item.d(_tmpElaborated);
            _item.a(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
            _item.a(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
            _item.b(_cursor.getString(_cursorIndexOfPanoramaCopyright));
            final boolean _tmpTourStarter;
            _tmpTourStarter = _cursor.getInt(_cursorIndexOfPanoramaTourStarter) != 0;
            _item.e(_tmpTourStarter);
            _item.b(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
            final boolean _tmpVisibleInCarousel;
            _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel) != 0;
            _item.f(_tmpVisibleInCarousel);
            _item.a(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
            }
            _item.b(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
            }
            _item.e(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.f(_tmpNadirId);
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are NULL. If even
            // one has a value, the object is built, and its remaining NULL columns read as 0 or
            // false.
            if (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new app.panorama.model5.PanoramaLocation();
              _tmpLocation.c(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.a(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.b(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.a(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The latitude and longitude references are stored as integer character codes and
              // cast back to char. A NULL here becomes the char with code 0.
              _tmpLocation.a((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpLocation.b(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.b((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
              final boolean _tmpGeolocalized;
              _tmpGeolocalized = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
              _tmpLocation.a(_tmpGeolocalized);
              _tmpLocation.a(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }
            _item.a(_tmpLocation);
            final BlurRecord _tmpBlurRecord;
            // The same all-or-nothing rule applies to the blur record's three columns.
            if (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus)) {
              _tmpBlurRecord = null;
            } else {
              _tmpBlurRecord = new app.panorama.model5.BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                _tmpBlurId = null;
              } else {
                _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
              }
              _tmpBlurRecord.b(_tmpBlurId);
              final Long _tmpApplicationDate;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                _tmpApplicationDate = null;
              } else {
                _tmpApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
              }
              _tmpBlurRecord.a(_tmpApplicationDate);
              // Status is three-state: NULL stays null instead of becoming false, so "no status"
              // can be told apart from an explicit false.
              final Boolean _tmpStatus;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              _tmpStatus = _tmp == null ? null : _tmp != 0;
              _tmpBlurRecord.a(_tmpStatus);
            }
            _item.a(_tmpBlurRecord);
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir exists only when its id column is non-NULL, so a row without one
            // gets a null nadir rather than an empty object.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new app.panorama.model5.AppliedNadir();
              final Long _tmpNadirId_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpNadirId_1 = null;
              } else {
                _tmpNadirId_1 = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.a(_tmpNadirId_1);
            } else {
              _tmpAppliedNadir = null;
            }
            _item.a(_tmpAppliedNadir);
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
