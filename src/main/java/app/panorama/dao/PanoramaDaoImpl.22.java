package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import app.panorama.model5.Layer;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.model.tour.changes.PanoramaRecord;

import m.d.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  @Override
  public l_2<List<PanoramaRecord>> getTourPanoramasWithLayersStream(final long tourId) {
    // Each result row pairs one panorama with its group and, when present, its layer; panoramas
    // without a group in this tour are excluded by the inner joins.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The flowable is re-queried whenever any of the four listed tables changes, so every table
    // used in the query must be listed here or updates to it would not be emitted.
    return RxRoom.createFlowable(database, false, new String[] {"tours","panoramas_groups","panoramas","layers"},
        new Callable<List<PanoramaRecord>>() {
          @Override
          public void finalize() {
            // The shared statement is released only when the callable is collected, because the
            // flowable may run the query many times over its lifetime.
            _statement.release();
          }

          @Override
          public List<PanoramaRecord> call() throws Exception {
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
              final  int _cursorIndexOfPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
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
              // The list is presized to the row count; an empty tour gives an empty list, never
              // null.
              final List<PanoramaRecord> _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
              while(_cursor.moveToNext()) {

                // An embedded or joined object stays null when all of its columns are null.
                Panorama _tmpPanorama;
                // The panorama is built only when at least one of its own columns is non-null;
                // this query uses inner joins for panoramas, so in practice every row yields a
                // panorama, but the check stays so a row with all panorama columns null maps to
                // null instead of an object full of zero defaults.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaId) && _cursor.isNull(_cursorIndexOfPanoramaIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoramaIdPano) && _cursor.isNull(_cursorIndexOfPanoramaHeading) && _cursor.isNull(_cursorIndexOfPanoramaCoordinateSetted) && _cursor.isNull(_cursorIndexOfPanoramaDescription) && _cursor.isNull(_cursorIndexOfPanoramaRemote) && _cursor.isNull(_cursorIndexOfPanoramaSynched) && _cursor.isNull(_cursorIndexOfPanoramaLocalFilePath) && _cursor.isNull(_cursorIndexOfPanoramaFolder) && _cursor.isNull(_cursorIndexOfPanoramaThumbnailUrl) && _cursor.isNull(_cursorIndexOfPanoramaImageUrl) && _cursor.isNull(_cursorIndexOfPanoramaDownloadLink) && _cursor.isNull(_cursorIndexOfPanoramaElaborated) && _cursor.isNull(_cursorIndexOfPanoramaCreationDate) && _cursor.isNull(_cursorIndexOfPanoramaCarouselTitle) && _cursor.isNull(_cursorIndexOfPanoramaCopyright) && _cursor.isNull(_cursorIndexOfPanoramaTourStarter) && _cursor.isNull(_cursorIndexOfPanoramaStartingYaw) && _cursor.isNull(_cursorIndexOfPanoramaVisibleInCarousel) && _cursor.isNull(_cursorIndexOfPanoramaPositionInCarousel) && _cursor.isNull(_cursorIndexOfPanoramaGroupId) && _cursor.isNull(_cursorIndexOfPanoramaLayerId) && _cursor.isNull(_cursorIndexOfPanoramaNadirId) && _cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading) && _cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus) && _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
                  final PanoramaLocation _tmpLocation;
                  // The location object is null only when all nine location columns are null; if
                  // any one is set, the others are read with getInt, getDouble or getFloat, which
                  // turn a null column into zero rather than null.
                  if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
                    _tmpLocation = new PanoramaLocation();
                    _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                    _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                    _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                    _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef);
                    // The latitude reference is stored as an integer code and narrowed to a char,
                    // so a stored 78 becomes the character 'N'; values above 65535 would wrap when
                    // cast.
                    _tmpLocation.setLatitudeRef((char)_tmp);
                    _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef);
                    _tmpLocation.setLongitudeRef((char)_tmp_1);
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
                    // SQLite has no boolean type, so any non-zero integer reads as true and zero
                    // or null reads as false.
                    _tmpLocation.setGeolocalized(_tmp_2 != 0);
                    _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
                  }  else  {
                    _tmpLocation = null;
                  }
                  final BlurRecord _tmpBlurRecord;
                  // The blur record exists when any of its three columns is set; each field is
                  // then read as a nullable wrapper, so a partly filled record keeps nulls instead
                  // of zeros.
                  if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
                    _tmpBlurRecord = new BlurRecord();
                    final Long _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                      _tmp_3 = null;
                    } else {
                      _tmp_3 = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                    }
                    _tmpBlurRecord.setBlurId(_tmp_3);
                    final Long _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                      _tmp_4 = null;
                    } else {
                      _tmp_4 = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                    }
                    _tmpBlurRecord.setBlurApplicationDate(_tmp_4);
                    final Integer _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                      _tmp_5 = null;
                    } else {
                      _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                    }
                    // The status column is kept tri-state: null stays null, zero is false and any
                    // other integer is true.
                    final Boolean _tmp_6;
                    if(_tmp_5 == null) {
                      _tmp_6 = null;
                    } else {
                      _tmp_6 = _tmp_5 != 0;
                    }
                    _tmpBlurRecord.setStatus(_tmp_6);
                  }  else  {
                    _tmpBlurRecord = null;
                  }
                  final AppliedNadir _tmpAppliedNadir;
                  // The applied nadir depends on a single column, so the inner null check below
                  // can never take its null branch; it is kept to match the pattern of the other
                  // nullable reads.
                  if (!_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                    _tmpAppliedNadir = new AppliedNadir();
                    final Long _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                      _tmp_7 = null;
                    } else {
                      _tmp_7 = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                    }
                    _tmpAppliedNadir.setNadirId(_tmp_7);
                  }  else  {
                    _tmpAppliedNadir = null;
                  }
                  // Nested objects are built before the panorama itself and attached at the end,
                  // so the panorama's setters never see half-built children.
                  _tmpPanorama = new Panorama();
                  final Long _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfPanoramaId);
                  }
                  _tmpPanorama.setId(_tmp_8);
                  final Long _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
                  }
                  _tmpPanorama.setIdCustomPano(_tmp_9);
                  // getString returns null for a null column, so string fields need no separate
                  // null check.
                  _tmpPanorama.setIdPano(_cursor.getString(_cursorIndexOfPanoramaIdPano));
                  _tmpPanorama.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
                  final boolean _tmp_10;
                  _tmp_10 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted) != 0;
                  _tmpPanorama.setCoordinateSetted(_tmp_10);
                  _tmpPanorama.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
                  final boolean _tmp_11;
                  _tmp_11 = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
                  _tmpPanorama.setRemote(_tmp_11);
                  final boolean _tmp_12;
                  _tmp_12 = _cursor.getInt(_cursorIndexOfPanoramaSynched) != 0;
                  _tmpPanorama.setSynched(_tmp_12);
                  _tmpPanorama.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
                  _tmpPanorama.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
                  _tmpPanorama.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
                  _tmpPanorama.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
                  _tmpPanorama.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
                  final boolean _tmp_13;
                  _tmp_13 = _cursor.getInt(_cursorIndexOfPanoramaElaborated) != 0;
                  _tmpPanorama.setElaborated(_tmp_13);
                  // Creation date is read as a primitive long, so a null date becomes zero rather
                  // than null.
                  _tmpPanorama.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
                  _tmpPanorama.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
                  _tmpPanorama.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
                  final boolean _tmp_14;
                  _tmp_14 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter) != 0;
                  _tmpPanorama.setTourStarter(_tmp_14);
                  _tmpPanorama.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
                  final boolean _tmp_15;
                  _tmp_15 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel) != 0;
                  _tmpPanorama.setVisibleInCarousel(_tmp_15);
                  _tmpPanorama.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
                  final Long _tmp_16;
                  if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                    _tmp_16 = null;
                  } else {
                    _tmp_16 = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
                  }
                  _tmpPanorama.setGroupId(_tmp_16);
                  final Long _tmp_17;
                  if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                    _tmp_17 = null;
                  } else {
                    _tmp_17 = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
                  }
                  _tmpPanorama.setLayerId(_tmp_17);
                  final Long _tmp_18;
                  if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                    _tmp_18 = null;
                  } else {
                    _tmp_18 = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
                  }
                  _tmpPanorama.setNadirId(_tmp_18);
                  _tmpPanorama.setLocation(_tmpLocation);
                  _tmpPanorama.setBlurRecord(_tmpBlurRecord);
                  _tmpPanorama.setAppliedNadir(_tmpAppliedNadir);
                }  else  {
                  _tmpPanorama = null;
                }
                final PanoramasGroup _tmpPanoramasGroup;
                // The group comes from an inner join and so is normally present; it becomes null
                // only if every group column is null.
                if (!(_cursor.isNull(_cursorIndexOfPanoramasGroupId) && _cursor.isNull(_cursorIndexOfIdCustomPanoGroup) && _cursor.isNull(_cursorIndexOfPanoramasGroupName) && _cursor.isNull(_cursorIndexOfPanoramasGroupColor) && _cursor.isNull(_cursorIndexOfPanoramasGroupDefaultGroup) && _cursor.isNull(_cursorIndexOfPanoramasGroupTourId) && _cursor.isNull(_cursorIndexOfPanoramasGroupSynched) && _cursor.isNull(_cursorIndexOfPanoramasGroupRemote))) {
                  _tmpPanoramasGroup = new PanoramasGroup();
                  final Long _tmp_19;
                  if (_cursor.isNull(_cursorIndexOfPanoramasGroupId)) {
                    _tmp_19 = null;
                  } else {
                    _tmp_19 = _cursor.getLong(_cursorIndexOfPanoramasGroupId);
                  }
                  _tmpPanoramasGroup.setId(_tmp_19);
                  final Long _tmp_20;
                  if (_cursor.isNull(_cursorIndexOfIdCustomPanoGroup)) {
                    _tmp_20 = null;
                  } else {
                    _tmp_20 = _cursor.getLong(_cursorIndexOfIdCustomPanoGroup);
                  }
                  _tmpPanoramasGroup.setIdCustomPanoGroup(_tmp_20);
                  _tmpPanoramasGroup.setName(_cursor.getString(_cursorIndexOfPanoramasGroupName));
                  _tmpPanoramasGroup.setColor(_cursor.getString(_cursorIndexOfPanoramasGroupColor));
                  final boolean _tmp_21;
                  _tmp_21 = _cursor.getInt(_cursorIndexOfPanoramasGroupDefaultGroup) != 0;
                  _tmpPanoramasGroup.setDefaultGroup(_tmp_21);
                  final Long _tmp_22;
                  if (_cursor.isNull(_cursorIndexOfPanoramasGroupTourId)) {
                    _tmp_22 = null;
                  } else {
                    _tmp_22 = _cursor.getLong(_cursorIndexOfPanoramasGroupTourId);
                  }
                  _tmpPanoramasGroup.setTourId(_tmp_22);
                  final boolean _tmp_23;
                  _tmp_23 = _cursor.getInt(_cursorIndexOfPanoramasGroupSynched) != 0;
                  _tmpPanoramasGroup.setSynched(_tmp_23);
                  final boolean _tmp_24;
                  _tmp_24 = _cursor.getInt(_cursorIndexOfPanoramasGroupRemote) != 0;
                  _tmpPanoramasGroup.setRemote(_tmp_24);
                }  else  {
                  _tmpPanoramasGroup = null;
                }
                final Layer _tmpLayer;
                // Layers are joined with LEFT JOIN, so a panorama with no matching layer produces
                // all-null layer columns and the layer stays null here; the record is still added
                // with its panorama and group.
                if (!(_cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfIdCustomTourLevel) && _cursor.isNull(_cursorIndexOfLayerNumber) && _cursor.isNull(_cursorIndexOfLayerName) && _cursor.isNull(_cursorIndexOfLayerDescription) && _cursor.isNull(_cursorIndexOfLayerTourId) && _cursor.isNull(_cursorIndexOfLayerRemote) && _cursor.isNull(_cursorIndexOfLayerSynched))) {
                  _tmpLayer = new Layer();
                  final Long _tmp_25;
                  if (_cursor.isNull(_cursorIndexOfLayerId)) {
                    _tmp_25 = null;
                  } else {
                    _tmp_25 = _cursor.getLong(_cursorIndexOfLayerId);
                  }
                  _tmpLayer.setId(_tmp_25);
                  final Long _tmp_26;
                  if (_cursor.isNull(_cursorIndexOfIdCustomTourLevel)) {
                    _tmp_26 = null;
                  } else {
                    _tmp_26 = _cursor.getLong(_cursorIndexOfIdCustomTourLevel);
                  }
                  _tmpLayer.setIdCustomTourLevel(_tmp_26);
                  _tmpLayer.setNumber(_cursor.getInt(_cursorIndexOfLayerNumber));
                  _tmpLayer.setName(_cursor.getString(_cursorIndexOfLayerName));
                  _tmpLayer.setDescription(_cursor.getString(_cursorIndexOfLayerDescription));
                  // The layer tour id is read as a primitive long, so a null value becomes zero.
                  _tmpLayer.setTourId(_cursor.getLong(_cursorIndexOfLayerTourId));
                  final boolean _tmp_27;
                  _tmp_27 = _cursor.getInt(_cursorIndexOfLayerRemote) != 0;
                  _tmpLayer.setRemote(_tmp_27);
                  final boolean _tmp_28;
                  _tmp_28 = _cursor.getInt(_cursorIndexOfLayerSynched) != 0;
                  _tmpLayer.setSynched(_tmp_28);
                }  else  {
                  _tmpLayer = null;
                }
                final PanoramaRecord _item;
                _item = new PanoramaRecord();
                _item.setPanorama(_tmpPanorama);
                _item.setPanoramasGroup(_tmpPanoramasGroup);
                _item.setLayer(_tmpLayer);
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
  public List<Long> getRemotePanoramaIdList(final long tourId) {
    // Only panoramas flagged remote that belong to a group of the given tour are returned; an
    // unknown tour gives an empty list.
    final String _sql = "SELECT panoramas.panorama_id from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where panoramas.panorama_remote = 1 and tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This query runs synchronously on the calling thread and must not run inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // The selected column is the primary key, but the null check keeps the read safe if it
        // were ever null.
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
      // The statement is released right after the single synchronous read, unlike the observable
      // queries that reuse it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> getConnectedPanoramaIdsLive(final long panoramaId) {
    // The union collects both ends of every arrow connection that touches the panorama, and the
    // last condition removes the panorama itself, leaving only its neighbours; ids with no row in
    // panoramas are dropped by the outer query.
    final String _sql = "SELECT panoramas.panorama_id FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // The same panorama id is bound to all five placeholders, one for each use in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, panoramaId);
    // The live data re-runs the query when either panoramas or arrow connections change; it does
    // not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"panoramas","panorama_arrow_connections"}, false, new Callable<List<Long>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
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
        }
      }
    });
  }

  // The update is wrapped in a transaction so the adapter's write is committed only if it
  // completes without throwing.
  @Override
  public void updatePanorama(final Panorama panorama) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      panoramaUpdateAdapter.handle(panorama);
      // Without marking success, endTransaction would roll the update back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
