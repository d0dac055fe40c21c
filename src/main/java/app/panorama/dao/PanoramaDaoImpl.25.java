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
import androidx.room.util.StringUtil;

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

  public final EntityInsertionAdapter __insertionAdapterOfPanoramaGroup;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  @Override
  public void deletePanoramas(final List<Panorama> pans) {
    // Blocking DAO calls must not run while a coroutine-style suspending transaction holds the
    // database, so this asserts before starting its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All panoramas in the list are deleted inside one transaction; if any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
      __deletionAdapterOfPanorama.handleMultiple(pans);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing only if it
      // was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Panorama>> getPanoramasByIdsStream(final Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (");
    final int _inputSize = ids.length;
    // One "?" placeholder is emitted per id, so the argument count below always matches the bind
    // loop; an empty array yields "IN ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, and since NULL never equals anything in an IN list,
      // it matches no row rather than failing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The Flowable re-runs the query whenever the panoramas table is invalidated, so callers see a
    // fresh list after each write to that table; the false argument means the query runs outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"panoramas"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Column indexes are resolved once per query rather than per row; getColumnIndexOrThrow
          // fails fast if the panoramas table lacks any expected column.
          final int _cursorIndexOfPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
          final int _cursorIndexOfPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
          final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
          final int _cursorIndexOfPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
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
          final int _cursorIndexOfPanoramaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // Presizing to the cursor count avoids regrowing the list for large results.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PanoramaLocation _tmpPanoramaLocation;
            // The location is null only when every one of its nine columns is NULL; if any single
            // one is set, a PanoramaLocation is built and the NULL columns read as 0 (or 0.0, or
            // char 0) through getInt/getDouble/getFloat.
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpPanoramaLocation = new PanoramaLocation();
              _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Latitude and longitude references are stored as integer code points and narrowed
              // back to char, so a stored 78 comes back as 'N'.
              _tmpPanoramaLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpPanoramaLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
              _tmpPanoramaLocation.setGeolocalized(_tmp);
              _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpPanoramaLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record follows the same rule: it is null only when blur id, application
            // date and status are all NULL, so a row with just a status still yields a BlurRecord
            // whose id and date are null.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfBlurId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpId);
              final Long _tmpApplicationDate;
              if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                _tmpApplicationDate = null;
              } else {
                _tmpApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
              }
              _tmpBlurRecord.setApplicationDate(_tmpApplicationDate);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              final Boolean _tmp_2;
              if (_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                // Status is stored as an integer but exposed as a nullable Boolean: NULL stays
                // null, 0 becomes false, any other value becomes true.
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmp_2);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir hangs on a single column, so the inner null check below can never
            // take its null branch once this test passes.
            if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setNadirId(_tmpId_1);
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // Nullable numeric columns are checked with isNull first because getLong on a NULL
            // column returns 0, which would be indistinguishable from a real id.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpPanoramaId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoramaIdPano;
            _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setIdPano(_tmpPanoramaIdPano);
            _item.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
            final boolean _tmpCoordinateSetted;
            // Boolean columns are stored as integers; any non-zero value reads as true and NULL
            // reads as false.
            _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpPanoramaDescription;
            _tmpPanoramaDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
            _item.setDescription(_tmpPanoramaDescription);
            final boolean _tmpPanoramaRemote;
            _tmpPanoramaRemote = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
            _item.setRemote(_tmpPanoramaRemote);
            final boolean _tmpSynched;
            _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpPanoramaLocalFilePath;
            _tmpPanoramaLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
            _item.setLocalFilePath(_tmpPanoramaLocalFilePath);
            final String _tmpPanoramaFolder;
            _tmpPanoramaFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
            _item.setFolder(_tmpPanoramaFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpPanoramaDownloadLink;
            _tmpPanoramaDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
            _item.setDownloadLink(_tmpPanoramaDownloadLink);
            final boolean _tmpElaborated;
            _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
            _item.setElaborated(_tmpElaborated);
            // Creation date is a primitive long, so a NULL column here becomes 0 rather than null.
            final long _tmpPanoramaCreationDate;
            _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpPanoramaCreationDate);
            final String _tmpPanoramaCarouselTitle;
            _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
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
            // The embedded objects are attached last, after all scalar fields, and may each be
            // null per the rules above.
            _item.setLocation(_tmpPanoramaLocation);
            _item.setBlurRecord(_tmpBlurRecord);
            _item.setAppliedNadir(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, while the
          // statement stays open for later emissions.
          _cursor.close();
        }
      }
    });
  }
}
