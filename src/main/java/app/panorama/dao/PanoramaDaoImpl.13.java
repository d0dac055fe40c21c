package app.panorama.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfResetHeading;

  @Override
  public List<Panorama> getTourPanoramaList(final long tourId) {
    // Only rows whose group belongs to the given tour are returned; a panorama with a NULL group
    // id matches no join row and is left out.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // Blocking queries must not run on a thread that holds a suspending transaction, so this fails
    // fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped in a cancellation signal, so the query runs to completion once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once, before the loop, so a renamed or missing column throws
      // here rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfLongitueRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfIExifOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfIdBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfBlurState = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // The list is sized to the row count up front; an unknown tour id gives an empty list, never
      // null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The embedded location is only built when at least one of its columns is set
        final PanoramaLocation _tmpLocation;
        // All nine columns must be NULL for the location to stay null; if any one is set, the rest
        // are still read with getInt/getDouble/getFloat, so their NULLs become 0, 0.0 or the char
        // 0 rather than staying absent.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitueRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfIExifOrientation))) {
          _tmpLocation = new PanoramaLocation();
          _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
          _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
          _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
          _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The reference letter is stored as its integer code and cast back to a char.
          _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitueRef)));
          _tmpLocation.setGeolocalized(_cursor.getInt(_cursorIndexOfGeolocalized) != 0);
          _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfIExifOrientation));
        }  else  {
          _tmpLocation = null;
        }
        final BlurRecord _tmpBlurRecord;
        // The blur record is built when any one of its three columns is set, and each field keeps
        // its own NULL as a null Long or Boolean instead of collapsing to zero.
        if (!(_cursor.isNull(_cursorIndexOfIdBlur) && _cursor.isNull(_cursorIndexOfBlurTime) && _cursor.isNull(_cursorIndexOfBlurState))) {
          _tmpBlurRecord = new BlurRecord();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfIdBlur)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfIdBlur);
          }
          _tmpBlurRecord.setBlurId(_tmpId);
          final Long _tmpBlurTime;
          if (_cursor.isNull(_cursorIndexOfBlurTime)) {
            _tmpBlurTime = null;
          } else {
            _tmpBlurTime = _cursor.getLong(_cursorIndexOfBlurTime);
          }
          _tmpBlurRecord.setBlurApplicationDate(_tmpBlurTime);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBlurState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBlurState);
          }
          // The status column holds 0 or 1; NULL stays null, 0 becomes false and any other value
          // becomes true.
          _tmpBlurRecord.setStatus(_tmp == null ? null : _tmp != 0);
        }  else  {
          _tmpBlurRecord = null;
        }
        final AppliedNadir _tmpAppliedNadir;
        // This check already rules out NULL, so the inner null test below always takes the getLong
        // branch.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
          _tmpAppliedNadir = new AppliedNadir();
          final Long _tmpAppliedNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
            _tmpAppliedNadirId = null;
          } else {
            _tmpAppliedNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
          }
          _tmpAppliedNadir.setCurrentAppliedNadirId(_tmpAppliedNadirId);
        }  else  {
          _tmpAppliedNadir = null;
        }
        final Panorama _item = new Panorama();
        final Long _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId_1);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        _item.setIdPano(_cursor.getString(_cursorIndexOfIdPano));
        // Heading, starting yaw, position and creation date are primitives, so a NULL in those
        // columns is read as 0.
        _item.setHeading(_cursor.getFloat(_cursorIndexOfOrientation));
        final boolean _tmpCoordinateSetted;
        // Boolean columns are stored as integers; any non-zero value reads as true and NULL reads
        // as false.
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfSetted) != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
        _item.setSynched(_tmpSynched);
        _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
        _item.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
        _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
        final boolean _tmpElaborated;
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item.setElaborated(_tmpElaborated);
        _item.setCreationDate(_cursor.getLong(_cursorIndexOfCreationTime));
        _item.setCarouselTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item.setTourStarter(_tmpTourStarter);
        _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfYaw));
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPositionInCarousel));
        final Long _tmpPanoramaGroupId;
        if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
          _tmpPanoramaGroupId = null;
        } else {
          _tmpPanoramaGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
        }
        _item.setGroupId(_tmpPanoramaGroupId);
        final Long _tmpPanoramaLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
          _tmpPanoramaLayerId = null;
        } else {
          _tmpPanoramaLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
        }
        _item.setLayerId(_tmpPanoramaLayerId);
        final Long _tmpPanoramaNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
          _tmpPanoramaNadirId = null;
        } else {
          _tmpPanoramaNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
        }
        _item.setNadirId(_tmpPanoramaNadirId);
        // The embedded objects are attached last, after every scalar column has been copied, and
        // may each be null.
        _item.setLocation(_tmpLocation);
        _item.setBlurRecord(_tmpBlurRecord);
        _item.setAppliedNadir(_tmpAppliedNadir);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetHeading(final long panoramaID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetHeading.acquire();
    int _argIndex = 1;
    // The panorama id is the only bound argument, at position 1 of the shared update statement.
    _stmt.bindLong(_argIndex, panoramaID);
    // The update runs inside its own transaction so that it commits atomically; a matching
    // endTransaction is always reached through the finally block.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an id that matches no row completes silently.
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared pool only once the
      // transaction is closed.
      __preparedStmtOfResetHeading.release(_stmt);
    }
  }
}
