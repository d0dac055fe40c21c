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
 * The DAO maps the panoramas table to Panorama objects. The location, blur and current applied
 * nadir are stored as flattened columns in the same row.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  /**
   * All queries and adapters run against this one database instance. Both the blocking and the
   * reactive query depend on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter __insertionAdapterOfPanoramasGroup;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPanoramas;

  public final SharedSQLiteStatement __preparedStmtOfChangePanoramaBlurStatus;

  @Override
  public List<Panorama> getAllPanoramas() {
    final String _sql = "SELECT panoramas.* FROM panoramas ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This throws if called from inside a suspending transaction. The query is blocking, so the
    // caller must invoke it off the main thread.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not wrapped for cancellation and the query runs
    // directly on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once before the loop. A renamed or missing column throws
      // here instead of silently returning wrong data for every row.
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
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An embedded object stays null when all of its columns are null
        final PanoramaLocation _tmpPanoramaLocation;
        // PanoramaLocation is built when at least one of its nine columns is non-null. The columns
        // that are null then read as zero: width, height and size become 0, latitude and longitude
        // 0.0, and geolocalized false.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
          _tmpPanoramaLocation = new PanoramaLocation();
          _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
          _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
          _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
          _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
          // The reference letter is stored as an integer code and cast back to a char. A null
          // column reads as 0 and becomes the char with code zero.
          _tmpPanoramaLocation.setLatitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
          _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
          _tmpPanoramaLocation.setLongitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
          _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
          _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
        }  else  {
          _tmpPanoramaLocation = null;
        }
        final BlurRecord _tmpPanoramaBlur;
        // BlurRecord is built when any of blur id, application date or status is non-null. Unlike
        // the location, each of its fields keeps its own null, so a partly filled blur record has
        // null members instead of zeros.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
          _tmpPanoramaBlur = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
          }
          _tmpPanoramaBlur.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
          }
          _tmpPanoramaBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
          }
          // Status has three states: a null column stays null, 0 becomes false, and any other
          // integer becomes true.
          final Boolean _tmp_1;
          if (_tmpStatus == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpStatus != 0;
          }
          _tmpPanoramaBlur.setStatus(_tmp_1);
        }  else  {
          _tmpPanoramaBlur = null;
        }
        final AppliedNadir _tmpPanoramaCurrentAppliedNadir;
        // AppliedNadir depends on a single column, so it exists exactly when
        // panorama_current_applied_nadir_id is non-null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
          _tmpPanoramaCurrentAppliedNadir = new AppliedNadir();
          final Long _tmpNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
            _tmpNadirId = null;
          } else {
            _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
          }
          _tmpPanoramaCurrentAppliedNadir.setNadirId(_tmpNadirId);
        }  else  {
          _tmpPanoramaCurrentAppliedNadir = null;
        }
        // Every scalar column is copied into the Panorama, followed by the three embedded objects
        // resolved above. Each embedded object may be null.
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        // The row ids are read as nullable Long, so a null column stays null instead of turning
        // into 0.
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
        final String _tmpIdPano;
        // String columns pass through as read, so a null column gives a null String.
        _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
        _item.setIdPano(_tmpIdPano);
        // A primitive float column reads a null value as 0.0.
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_2;
        // Boolean flags are stored as integers. Any non-zero value counts as true, and a null
        // column reads as 0 and therefore as false.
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
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbUrl);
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
        // The creation date is a primitive long, so a null column becomes 0 rather than null.
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
        _tmpTourStarter = _tmp_6 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_7 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        // The carousel position is a primitive int, so a null column becomes position 0.
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        // The group, layer and nadir ids keep null distinct from 0, so a missing reference is
        // never read as id 0.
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
        // The embedded objects are attached last. Their construction does not depend on the
        // Panorama's own fields.
        _item.setLocation(_tmpPanoramaLocation);
        _item.setBlur(_tmpPanoramaBlur);
        _item.setCurrentAppliedNadir(_tmpPanoramaCurrentAppliedNadir);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading a
      // column throws. The released statement goes back to Room's pool and must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Panorama>> getUnelaboratedPanoramasStream() {
    // Only rows whose elaborated flag is exactly 0 match this query. A row with a null flag does
    // not match, because a comparison with NULL is never true in SQL.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0";
    // The statement has no bind arguments, so it is acquired with zero parameters. It is captured
    // by the callable below and reused on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the "panoramas" table is invalidated. The Flowable
    // therefore emits a fresh list after each write to that table, not just once. The false
    // argument means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"panoramas"},
        new Callable<List<Panorama>>() {
          // The query is shared by every emission, so it is released only when the callable is collected
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<Panorama> call() throws Exception {
            // Each emission opens and closes its own cursor. The RoomSQLiteQuery itself is kept
            // and reused across emissions.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
              // The column indices are resolved again on every emission, because each run gets a
              // new cursor.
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
              final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                // An embedded object stays null when all of its columns are null
                final PanoramaLocation _tmpPanoramaLocation;
                // Same rule as in the one-shot query: a location exists when at least one of its
                // nine columns is non-null. Its null members then read as zero or false.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
                  _tmpPanoramaLocation = new PanoramaLocation();
                  _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                  _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                  _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                  _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                  _tmpPanoramaLocation.setLatitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
                  _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                  _tmpPanoramaLocation.setLongitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
                  _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
                  _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
                }  else  {
                  _tmpPanoramaLocation = null;
                }
                final BlurRecord _tmpPanoramaBlur;
                // The blur record's members keep their own nulls, so only the all-null case
                // produces a null BlurRecord.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
                  _tmpPanoramaBlur = new BlurRecord();
                  final Long _tmpBlurId;
                  if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                    _tmpBlurId = null;
                  } else {
                    _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                  }
                  _tmpPanoramaBlur.setBlurId(_tmpBlurId);
                  final Long _tmpBlurApplicationDate;
                  if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                    _tmpBlurApplicationDate = null;
                  } else {
                    _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                  }
                  _tmpPanoramaBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                  final Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                  }
                  // A null status stays null, 0 becomes false, and any other value becomes true.
                  final Boolean _tmp_1;
                  if (_tmpStatus == null) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _tmpStatus != 0;
                  }
                  _tmpPanoramaBlur.setStatus(_tmp_1);
                }  else  {
                  _tmpPanoramaBlur = null;
                }
                final AppliedNadir _tmpPanoramaCurrentAppliedNadir;
                // The nadir object depends on one column only, so it is null exactly when that id
                // is null.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
                  _tmpPanoramaCurrentAppliedNadir = new AppliedNadir();
                  final Long _tmpNadirId;
                  if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                    _tmpNadirId = null;
                  } else {
                    _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                  }
                  _tmpPanoramaCurrentAppliedNadir.setNadirId(_tmpNadirId);
                }  else  {
                  _tmpPanoramaCurrentAppliedNadir = null;
                }
                final Panorama _item;
                _item = new Panorama();
                final Long _tmpId;
                // The ids are nullable Long values, so a null column stays null rather than
                // becoming 0.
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
                final String _tmpIdPano;
                _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
                _item.setIdPano(_tmpIdPano);
                final float _tmpHeading;
                _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
                _item.setHeading(_tmpHeading);
                final boolean _tmpCoordinateSetted;
                final int _tmp_2;
                // Integer flag columns map to true for any non-zero value. A null reads as 0 and
                // so as false.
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
                final String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbUrl);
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
                // The creation date is a primitive long, so a null column reads as 0.
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
                _item.setCreationDate(_tmpCreationDate);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
                _item.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
                _item.setCopyright(_tmpCopyright);
                final boolean _tmpTourStarter;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
                _tmpTourStarter = _tmp_6 != 0;
                _item.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
                _item.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_7 != 0;
                _item.setVisibleInCarousel(_tmpVisibleInCarousel);
                final int _tmpPositionInCarousel;
                _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
                _item.setPositionInCarousel(_tmpPositionInCarousel);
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
                _item.setLocation(_tmpPanoramaLocation);
                _item.setBlur(_tmpPanoramaBlur);
                _item.setCurrentAppliedNadir(_tmpPanoramaCurrentAppliedNadir);
                _result.add(_item);
              }
              // A table with no unelaborated rows emits an empty list, not null and not nothing.
              return _result;
            } finally {
              // Only the cursor is closed here. The statement has to outlive this call, because
              // the next invalidation runs the same query again.
              _cursor.close();
            }
          }
        });
  }
}
