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

/**
 * Room DAO for the panoramas table. Every method that writes checks that it is not running inside
 * a suspending transaction, then wraps its adapter call in its own transaction. If the adapter
 * throws, setTransactionSuccessful is never reached and endTransaction rolls the write back.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Panorama> __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter<Panorama> __insertionAdapterOfPanorama_1;

  public final EntityDeletionOrUpdateAdapter<Panorama> __deletionAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter<Panorama> __updateAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPanoramas;

  public final SharedSQLiteStatement __updateStatementOfUpdateTitleAndLocalFilePath;

  @Override
  public Flowable<List<Panorama>> getGeolocalizedPanoramasStream(long tourId) {
    // Only panoramas whose geolocalized column is exactly 1 match. They are reached through their
    // group to the tour, so a panorama with a null group id never appears. This flag also lives in
    // the embedded location columns. A row with a null geolocalized flag is therefore never
    // returned, even though the mapping below could represent it.
    final String _sql = "SELECT panoramas.* FROM panoramas "
            + "JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id "
            + "JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id "
            + "WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = ?";
    // The query has exactly one bind argument, the tour id at index 1. Adding a placeholder to the
    // SQL means raising this count and binding the new argument too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The stream re-runs the query whenever any of these three tables is invalidated. A table
    // joined in the SQL but left out of this list would not trigger updates. The false argument
    // means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"panoramas","panoramas_groups","tours"}, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Each emission opens a fresh cursor on the shared statement. The statement is released
        // only when the callable is finalized, so it must outlive every emission.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // These lookups throw if a column is missing. Renaming a column in the entity without
          // updating this query fails at the first emission, not at compile time.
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
          // The list is presized from the row count. A tour with no geolocalized panoramas yields
          // an empty list, not null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Panorama _item;
            // An embedded object stays null when all of its columns are null.
            final PanoramaLocation _tmpPanoramaLocation;
            // The location is built whenever any one of its nine columns is non-null. Any of its
            // columns that are null then read through getInt, getDouble or getFloat. A panorama
            // with only a latitude stored therefore gets width, height and size of 0 and
            // geolocalized false.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpPanoramaLocation = new PanoramaLocation();
              _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // Each reference letter is stored as an integer code and cast back to a char. For
              // example, a stored 78 becomes 'N'.
              _tmpPanoramaLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpPanoramaLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
              _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpPanoramaLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record is built when any of its three columns is non-null. Unlike the
            // location, each of its fields keeps null separately through the Long and Boolean
            // wrappers.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpPanoramaBlurId;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                _tmpPanoramaBlurId = null;
              } else {
                _tmpPanoramaBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpPanoramaBlurId);
              final Long _tmpPanoramaBlurApplicationDate;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                _tmpPanoramaBlurApplicationDate = null;
              } else {
                _tmpPanoramaBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
              }
              _tmpBlurRecord.setApplicationDate(_tmpPanoramaBlurApplicationDate);
              final Integer _tmpPanoramaStatus;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmpPanoramaStatus = null;
              } else {
                _tmpPanoramaStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              // The status is a tri-state value. A null column stays a null Boolean, and any
              // nonzero integer reads as true.
              if (_tmpPanoramaStatus == null) {
                _tmpBlurRecord.setStatus((Boolean) null);
              } else {
                _tmpBlurRecord.setStatus(Boolean.valueOf(_tmpPanoramaStatus != 0));
              }
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has only one column. That column decides whether the object
            // exists, so the null check inside the branch always takes the non-null path.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentAppliedNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpCurrentAppliedNadirId = null;
              } else {
                _tmpCurrentAppliedNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setNadirId(_tmpCurrentAppliedNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            _item = new Panorama();
            final Long _tmpId;
            // Ids and foreign keys use Long so that a null column stays null. The primitive fields
            // below turn a null column into 0, or into false for booleans.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            // String columns pass null through unchanged.
            _item.setIdPano(_cursor.getString(_cursorIndexOfPanoramaIdPano));
            _item.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
            final boolean _tmpCoordinateSetted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            _tmpCoordinateSetted = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            _item.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
            _tmpSynched = _tmp_3 != 0;
            _item.setSynched(_tmpSynched);
            _item.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
            _item.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
            _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
            final boolean _tmpElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
            _tmpElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpElaborated);
            _item.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
            _item.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
            _item.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
            final boolean _tmpTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpTourStarter);
            _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
            final boolean _tmpVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last. Each is either fully built above or null.
            _item.setLocation(_tmpPanoramaLocation);
            _item.setBlurRecord(_tmpBlurRecord);
            _item.setAppliedNadir(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returning the pooled statement here ties its lifetime to garbage collection of the
        // callable, not to the stream being cancelled.
        _statement.release();
      }
    });
  }

  @Override
  public long insertPanorama(final Panorama panorama) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new row id from the insertion adapter. Its conflict strategy,
      // set where the adapter is built, decides what a duplicate key does.
      final long _result = __insertionAdapterOfPanorama.insertAndReturnId(panorama);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePanorama2(final Panorama panorama) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter matches the row by primary key. A panorama whose id does not exist updates
      // nothing and raises no error.
      __updateAdapterOfPanorama.handle(panorama);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPanoramas(final List<Panorama> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses a second insertion adapter, which may have a different conflict strategy from
      // the one used by insertPanorama. Ids come back in the same order as the input list. All
      // inserts share one transaction, so a failure on any element discards the whole batch.
      List<Long> _result = __insertionAdapterOfPanorama_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
