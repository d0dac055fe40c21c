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
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.model.tour.changes.PanoramaRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for panoramas, backed by a single database handle. The insertion, deletion,
 * update and shared-statement fields are kept for the other queries of this interface.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama;
  public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;
  public final SharedSQLiteStatement __preparedStmtOfUpdateIds;
  public final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  @Override
  public LiveData<List<PanoramaRecord>> getTourPanoramasWithLayersLive(final long tourId) {
    // The two inner joins drop panoramas without a group and groups without a tour. So in every
    // row the panorama and group columns come from real rows. The left join keeps panoramas
    // without a layer, and there every layer column is null. Columns are later found by name, so
    // column names must stay unique across the three tables. Otherwise a lookup would pick only
    // one of the duplicates.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours"
        + " JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id"
        + " JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id"
        + " LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id"
        + " WHERE tours.tour_id = ?";
    // The statement takes one bound argument, the tour id. It is bound once here and then reused
    // for every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This table list must name every table the query reads. A table left out would not trigger a
    // new emission when it changes. For example, renaming a layer would leave stale data on
    // screen. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas","layers"}, false, new Callable<List<PanoramaRecord>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PanoramaRecord> call() throws Exception {
        // Runs on each invalidation, off the main thread, through the LiveData. It opens a fresh
        // cursor every time.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Each lookup throws if the column is missing from the result. So renaming a column in
          // the schema breaks this query at run time rather than silently reading the wrong value.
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
          final int _cursorIndexOfPanoramasGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
          final int _cursorIndexOfIdCustomPanoGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
          final int _cursorIndexOfPanoramasGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
          final int _cursorIndexOfPanoramasGroupColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
          final int _cursorIndexOfPanoramasGroupDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
          final int _cursorIndexOfPanoramasGroupTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
          final int _cursorIndexOfPanoramasGroupSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
          final int _cursorIndexOfPanoramasGroupRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfIdCustomTourLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfLayerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfLayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfLayerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfLayerTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfLayerRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfLayerSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          // Sized to the row count, so that adding the rows never has to grow the list.
          final List<PanoramaRecord> _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each embedded object stays null when all of its columns are null.
            final Panorama _tmpPanorama;
            final boolean _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfPanoramaId);
            final boolean _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfPanoramaIdCustomPano);
            final boolean _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfPanoramaIdPano);
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfPanoramaHeading);
            final boolean _tmp_4;
            _tmp_4 = _cursor.isNull(_cursorIndexOfPanoramaCoordinateSetted);
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfPanoramaDescription);
            final boolean _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfPanoramaRemote);
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfPanoramaSynched);
            final boolean _tmp_8;
            _tmp_8 = _cursor.isNull(_cursorIndexOfPanoramaLocalFilePath);
            final boolean _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfPanoramaFolder);
            final boolean _tmp_10;
            _tmp_10 = _cursor.isNull(_cursorIndexOfPanoramaThumbnailUrl);
            final boolean _tmp_11;
            _tmp_11 = _cursor.isNull(_cursorIndexOfPanoramaImageUrl);
            final boolean _tmp_12;
            _tmp_12 = _cursor.isNull(_cursorIndexOfPanoramaDownloadLink);
            final boolean _tmp_13;
            _tmp_13 = _cursor.isNull(_cursorIndexOfPanoramaElaborated);
            final boolean _tmp_14;
            _tmp_14 = _cursor.isNull(_cursorIndexOfPanoramaCreationDate);
            final boolean _tmp_15;
            _tmp_15 = _cursor.isNull(_cursorIndexOfPanoramaCarouselTitle);
            final boolean _tmp_16;
            _tmp_16 = _cursor.isNull(_cursorIndexOfPanoramaCopyright);
            final boolean _tmp_17;
            _tmp_17 = _cursor.isNull(_cursorIndexOfPanoramaTourStarter);
            final boolean _tmp_18;
            _tmp_18 = _cursor.isNull(_cursorIndexOfPanoramaStartingYaw);
            final boolean _tmp_19;
            _tmp_19 = _cursor.isNull(_cursorIndexOfPanoramaVisibleInCarousel);
            final boolean _tmp_20;
            _tmp_20 = _cursor.isNull(_cursorIndexOfPanoramaPositionInCarousel);
            final boolean _tmp_21;
            _tmp_21 = _cursor.isNull(_cursorIndexOfPanoramaGroupId);
            final boolean _tmp_22;
            _tmp_22 = _cursor.isNull(_cursorIndexOfPanoramaLayerId);
            final boolean _tmp_23;
            _tmp_23 = _cursor.isNull(_cursorIndexOfPanoramaNadirId);
            final boolean _tmp_24;
            _tmp_24 = _cursor.isNull(_cursorIndexOfPanoramaWidth);
            final boolean _tmp_25;
            _tmp_25 = _cursor.isNull(_cursorIndexOfPanoramaHeight);
            final boolean _tmp_26;
            _tmp_26 = _cursor.isNull(_cursorIndexOfPanoramaSize);
            final boolean _tmp_27;
            _tmp_27 = _cursor.isNull(_cursorIndexOfPanoramaLatitude);
            final boolean _tmp_28;
            _tmp_28 = _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef);
            final boolean _tmp_29;
            _tmp_29 = _cursor.isNull(_cursorIndexOfPanoramaLongitude);
            final boolean _tmp_30;
            _tmp_30 = _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef);
            final boolean _tmp_31;
            _tmp_31 = _cursor.isNull(_cursorIndexOfPanoramaGeolocalized);
            final boolean _tmp_32;
            _tmp_32 = _cursor.isNull(_cursorIndexOfPanoramaPosHeading);
            final boolean _tmp_33;
            _tmp_33 = _cursor.isNull(_cursorIndexOfPanoramaBlurId);
            final boolean _tmp_34;
            _tmp_34 = _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate);
            final boolean _tmp_35;
            _tmp_35 = _cursor.isNull(_cursorIndexOfPanoramaStatus);
            final boolean _tmp_36;
            _tmp_36 = _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId);
            // The panorama is built if any of its 37 columns is non-null. That includes the
            // columns of its location, blur and nadir parts. With the inner join this holds for
            // every row, but the check keeps the null rule the same for every embedded object.
            if (!((_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36))) {
              _tmpPanorama = new Panorama();
              final Long _tmpPanoramaId;
              // Nullable ids are read through an isNull check first. A plain getLong would turn a
              // null into 0 and make it look like a real id.
              if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                _tmpPanoramaId = null;
              } else {
                _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
              }
              _tmpPanorama.setId(_tmpPanoramaId);
              final Long _tmpIdCustomPano;
              if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                _tmpIdCustomPano = null;
              } else {
                _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
              }
              _tmpPanorama.setIdCustomPano(_tmpIdCustomPano);
              // String columns need no check, since getString already returns null for a null
              // column.
              _tmpPanorama.setIdPano(_cursor.getString(_cursorIndexOfPanoramaIdPano));
              // Primitive fields take the cursor's default for a null column. In SQLite that is 0,
              // or false for the flags.
              _tmpPanorama.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
              final boolean _tmp_37;
              // Flags are stored as integers, and any non-zero value reads as true. For example,
              // both 1 and 2 give true.
              _tmp_37 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted) != 0;
              _tmpPanorama.setCoordinateSetted(_tmp_37);
              _tmpPanorama.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
              final boolean _tmp_38;
              _tmp_38 = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
              _tmpPanorama.setRemote(_tmp_38);
              final boolean _tmp_39;
              _tmp_39 = _cursor.getInt(_cursorIndexOfPanoramaSynched) != 0;
              _tmpPanorama.setSynched(_tmp_39);
              _tmpPanorama.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
              _tmpPanorama.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
              _tmpPanorama.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
              _tmpPanorama.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
              _tmpPanorama.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
              final boolean _tmp_40;
              _tmp_40 = _cursor.getInt(_cursorIndexOfPanoramaElaborated) != 0;
              _tmpPanorama.setElaborated(_tmp_40);
              // The creation date is read as a plain long, so a missing date becomes 0 rather than
              // null.
              _tmpPanorama.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
              _tmpPanorama.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
              _tmpPanorama.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
              final boolean _tmp_41;
              _tmp_41 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter) != 0;
              _tmpPanorama.setTourStarter(_tmp_41);
              _tmpPanorama.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
              final boolean _tmp_42;
              _tmp_42 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel) != 0;
              _tmpPanorama.setVisibleInCarousel(_tmp_42);
              _tmpPanorama.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
              final Long _tmpPanoramaGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                _tmpPanoramaGroupId = null;
              } else {
                _tmpPanoramaGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
              }
              _tmpPanorama.setGroupId(_tmpPanoramaGroupId);
              final Long _tmpPanoramaLayerId;
              if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                _tmpPanoramaLayerId = null;
              } else {
                _tmpPanoramaLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
              }
              _tmpPanorama.setLayerId(_tmpPanoramaLayerId);
              final Long _tmpPanoramaNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                _tmpPanoramaNadirId = null;
              } else {
                _tmpPanoramaNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
              }
              _tmpPanorama.setNadirId(_tmpPanoramaNadirId);
              final PanoramaLocation _tmpLocation;
              final boolean _tmp_43;
              _tmp_43 = _cursor.isNull(_cursorIndexOfPanoramaWidth);
              final boolean _tmp_44;
              _tmp_44 = _cursor.isNull(_cursorIndexOfPanoramaHeight);
              final boolean _tmp_45;
              _tmp_45 = _cursor.isNull(_cursorIndexOfPanoramaSize);
              final boolean _tmp_46;
              _tmp_46 = _cursor.isNull(_cursorIndexOfPanoramaLatitude);
              final boolean _tmp_47;
              _tmp_47 = _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef);
              final boolean _tmp_48;
              _tmp_48 = _cursor.isNull(_cursorIndexOfPanoramaLongitude);
              final boolean _tmp_49;
              _tmp_49 = _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef);
              final boolean _tmp_50;
              _tmp_50 = _cursor.isNull(_cursorIndexOfPanoramaGeolocalized);
              final boolean _tmp_51;
              _tmp_51 = _cursor.isNull(_cursorIndexOfPanoramaPosHeading);
              // The location stays null only when all nine of its columns are null. If even one is
              // set, for example only the width, a location is built. Its remaining fields then
              // read as 0.
              if (!((_tmp_43 && _tmp_44 && _tmp_45 && _tmp_46 && _tmp_47 && _tmp_48 && _tmp_49 && _tmp_50 && _tmp_51))) {
                _tmpLocation = new PanoramaLocation();
                _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                // The latitude and longitude references are stored as integer character codes. For
                // example, a stored 78 reads back as 'N'.
                _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
                _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
                final boolean _tmp_52;
                _tmp_52 = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
                _tmpLocation.setGeolocalized(_tmp_52);
                _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
              } else {
                _tmpLocation = null;
              }
              _tmpPanorama.setLocation(_tmpLocation);
              final BlurRecord _tmpPanoBlurRecord;
              final boolean _tmp_53;
              _tmp_53 = _cursor.isNull(_cursorIndexOfPanoramaBlurId);
              final boolean _tmp_54;
              _tmp_54 = _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate);
              final boolean _tmp_55;
              _tmp_55 = _cursor.isNull(_cursorIndexOfPanoramaStatus);
              // The blur record exists if any of its id, date or status columns is set. Each of
              // its fields keeps null when its own column is null.
              if (!((_tmp_53 && _tmp_54 && _tmp_55))) {
                _tmpPanoBlurRecord = new BlurRecord();
                final Long _tmpBlurRecordId;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                  _tmpBlurRecordId = null;
                } else {
                  _tmpBlurRecordId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                }
                _tmpPanoBlurRecord.setBlurId(_tmpBlurRecordId);
                final Long _tmpApplicationDate;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                  _tmpApplicationDate = null;
                } else {
                  _tmpApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                }
                _tmpPanoBlurRecord.setApplicationDate(_tmpApplicationDate);
                final Integer _tmp_status;
                if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                  _tmp_status = null;
                } else {
                  _tmp_status = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                }
                // The status is a three-state value: null stays null, 0 is false, and any other
                // number is true.
                _tmpPanoBlurRecord.setStatus(_tmp_status == null ? null : _tmp_status != 0);
              } else {
                _tmpPanoBlurRecord = null;
              }
              _tmpPanorama.setBlurRecord(_tmpPanoBlurRecord);
              final AppliedNadir _tmpPanorAppliedNadir;
              final boolean _tmp_56;
              _tmp_56 = _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              // The applied nadir depends only on its one id column. So it exists exactly when
              // that id is non-null.
              if (!(_tmp_56)) {
                _tmpPanorAppliedNadir = new AppliedNadir();
                final Long _tmpCurrentNadirId;
                if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                  _tmpCurrentNadirId = null;
                } else {
                  _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                }
                _tmpPanorAppliedNadir.setNadirId(_tmpCurrentNadirId);
              } else {
                _tmpPanorAppliedNadir = null;
              }
              _tmpPanorama.setAppliedNadir(_tmpPanorAppliedNadir);
            } else {
              _tmpPanorama = null;
            }
            final PanoramasGroup _tmpGroup;
            final boolean _tmp_57;
            _tmp_57 = _cursor.isNull(_cursorIndexOfPanoramasGroupId);
            final boolean _tmp_58;
            _tmp_58 = _cursor.isNull(_cursorIndexOfIdCustomPanoGroup);
            final boolean _tmp_59;
            _tmp_59 = _cursor.isNull(_cursorIndexOfPanoramasGroupName);
            final boolean _tmp_60;
            _tmp_60 = _cursor.isNull(_cursorIndexOfPanoramasGroupColor);
            final boolean _tmp_61;
            _tmp_61 = _cursor.isNull(_cursorIndexOfPanoramasGroupDefaultGroup);
            final boolean _tmp_62;
            _tmp_62 = _cursor.isNull(_cursorIndexOfPanoramasGroupTourId);
            final boolean _tmp_63;
            _tmp_63 = _cursor.isNull(_cursorIndexOfPanoramasGroupSynched);
            final boolean _tmp_64;
            _tmp_64 = _cursor.isNull(_cursorIndexOfPanoramasGroupRemote);
            // The group is null only when all eight of its columns are null. Since the group comes
            // from an inner join, it is present in every row.
            if (!((_tmp_57 && _tmp_58 && _tmp_59 && _tmp_60 && _tmp_61) && (_tmp_62 && _tmp_63 && _tmp_64))) {
              _tmpGroup = new PanoramasGroup();
              final Long _tmpPanoramasGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupId)) {
                _tmpPanoramasGroupId = null;
              } else {
                _tmpPanoramasGroupId = _cursor.getLong(_cursorIndexOfPanoramasGroupId);
              }
              _tmpGroup.setId(_tmpPanoramasGroupId);
              final Long _tmpIdCustomPano_1;
              if (_cursor.isNull(_cursorIndexOfIdCustomPanoGroup)) {
                _tmpIdCustomPano_1 = null;
              } else {
                _tmpIdCustomPano_1 = _cursor.getLong(_cursorIndexOfIdCustomPanoGroup);
              }
              _tmpGroup.setIdCustomPanoGroup(_tmpIdCustomPano_1);
              _tmpGroup.setName(_cursor.getString(_cursorIndexOfPanoramasGroupName));
              _tmpGroup.setColor(_cursor.getString(_cursorIndexOfPanoramasGroupColor));
              final boolean _tmp_65;
              _tmp_65 = _cursor.getInt(_cursorIndexOfPanoramasGroupDefaultGroup) != 0;
              _tmpGroup.setDefaultGroup(_tmp_65);
              final Long _tmpPanoramasGroupTourId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupTourId)) {
                _tmpPanoramasGroupTourId = null;
              } else {
                _tmpPanoramasGroupTourId = _cursor.getLong(_cursorIndexOfPanoramasGroupTourId);
              }
              _tmpGroup.setTourId(_tmpPanoramasGroupTourId);
              final boolean _tmp_66;
              _tmp_66 = _cursor.getInt(_cursorIndexOfPanoramasGroupSynched) != 0;
              _tmpGroup.setSynched(_tmp_66);
              final boolean _tmp_67;
              _tmp_67 = _cursor.getInt(_cursorIndexOfPanoramasGroupRemote) != 0;
              _tmpGroup.setRemote(_tmp_67);
            } else {
              _tmpGroup = null;
            }
            final Layer _tmpLayer;
            final boolean _tmp_68;
            _tmp_68 = _cursor.isNull(_cursorIndexOfLayerId);
            final boolean _tmp_69;
            _tmp_69 = _cursor.isNull(_cursorIndexOfIdCustomTourLevel);
            final boolean _tmp_70;
            _tmp_70 = _cursor.isNull(_cursorIndexOfLayerNumber);
            final boolean _tmp_71;
            _tmp_71 = _cursor.isNull(_cursorIndexOfLayerName);
            final boolean _tmp_72;
            _tmp_72 = _cursor.isNull(_cursorIndexOfLayerDescription);
            final boolean _tmp_73;
            _tmp_73 = _cursor.isNull(_cursorIndexOfLayerTourId);
            final boolean _tmp_74;
            _tmp_74 = _cursor.isNull(_cursorIndexOfLayerRemote);
            final boolean _tmp_75;
            _tmp_75 = _cursor.isNull(_cursorIndexOfLayerSynched);
            // A panorama without a layer gets all-null layer columns from the left join. Its
            // record then carries a null layer.
            if (!(_tmp_68 && _tmp_69 && _tmp_70 && _tmp_71 && _tmp_72 && _tmp_73 && _tmp_74 && _tmp_75)) {
              _tmpLayer = new Layer();
              final Long _tmpLayerId;
              if (_cursor.isNull(_cursorIndexOfLayerId)) {
                _tmpLayerId = null;
              } else {
                _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
              }
              _tmpLayer.setId(_tmpLayerId);
              final Long _tmpIdCustomTourLevel;
              if (_cursor.isNull(_cursorIndexOfIdCustomTourLevel)) {
                _tmpIdCustomTourLevel = null;
              } else {
                _tmpIdCustomTourLevel = _cursor.getLong(_cursorIndexOfIdCustomTourLevel);
              }
              _tmpLayer.setIdCustomTourLevel(_tmpIdCustomTourLevel);
              _tmpLayer.setNumber(_cursor.getInt(_cursorIndexOfLayerNumber));
              _tmpLayer.setName(_cursor.getString(_cursorIndexOfLayerName));
              _tmpLayer.setDescription(_cursor.getString(_cursorIndexOfLayerDescription));
              // The layer's tour id is read as a primitive, so a null value would read as 0.
              _tmpLayer.setTourId(_cursor.getLong(_cursorIndexOfLayerTourId));
              final boolean _tmp_76;
              _tmp_76 = _cursor.getInt(_cursorIndexOfLayerRemote) != 0;
              _tmpLayer.setRemote(_tmp_76);
              final boolean _tmp_77;
              _tmp_77 = _cursor.getInt(_cursorIndexOfLayerSynched) != 0;
              _tmpLayer.setSynched(_tmp_77);
            } else {
              _tmpLayer = null;
            }
            // Each row becomes one record. A panorama appears once, because it has at most one
            // group and one layer.
            final PanoramaRecord _item;
            _item = new PanoramaRecord();
            _item.setPanorama(_tmpPanorama);
            _item.setGroup(_tmpGroup);
            _item.setLayer(_tmpLayer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a read throws. Without this, the
          // cursor would stay open until it is collected.
          _cursor.close();
        }
      }
    });
  }

}
