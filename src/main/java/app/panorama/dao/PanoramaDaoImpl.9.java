package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import m.d.k0;

public final class PanoramaDaoImpl implements PanoramaDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfPanorama;
    public final EntityInsertionAdapter __insertionAdapterOfPanorama_1;
    public final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfPanorama;
    public final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfPanorama_1;
    public final SharedSQLiteStatement __preparedStmtOfPanorama;
    public final SharedSQLiteStatement __preparedStmtOfPanorama_1;

    // Emits the panorama with the given id, or fails with EmptyResultSetException when there is none.
    @Override
    public k0<Panorama> getPanoramaSingle(long id) {
        // Selecting panoramas.* keeps every column name unqualified and unique, which the name
        // lookups below rely on.
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
        // The argument count of 1 matches the single placeholder, and binding starts at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return k0.c(new Callable<Panorama>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Panorama call() throws Exception {
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
                try {
                    // Column indexes are looked up once, before the first row is read. A missing
                    // column fails here with an exception instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
                    final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
                    final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
                    final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
                    final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
                    final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
                    final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
                    final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
                    final int _cursorIndexOfCloudFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
                    final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
                    final int _cursorIndexOfIsElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
                    final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
                    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
                    final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
                    final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
                    final int _cursorIndexOfIsVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
                    final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
                    final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
                    final int _cursorIndexOfIdLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
                    final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
                    final int _cursorIndexOfLatitudeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
                    final int _cursorIndexOfLongitudeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
                    final int _cursorIndexOfIsGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
                    final int _cursorIndexOfCompassHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
                    final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
                    final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
                    final int _cursorIndexOfBlurStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
                    final int _cursorIndexOfNadirCurrentId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
                    final Panorama _result;
                    // Only the first row is mapped. The id filter is expected to match at most one
                    // row, and any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final PanoramaLocation _tmpLocation;
                        // The embedded location is built unless all nine of its columns are null.
                        // If only some are null, those fields read as the cursor's numeric
                        // default, 0, rather than staying unset.
                        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeReference) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeReference) && _cursor.isNull(_cursorIndexOfIsGeolocalized) && _cursor.isNull(_cursorIndexOfCompassHeading))) {
                            _tmpLocation = new PanoramaLocation();
                            _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                            _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                            _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
                            _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                            // The reference is stored as an integer character code and cast back
                            // to a char, so 78 becomes 'N'.
                            _tmpLocation.setLatitudeReference((char) (_cursor.getInt(_cursorIndexOfLatitudeReference)));
                            _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpLocation.setLongitudeReference((char) (_cursor.getInt(_cursorIndexOfLongitudeReference)));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
                            _tmpLocation.setGeolocalized(_tmp != 0);
                            _tmpLocation.setCompassHeading(_cursor.getFloat(_cursorIndexOfCompassHeading));
                        }  else {
                            _tmpLocation = null;
                        }
                        final BlurRecord _tmpBlur;
                        // A blur record is built when any one of its three columns holds a value.
                        // Each field then keeps its own null separately, so a record can carry an
                        // id with no date.
                        if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfBlurStatus))) {
                            _tmpBlur = new BlurRecord();
                            final Long _tmpIdBlur;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpIdBlur = null;
                            } else {
                                _tmpIdBlur = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpBlur.setBlurId(_tmpIdBlur);
                            final Long _tmpBlurApplicationDate;
                            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                                _tmpBlurApplicationDate = null;
                            } else {
                                _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                            }
                            _tmpBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                            final Boolean _tmpApplied;
                            final Integer _tmp_1;
                            // The status is kept three-valued. Null stays null, 0 becomes false,
                            // and any other value, such as 2, becomes true.
                            if (_cursor.isNull(_cursorIndexOfBlurStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfBlurStatus);
                            }
                            if(_tmp_1 == null) {
                                _tmpApplied = null;
                            }  else {
                                _tmpApplied = _tmp_1 != 0;
                            }
                            _tmpBlur.setApplied(_tmpApplied);
                        }
                        else {
                            _tmpBlur = null;
                        }
                        final AppliedNadir _tmpAppliedNadir;
                        // An applied nadir exists only when its current id column is non-null, so
                        // a present nadir always carries an id.
                        if (!_cursor.isNull(_cursorIndexOfNadirCurrentId)) {
                            _tmpAppliedNadir = new AppliedNadir();
                            final Long _tmpNadirId;
                            if (_cursor.isNull(_cursorIndexOfNadirCurrentId)) {
                                _tmpNadirId = null;
                            } else {
                                _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirCurrentId);
                            }
                            _tmpAppliedNadir.setNadirId(_tmpNadirId);
                        } else {
                            _tmpAppliedNadir = null;
                        }
                        _result = new Panorama();
                        final Long _tmpId;
                        // Nullable id columns become a boxed Long so that null is preserved rather
                        // than turned into 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        }  else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpIdCustom;
                        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                            _tmpIdCustom = null;
                        }  else {
                            _tmpIdCustom = _cursor.getLong(_cursorIndexOfIdCustomPano);
                        }
                        _result.setIdCustomPano(_tmpIdCustom);
                       // getString keeps null, so a null text column reaches the setter as null.
                       _result.setIdPano(_cursor.getString(_cursorIndexOfIdPano));
                       _result.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
                        final boolean _tmpCoordinateSetted;
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
                        _result.setCoordinateSetted(_tmpCoordinateSetted);
                       _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        final boolean _tmpIsRemote;
                        _tmpIsRemote = _cursor.getInt(_cursorIndexOfIsRemote) != 0;
                        _result.setRemote(_tmpIsRemote);
                        final boolean _tmpIsSynched;
                        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
                        _result.setSynched(_tmpIsSynched);
                       _result.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
                        _result.setCloudFolderPath(_cursor.getString(_cursorIndexOfCloudFolderPath));
                       _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
                       _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                       _result.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
                        final boolean _tmpIsElaborated;
                        _tmpIsElaborated = _cursor.getInt(_cursorIndexOfIsElaborated) != 0;
                        _result.setElaborated(_tmpIsElaborated);
                       // The creation date has no null check, so a null column reads as 0.
                       _result.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
                        _result.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
                        _result.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
                        final boolean _tmpIsTourStarter;
                        _tmpIsTourStarter = _cursor.getInt(_cursorIndexOfIsTourStarter) != 0;
                        _result.setTourStarter(_tmpIsTourStarter);
                       _result.setStartingYaw(_cursor.getFloat(_cursorIndexOfStartingYaw));
                        final boolean _tmpIsVisibleInCarousel;
                        _tmpIsVisibleInCarousel = _cursor.getInt(_cursorIndexOfIsVisibleInCarousel) != 0;
                        _result.setVisibleInCarousel(_tmpIsVisibleInCarousel);
                       _result.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPositionInCarousel));
                        final Long _tmpIdGroup;
                        if (_cursor.isNull(_cursorIndexOfIdGroup)) {
                            _tmpIdGroup = null;
                        }  else {
                            _tmpIdGroup = _cursor.getLong(_cursorIndexOfIdGroup);
                        }
                        _result.setIdGroup(_tmpIdGroup);
                        final Long _tmpIdLayer;
                        if (_cursor.isNull(_cursorIndexOfIdLayer)) {
                            _tmpIdLayer = null;
                        }  else {
                            _tmpIdLayer = _cursor.getLong(_cursorIndexOfIdLayer);
                        }
                        _result.setIdLayer(_tmpIdLayer);
                        final Long _tmpNadirId;
                        if (_cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpNadirId = null;
                        }  else {
                            _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _result.setNadirId(_tmpNadirId);
                       // The embedded objects are attached last. Each is either fully built above
                       // or null.
                       _result.setLocation(_tmpLocation);
                       _result.setBlur(_tmpBlur);
                       _result.setAppliedNadir(_tmpAppliedNadir);
                    } else {
                        _result = null;
                    }
                    // An absent row is reported as EmptyResultSetException, with the SQL text in
                    // the message, instead of a null emission.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Observes the starting panorama of the given tour; emits null when there is none.
    @Override
    public LiveData<Panorama> getTourStarterLive(long tourId) {
        // Only rows flagged with exactly 1 as tour starter match. If a tour has several starters,
        // the first row returned is emitted.
        final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_tour_starter = 1 AND tour_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tourId);
        // Any write to panoramas, panoramas_groups or tours re-runs the query, because the join
        // depends on all three. The false argument marks the query as not running inside a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"},false, new Callable<Panorama>() {
            @Override
            public void finalize() {
                // The pooled statement is released only when this callable is finalized, since
                // each invalidation re-executes the same bound statement.
                _statement.release();
            }

            @Override
            public Panorama call() throws Exception {
                // Each re-run opens a fresh cursor on the current database state.
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
                try {
                    // A missing column throws here, before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
                    final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
                    final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
                    final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
                    final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
                    final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
                    final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
                    final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
                    final int _cursorIndexOfCloudFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
                    final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
                    final int _cursorIndexOfIsElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
                    final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
                    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
                    final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
                    final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
                    final int _cursorIndexOfIsVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
                    final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
                    final int _cursorIndexOfIdGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
                    final int _cursorIndexOfIdLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
                    final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
                    final int _cursorIndexOfLatitudeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
                    final int _cursorIndexOfLongitudeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
                    final int _cursorIndexOfIsGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
                    final int _cursorIndexOfCompassHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
                    final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
                    final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
                    final int _cursorIndexOfBlurStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
                    final int _cursorIndexOfNadirCurrentId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
                    final Panorama _result;
                    // An empty result emits null here rather than throwing, unlike the single-row
                    // lookup by id.
                    if(_cursor.moveToFirst()) {
                        final PanoramaLocation _tmpLocation;
                        // The same all-null rule as the lookup by id applies. Partly filled
                        // location columns still produce a location object, with zeros for the
                        // null fields.
                        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeReference) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeReference) && _cursor.isNull(_cursorIndexOfIsGeolocalized) && _cursor.isNull(_cursorIndexOfCompassHeading))) {
                            _tmpLocation = new PanoramaLocation();
                            _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                            _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                            _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
                            _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                            // The stored integer character code is cast back to a char, for
                            // example 83 becomes 'S'.
                            _tmpLocation.setLatitudeReference((char) (_cursor.getInt(_cursorIndexOfLatitudeReference)));
                            _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpLocation.setLongitudeReference((char) (_cursor.getInt(_cursorIndexOfLongitudeReference)));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
                            _tmpLocation.setGeolocalized(_tmp != 0);
                            _tmpLocation.setCompassHeading(_cursor.getFloat(_cursorIndexOfCompassHeading));
                        }  else {
                            _tmpLocation = null;
                        }
                        final BlurRecord _tmpBlur;
                        // The blur record is built when any of its columns is non-null, and each
                        // field keeps its own null.
                        if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfBlurStatus))) {
                            _tmpBlur = new BlurRecord();
                            final Long _tmpIdBlur;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpIdBlur = null;
                            } else {
                                _tmpIdBlur = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpBlur.setBlurId(_tmpIdBlur);
                            final Long _tmpBlurApplicationDate;
                            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                                _tmpBlurApplicationDate = null;
                            } else {
                                _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                            }
                            _tmpBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                            final Boolean _tmpApplied;
                            final Integer _tmp_1;
                            // A null status stays null, 0 becomes false, and any other value
                            // becomes true.
                            if (_cursor.isNull(_cursorIndexOfBlurStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfBlurStatus);
                            }
                            if(_tmp_1 == null) {
                                _tmpApplied = null;
                            }  else {
                                _tmpApplied = _tmp_1 != 0;
                            }
                            _tmpBlur.setApplied(_tmpApplied);
                        }
                        else {
                            _tmpBlur = null;
                        }
                        final AppliedNadir _tmpAppliedNadir;
                        // The applied nadir is created only when its current id column holds a
                        // value.
                        if (!_cursor.isNull(_cursorIndexOfNadirCurrentId)) {
                            _tmpAppliedNadir = new AppliedNadir();
                            final Long _tmpNadirId;
                            if (_cursor.isNull(_cursorIndexOfNadirCurrentId)) {
                                _tmpNadirId = null;
                            } else {
                                _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirCurrentId);
                            }
                            _tmpAppliedNadir.setNadirId(_tmpNadirId);
                        } else {
                            _tmpAppliedNadir = null;
                        }
                        _result = new Panorama();
                        final Long _tmpId;
                        // Nullable ids become boxed Longs so that null survives the mapping.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        }  else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpIdCustom;
                        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                            _tmpIdCustom = null;
                        }  else {
                            _tmpIdCustom = _cursor.getLong(_cursorIndexOfIdCustomPano);
                        }
                        _result.setIdCustomPano(_tmpIdCustom);
                       _result.setIdPano(_cursor.getString(_cursorIndexOfIdPano));
                       _result.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
                        final boolean _tmpCoordinateSetted;
                        // A non-zero integer reads as true for every boolean column.
                        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
                        _result.setCoordinateSetted(_tmpCoordinateSetted);
                       _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        final boolean _tmpIsRemote;
                        _tmpIsRemote = _cursor.getInt(_cursorIndexOfIsRemote) != 0;
                        _result.setRemote(_tmpIsRemote);
                        final boolean _tmpIsSynched;
                        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
                        _result.setSynched(_tmpIsSynched);
                       _result.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
                        _result.setCloudFolderPath(_cursor.getString(_cursorIndexOfCloudFolderPath));
                       _result.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
                       _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                       _result.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
                        final boolean _tmpIsElaborated;
                        _tmpIsElaborated = _cursor.getInt(_cursorIndexOfIsElaborated) != 0;
                        _result.setElaborated(_tmpIsElaborated);
                       // A null creation date reads as 0, because there is no null check.
                       _result.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
                        _result.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
                        _result.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
                        final boolean _tmpIsTourStarter;
                        _tmpIsTourStarter = _cursor.getInt(_cursorIndexOfIsTourStarter) != 0;
                        _result.setTourStarter(_tmpIsTourStarter);
                       _result.setStartingYaw(_cursor.getFloat(_cursorIndexOfStartingYaw));
                        final boolean _tmpIsVisibleInCarousel;
                        _tmpIsVisibleInCarousel = _cursor.getInt(_cursorIndexOfIsVisibleInCarousel) != 0;
                        _result.setVisibleInCarousel(_tmpIsVisibleInCarousel);
                       _result.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPositionInCarousel));
                        final Long _tmpIdGroup;
                        if (_cursor.isNull(_cursorIndexOfIdGroup)) {
                            _tmpIdGroup = null;
                        }  else {
                            _tmpIdGroup = _cursor.getLong(_cursorIndexOfIdGroup);
                        }
                        _result.setIdGroup(_tmpIdGroup);
                        final Long _tmpIdLayer;
                        if (_cursor.isNull(_cursorIndexOfIdLayer)) {
                            _tmpIdLayer = null;
                        }  else {
                            _tmpIdLayer = _cursor.getLong(_cursorIndexOfIdLayer);
                        }
                        _result.setIdLayer(_tmpIdLayer);
                        final Long _tmpNadirId;
                        if (_cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpNadirId = null;
                        }  else {
                            _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _result.setNadirId(_tmpNadirId);
                       // The embedded objects are attached last, each either fully built or null.
                       _result.setLocation(_tmpLocation);
                       _result.setBlur(_tmpBlur);
                       _result.setAppliedNadir(_tmpAppliedNadir);
                    } else {
                        _result = null;
                    }
                    // The mapped row, or null, is what the observer receives after each
                    // invalidation.
                    return _result;
                } finally {
                    // The cursor is closed on every run, while the statement stays bound for later
                    // re-runs until the callable is finalized.
                    _cursor.close();
                }
            }
        });
    }

}
