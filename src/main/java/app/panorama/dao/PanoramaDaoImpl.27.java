package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO that maps rows of the panoramas table onto Panorama objects, including three
 * embedded parts read from the same row.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  // Reads the panoramas not yet elaborated, with their optional location, blur and nadir data.
  @Override
  public List<Panorama> getUnelaboratedPanoramas() {
    // Only rows whose panorama_elaborated is exactly 0 match. Rows holding 1 or NULL are excluded,
    // because NULL = 0 is not true in SQL.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call runs inside a suspending transaction, so this blocking read
    // cannot stall a coroutine-held connection.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one. The cursor must
    // therefore be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Every index is resolved once before the loop. A missing column throws
      // IllegalArgumentException at once instead of returning a half-filled object.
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
      // The row count only sizes the list up front. With no matching rows, an empty list is
      // returned, never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Panorama _item;
        final PanoramaLocation _tmpInfo;
        final boolean _tmp;
        // The location part is created unless all nine of its columns are NULL. If even one column
        // has a value, the object is built. Its remaining NULL columns are then read by getInt,
        // getDouble or getFloat as 0 or 0.0.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The ref is stored as an integer character code and cast back. A stored 78 becomes 'N',
          // and a NULL becomes the char with code 0.
          _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
          // Booleans are stored as integers. Any nonzero value, such as 1 or -1, gives true, and 0
          // or NULL gives false.
          _tmp = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
          _tmpInfo.setHasHeading(_tmp);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        } else {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur part is built when at least one of its three columns is non-null. Each field
        // keeps its own NULL as a Java null instead of 0.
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
          final Integer _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status stays three-valued: NULL gives null, 0 gives false, and any other integer gives
          // true.
          _tmpDimensions.setStatus(_tmpStatus_1 == null ? null : _tmpStatus_1 != 0);
        } else {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The applied-nadir part exists only when its single id column is non-null. Otherwise the
        // panorama's view info is null.
        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        } else {
          _tmpViewInfo = null;
        }
        _item = new Panorama();
        final Long _tmpId;
        // Ids are boxed Longs so that a NULL column stays null rather than becoming 0.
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
        // getString returns null for a NULL text column, so these string fields may be null.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        // Primitive float, int and long fields have no null state. A NULL in these columns arrives
        // as 0.
        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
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
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // The creation date is read as a raw long. No unit conversion happens here.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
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
        // The embedded parts are attached after the scalar fields. Each one is either a filled
        // object or null, as decided by the column checks above.
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns the pooled RoomSQLiteQuery for
      // reuse. This order runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
