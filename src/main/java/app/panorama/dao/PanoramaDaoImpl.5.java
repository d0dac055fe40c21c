package app.panorama.dao;

import android.database.Cursor;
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
import java.util.concurrent.Callable;

public final class PanoramaDaoImpl implements PanoramaDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityInsertionAdapter alternateInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement sharedStatement;
    public final SharedSQLiteStatement otherSharedStatement;

    @SuppressWarnings("deprecation")
    @Override
    public m.d.s_2<Panorama> findNextPanorama(final long panoramaId) {
        // The subquery finds the carousel position of the given panorama, and the outer query
        // takes the row with the smallest position strictly greater than it. If the id does not
        // exist, the subquery yields NULL, the comparison is never true, and no row comes back.
        // Rows sharing the same position as the given one are skipped, not returned.
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_position_in_carousel > (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = ?) ORDER BY panoramas.panorama_position_in_carousel LIMIT 1";
        // The query holds exactly one bound argument, the panorama id. The acquired query object
        // is returned to Room's shared pool by release, so it must not be touched after that.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, panoramaId);
        // Querying is deferred into a Callable, so no database work happens when this method
        // returns. The cursor is opened only when call runs.
        return m.d.s_2.c(new Callable<Panorama>() {
            @Override
            public void finalize() {
                query.release();
            }

            @SuppressWarnings("deprecation")
            @Override
            public Panorama call() throws Exception {
                // The false argument means no cancellation signal is passed to the query.
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.this.database, query, false);
                // The try/finally closes the cursor on every path, including when a column lookup
                // throws.
                try {
                    // Every column is looked up by name, so a missing column throws here before
                    // any row is read. The order of the selected columns therefore does not
                    // matter.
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
                    final int _cursorIndexOfHeadingP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
                    final int _cursorIndexOfTiltP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
                    final int _cursorIndexOfRotationP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
                    final int _cursorIndexOfLatitudePanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
                    final int _cursorIndexOfLatitudeRefPanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
                    final int _cursorIndexOfLongitudePanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
                    final int _cursorIndexOfLongitudeRefPanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
                    final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
                    final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
                    final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
                    final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
                    final int _cursorIndexOfStatusBlurRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
                    final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
                    final Panorama _result;
                    // At most one row is read, because the query has LIMIT 1. An empty result
                    // yields null rather than an exception.
                    if (_cursor.moveToFirst()) {
                        final PanoramaLocation _tmpInfo;
                        final boolean _tmp;
                        // The location object is built only if at least one of its nine columns is
                        // non-null. If all nine are NULL, getInfo is null. If any one is set, the
                        // others are read with primitive getters, so NULL cells come back as 0 or
                        // 0.0.
                        if (_cursor.isNull(_cursorIndexOfHeadingP) && _cursor.isNull(_cursorIndexOfTiltP) && _cursor.isNull(_cursorIndexOfRotationP) && _cursor.isNull(_cursorIndexOfLatitudePanoLocInfo) && _cursor.isNull(_cursorIndexOfLatitudeRefPanoLocInfo) && _cursor.isNull(_cursorIndexOfLongitudePanoLocInfo) && _cursor.isNull(_cursorIndexOfLongitudeRefPanoLocInfo) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
                            _tmpInfo = null;
                        } else {
                            _tmpInfo = new PanoramaLocation();
                            _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfHeadingP));
                            _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfTiltP));
                            _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfRotationP));
                            _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitudePanoLocInfo));
                            // The stored reference is an integer code cast to a char, so a value
                            // of 78 becomes the character 'N'.
                            _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRefPanoLocInfo)));
                            _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitudePanoLocInfo));
                            _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRefPanoLocInfo)));
                            final int _tmp2;
                            _tmp2 = _cursor.getInt(_cursorIndexOfHasHeading);
                            // Any non-zero stored integer counts as true, not only 1.
                            _tmp = _tmp2 != 0;
                            _tmpInfo.setHasHeading(_tmp);
                            _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
                        }
                        final BlurRecord _tmpDimensions;
                        // As with the location, the blur record stays null only when all three of
                        // its columns are NULL. Otherwise each field keeps its own NULL as a null
                        // boxed value.
                        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatusBlurRecord)) {
                            _tmpDimensions = null;
                        } else {
                            _tmpDimensions = new BlurRecord();
                            final Long _tmpBlurId;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpBlurId = null;
                            } else {
                                _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpDimensions.setBlurId(_tmpBlurId);
                            final Long _tmpBlurApplicationDate;
                            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                                _tmpBlurApplicationDate = null;
                            } else {
                                _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                            }
                            _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
                            final Boolean _tmpStatus;
                            final Integer _tmp3;
                            if (_cursor.isNull(_cursorIndexOfStatusBlurRecord)) {
                                _tmp3 = null;
                            } else {
                                _tmp3 = _cursor.getInt(_cursorIndexOfStatusBlurRecord);
                            }
                            // The status is read as a three-state value: NULL stays null, 0 is
                            // false, and any other integer is true.
                            _tmpStatus = _tmp3 == null ? null : _tmp3 != 0;
                            _tmpDimensions.setStatus(_tmpStatus);
                        }
                        final AppliedNadir _tmpViewInfo;
                        // The applied-nadir object exists only when its single column is non-null.
                        if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
                            _tmpViewInfo = new AppliedNadir();
                            final Long _tmpCurrentNadirId;
                            if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                                _tmpCurrentNadirId = null;
                            } else {
                                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                            }
                            _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
                        } else {
                            _tmpViewInfo = null;
                        }
                        _result = new Panorama();
                        final Long _tmpId;
                        // The row id is read into a boxed Long, so a NULL cell is kept as null
                        // rather than turned into 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpIdCustomPano;
                        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                            _tmpIdCustomPano = null;
                        } else {
                            _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
                        }
                        _result.setIdCustomPano(_tmpIdCustomPano);
                        final String _tmpPanoId;
                        // String columns are read with getString, so a NULL cell gives a null
                        // string.
                        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
                        _result.setPanoId(_tmpPanoId);
                        final float _tmpHeading;
                        // Primitive fields such as heading, creation date, yaw and position have
                        // no null check, so a NULL cell reads as zero.
                        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                        _result.setHeading(_tmpHeading);
                        final boolean _tmpCoordinateSetted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                        _tmpCoordinateSetted = _tmp_1 != 0;
                        _result.setCoordinateSetted(_tmpCoordinateSetted);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _result.setDescription(_tmpDescription);
                        final boolean _tmpRemote;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_3 != 0;
                        _result.setRemote(_tmpRemote);
                        final boolean _tmpSynched;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp_2 != 0;
                        _result.setSynched(_tmpSynched);
                        final String _tmpLocalFilePath;
                        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                        _result.setLocalFilePath(_tmpLocalFilePath);
                        final String _tmpFolder;
                        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                        _result.setFolder(_tmpFolder);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        _result.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _result.setImageUrl(_tmpImageUrl);
                        final String _tmpDownloadLink;
                        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                        _result.setDownloadLink(_tmpDownloadLink);
                        final boolean _tmpElaborated;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
                        _tmpElaborated = _tmp_4 != 0;
                        _result.setElaborated(_tmpElaborated);
                        final long _tmpCreationDate;
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreationDate);
                        final String _tmpCarouselTitle;
                        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                        _result.setCarouselTitle(_tmpCarouselTitle);
                        final String _tmpCopyright;
                        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        _result.setCopyright(_tmpCopyright);
                        final boolean _tmpTourStarter;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfTourStarter);
                        _tmpTourStarter = _tmp_5 != 0;
                        _result.setTourStarter(_tmpTourStarter);
                        final float _tmpStartingYaw;
                        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                        _result.setStartingYaw(_tmpStartingYaw);
                        final boolean _tmpVisibleInCarousel;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                        _tmpVisibleInCarousel = _tmp_6 != 0;
                        _result.setVisibleInCarousel(_tmpVisibleInCarousel);
                        final int _tmpPositionInCarousel;
                        // This is the same carousel position the query sorts on, read as an int.
                        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                        _result.setPositionInCarousel(_tmpPositionInCarousel);
                        final Long _tmpGroupId;
                        if (_cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpGroupId = null;
                        } else {
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                        }
                        _result.setGroupId(_tmpGroupId);
                        final Long _tmpLayerId;
                        if (_cursor.isNull(_cursorIndexOfLayerId)) {
                            _tmpLayerId = null;
                        } else {
                            _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
                        }
                        _result.setLayerId(_tmpLayerId);
                        final Long _tmpNadirId;
                        if (_cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpNadirId = null;
                        } else {
                            _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _result.setNadirId(_tmpNadirId);
                        // The embedded objects are attached last, after all scalar fields are set.
                        // Each may be null as decided above.
                        _result.setInfo(_tmpInfo);
                        _result.setDimensions(_tmpDimensions);
                        _result.setViewInfo(_tmpViewInfo);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * This is the blocking counterpart of the lookup by id. It runs on the calling thread and
     * returns null when no row has the given id.
     */
    @SuppressWarnings("deprecation")
    @Override
    public Panorama getPanorama(final long id) {
        // The match is on the primary id column, so at most one row is expected. Only the first
        // row is read if more come back.
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // This throws if it is called from inside a suspending transaction, which guards against
        // running this blocking read in that context.
        database.assertNotSuspendingTransaction();
        // The query runs right away. Unlike findNextPanorama, nothing is deferred.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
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
            final int _cursorIndexOfHeadingP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
            final int _cursorIndexOfTiltP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
            final int _cursorIndexOfRotationP = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
            final int _cursorIndexOfLatitudePanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
            final int _cursorIndexOfLatitudeRefPanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
            final int _cursorIndexOfLongitudePanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
            final int _cursorIndexOfLongitudeRefPanoLocInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
            final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatusBlurRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            final Panorama _result;
            // Mapping repeats the same null rules as findNextPanorama. A change to one column's
            // handling needs the same change in both methods to keep the two results consistent.
            if (_cursor.moveToFirst()) {
                final PanoramaLocation _tmpInfo;
                final boolean _tmp;
                // The location is null only when all nine of its columns are NULL. Otherwise NULL
                // cells among them read as zero.
                if (_cursor.isNull(_cursorIndexOfHeadingP) && _cursor.isNull(_cursorIndexOfTiltP) && _cursor.isNull(_cursorIndexOfRotationP) && _cursor.isNull(_cursorIndexOfLatitudePanoLocInfo) && _cursor.isNull(_cursorIndexOfLatitudeRefPanoLocInfo) && _cursor.isNull(_cursorIndexOfLongitudePanoLocInfo) && _cursor.isNull(_cursorIndexOfLongitudeRefPanoLocInfo) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = new PanoramaLocation();
                    _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfHeadingP));
                    _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfTiltP));
                    _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfRotationP));
                    _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitudePanoLocInfo));
                    _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRefPanoLocInfo)));
                    _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitudePanoLocInfo));
                    _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRefPanoLocInfo)));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasHeading);
                    _tmp = _tmp_1 != 0;
                    _tmpInfo.setHasHeading(_tmp);
                    _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
                }
                final BlurRecord _tmpDimensions;
                // The blur record is null only when its id, date and status columns are all NULL.
                if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatusBlurRecord)) {
                    _tmpDimensions = null;
                } else {
                    _tmpDimensions = new BlurRecord();
                    final Long _tmpBlurId;
                    if (_cursor.isNull(_cursorIndexOfBlurId)) {
                        _tmpBlurId = null;
                    } else {
                        _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
                    }
                    _tmpDimensions.setBlurId(_tmpBlurId);
                    final Long _tmpBlurApplicationDate;
                    if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                        _tmpBlurApplicationDate = null;
                    } else {
                        _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                    }
                    _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
                    final Boolean _tmpStatus;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfStatusBlurRecord)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfStatusBlurRecord);
                    }
                    // NULL stays null, 0 is false, and any other integer is true.
                    _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
                    _tmpDimensions.setStatus(_tmpStatus);
                }
                final AppliedNadir _tmpViewInfo;
                // The applied nadir is created only for a non-null current nadir id.
                if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
                    _tmpViewInfo = new AppliedNadir();
                    final Long _tmpCurrentNadirId;
                    if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                        _tmpCurrentNadirId = null;
                    } else {
                        _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                    }
                    _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
                } else {
                    _tmpViewInfo = null;
                }
                _result = new Panorama();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final Long _tmpIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                    _tmpIdCustomPano = null;
                } else {
                    _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
                }
                _result.setIdCustomPano(_tmpIdCustomPano);
                final String _tmpPanoId;
                _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
                _result.setPanoId(_tmpPanoId);
                final float _tmpHeading;
                _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                _result.setHeading(_tmpHeading);
                final boolean _tmpCoordinateSetted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                _tmpCoordinateSetted = _tmp_3 != 0;
                _result.setCoordinateSetted(_tmpCoordinateSetted);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _result.setDescription(_tmpDescription);
                final boolean _tmpRemote;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote = _tmp_5 != 0;
                _result.setRemote(_tmpRemote);
                final boolean _tmpSynched;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched = _tmp_4 != 0;
                _result.setSynched(_tmpSynched);
                final String _tmpLocalFilePath;
                _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                _result.setLocalFilePath(_tmpLocalFilePath);
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                _result.setFolder(_tmpFolder);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _result.setThumbnailUrl(_tmpThumbnailUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _result.setImageUrl(_tmpImageUrl);
                final String _tmpDownloadLink;
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _result.setDownloadLink(_tmpDownloadLink);
                final boolean _tmpElaborated;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmpElaborated = _tmp_6 != 0;
                _result.setElaborated(_tmpElaborated);
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                _result.setCreationDate(_tmpCreationDate);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                _result.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                _result.setCopyright(_tmpCopyright);
                final boolean _tmpTourStarter;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmpTourStarter = _tmp_7 != 0;
                _result.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _result.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_8 != 0;
                _result.setVisibleInCarousel(_tmpVisibleInCarousel);
                final int _tmpPositionInCarousel;
                _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                _result.setPositionInCarousel(_tmpPositionInCarousel);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                _result.setGroupId(_tmpGroupId);
                final Long _tmpLayerId;
                if (_cursor.isNull(_cursorIndexOfLayerId)) {
                    _tmpLayerId = null;
                } else {
                    _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
                }
                _result.setLayerId(_tmpLayerId);
                final Long _tmpNadirId;
                if (_cursor.isNull(_cursorIndexOfNadirId)) {
                    _tmpNadirId = null;
                } else {
                    _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                }
                _result.setNadirId(_tmpNadirId);
                _result.setInfo(_tmpInfo);
                _result.setDimensions(_tmpDimensions);
                _result.setViewInfo(_tmpViewInfo);
            } else {
                _result = null;
            }
            // This returns null when the cursor was empty.
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, on both the normal
            // path and the exception path. After this point the statement may be handed to another
            // caller.
            _cursor.close();
            _statement.release();
        }
    }
}
