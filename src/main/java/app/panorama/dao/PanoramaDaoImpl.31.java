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

public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter panoramaInsertionAdapter;

  public final EntityInsertionAdapter groupInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;

  public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement updateStatement;

  /**
   * Observes the geolocalized panoramas of a tour that have no arrow connection with the given
   * panorama (the panorama itself excluded), together with their groups and layers.
   */
  @Override
  public LiveData<List<PanoramaRecord>> getUnconnectedPanoramasWithLayers(long toutId,
      long panoID) {
    // The NOT IN subquery collects both endpoints of every arrow connection that touches the
    // panorama, so any panorama linked to it in either direction is excluded; the UNION also
    // brings in the panorama's own id whenever it has at least one connection.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE panoramas.panorama_id NOT IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_geolocalized = 1 AND tours.tour_id = ? AND panoramas.panorama_id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // The first four placeholders all belong to the subquery and all take the panorama id; the
    // order of these binds must follow the order of the question marks in the SQL.
    _statement.bindLong(_argIndex, panoID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoID);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoID);
    _argIndex = 5;
    // Placeholder 5 is the only one that takes the tour id; putting the panorama id here would
    // filter on the wrong tour without raising any error.
    _statement.bindLong(_argIndex, toutId);
    _argIndex = 6;
    // Placeholder 6 excludes the panorama itself, which the subquery does not drop when the
    // panorama has no connections yet.
    _statement.bindLong(_argIndex, panoID);
    // The query is re-run whenever any of these five tables is invalidated, so a table added to
    // the SQL must also be added here or the LiveData would go stale; false means the callable
    // runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas","layers","panorama_arrow_connections"}, false, new Callable<List<PanoramaRecord>>() {
      @Override
      public void finalize() {
        // The pooled statement is handed back only when this callable is garbage collected,
        // because the LiveData may re-run the query many times while it is observed.
        _statement.release();
      }

      @Override
      public List<PanoramaRecord> call() throws Exception {
        // The statement is reused on every run; each run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name rather than position, since panoramas.*,
          // panoramas_groups.* and layers.* are flattened into one row; a renamed column throws
          // here instead of silently reading the wrong value.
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
          // getCount is only a capacity hint; an empty result returns an empty list, never null.
          final List<PanoramaRecord> _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaRecord _item;
            final Panorama _tmpStandardPanorama;
            // Panorama becomes null only when every one of its columns is null; with the inner
            // joins on groups this should not happen for a returned row, but the check keeps the
            // mapping uniform.
            if (_cursor.isNull(_cursorIndexOfPanoramaId) && _cursor.isNull(_cursorIndexOfPanoramaIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoramaIdPano) && _cursor.isNull(_cursorIndexOfPanoramaHeading) && _cursor.isNull(_cursorIndexOfPanoramaCoordinateSetted) && _cursor.isNull(_cursorIndexOfPanoramaDescription) && _cursor.isNull(_cursorIndexOfPanoramaRemote) && _cursor.isNull(_cursorIndexOfPanoramaSynched) && _cursor.isNull(_cursorIndexOfPanoramaLocalFilePath) && _cursor.isNull(_cursorIndexOfPanoramaFolder) && _cursor.isNull(_cursorIndexOfPanoramaThumbnailUrl) && _cursor.isNull(_cursorIndexOfPanoramaImageUrl) && _cursor.isNull(_cursorIndexOfPanoramaDownloadLink) && _cursor.isNull(_cursorIndexOfPanoramaElaborated) && _cursor.isNull(_cursorIndexOfPanoramaCreationDate) && _cursor.isNull(_cursorIndexOfPanoramaCarouselTitle) && _cursor.isNull(_cursorIndexOfPanoramaCopyright) && _cursor.isNull(_cursorIndexOfPanoramaTourStarter) && _cursor.isNull(_cursorIndexOfPanoramaStartingYaw) && _cursor.isNull(_cursorIndexOfPanoramaVisibleInCarousel) && _cursor.isNull(_cursorIndexOfPanoramaPositionInCarousel) && _cursor.isNull(_cursorIndexOfPanoramaGroupId) && _cursor.isNull(_cursorIndexOfPanoramaLayerId) && _cursor.isNull(_cursorIndexOfPanoramaNadirId) && _cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading) && _cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus) && _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
              _tmpStandardPanorama = null;
            } else {
              final PanoramaLocation _tmpLocation;
              // The embedded location is null only when all nine of its columns are null; if any
              // one is set, the rest are read as primitives and a null reads as 0.
              if (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = new PanoramaLocation();
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfPanoramaWidth);
                _tmpLocation.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfPanoramaHeight);
                _tmpLocation.setHeight(_tmpHeight);
                final int _tmpSize;
                _tmpSize = _cursor.getInt(_cursorIndexOfPanoramaSize);
                _tmpLocation.setSize(_tmpSize);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfPanoramaLatitude);
                _tmpLocation.setLatitude(_tmpLatitude);
                final char _tmpLatitudeRef;
                // Hemisphere references are stored as integer code points and cast back to char,
                // so a stored 78 becomes 'N'.
                _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef);
                _tmpLocation.setLatitudeRef(_tmpLatitudeRef);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfPanoramaLongitude);
                _tmpLocation.setLongitude(_tmpLongitude);
                final char _tmpLongitudeRef;
                _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef);
                _tmpLocation.setLongitudeRef(_tmpLongitudeRef);
                final boolean _tmpGeolocalized;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
                // SQLite has no boolean type; any non-zero integer is true, so 1 and 2 both map to
                // true.
                _tmpGeolocalized = _tmp != 0;
                _tmpLocation.setGeolocalized(_tmpGeolocalized);
                final float _tmpPosHeading;
                _tmpPosHeading = _cursor.getFloat(_cursorIndexOfPanoramaPosHeading);
                _tmpLocation.setPosHeading(_tmpPosHeading);
              }
              final BlurRecord _tmpBlurRecord;
              // The blur record is created when at least one of its three columns is set, and its
              // fields stay nullable boxed types so that partial rows survive.
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmpBlurRecord = null;
              } else {
                _tmpBlurRecord = new BlurRecord();
                final Long _tmpBlurId;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                  _tmpBlurId = null;
                } else {
                  _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                }
                _tmpBlurRecord.setBlurId(_tmpBlurId);
                final Long _tmpBlurApplicationDate;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                  _tmpBlurApplicationDate = null;
                } else {
                  _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                }
                _tmpBlurRecord.setBlurApplicationDate(_tmpBlurApplicationDate);
                final Boolean _tmpStatus;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                }
                // Status is tri-state: a SQL null stays null, 0 is false and any other value is
                // true.
                _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
                _tmpBlurRecord.setStatus(_tmpStatus);
              }
              final AppliedNadir _tmpAppliedNadir;
              // The applied nadir exists only when its id column is set; the inner null check
              // below can never take its null branch.
              if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
                _tmpAppliedNadir = new AppliedNadir();
                final Long _tmpNadirId;
                if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                  _tmpNadirId = null;
                } else {
                  _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                }
                _tmpAppliedNadir.setNadirId(_tmpNadirId);
              } else {
                _tmpAppliedNadir = null;
              }
              // The panorama object is built only after its embedded parts, which are attached at
              // the end.
              _tmpStandardPanorama = new Panorama();
              final Long _tmpPanoramaId;
              if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                _tmpPanoramaId = null;
              } else {
                _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
              }
              _tmpStandardPanorama.setPanoramaId(_tmpPanoramaId);
              final Long _tmpThumbnailServerId;
              if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                _tmpThumbnailServerId = null;
              } else {
                _tmpThumbnailServerId = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
              }
              _tmpStandardPanorama.setThumbnailServerId(_tmpThumbnailServerId);
              final String _tmpIdCustomPanoTelescope;
              // String columns come through as-is, so a SQL null gives a null field.
              _tmpIdCustomPanoTelescope = _cursor.getString(_cursorIndexOfPanoramaIdPano);
              _tmpStandardPanorama.setIdCustomPanoTelescope(_tmpIdCustomPanoTelescope);
              final float _tmpDefaultStartingDirection;
              // Primitive float and long columns read a SQL null as 0, so a missing heading gives
              // a 0 direction rather than null.
              _tmpDefaultStartingDirection = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
              _tmpStandardPanorama.setDefaultStartingDirection(_tmpDefaultStartingDirection);
              final boolean _tmpCoordinateSetted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
              _tmpCoordinateSetted = _tmp_2 != 0;
              _tmpStandardPanorama.setCoordinateSetted(_tmpCoordinateSetted);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
              _tmpStandardPanorama.setDescription(_tmpDescription);
              final boolean _tmpRemote;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
              _tmpRemote = _tmp_3 != 0;
              _tmpStandardPanorama.setRemote(_tmpRemote);
              final boolean _tmpSynched;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
              _tmpSynched = _tmp_4 != 0;
              _tmpStandardPanorama.setSynched(_tmpSynched);
              final String _tmpLocalFilepath;
              _tmpLocalFilepath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
              _tmpStandardPanorama.setLocalFilepath(_tmpLocalFilepath);
              final String _tmpFolderInToursFolder;
              _tmpFolderInToursFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
              _tmpStandardPanorama.setFolderInToursFolder(_tmpFolderInToursFolder);
              final String _tmpThumbnailFilePath;
              _tmpThumbnailFilePath = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
              _tmpStandardPanorama.setThumbnailFilePath(_tmpThumbnailFilePath);
              final String _tmpFullPanoFilePath;
              _tmpFullPanoFilePath = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
              _tmpStandardPanorama.setFullPanoFilePath(_tmpFullPanoFilePath);
              final String _tmpImageDownloadLink;
              _tmpImageDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
              _tmpStandardPanorama.setImageDownloadLink(_tmpImageDownloadLink);
              final boolean _tmpElaborated;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
              _tmpElaborated = _tmp_5 != 0;
              _tmpStandardPanorama.setElaborated(_tmpElaborated);
              final long _tmpCreatingCutDate;
              // The creation date is read as a raw long with no unit conversion.
              _tmpCreatingCutDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
              _tmpStandardPanorama.setCreatingCutDate(_tmpCreatingCutDate);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
              _tmpStandardPanorama.setName(_tmpName);
              final String _tmpCopyright;
              _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
              _tmpStandardPanorama.setCopyright(_tmpCopyright);
              final boolean _tmpIsDefault;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
              _tmpIsDefault = _tmp_6 != 0;
              _tmpStandardPanorama.setDefault(_tmpIsDefault);
              final float _tmpStartingYaw;
              _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
              _tmpStandardPanorama.setStartingYaw(_tmpStartingYaw);
              final boolean _tmpVisibleInInternalPanoramasCarousel;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
              _tmpVisibleInInternalPanoramasCarousel = _tmp_7 != 0;
              _tmpStandardPanorama.setVisibleInInternalPanoramasCarousel(_tmpVisibleInInternalPanoramasCarousel);
              final int _tmpPositionInCarousel;
              _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
              _tmpStandardPanorama.setPositionInCarousel(_tmpPositionInCarousel);
              final Long _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
              }
              _tmpStandardPanorama.setGroupId(_tmpGroupId);
              final Long _tmpLayerId;
              if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                _tmpLayerId = null;
              } else {
                _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
              }
              _tmpStandardPanorama.setLayerId(_tmpLayerId);
              final Long _tmpNadirId_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                _tmpNadirId_1 = null;
              } else {
                _tmpNadirId_1 = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
              }
              _tmpStandardPanorama.setNadirId(_tmpNadirId_1);
              _tmpStandardPanorama.setLocation(_tmpLocation);
              _tmpStandardPanorama.setBlurRecord(_tmpBlurRecord);
              _tmpStandardPanorama.setAppliedNadir(_tmpAppliedNadir);
            }
            // The group comes from the inner join and is always present for a returned row; the
            // all-null test matters only if the join changes.
            final PanoramasGroup _tmpPanoramasGroup;
            if (_cursor.isNull(_cursorIndexOfPanoramasGroupId) && _cursor.isNull(_cursorIndexOfIdCustomPanoGroup) && _cursor.isNull(_cursorIndexOfPanoramasGroupName) && _cursor.isNull(_cursorIndexOfPanoramasGroupColor) && _cursor.isNull(_cursorIndexOfPanoramasGroupDefaultGroup) && _cursor.isNull(_cursorIndexOfPanoramasGroupTourId) && _cursor.isNull(_cursorIndexOfPanoramasGroupSynched) && _cursor.isNull(_cursorIndexOfPanoramasGroupRemote)) {
              _tmpPanoramasGroup = null;
            } else {
              _tmpPanoramasGroup = new PanoramasGroup();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfPanoramasGroupId);
              }
              _tmpPanoramasGroup.setId(_tmpId);
              final Long _tmpIdCustomPanoGroup;
              if (_cursor.isNull(_cursorIndexOfIdCustomPanoGroup)) {
                _tmpIdCustomPanoGroup = null;
              } else {
                _tmpIdCustomPanoGroup = _cursor.getLong(_cursorIndexOfIdCustomPanoGroup);
              }
              _tmpPanoramasGroup.setIdCustomPanoGroup(_tmpIdCustomPanoGroup);
              final String _tmpPanoramasGroupName;
              _tmpPanoramasGroupName = _cursor.getString(_cursorIndexOfPanoramasGroupName);
              _tmpPanoramasGroup.setName(_tmpPanoramasGroupName);
              final String _tmpPanoramasGroupColor;
              _tmpPanoramasGroupColor = _cursor.getString(_cursorIndexOfPanoramasGroupColor);
              _tmpPanoramasGroup.setColor(_tmpPanoramasGroupColor);
              final int _tmpPanoramasGroupDefaultGroup;
              _tmpPanoramasGroupDefaultGroup = _cursor.getInt(_cursorIndexOfPanoramasGroupDefaultGroup);
              // Group flags are stored as integers; non-zero means true.
              _tmpPanoramasGroup.setDefaultGroup(_tmpPanoramasGroupDefaultGroup != 0);
              final Long _tmpToutId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupTourId)) {
                _tmpToutId = null;
              } else {
                _tmpToutId = _cursor.getLong(_cursorIndexOfPanoramasGroupTourId);
              }
              _tmpPanoramasGroup.setTourId(_tmpToutId);
              final int _tmpPanoramasGroupSynched;
              _tmpPanoramasGroupSynched = _cursor.getInt(_cursorIndexOfPanoramasGroupSynched);
              _tmpPanoramasGroup.setSynched(_tmpPanoramasGroupSynched != 0);
              final int _tmpPanoramasGroupRemote;
              _tmpPanoramasGroupRemote = _cursor.getInt(_cursorIndexOfPanoramasGroupRemote);
              _tmpPanoramasGroup.setRemote(_tmpPanoramasGroupRemote != 0);
            }
            // Layers are left joined, so a panorama without a layer yields all-null layer columns
            // and a null Layer here.
            final Layer _tmpLayer;
            if (_cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfIdCustomTourLevel) && _cursor.isNull(_cursorIndexOfLayerNumber) && _cursor.isNull(_cursorIndexOfLayerName) && _cursor.isNull(_cursorIndexOfLayerDescription) && _cursor.isNull(_cursorIndexOfLayerTourId) && _cursor.isNull(_cursorIndexOfLayerRemote) && _cursor.isNull(_cursorIndexOfLayerSynched)) {
              _tmpLayer = null;
            } else {
              _tmpLayer = new Layer();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfLayerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfLayerId);
              }
              _tmpLayer.setId(_tmpId_1);
              final Long _tmpIdCustomTourLevel;
              if (_cursor.isNull(_cursorIndexOfIdCustomTourLevel)) {
                _tmpIdCustomTourLevel = null;
              } else {
                _tmpIdCustomTourLevel = _cursor.getLong(_cursorIndexOfIdCustomTourLevel);
              }
              _tmpLayer.setIdCustomTourLevel(_tmpIdCustomTourLevel);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLayerNumber);
              _tmpLayer.setLevel(_tmpLevel);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfLayerName);
              _tmpLayer.setTitle(_tmpTitle);
              final String _tmpDescription_1;
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfLayerDescription);
              _tmpLayer.setDescription(_tmpDescription_1);
              final long _tmpToutId_1;
              // Layer tour id is a primitive long and reads 0 if the column is null while the
              // layer is present.
              _tmpToutId_1 = _cursor.getLong(_cursorIndexOfLayerTourId);
              _tmpLayer.setTourId(_tmpToutId_1);
              final boolean _tmpRemote_1;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfLayerRemote);
              _tmpRemote_1 = _tmp_8 != 0;
              _tmpLayer.setRemote(_tmpRemote_1);
              final boolean _tmpSynched_1;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfLayerSynched);
              _tmpSynched_1 = _tmp_9 != 0;
              _tmpLayer.setSynched(_tmpSynched_1);
            }
            // Each row yields exactly one record; no grouping is done, so one panorama appears
            // once per joined row.
            _item = new PanoramaRecord();
            _item.setPanorama(_tmpStandardPanorama);
            _item.setPanoramasGroup(_tmpPanoramasGroup);
            _item.setLayer(_tmpLayer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws, while the statement stays open
          // for the next run.
          _cursor.close();
        }
      }
    });
  }
}
