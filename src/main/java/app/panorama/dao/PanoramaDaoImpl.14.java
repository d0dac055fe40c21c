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
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.room.tour.PanoramaEntry;
import java.util.concurrent.Callable;

public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;
  public final SharedSQLiteStatement __sharedStatement;
  public final SharedSQLiteStatement __sharedStatement_1;

  @Override
  public LiveData<PanoramaEntry> getTourWithPanoramas(long panoramaId) {
    // The inner joins mean a panorama with no group, or a group with no tour, produces no row and
    // the result is null. Columns from all three tables are read by name, so the column names must
    // stay unique across tours, panoramas_groups and panoramas.
    final String _sql = "SELECT tours.*, panoramas_groups.*, panoramas.*FROM tours join panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id join panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = ?";
    // One bind argument is reserved, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    // The LiveData re-runs the query whenever any of the three listed tables changes; the table
    // list must match every table the SQL reads, or edits to an unlisted table leave observers
    // with stale data. The true flag runs the query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas"}, true, new Callable<PanoramaEntry>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public PanoramaEntry call() throws Exception {
        // The read runs inside a transaction so the joined columns come from one consistent
        // snapshot even if another writer changes the tables mid-read.
        __db.beginTransaction();
        try {
          // The false argument leaves the query without a cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Each index is looked up by column name and throws if the name is absent, so renaming
            // a column in an entity without updating the query fails here at read time, not at
            // compile time.
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfTourIdCustomTour = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfTourName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfTourSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfTourRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfTourAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfTourUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfTourCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfTourViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfTourThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfTourIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomPanoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfTourId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
            final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
            final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
            final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
            final int _cursorIndexOfRemote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
            final int _cursorIndexOfSynched_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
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
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            final PanoramaEntry _result;
            // Only the first row is used; with no matching panorama the LiveData emits null. The
            // panorama id is expected to pick at most one row.
            if(_cursor.moveToFirst()) {
              final Tour _tmpTour;
              // A tour is built only when at least one of its sixteen columns is non-null; a row
              // where every tour column is null yields a null tour rather than an empty one, so
              // adding a tour column means adding it to this check too.
              if (! (_cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfTourIdCustomTour) && _cursor.isNull(_cursorIndexOfTourName) && _cursor.isNull(_cursorIndexOfTourSynched) && _cursor.isNull(_cursorIndexOfTourRemote) && _cursor.isNull(_cursorIndexOfTourAvailablePanoramas) && _cursor.isNull(_cursorIndexOfTourUserId) && _cursor.isNull(_cursorIndexOfTourCreationDate) && _cursor.isNull(_cursorIndexOfTourViewmakeUrl) && _cursor.isNull(_cursorIndexOfTourThumbnailUrl) && _cursor.isNull(_cursorIndexOfTourIsHd) && _cursor.isNull(_cursorIndexOfStreetViewId) && _cursor.isNull(_cursorIndexOfTempIdCustomTourForSw) && _cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude))) {
                final TourLocation _tmpLocation;
                // The embedded location exists only if the place id, longitude or latitude is
                // non-null; when all three are null the tour keeps a null location.
                if (! (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude))) {
                  final double _tmpLongitude;
                  // getDouble on a null column gives 0.0 in SQLite, so with only the place id
                  // present the location reads as latitude 0.0, longitude 0.0.
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                  _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                  final String _tmpPlaceId;
                  _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                  _tmpLocation.setPlaceId(_tmpPlaceId);
                } else {
                  _tmpLocation = null;
                }
                _tmpTour = new Tour();
                final Long _tmpId;
                // Nullable id columns are read into boxed Long so a SQL NULL stays null instead of
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfTourId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfTourId);
                }
                _tmpTour.setId(_tmpId);
                final Long _tmpCustomTourId;
                if (_cursor.isNull(_cursorIndexOfTourIdCustomTour)) {
                  _tmpCustomTourId = null;
                } else {
                  _tmpCustomTourId = _cursor.getLong(_cursorIndexOfTourIdCustomTour);
                }
                _tmpTour.setCustomTourId(_tmpCustomTourId);
                final String _tmpName;
                // getString returns null for a SQL NULL, so string fields need no explicit null
                // check.
                _tmpName = _cursor.getString(_cursorIndexOfTourName);
                _tmpTour.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                // Booleans are stored as integers; any non-zero value reads as true and NULL reads
                // as false.
                _tmp = _cursor.getInt(_cursorIndexOfTourSynched);
                _tmpSynched = _tmp != 0;
                _tmpTour.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfTourRemote);
                _tmpRemote = _tmp_1 != 0;
                _tmpTour.setRemote(_tmpRemote);
                final long _tmpLong;
                // Primitive long fields read NULL as 0, so an absent count or creation date
                // becomes 0.
                _tmpLong = _cursor.getLong(_cursorIndexOfTourAvailablePanoramas);
                _tmpTour.setAvailablePanoramas(_tmpLong);
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfTourUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfTourUserId);
                }
                _tmpTour.setUserId(_tmpUserId);
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfTourCreationDate);
                _tmpTour.setCreationDate(_tmpCreationDate);
                final String _tmpViewmakeUrl;
                _tmpViewmakeUrl = _cursor.getString(_cursorIndexOfTourViewmakeUrl);
                _tmpTour.setViewmakeUrl(_tmpViewmakeUrl);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfTourThumbnailUrl);
                _tmpTour.setThumbnailUrl(_tmpThumbnailUrl);
                final boolean _tmpHd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTourIsHd);
                _tmpHd = _tmp_2 != 0;
                _tmpTour.setHd(_tmpHd);
                final Long _tmpStreetViewId;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                  _tmpStreetViewId = null;
                } else {
                  _tmpStreetViewId = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _tmpTour.setStreetViewId(_tmpStreetViewId);
                final Long _tmpTempIdCustomTourForSw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                  _tmpTempIdCustomTourForSw = null;
                } else {
                  _tmpTempIdCustomTourForSw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _tmpTour.setTempIdCustomTourForSw(_tmpTempIdCustomTourForSw);
                // The location is attached last; it is null when none of its columns held a value.
                _tmpTour.setLocation(_tmpLocation);
              }  else  {
                _tmpTour = null;
              }
              final PanoramasGroup _tmpGroup;
              // As with the tour, a group object is created only when at least one group column is
              // non-null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomPanoGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId_1) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfRemote))) {
                _tmpGroup = new PanoramasGroup();
                final Long _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpGroup.setId(_tmpId_1);
                final Long _tmpCustomPanoGroupId;
                if (_cursor.isNull(_cursorIndexOfCustomPanoGroupId)) {
                  _tmpCustomPanoGroupId = null;
                } else {
                  _tmpCustomPanoGroupId = _cursor.getLong(_cursorIndexOfCustomPanoGroupId);
                }
                _tmpGroup.setCustomPanoGroupId(_tmpCustomPanoGroupId);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                _tmpGroup.setName(_tmpName_1);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpGroup.setColor(_tmpColor);
                final boolean _tmpDefaultGroup;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDefaultGroup);
                _tmpDefaultGroup = _tmp_3 != 0;
                _tmpGroup.setDefaultGroup(_tmpDefaultGroup);
                final Long _tmpTourId;
                if (_cursor.isNull(_cursorIndexOfTourId_1)) {
                  _tmpTourId = null;
                } else {
                  _tmpTourId = _cursor.getLong(_cursorIndexOfTourId_1);
                }
                _tmpGroup.setTourId(_tmpTourId);
                final boolean _tmpRemote_1;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
                _tmpRemote_1 = _tmp_4 != 0;
                _tmpGroup.setRemote(_tmpRemote_1);
                final boolean _tmpSynched_1;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpSynched_1 = _tmp_5 != 0;
                _tmpGroup.setSynched(_tmpSynched_1);
              }  else  {
                _tmpGroup = null;
              }
              final Panorama _tmpPanorama;
              // The panorama object is created only when at least one of its columns, including
              // the embedded ones, is non-null.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoId) && _cursor.isNull(_cursorIndexOfHeading) && _cursor.isNull(_cursorIndexOfCoordinateSetted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRemote_1) && _cursor.isNull(_cursorIndexOfSynched_1) && _cursor.isNull(_cursorIndexOfLocalFilePath) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDownloadLink) && _cursor.isNull(_cursorIndexOfElaborated) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCarouselTitle) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfTourStarter) && _cursor.isNull(_cursorIndexOfStartingYaw) && _cursor.isNull(_cursorIndexOfVisibleInCarousel) && _cursor.isNull(_cursorIndexOfPositionInCarousel) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfNadirId) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfZoomLevel) && _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCurrentNadirId))) {
                final PanoramaLocation _tmpInfo;
                // The embedded location part is built only if one of its nine columns is non-null;
                // otherwise the panorama keeps a null info object.
                if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
                  _tmpInfo = new PanoramaLocation();
                  final int _tmpHeading;
                  _tmpHeading = _cursor.getInt(_cursorIndexOfWidth);
                  _tmpInfo.setHeading(_tmpHeading);
                  final int _tmpTilt;
                  _tmpTilt = _cursor.getInt(_cursorIndexOfHeight);
                  _tmpInfo.setTilt(_tmpTilt);
                  final int _tmpRotation;
                  _tmpRotation = _cursor.getInt(_cursorIndexOfSize);
                  _tmpInfo.setRotation(_tmpRotation);
                  final double _tmpLatitude_1;
                  _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                  _tmpInfo.setLatitude(_tmpLatitude_1);
                  final char _tmpLatitudeRef;
                  final int _tmp_6;
                  // Reference letters are stored as integer character codes and cast back to char;
                  // a NULL column yields the char with code 0.
                  _tmp_6 = _cursor.getInt(_cursorIndexOfLatitudeRef);
                  _tmpLatitudeRef = (char)_tmp_6;
                  _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
                  final double _tmpLongitude_1;
                  _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude);
                  _tmpInfo.setLongitude(_tmpLongitude_1);
                  final char _tmpLongitudeRef;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfLongitudeRef);
                  _tmpLongitudeRef = (char)_tmp_7;
                  _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
                  final boolean _tmpHasHeading;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(_cursorIndexOfGeolocalized);
                  _tmpHasHeading = _tmp_8 != 0;
                  _tmpInfo.setHasHeading(_tmpHasHeading);
                  final float _tmpZoomLevel;
                  // getFloat on a NULL column gives 0.0f.
                  _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
                  _tmpInfo.setZoomLevel(_tmpZoomLevel);
                }  else  {
                  _tmpInfo = null;
                }
                final BlurRecord _tmpDimensions;
                // The blur record exists only if the blur id, application date or status is
                // non-null.
                if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
                  // Status is a boxed Boolean so three states survive: NULL stays null, 0 is
                  // false, any other integer is true.
                  final Boolean _tmpStatus;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfStatus);
                  }
                  _tmpStatus = _tmp_9 == null ? null : _tmp_9 != 0;
                  _tmpDimensions.setStatus(_tmpStatus);
                }  else  {
                  _tmpDimensions = null;
                }
                final AppliedNadir _tmpViewInfo;
                // The applied-nadir object depends on a single column, so it is null exactly when
                // that column is null.
                if (! _cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                  _tmpViewInfo = new AppliedNadir();
                  final Long _tmpCurrentNadirId;
                  // This null branch cannot be taken, since the enclosing check already required
                  // the column to be non-null.
                  if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                    _tmpCurrentNadirId = null;
                  } else {
                    _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                  }
                  _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
                }  else  {
                  _tmpViewInfo = null;
                }
                _tmpPanorama = new Panorama();
                final Long _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_1);
                }
                _tmpPanorama.setId(_tmpId_2);
                final Long _tmpIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                  _tmpIdCustomPano = null;
                } else {
                  _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
                }
                _tmpPanorama.setIdCustomPano(_tmpIdCustomPano);
                final String _tmpPanoId;
                _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
                _tmpPanorama.setPanoId(_tmpPanoId);
                final float _tmpHeading_1;
                _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
                _tmpPanorama.setHeading(_tmpHeading_1);
                final boolean _tmpCoordinateSetted;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                _tmpCoordinateSetted = _tmp_10 != 0;
                _tmpPanorama.setCoordinateSetted(_tmpCoordinateSetted);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpPanorama.setDescription(_tmpDescription);
                final boolean _tmpSynched_2;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfRemote_1);
                _tmpSynched_2 = _tmp_11 != 0;
                _tmpPanorama.setSynched(_tmpSynched_2);
                final boolean _tmpRemote_2;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfSynched_1);
                _tmpRemote_2 = _tmp_12 != 0;
                _tmpPanorama.setRemote(_tmpRemote_2);
                final String _tmpLocalFilePath;
                _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                _tmpPanorama.setLocalFilePath(_tmpLocalFilePath);
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                _tmpPanorama.setFolder(_tmpFolder);
                final String _tmpThumbnailUrl_1;
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _tmpPanorama.setThumbnailUrl(_tmpThumbnailUrl_1);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _tmpPanorama.setImageUrl(_tmpImageUrl);
                final String _tmpDownloadLink;
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _tmpPanorama.setDownloadLink(_tmpDownloadLink);
                final boolean _tmpElaborated;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmpElaborated = _tmp_13 != 0;
                _tmpPanorama.setElaborated(_tmpElaborated);
                final long _tmpCreationDate_1;
                _tmpCreationDate_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpPanorama.setCreationDate(_tmpCreationDate_1);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                _tmpPanorama.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                _tmpPanorama.setCopyright(_tmpCopyright);
                final boolean _tmpTourStarter;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmpTourStarter = _tmp_14 != 0;
                _tmpPanorama.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _tmpPanorama.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_15 != 0;
                _tmpPanorama.setVisibleInCarousel(_tmpVisibleInCarousel);
                final int _tmpPositionInCarousel;
                // Primitive int positions read NULL as 0.
                _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                _tmpPanorama.setPositionInCarousel(_tmpPositionInCarousel);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                  _tmpGroupId = null;
                } else {
                  _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                _tmpPanorama.setGroupId(_tmpGroupId);
                final Long _tmpLayerId;
                if (_cursor.isNull(_cursorIndexOfLayerId)) {
                  _tmpLayerId = null;
                } else {
                  _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
                }
                _tmpPanorama.setLayerId(_tmpLayerId);
                final Long _tmpNadirId;
                if (_cursor.isNull(_cursorIndexOfNadirId)) {
                  _tmpNadirId = null;
                } else {
                  _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                }
                _tmpPanorama.setNadirId(_tmpNadirId);
                // The three embedded objects are attached after the scalar fields; each may be
                // null as decided above.
                _tmpPanorama.setInfo(_tmpInfo);
                _tmpPanorama.setDimensions(_tmpDimensions);
                _tmpPanorama.setViewInfo(_tmpViewInfo);
              }  else  {
                _tmpPanorama = null;
              }
              // A result object is always created once a row exists, even if its tour, group and
              // panorama parts are each null.
              _result = new PanoramaEntry();
              _result.setTour(_tmpTour);
              _result.setGroup(_tmpGroup);
              _result.setPanorama(_tmpPanorama);
            } else {
              _result = null;
            }
            // Marking success before returning lets endTransaction commit; if any read above
            // throws, the transaction is rolled back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both normal return and
            // exception.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

}
