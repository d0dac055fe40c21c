package app.panorama.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.model.tour.changes.PanoramaRecord;
import m.d.k0;

// Room-backed implementation of PanoramaDao.
public final class PanoramaDaoImpl implements PanoramaDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfPanorama;
    public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;
    public final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfPanorama;
    public final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfPanorama_1;
    public final SharedSQLiteStatement __preparedStmtOfUpdate;
    public final SharedSQLiteStatement __preparedStmtOfUpdate_1;

      // Loads every panorama of a tour together with its group and (optional) layer.
      @Override
      public k0<List<PanoramaRecord>> getTourPanoramasWithLayersSingle(final long tourId) {
    // Inner joins keep only panoramas whose group belongs to this tour; a tour with no groups, or
    // groups with no panoramas, yields an empty list rather than an error. The LEFT JOIN keeps
    // panoramas that have no layer, and their layer columns come back as NULL.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tourId);
    // The query runs lazily inside the Callable each time the returned k0 is subscribed, not when
    // this method is called.
    return k0.c(new Callable<List<PanoramaRecord>>() {
      @Override
      public List<PanoramaRecord> call() throws Exception {

        final List<PanoramaRecord> _result;
        // The last argument, false, means no cancellation signal is passed to the query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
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
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
          final int _cursorIndexOfRoot = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfStartPan = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfUseForCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfCarouselRank = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfPanoIdPanoGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfPanoIdLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfPanoIdNadir = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfPanoIdBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurOperationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfPanoIdActiveNadir = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
          final int _cursorIndexOfIdCustomPano_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
          final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
          final int _cursorIndexOfTourid = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
          final int _cursorIndexOfSynched_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
          final int _cursorIndexOfRemote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfIdCustomTourLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfLayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfLayerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfRemote_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfSynched_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          // getCount sizes the list up front, which forces the cursor to count every row before
          // iteration starts.
          _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaRecord _item;
            final Panorama _tmpPanorama;
            // A panorama is built unless every one of its columns is NULL. With the inner joins
            // every row carries a real panorama, so this null branch stays unused unless the query
            // changes to outer joins.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoId) && _cursor.isNull(_cursorIndexOfHeading) && _cursor.isNull(_cursorIndexOfCoordinateSetted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRemote) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfLocalFilePath) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDownloadLink) && _cursor.isNull(_cursorIndexOfElaborated) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfRoot) && _cursor.isNull(_cursorIndexOfStartPan) && _cursor.isNull(_cursorIndexOfUseForCarousel) && _cursor.isNull(_cursorIndexOfCarouselRank) && _cursor.isNull(_cursorIndexOfPanoIdPanoGroup) && _cursor.isNull(_cursorIndexOfPanoIdLayer) && _cursor.isNull(_cursorIndexOfPanoIdNadir) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading) && _cursor.isNull(_cursorIndexOfPanoIdBlur) && _cursor.isNull(_cursorIndexOfBlurOperationDate) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfPanoIdActiveNadir))) {
              final PanoramaLocation _tmpInfo;
              // The location block is embedded in the panorama row and only exists if at least one
              // of its columns is non-null. When only some are set, the null ones read as 0, 0.0
              // or char 0 through the primitive getters.
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
                _tmpInfo = new PanoramaLocation();
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _tmpInfo.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpInfo.setHeight(_tmpHeight);
                final int _tmpSize;
                _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                _tmpInfo.setSize(_tmpSize);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                _tmpInfo.setLatitude(_tmpLatitude);
                final char _tmpLatitudeRef;
                // The reference letter is stored as its integer code and cast back to char, so a
                // stored 78 becomes 'N'.
                _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
                _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpInfo.setLongitude(_tmpLongitude);
                final char _tmpLongitudeRef;
                _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
                _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
                final boolean _tmpGeolocalized;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                _tmpGeolocalized = _tmp != 0;
                _tmpInfo.setGeolocalized(_tmpGeolocalized);
                final float _tmpPosHeading;
                _tmpPosHeading = _cursor.getFloat(_cursorIndexOfPosHeading);
                _tmpInfo.setPosHeading(_tmpPosHeading);
              } else {
                _tmpInfo = null;
              }
              final BlurRecord _tmpBlur;
              // The blur record is created as soon as any of its three columns is non-null. Each
              // field then keeps its own null, so a blur with only a date still has a null id and
              // a null status.
              if (! (_cursor.isNull(_cursorIndexOfPanoIdBlur) && _cursor.isNull(_cursorIndexOfBlurOperationDate) && _cursor.isNull(_cursorIndexOfState))) {
                _tmpBlur = new BlurRecord();
                final Long _tmpBlurId;
                if (_cursor.isNull(_cursorIndexOfPanoIdBlur)) {
                  _tmpBlurId = null;
                } else {
                  _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoIdBlur);
                }
                _tmpBlur.setBlurId(_tmpBlurId);
                final Long _tmpBlurApplicationDate;
                if (_cursor.isNull(_cursorIndexOfBlurOperationDate)) {
                  _tmpBlurApplicationDate = null;
                } else {
                  _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurOperationDate);
                }
                _tmpBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                final Boolean _tmpStatus;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfState)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfState);
                }
                // Status is a nullable Boolean: NULL stays null, 0 becomes false, and any other
                // integer becomes true.
                if (_tmp_1 == null) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _tmp_1 != 0;
                }
                _tmpBlur.setStatus(_tmpStatus);
              } else {
                _tmpBlur = null;
              }
              final AppliedNadir _tmpAppliedNadir;
              // The applied nadir depends on a single column, so the inner null check below can
              // never take its null branch.
              if (! _cursor.isNull(_cursorIndexOfPanoIdActiveNadir)) {
                _tmpAppliedNadir = new AppliedNadir();
                final Long _tmpCurrentNadirId;
                if (_cursor.isNull(_cursorIndexOfPanoIdActiveNadir)) {
                  _tmpCurrentNadirId = null;
                } else {
                  _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoIdActiveNadir);
                }
                _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
              } else {
                _tmpAppliedNadir = null;
              }
              _tmpPanorama = new Panorama();
              // Nullable id columns are read through isNull first, because getLong on a NULL
              // column returns 0 and would make "no value" look like id 0.
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
              }
              _tmpPanorama.setId(_tmpId);
              final Long _tmpIdCustomPano;
              if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                _tmpIdCustomPano = null;
              } else {
                _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
              }
              _tmpPanorama.setIdCustomPano(_tmpIdCustomPano);
              final String _tmpPanoId;
              // String columns need no null guard, since getString returns null for SQL NULL.
              _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
              _tmpPanorama.setPanoId(_tmpPanoId);
              final float _tmpHeading_1;
              _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
              _tmpPanorama.setHeading(_tmpHeading_1);
              final boolean _tmpCoordinateSetted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
              _tmpCoordinateSetted = _tmp_2 != 0;
              _tmpPanorama.setCoordinateSetted(_tmpCoordinateSetted);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpPanorama.setDescription(_tmpDescription);
              final boolean _tmpRemote;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
              _tmpRemote = _tmp_3 != 0;
              _tmpPanorama.setRemote(_tmpRemote);
              final boolean _tmpSynched;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
              _tmpSynched = _tmp_4 != 0;
              _tmpPanorama.setSynched(_tmpSynched);
              final String _tmpLocalFilePath;
              _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
              _tmpPanorama.setLocalFilePath(_tmpLocalFilePath);
              final String _tmpFolder;
              _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
              _tmpPanorama.setFolder(_tmpFolder);
              final String _tmpThumbnailUrl;
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
              _tmpPanorama.setThumbnailUrl(_tmpThumbnailUrl);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _tmpPanorama.setImageUrl(_tmpImageUrl);
              final String _tmpDownloadLink;
              _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
              _tmpPanorama.setDownloadLink(_tmpDownloadLink);
              final boolean _tmpElaborated;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
              _tmpElaborated = _tmp_5 != 0;
              _tmpPanorama.setElaborated(_tmpElaborated);
              // The creation date is a primitive long, so a NULL date reads as 0.
              final long _tmpCreationDate;
              _tmpCreationDate = _cursor.getLong(_cursorIndexOfDate);
              _tmpPanorama.setCreationDate(_tmpCreationDate);
              final String _tmpCarouselTitle;
              _tmpCarouselTitle = _cursor.getString(_cursorIndexOfTitle);
              _tmpPanorama.setCarouselTitle(_tmpCarouselTitle);
              final String _tmpCopyright;
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
              _tmpPanorama.setCopyright(_tmpCopyright);
              final boolean _tmpTourStarter;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfRoot);
              _tmpTourStarter = _tmp_6 != 0;
              _tmpPanorama.setTourStarter(_tmpTourStarter);
              final float _tmpStartingYaw;
              _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartPan);
              _tmpPanorama.setStartingYaw(_tmpStartingYaw);
              final boolean _tmpVisibleInCarousel;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfUseForCarousel);
              _tmpVisibleInCarousel = _tmp_7 != 0;
              _tmpPanorama.setVisibleInCarousel(_tmpVisibleInCarousel);
              final int _tmpPositionInCarousel;
              _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfCarouselRank);
              _tmpPanorama.setPositionInCarousel(_tmpPositionInCarousel);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoIdPanoGroup)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoIdPanoGroup);
              }
              _tmpPanorama.setGroupId(_tmpGroupId);
              final Long _tmpLayerId;
              if (_cursor.isNull(_cursorIndexOfPanoIdLayer)) {
                _tmpLayerId = null;
              } else {
                _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoIdLayer);
              }
              _tmpPanorama.setLayerId(_tmpLayerId);
              final Long _tmpNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoIdNadir)) {
                _tmpNadirId = null;
              } else {
                _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoIdNadir);
              }
              _tmpPanorama.setNadirId(_tmpNadirId);
              // Embedded objects are attached last and may each be null independently of the
              // panorama itself.
              _tmpPanorama.setInfo(_tmpInfo);
              _tmpPanorama.setBlurRecord(_tmpBlur);
              _tmpPanorama.setAppliedNadir(_tmpAppliedNadir);
            } else {
              _tmpPanorama = null;
            }
            final PanoramasGroup _tmpGroup;
            // A group is always present through the inner join, so this null branch only matters
            // if the join type changes.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIdCustomPano_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourid) && _cursor.isNull(_cursorIndexOfSynched_1) && _cursor.isNull(_cursorIndexOfRemote_1))) {
              _tmpGroup = new PanoramasGroup();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              _tmpGroup.setId(_tmpId_1);
              final Long _tmpCustomPanoGroupId;
              if (_cursor.isNull(_cursorIndexOfIdCustomPano_1)) {
                _tmpCustomPanoGroupId = null;
              } else {
                _tmpCustomPanoGroupId = _cursor.getLong(_cursorIndexOfIdCustomPano_1);
              }
              _tmpGroup.setCustomPanoGroupId(_tmpCustomPanoGroupId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpGroup.setName(_tmpName);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              _tmpGroup.setColor(_tmpColor);
              final boolean _tmpDefaultGroup;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfDefaultGroup);
              _tmpDefaultGroup = _tmp_8 != 0;
              _tmpGroup.setDefaultGroup(_tmpDefaultGroup);
              final Long _tmpTourId;
              if (_cursor.isNull(_cursorIndexOfTourid)) {
                _tmpTourId = null;
              } else {
                _tmpTourId = _cursor.getLong(_cursorIndexOfTourid);
              }
              _tmpGroup.setTourId(_tmpTourId);
              final boolean _tmpSynched_1;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSynched_1);
              _tmpSynched_1 = _tmp_9 != 0;
              _tmpGroup.setSynched(_tmpSynched_1);
              final boolean _tmpRemote_1;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfRemote_1);
              _tmpRemote_1 = _tmp_10 != 0;
              _tmpGroup.setRemote(_tmpRemote_1);
            } else {
              _tmpGroup = null;
            }
            final Layer _tmpLayer;
            // Because the layer comes from the LEFT JOIN, this is the one block that really
            // becomes null, for a panorama without a matching layer.
            if (! (_cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfIdCustomTourLevel) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfLayerName) && _cursor.isNull(_cursorIndexOfLayerDescription) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfRemote_2) && _cursor.isNull(_cursorIndexOfSynched_2))) {
              _tmpLayer = new Layer();
              final Long _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfLayerId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getLong(_cursorIndexOfLayerId);
              }
              _tmpLayer.setId(_tmpId_2);
              final Long _tmpCustomTourLevelId;
              if (_cursor.isNull(_cursorIndexOfIdCustomTourLevel)) {
                _tmpCustomTourLevelId = null;
              } else {
                _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfIdCustomTourLevel);
              }
              _tmpLayer.setCustomTourLevelId(_tmpCustomTourLevelId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpLayer.setNumber(_tmpNumber);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfLayerName);
              _tmpLayer.setName(_tmpName_1);
              final String _tmpDescription_1;
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfLayerDescription);
              _tmpLayer.setDescription(_tmpDescription_1);
              final long _tmpTourId_1;
              // The layer's tour id is a primitive long, so a NULL value reads as 0 rather than
              // null.
              _tmpTourId_1 = _cursor.getLong(_cursorIndexOfTourId);
              _tmpLayer.setTourId(_tmpTourId_1);
              final boolean _tmpRemote_2;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfRemote_2);
              _tmpRemote_2 = _tmp_11 != 0;
              _tmpLayer.setRemote(_tmpRemote_2);
              final boolean _tmpSynched_2;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfSynched_2);
              _tmpSynched_2 = _tmp_12 != 0;
              _tmpLayer.setSynched(_tmpSynched_2);
            } else {
              _tmpLayer = null;
            }
            // One record is made per result row, and the list keeps the order the query returns,
            // which has no ORDER BY.
            _item = new PanoramaRecord();
            _item.setPanorama(_tmpPanorama);
            _item.setGroup(_tmpGroup);
            _item.setLayer(_tmpLayer);
            _result.add(_item);
          }
        } finally {
          // The cursor is closed even when a column lookup throws. getColumnIndexOrThrow fails if
          // a column name no longer matches the schema.
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        // The pooled statement is only released when the Callable is finalized, so the bound
        // statement stays acquired for as long as the Callable is reachable and can be re-run.
        _statement.release();
      }
    });
  }
}
