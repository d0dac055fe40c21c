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
import java.util.concurrent.Callable;

/**
 * Room DAO for the panoramas table; every read maps one row into a Panorama plus up to three
 * embedded objects, each of which may come back null.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter __insertionAdapterOfPanGroup;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  @Override
  public Flowable<Panorama> getPanoramaStream(long panId) {
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
    // The statement is taken from Room's shared pool sized for one bound argument. The stream
    // below keeps it for its whole life, so it is not released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panId);
    // The stream re-runs the callable whenever the panoramas table is invalidated, so every write
    // to that table triggers a fresh read. The false flag means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"panoramas"}, new Callable<Panorama>() {
      // The query stays bound for the stream's lifetime and is released with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Panorama call() throws Exception {
        // The query goes through the same database held in the __db field. Each re-run opens a new
        // cursor, which the finally block closes.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name, not position, so a missing column throws here instead
          // of silently mapping the wrong data.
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
          final Panorama _result;
          // Only the first row is read. No row gives a null result, and RxRoom does not emit null
          // values, so the stream stays silent until a matching row exists.
          if(_cursor.moveToFirst()) {
            // Embedded objects stay null when all of their columns are null.
            final PanoramaLocation _tmpInfo;
            // One non-null column is enough to build the object. Any of its other columns that are
            // NULL are then read by getInt, getDouble or getFloat as zero, not null.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference character is stored as its integer code. For example, a stored 78
              // becomes the char 'N'.
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Any nonzero stored value counts as true, not just 1.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // Unlike the location object, each blur field keeps its own null. A record with only
            // an id has a null date and a null status.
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
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Status is three-state: NULL stays null, 0 is false, and any other value is true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }  else  {
              _tmpDimensions = null;
            }
            final AppliedNadir _tmpViewInfo;
            final boolean _tmp_2;
            // This object has a single column, so a NULL there always means no object rather than
            // an object with a null id.
            _tmp_2 = _cursor.isNull(_cursorIndexOfCurrentAppliedNadirId);
            if (_tmp_2) {
              _tmpViewInfo = null;
            }  else  {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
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
            // A NULL text column gives a null String, which is passed straight to the setter.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _result.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            // For primitive fields, a NULL column reads as 0, 0.0 or false. The model cannot tell
            // a missing value from a stored zero.
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _result.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_3 != 0;
            _result.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_4 != 0;
            _result.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_5 != 0;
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
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_6 != 0;
            _result.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // A NULL creation date reads as 0.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _result.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _result.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _result.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_7 != 0;
            _result.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _result.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_8 != 0;
            _result.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _result.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            // Identifier columns are boxed so that a NULL survives as null instead of turning into
            // 0.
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
            // The embedded objects are attached after all scalar fields are set, and they may be
            // null.
            _result.setInfo(_tmpInfo);
            _result.setDimensions(_tmpDimensions);
            _result.setViewInfo(_tmpViewInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Panorama getTourStarter(long tourId) {
    // Only panoramas linked through a group to the given tour can match, so a panorama with a null
    // group id is never returned. The filter needs the stored value to be exactly 1, although the
    // mapping below treats any nonzero value as a tour starter. If several rows qualify, LIMIT 1
    // returns one of them with no defined order.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas.panorama_tour_starter = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This is a blocking one-shot read, not a stream. It runs on the caller's thread and must not
    // be called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the query outside a transaction, so the row can change between this
    // read and any later write the caller makes.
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
      final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      final Panorama _result;
      // Returns null when the tour has no starter panorama or does not exist.
      if(_cursor.moveToFirst()) {
        // Embedded objects stay null when all of their columns are null.
        final PanoramaLocation _tmpInfo;
        // As in the stream query, one non-null column builds the object, and its other NULL
        // columns read as zero.
        if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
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
          final Boolean _tmpStatus;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // NULL stays null, 0 is false, and any other value is true.
          _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpDimensions.setStatus(_tmpStatus);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        final boolean _tmp_2;
        // A NULL in the single column means the whole object is null.
        _tmp_2 = _cursor.isNull(_cursorIndexOfCurrentAppliedNadirId);
        if (_tmp_2) {
          _tmpViewInfo = null;
        }  else  {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
        _tmpCoordinateSetted = _tmp_3 != 0;
        _result.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_4 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfElaborated);
        _tmpElaborated = _tmp_6 != 0;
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTourStarter);
        // Any nonzero value maps to true here, but only a stored 1 matched the WHERE clause.
        _tmpTourStarter = _tmp_7 != 0;
        _result.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _result.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_8 != 0;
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if the mapping
      // above throws.
      _cursor.close();
      // Unlike the stream query, this statement goes back to the pool as soon as the single read
      // finishes.
      _statement.release();
    }
  }
}
