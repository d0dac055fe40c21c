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
import androidx.sqlite.db.SupportSQLiteStatement;
import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for panoramas. Each query binds its arguments in placeholder order and returns
 * shared statements in a finally block, so a failed call never holds one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  // Streams the panoramas of the tour that have no arrow connection with the given panorama,
  // the panorama itself excluded.
  @Override
  public Flowable<List<Panorama>> getUnconnectedPanoramasStream(final long panoramaId,
      final long tourId) {
    // The subquery takes both ends of every arrow connection that touches the given panorama. The
    // UNION is needed because that panorama can sit in either the first or second column. If
    // panorama 7 is linked to 3 (7,3) and 9 (9,7), the set is {3,7,9}. The separate != test still
    // drops 7 when it has no links at all.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panoramas.panorama_id != ? AND tours.tour_id = ?";
    // Five placeholders take the panorama id and the last takes the tour id. Reordering the SQL
    // without rebinding silently filters on the wrong values.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders 1 to 4 are the two OR pairs inside the subquery, and 5 is the self-exclusion
    // test.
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
    // The tour id goes last, matching the closing tours.tour_id condition.
    _statement.bindLong(_argIndex, tourId);
    // The Flowable queries again whenever any listed table changes. A table joined in the SQL but
    // missing here would not trigger updates. The false flag means the query runs outside a
    // transaction.
    return RxRoom.createFlowable(database, false, new String[] {"panoramas","panoramas_groups","tours","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        // The same query is bound once and executed on every emission. It is handed back to Room's
        // pool only when the callable itself is collected.
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The cursor is closed in the finally block, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column lookup throws if the schema no longer has the name. This fails fast instead of
          // reading the wrong column.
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
          // Presizing to the row count avoids growing the list during the loop. An empty result
          // gives an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Embedded objects stay null when all of their columns are null
            final PanoramaLocation _tmpLocation;
            Integer _tmp;
            // The location is created if at least one of its nine columns is non-null. Columns
            // that are null inside a partly filled row are then read through getInt or getDouble,
            // so they come out as 0.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef);
              // Latitude and longitude references are stored as integer character codes and
              // narrowed back to char.
              _tmpLocation.setLatitudeRef((char) _tmp.intValue());
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef);
              _tmpLocation.setLongitudeRef((char) _tmp.intValue());
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              // Booleans are stored as 0 or 1, and any non-zero value reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record follows the same rule over its three columns. Unlike the location,
            // its fields keep their individual nulls.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              _tmpBlurRecord.setBlurId(_cursor.isNull(_cursorIndexOfPanoramaBlurId) ? null : _cursor.getLong(_cursorIndexOfPanoramaBlurId));
              _tmpBlurRecord.setApplicationDate(_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) ? null : _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate));
              _tmp = _cursor.isNull(_cursorIndexOfPanoramaStatus) ? null : _cursor.getInt(_cursorIndexOfPanoramaStatus);
              // A null status stays null rather than becoming false, so "unknown" is kept apart
              // from "not applied".
              _tmpBlurRecord.setStatus(_tmp == null ? null : _tmp != 0);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so a null id means there is no applied nadir
            // object at all.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              _tmpAppliedNadir.setNadirId(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId) ? null : _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId));
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // Ids are boxed so a missing value stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setPanoramaId(_tmpPanoramaId);
            final Long _tmpPanoramaIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpPanoramaIdCustomPano = null;
            } else {
              _tmpPanoramaIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpPanoramaIdCustomPano);
            final String _tmpPanoramaIdPano;
            // String columns pass NULL through as null.
            _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setIdPano(_tmpPanoramaIdPano);
            final float _tmpPanoramaHeading;
            _tmpPanoramaHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
            _item.setHeading(_tmpPanoramaHeading);
            final boolean _tmpPanoramaCoordinateSetted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            // Non-nullable flags read NULL as 0, meaning false.
            _tmpPanoramaCoordinateSetted = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpPanoramaCoordinateSetted);
            final String _tmpPanoramaDescription;
            _tmpPanoramaDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
            _item.setDescription(_tmpPanoramaDescription);
            final boolean _tmpPanoramaRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
            _tmpPanoramaRemote = _tmp_2 != 0;
            _item.setRemote(_tmpPanoramaRemote);
            final boolean _tmpPanoramaSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
            _tmpPanoramaSynched = _tmp_3 != 0;
            _item.setSynched(_tmpPanoramaSynched);
            final String _tmpPanoramaLocalFilePath;
            _tmpPanoramaLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
            _item.setLocalFilePath(_tmpPanoramaLocalFilePath);
            final String _tmpPanoramaFolder;
            _tmpPanoramaFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
            _item.setFolder(_tmpPanoramaFolder);
            final String _tmpPanoramaThumbnailUrl;
            _tmpPanoramaThumbnailUrl = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
            _item.setThumbnailUrl(_tmpPanoramaThumbnailUrl);
            final String _tmpPanoramaImageUrl;
            _tmpPanoramaImageUrl = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
            _item.setImageUrl(_tmpPanoramaImageUrl);
            final String _tmpPanoramaDownloadLink;
            _tmpPanoramaDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
            _item.setDownloadLink(_tmpPanoramaDownloadLink);
            final boolean _tmpPanoramaElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
            _tmpPanoramaElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpPanoramaElaborated);
            final long _tmpPanoramaCreationDate;
            // The creation date is a primitive long, so a NULL column becomes 0.
            _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpPanoramaCreationDate);
            final String _tmpPanoramaCarouselTitle;
            _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
            final String _tmpPanoramaCopyright;
            _tmpPanoramaCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
            _item.setCopyright(_tmpPanoramaCopyright);
            final boolean _tmpPanoramaTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpPanoramaTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpPanoramaTourStarter);
            final float _tmpPanoramaStartingYaw;
            _tmpPanoramaStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
            _item.setStartingYaw(_tmpPanoramaStartingYaw);
            final boolean _tmpPanoramaVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
            _tmpPanoramaVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpPanoramaVisibleInCarousel);
            final int _tmpPanoramaPositionInCarousel;
            _tmpPanoramaPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
            _item.setPositionInCarousel(_tmpPanoramaPositionInCarousel);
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
            // Embedded objects are attached after the scalar fields and may be null, as decided
            // above.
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
    });
  }

  @Override
  public void moveToGroup(long idPanorama, long groupId) {
    // This is a blocking call. Room rejects it if the current thread is inside a suspending
    // transaction, because that would deadlock the transaction's thread.
    database.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It must be released in the finally block,
    // or later callers get a fresh compile each time.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    int _argIndex = 1;
    // The panorama id binds to the first placeholder and the group id to the second, in the order
    // the statement's SQL expects.
    _stmt.bindLong(_argIndex, idPanorama);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    // The single statement still runs in an explicit transaction. If it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The release comes after endTransaction, so the statement is not reused while the
      // transaction is still open.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void setElaborated(long panoramaId, boolean elaborated) {
    // The same blocking-call guard as in moveToGroup applies here.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, matching how reads treat any non-zero value as true.
    _tmp = elaborated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The new value binds to the first placeholder and the panorama id to the second. A
    // nonexistent id updates no rows and raises no error.
    _stmt.bindLong(_argIndex, panoramaId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement goes back to the shared slot.
      database.endTransaction();
      updateStatement.release(_stmt);
    }
  }
}
