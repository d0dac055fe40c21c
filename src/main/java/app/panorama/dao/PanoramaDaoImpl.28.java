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
import androidx.room.util.StringUtil;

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
 * This DAO implementation holds the database and the adapters and shared statements used for
 * panorama writes. The read query below maps joined rows by column name into model objects.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  @Override
  public LiveData<List<PanoramaRecord>> getPanoramasWithLayersByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT panoramas.*, panoramas_groups.*, layers.* FROM panoramas_groups JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE panoramas.panorama_id IN (");
    final int _inputSize = ids.size();
    // One "?" is written per id, so the SQL text and the bind count always match the list size.
    // For example, three ids give "IN (?,?,?)" with argCount 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list carries parameters, so the count is exactly the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as SQL NULL. Under SQL semantics, NULL never matches in an IN list, so
      // it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The LiveData re-runs the query whenever any of these three tables is invalidated. A table
    // left out of this list would stop triggering refreshes. The false flag means the query is not
    // wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups",
      "panoramas",
      "layers"}, false, new Callable<List<PanoramaRecord>>() {
      // The same statement is re-executed on every refresh, so it cannot be released after a
      // single call. It goes back to the pool only when the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PanoramaRecord> call() throws Exception {
        // A fresh cursor is opened on each run of the callable, against the bound statement shared
        // across runs.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.accessDatabase(PanoramaDaoImpl.this), _statement, false);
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
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The three joined tables have distinct column prefixes, so each name resolves to one
          // column of the wide result. getColumnIndexOrThrow fails the whole query if any listed
          // column is missing from the SELECT.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
          final int _cursorIndexOfCustomPanoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
          final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
          final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
          final int _cursorIndexOfSynched_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
          final int _cursorIndexOfRemote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_id");
          final int _cursorIndexOfCustomTourLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_tour_level");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_number");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_name");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_description");
          final int _cursorIndexOfTourId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_tour_id");
          final int _cursorIndexOfRemote_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_remote");
          final int _cursorIndexOfSynched_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_synched");
          // This presizes the list to the row count. Each row produces one record, so the result
          // has as many entries as there are matching panoramas.
          final List<PanoramaRecord> _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _tmpPanorama;
            // A panorama is left null only when every one of its columns, including the embedded
            // location, blur and nadir columns, is NULL. A single non-null column, even a stray
            // location field, is enough to build the object. Adding a column to Panorama without
            // adding it to this check changes when null is returned.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoId) && _cursor.isNull(_cursorIndexOfHeading) && _cursor.isNull(_cursorIndexOfCoordinateSetted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRemote) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfLocalFilePath) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDownloadLink) && _cursor.isNull(_cursorIndexOfElaborated) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCarouselTitle) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfTourStarter) && _cursor.isNull(_cursorIndexOfStartingYaw) && _cursor.isNull(_cursorIndexOfVisibleInCarousel) && _cursor.isNull(_cursorIndexOfPositionInCarousel) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfNadirId) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading) && _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpPanorama = null;
            } else {
              final PanoramaLocation _tmpLocation;
              // The location is embedded in the panorama row. It is null only when all nine of its
              // columns are NULL. Otherwise each primitive getter below reads a NULL column as 0,
              // so a half-filled location gets zeros, not nulls.
              if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = new PanoramaLocation();
                _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
                _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                final char _tmpLatitudeRef;
                _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
                _tmpLocation.setLatitudeRef(_tmpLatitudeRef);
                _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                final char _tmpLongitudeRef;
                _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
                _tmpLocation.setLongitudeRef(_tmpLongitudeRef);
                final boolean _tmpGeolocalized;
                _tmpGeolocalized = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
                _tmpLocation.setGeolocalized(_tmpGeolocalized);
                _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
              }
              final BlurRecord _tmpBlur;
              // The blur is null only when its id, date and status are all NULL. Each field inside
              // it keeps its own nullability, so a blur can exist with some fields null.
              if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
                _tmpBlur = null;
              } else {
                _tmpBlur = new BlurRecord();
                final Long _tmpBlurId;
                if (_cursor.isNull(_cursorIndexOfBlurId)) {
                  _tmpBlurId = null;
                } else {
                  _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
                }
                _tmpBlur.setBlurId(_tmpBlurId);
                final Long _tmpBlurApplicationDate;
                if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                  _tmpBlurApplicationDate = null;
                } else {
                  _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                }
                _tmpBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                final Boolean _tmpStatus;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfStatus);
                }
                // Status has three states: a NULL column stays null, 0 becomes false, and any
                // other integer becomes true.
                _tmpStatus = _tmp == null ? null : _tmp != 0;
                _tmpBlur.setStatus(_tmpStatus);
              }
              final AppliedNadir _tmpAppliedNadir;
              // The applied nadir is built only when its single id column is non-null.
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpAppliedNadir = null;
              } else {
                _tmpAppliedNadir = new AppliedNadir();
                final Long _tmpCurrentNadirId;
                if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                  _tmpCurrentNadirId = null;
                } else {
                  _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                }
                _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
              }
              _tmpPanorama = new Panorama();
              // Nullable numeric columns are checked with isNull first, because getLong would turn
              // NULL into 0 and lose the distinction.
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
              // getString returns null for a NULL column, so string fields need no separate null
              // check.
              _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
              _tmpPanorama.setPanoId(_tmpPanoId);
              final float _tmpHeading;
              _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
              _tmpPanorama.setHeading(_tmpHeading);
              final boolean _tmpCoordinateSetted;
              // SQLite has no boolean type, so these flags are stored as integers. Any non-zero
              // value reads as true, and a NULL column reads as false.
              _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
              _tmpPanorama.setCoordinateSetted(_tmpCoordinateSetted);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpPanorama.setDescription(_tmpDescription);
              final boolean _tmpRemote;
              _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
              _tmpPanorama.setRemote(_tmpRemote);
              final boolean _tmpSynched;
              _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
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
              _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
              _tmpPanorama.setElaborated(_tmpElaborated);
              // This is a primitive long, so a NULL creation date becomes 0 instead of null.
              final long _tmpCreationDate;
              _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
              _tmpPanorama.setCreationDate(_tmpCreationDate);
              final String _tmpCarouselTitle;
              _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
              _tmpPanorama.setCarouselTitle(_tmpCarouselTitle);
              final String _tmpCopyright;
              _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
              _tmpPanorama.setCopyright(_tmpCopyright);
              final boolean _tmpTourStarter;
              _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
              _tmpPanorama.setTourStarter(_tmpTourStarter);
              final float _tmpStartingYaw;
              _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
              _tmpPanorama.setStartingYaw(_tmpStartingYaw);
              final boolean _tmpVisibleInCarousel;
              _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
              _tmpPanorama.setVisibleInCarousel(_tmpVisibleInCarousel);
              final int _tmpPositionInCarousel;
              // A NULL position reads as 0, so it cannot be told apart from a real first position.
              _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
              _tmpPanorama.setPositionInCarousel(_tmpPositionInCarousel);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              }
              _tmpPanorama.setGroupId(_tmpGroupId);
              final Long _tmpLayerId;
              if (_cursor.isNull(_cursorIndexOfLayerId)) {
                _tmpLayerId = null;
              } else {
                _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
              }
              _tmpPanorama.setLayerId(_tmpLayerId);
              final Long _tmpNadirId;
              if (_cursor.isNull(_cursorIndexOfNadirId)) {
                _tmpNadirId = null;
              } else {
                _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
              }
              _tmpPanorama.setNadirId(_tmpNadirId);
              // The embedded parts are attached after the scalar fields. Each one may be null
              // according to the all-null checks above.
              _tmpPanorama.setLocation(_tmpLocation);
              _tmpPanorama.setBlur(_tmpBlur);
              _tmpPanorama.setAppliedNadir(_tmpAppliedNadir);
            }
            final PanoramasGroup _tmpGroup;
            // Groups come in through an inner JOIN, so a row always has a matching group id. The
            // all-null check only yields null if every group column is NULL.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCustomPanoGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfSynched_1) && _cursor.isNull(_cursorIndexOfRemote_1)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = new PanoramasGroup();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              _tmpGroup.setId(_tmpId_1);
              final Long _tmpCustomPanoGroupId;
              if (_cursor.isNull(_cursorIndexOfCustomPanoGroupId)) {
                _tmpCustomPanoGroupId = null;
              } else {
                _tmpCustomPanoGroupId = _cursor.getLong(_cursorIndexOfCustomPanoGroupId);
              }
              _tmpGroup.setCustomPanoGroupId(_tmpCustomPanoGroupId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpGroup.setName(_tmpName);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              _tmpGroup.setColor(_tmpColor);
              final boolean _tmpDefaultGroup;
              _tmpDefaultGroup = _cursor.getInt(_cursorIndexOfDefaultGroup) != 0;
              _tmpGroup.setDefaultGroup(_tmpDefaultGroup);
              final Long _tmpTourId;
              if (_cursor.isNull(_cursorIndexOfTourId)) {
                _tmpTourId = null;
              } else {
                _tmpTourId = _cursor.getLong(_cursorIndexOfTourId);
              }
              _tmpGroup.setTourId(_tmpTourId);
              final boolean _tmpSynched_1;
              _tmpSynched_1 = _cursor.getInt(_cursorIndexOfSynched_1) != 0;
              _tmpGroup.setSynched(_tmpSynched_1);
              final boolean _tmpRemote_1;
              _tmpRemote_1 = _cursor.getInt(_cursorIndexOfRemote_1) != 0;
              _tmpGroup.setRemote(_tmpRemote_1);
            }
            final Layer _tmpLayer;
            // The layers table comes in through a LEFT JOIN, so a panorama with no matching layer
            // gets NULL in every layer column. That case yields a null Layer instead of one filled
            // with zeros and empty strings.
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCustomTourLevelId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfTourId_1) && _cursor.isNull(_cursorIndexOfRemote_2) && _cursor.isNull(_cursorIndexOfSynched_2)) {
              _tmpLayer = null;
            } else {
              _tmpLayer = new Layer();
              final Long _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfId_2)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              }
              _tmpLayer.setId(_tmpId_2);
              final Long _tmpCustomTourLevelId;
              if (_cursor.isNull(_cursorIndexOfCustomTourLevelId)) {
                _tmpCustomTourLevelId = null;
              } else {
                _tmpCustomTourLevelId = _cursor.getLong(_cursorIndexOfCustomTourLevelId);
              }
              _tmpLayer.setCustomTourLevelId(_tmpCustomTourLevelId);
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpLayer.setNumber(_tmpNumber);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              _tmpLayer.setName(_tmpName_1);
              final String _tmpDescription_1;
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
              _tmpLayer.setDescription(_tmpDescription_1);
              final long _tmpTourId_1;
              // The layer's tour id is read into a primitive long, so a NULL becomes 0. By
              // contrast, the group's tour id stays nullable.
              _tmpTourId_1 = _cursor.getLong(_cursorIndexOfTourId_1);
              _tmpLayer.setTourId(_tmpTourId_1);
              final boolean _tmpRemote_2;
              _tmpRemote_2 = _cursor.getInt(_cursorIndexOfRemote_2) != 0;
              _tmpLayer.setRemote(_tmpRemote_2);
              final boolean _tmpSynched_2;
              _tmpSynched_2 = _cursor.getInt(_cursorIndexOfSynched_2) != 0;
              _tmpLayer.setSynched(_tmpSynched_2);
            }
            // Each record pairs one panorama with its group and optional layer. A panorama appears
            // once for each row the joins produce.
            final PanoramaRecord _item_1 = new PanoramaRecord();
            _item_1.setPanorama(_tmpPanorama);
            _item_1.setGroup(_tmpGroup);
            _item_1.setLayer(_tmpLayer);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws. The statement is not released here,
          // because later refreshes reuse it.
          _cursor.close();
        }
      }
    });
  }

}
