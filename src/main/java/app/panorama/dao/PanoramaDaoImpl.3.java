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

// Room-backed panorama data access implementation.
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfUpdateRemotePathsById;

  @Override
  public LiveData<List<Panorama>> getTourPanoramas(final long t_id) {
    final String _sql = "SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // The LiveData re-runs the query whenever any of these three tables changes; a table added to
    // the join must also be listed here, or its changes will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Runs on each invalidation, reusing the one bound statement, so the statement must stay
        // unreleased while the LiveData can still query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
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
          // Sized from the cursor count; a tour with no panoramas gives an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpLocation;
            // The embedded location is built only when at least one of its nine columns is
            // non-null; a row with all of them null yields a null location, not an empty object.
            // Once built, null columns among the others read as 0 or 0.0 through the primitive
            // getters.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The reference letter is stored as an integer code and cast back to a char; a value
              // above 65535 would wrap when cast.
              _tmpLocation.setLatitudeRef((char)(_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.setLongitudeRef((char)(_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              // SQLite has no boolean type, so any non-zero integer reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record is null only when blur id, application date and status are all null;
            // otherwise each of its fields keeps its own null, so a record can exist with some
            // fields unset.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                _tmpBlurId = null;
              } else {
                _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpBlurId);
              final Long _tmpAppliedDate;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                _tmpAppliedDate = null;
              } else {
                _tmpAppliedDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
              }
              _tmpBlurRecord.setApplicationDate(_tmpAppliedDate);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              final Boolean _tmpStatus;
              // Status is a three-state value: null stays null, 0 is false, any other integer is
              // true.
              if(_tmp_1 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmpStatus);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has one column, so it exists exactly when that column is non-null;
            // the inner null check below can then never take its null branch.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpNadirId = null;
              } else {
                _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setNadirId(_tmpNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // The id is read as a nullable Long so a row without an id maps to null rather than 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpPanoramaId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpIdPano;
            // Text columns are read as they are; a null column gives a null string.
            _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setIdPano(_tmpIdPano);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnail);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreation;
            // A null creation date reads as 0 because the value is a primitive long.
            _tmpCreation = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpCreation);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpIsTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpIsTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpIsTourStarter);
            final float _tmpStartingCameraRotationYaw;
            _tmpStartingCameraRotationYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
            _item.setStartingYaw(_tmpStartingCameraRotationYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            // A null carousel position reads as 0, the same as the first position.
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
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
            final Long _tmpNadir_id;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadir_id = null;
            } else {
              _tmpNadir_id = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.setNadirId(_tmpNadir_id);
            // The embedded objects are attached last, after all plain fields are set, and may each
            // be null as decided above.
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

      // The shared statement is released only when this callable is garbage-collected, because
      // every re-query needs it while the LiveData lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countUnelaboratedPanoramas(final long t_id) {
    // Counts only rows with the elaborated flag exactly 0; a tour with none gives 0, not null,
    // since COUNT always returns one row.
    final String _sql = "SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_elaborated = 0 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // Recounts whenever panoramas, groups or tours change, so the count follows elaboration flags
    // and group moves.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          final Integer _result;
          // COUNT always produces a row, so the null branch only guards against an empty cursor.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot query: it runs on the calling thread and does not track later changes.
   */
  @Override
  public List<Long> getRemotePanoramaIds(final long t_id) {

    // Returns the custom pano id of every remote panorama in the tour; rows where that id is null
    // are kept as null entries, and duplicates are not removed.
    final String _sql = "SELECT panoramas.panorama_id_custom_pano from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where panoramas.panorama_remote = 1 and tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // Throws when called inside a suspending transaction, where a blocking query on this thread is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released as soon as the
      // cursor closes.
      _statement.release();
    }
  }

}
