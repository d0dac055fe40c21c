package app.panorama.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link PanoramaDao} interface
 */
public final class PanoramaDaoImpl implements PanoramaDao {

    public final RoomDatabase __db;

    @Override
    public List<Panorama> getConnectedPanoramaList(final long panoramaId) {
        // The subquery gathers both endpoints of every arrow connection touching the given
        // panorama, whichever side it sits on; the UNION also drops duplicate ids. The outer "!="
        // then removes the panorama itself, so with connections 7–3 and 9–7, asking for 7 yields
        // panoramas 3 and 9 only. A panorama with no connections returns an empty list.
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
        // Five placeholders must be bound because the same id appears four times in the subquery
        // and once in the outer filter; the count here has to match the number of "?" in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Every placeholder takes the same id, bound by 1-based position in the order the "?"
        // marks appear.
        _statement.bindLong(_argIndex, panoramaId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, panoramaId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, panoramaId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, panoramaId);
        _argIndex = 5;
        _statement.bindLong(_argIndex, panoramaId);
        // Room raises an error if this blocking call runs inside a suspending transaction; the
        // check comes before the cursor is opened so nothing needs closing on failure.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for a plain cursor without cancellation support; the cursor must
        // be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Indices are resolved once by column name, so the loop never depends on column order
            // in "panoramas.*"; a renamed or missing column throws here before any row is read.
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
            final int _cursorIndexOfPanoramaStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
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
            // The list is sized to the row count up front; an empty result gives an empty list,
            // never null.
            final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Panorama _item;
                final Long _tmpPanoramaId;
                if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                    _tmpPanoramaId = null;
                } else {
                    _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
                }
                final Long _tmpPanoramaIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                    _tmpPanoramaIdCustomPano = null;
                } else {
                    _tmpPanoramaIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
                }
                final PanoramaLocation _tmpLocation;
                // The embedded location is built whenever at least one of its nine columns is
                // non-null, and is null only when all nine are null. Once built, remaining null
                // columns read through getInt, getDouble or getFloat, which on SQLite yield 0, so
                // a row with only a latitude gets width, height and size of 0.
                if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
                    _tmpLocation = new PanoramaLocation();
                    _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                    _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                    _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                    _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                    final char _result_1;
                    _result_1 = (char) (_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
                    _tmpLocation.setLatitudeRef(_result_1);
                    _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                    final char _result_2;
                    _result_2 = (char) (_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
                    _tmpLocation.setLongitudeRef(_result_2);
                    final boolean _tmpGeolocalized;
                    // Any non-zero stored integer counts as true, not only 1.
                    _tmpGeolocalized = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
                    _tmpLocation.setGeolocalized(_tmpGeolocalized);
                    _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
                } else {
                    _tmpLocation = null;
                }
                final BlurRecord _tmpBlurRecord;
                // The blur record exists when any of its three columns is non-null. Unlike the
                // location, each field here keeps null separately, so a record can carry a date
                // with a null id.
                if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
                    _tmpBlurRecord = new BlurRecord();
                    final Long _tmpBlurId;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                        _tmpBlurId = null;
                    } else {
                        _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                    }
                    _tmpBlurRecord.setBlurId(_tmpBlurId);
                    final Long _tmpApplicationDate;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                        _tmpApplicationDate = null;
                    } else {
                        _tmpApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                    }
                    _tmpBlurRecord.setApplicationDate(_tmpApplicationDate);
                    final Boolean _tmpStatus;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                    }
                    // Status is a three-state value: null stays null, 0 becomes false, any other
                    // integer becomes true.
                    _tmpStatus = _tmp == null ? null : _tmp != 0;
                    _tmpBlurRecord.setStatus(_tmpStatus);
                } else {
                    _tmpBlurRecord = null;
                }
                final AppliedNadir _tmpAppliedNadir;
                // The applied nadir object is created only when its id column is non-null, so a
                // non-null AppliedNadir always carries a non-null id from this query.
                if (! _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                    _tmpAppliedNadir = new AppliedNadir();
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                    }
                    _tmpAppliedNadir.setId(_tmpId);
                } else {
                    _tmpAppliedNadir = null;
                }
                // The panorama is created after the embedded objects are resolved and receives
                // them at the end of the row, so every embedded object is tied to the same cursor
                // row.
                _item = new Panorama();
                _item.setId(_tmpPanoramaId);
                _item.setCustomPanoId(_tmpPanoramaIdCustomPano);
                final String _tmpPanoramaIdPano;
                // String columns pass a database NULL straight through as a null String.
                _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
                _item.setPanoId(_tmpPanoramaIdPano);
                final float _tmpPanoramaHeading;
                // Non-nullable primitive fields read a stored NULL as 0 or 0.0 rather than
                // failing.
                _tmpPanoramaHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
                _item.setHeading(_tmpPanoramaHeading);
                final boolean _tmpPanoramaCoordinateSetted;
                final int _tmp_1;
                // Flags use the same rule as elsewhere: any non-zero integer maps to true.
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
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
                // Creation date is a primitive long, so a NULL here becomes 0 instead of null.
                _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
                _item.setCreationDate(_tmpPanoramaCreationDate);
                final String _tmpPanoramaCarouselTitle;
                _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
                _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
                final String _tmpPanoramaCopyright;
                _tmpPanoramaCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
                _item.setCopyright(_tmpPanoramaCopyright);
                final boolean _tmpPanoramaStarter;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaStarter);
                _tmpPanoramaStarter = _tmp_5 != 0;
                _item.setTourStarter(_tmpPanoramaStarter);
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
                // Group, layer and nadir ids are nullable references, so NULL is kept as null
                // rather than turned into 0.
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
                // Location, blur record and applied nadir may each be null for this row, as
                // decided above.
                _item.setLocation(_tmpLocation);
                _item.setBlurRecord(_tmpBlurRecord);
                _item.setAppliedNadir(_tmpAppliedNadir);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Panorama> getNonGeolocalizedPanoramas(final long tourId) {
        // Only panoramas reachable through a group that belongs to the given tour are returned;
        // panoramas with no group drop out of the inner join. The filter "= 0" skips rows whose
        // geolocalized flag is NULL, since a NULL comparison is not true in SQL. An unknown tour
        // id gives an empty list.
        final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 0 AND tours.tour_id = ?";
        // One placeholder, matching the single tour id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tourId);
        // Same guard as the connected query: this read blocks and may not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Only "panoramas.*" is selected, so joined group and tour columns never clash with
            // these names; each lookup throws if a column is absent.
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
            final int _cursorIndexOfPanoramaStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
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
            // The list is presized to the row count and is empty, not null, when nothing matches.
            final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Panorama _item;
                final Long _tmpPanoramaId;
                if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                    _tmpPanoramaId = null;
                } else {
                    _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
                }
                final Long _tmpPanoramaIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                    _tmpPanoramaIdCustomPano = null;
                } else {
                    _tmpPanoramaIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
                }
                final PanoramaLocation _tmpLocation;
                // The location is built when any of its nine columns is non-null; remaining nulls
                // read as 0. Because the query keeps only geolocalized = 0, a built location here
                // always has geolocalized false.
                if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
                    _tmpLocation = new PanoramaLocation();
                    _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                    _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                    _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                    _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                    final char _result_1;
                    _result_1 = (char) (_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
                    _tmpLocation.setLatitudeRef(_result_1);
                    _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                    final char _result_2;
                    _result_2 = (char) (_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
                    _tmpLocation.setLongitudeRef(_result_2);
                    final boolean _tmpGeolocalized;
                    _tmpGeolocalized = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
                    _tmpLocation.setGeolocalized(_tmpGeolocalized);
                    _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
                } else {
                    _tmpLocation = null;
                }
                final BlurRecord _tmpBlurRecord;
                // The blur record is created if any of its three columns is non-null, each field
                // keeping its own null.
                if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
                    _tmpBlurRecord = new BlurRecord();
                    final Long _tmpBlurId;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                        _tmpBlurId = null;
                    } else {
                        _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                    }
                    _tmpBlurRecord.setBlurId(_tmpBlurId);
                    final Long _tmpApplicationDate;
                    if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                        _tmpApplicationDate = null;
                    } else {
                        _tmpApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                    }
                    _tmpBlurRecord.setApplicationDate(_tmpApplicationDate);
                    final Boolean _tmpStatus;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                    }
                    // Null status stays null; otherwise 0 means false and any other value true.
                    _tmpStatus = _tmp == null ? null : _tmp != 0;
                    _tmpBlurRecord.setStatus(_tmpStatus);
                } else {
                    _tmpBlurRecord = null;
                }
                final AppliedNadir _tmpAppliedNadir;
                // An applied nadir is attached only when its id column is non-null.
                if (! _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                    _tmpAppliedNadir = new AppliedNadir();
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                    }
                    _tmpAppliedNadir.setId(_tmpId);
                } else {
                    _tmpAppliedNadir = null;
                }
                // Embedded objects are resolved first and attached at the end of the row.
                _item = new Panorama();
                _item.setId(_tmpPanoramaId);
                _item.setCustomPanoId(_tmpPanoramaIdCustomPano);
                final String _tmpPanoramaIdPano;
                _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
                _item.setPanoId(_tmpPanoramaIdPano);
                final float _tmpPanoramaHeading;
                _tmpPanoramaHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
                _item.setHeading(_tmpPanoramaHeading);
                final boolean _tmpPanoramaCoordinateSetted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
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
                // A NULL creation date reads as 0.
                _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
                _item.setCreationDate(_tmpPanoramaCreationDate);
                final String _tmpPanoramaCarouselTitle;
                _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
                _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
                final String _tmpPanoramaCopyright;
                _tmpPanoramaCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
                _item.setCopyright(_tmpPanoramaCopyright);
                final boolean _tmpPanoramaStarter;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaStarter);
                _tmpPanoramaStarter = _tmp_5 != 0;
                _item.setTourStarter(_tmpPanoramaStarter);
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
                // Nullable id references stay null rather than becoming 0.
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
                _item.setLocation(_tmpLocation);
                _item.setBlurRecord(_tmpBlurRecord);
                _item.setAppliedNadir(_tmpAppliedNadir);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
