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
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import java.util.concurrent.Callable;

/**
 * Room data access for the panoramas table. Every read maps one row into a Panorama and rebuilds
 * its three nested parts: location info, blur record and applied nadir. Both queries use the same
 * column-to-field mapping, so a schema change has to be made in both.
 */
public final class PanoramaDaoImpl implements PanoramaDao {

    /**
     * All queries and the invalidation tracker run through this database.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertionAdapterOfPanorama;

    public final EntityInsertionAdapter __insertionAdapterOfPanoramaGroup;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfPanorama;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPanorama;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfUpdate;

    @Override
    public LiveData<Panorama> getPanoramaLive(final long id) {
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The LiveData re-runs the callable each time the "panoramas" table is invalidated, so
        // every write to that table pushes a fresh Panorama to observers. The false flag means the
        // query does not run inside a transaction. Writes only to other tables do not trigger a
        // re-run.
        return __db.getInvalidationTracker().createLiveData(new String[] {"panoramas"}, false, new Callable<Panorama>() {
            @Override
            public void finalize() {
                // The bound statement is reused on every re-run of the query, so it is released
                // only when the callable itself is finalized, not after each query.
                _statement.release();
            }

            @Override
            public Panorama call() throws Exception {
                // A new cursor is opened on every emission and closed in the finally block, even
                // when mapping throws. The result is null when no row has the requested id.
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), _statement, false);
                try {
                    // getColumnIndexOrThrow fails at once if a column name is missing from the
                    // result. These names must match the panoramas schema exactly, including the
                    // mixed-case "panorama_posHeading".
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
                    final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
                    final Panorama _result;
                    // Only the first row is read. panorama_id is the lookup key, so at most one
                    // row is expected. An empty result gives null, not an exception.
                    if (_cursor.moveToFirst()) {
                        final PanoramaLocation _tmpInfo;
                        // The location object is left null only when all nine of its columns are
                        // null. If even one is set, the object is built, and every null column in
                        // it becomes 0, 0.0 or false, because getInt, getDouble and getFloat give
                        // zero for null. For example, a row with only latitude 45.5 gives width 0,
                        // height 0 and geolocalized false.
                        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
                            _tmpInfo = null;
                        } else {
                            _tmpInfo = new PanoramaLocation();
                            _tmpInfo.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                            _tmpInfo.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                            _tmpInfo.setSize(_cursor.getInt(_cursorIndexOfSize));
                            _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                            // The latitude and longitude references are stored as integer
                            // character codes and cast back to char. A null column gives the char
                            // with code 0.
                            _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
                            _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                            // Booleans are stored as integers. Any nonzero value reads as true, so
                            // 2 counts as true just like 1.
                            _tmpInfo.setGeolocalized(_tmp != 0);
                            _tmpInfo.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
                        }
                        final BlurRecord _tmpBlurRecord;
                        // The blur record follows the same rule as the location: it is null only
                        // when its id, date and status columns are all null. Unlike the location,
                        // its fields stay nullable, so a partly filled record keeps its nulls.
                        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpBlurRecord = null;
                        } else {
                            _tmpBlurRecord = new BlurRecord();
                            final Long _tmpBlurId;
                            if (_cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpBlurId = null;
                            } else {
                                _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpBlurRecord.setBlurId(_tmpBlurId);
                            final Long _tmpBlurApplicationDate;
                            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                                _tmpBlurApplicationDate = null;
                            } else {
                                _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                            }
                            _tmpBlurRecord.setBlurApplicationDate(_tmpBlurApplicationDate);
                            final Integer _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            }
                            // The status integer becomes a three-state Boolean. Null stays null, 0
                            // becomes false, and any other value becomes true.
                            final Boolean _tmp_1;
                            if (_tmpStatus == null) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = (_tmpStatus != 0);
                            }
                            _tmpBlurRecord.setStatus(_tmp_1);
                        }
                        final AppliedNadir _tmpAppliedNadir;
                        // An applied nadir object exists only when its id column is non-null. Its
                        // single field therefore always holds a value on this path.
                        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
                            _tmpAppliedNadir = new AppliedNadir();
                            final Long _tmpCurrentNadirId;
                            if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                                _tmpCurrentNadirId = null;
                            } else {
                                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
                            }
                            _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
                        } else {
                            _tmpAppliedNadir = null;
                        }
                        // The nested objects are built before the Panorama and attached at the
                        // end. Their nullness depends only on their own columns, not on the main
                        // fields.
                        _result = new Panorama();
                        final Long _tmpId;
                        // The primary key is read as a nullable Long so the mapping matches the
                        // entity field. A row from this query always has a non-null id, because it
                        // matched on panorama_id.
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
                        // Text columns are passed through as they are. A SQL NULL stays a Java
                        // null, and the setters must accept it.
                        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
                        _result.setPanoId(_tmpPanoId);
                        final float _tmpHeading;
                        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
                        _result.setHeading(_tmpHeading);
                        final boolean _tmpCoordinateSetted;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                        _tmpCoordinateSetted = _tmp_2 != 0;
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
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
                        _tmpElaborated = _tmp_5 != 0;
                        _result.setElaborated(_tmpElaborated);
                        final long _tmpCreationDate;
                        // Creation date is a primitive long, so a null column reads as 0, not
                        // null.
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        _result.setCreationDate(_tmpCreationDate);
                        final String _tmpCarouselTitle;
                        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                        _result.setCarouselTitle(_tmpCarouselTitle);
                        final String _tmpCopyright;
                        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        _result.setCopyright(_tmpCopyright);
                        final boolean _tmpTourStarter;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
                        _tmpTourStarter = _tmp_6 != 0;
                        _result.setTourStarter(_tmpTourStarter);
                        final float _tmpStartingYaw;
                        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                        _result.setStartingYaw(_tmpStartingYaw);
                        final boolean _tmpVisibleInCarousel;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                        _tmpVisibleInCarousel = _tmp_7 != 0;
                        _result.setVisibleInCarousel(_tmpVisibleInCarousel);
                        final int _tmpPositionInCarousel;
                        // Carousel position is a primitive int, so a null column reads as 0. That
                        // is the same value as an explicit first position.
                        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
                        _result.setPositionInCarousel(_tmpPositionInCarousel);
                        final Long _tmpGroupId;
                        // Group, layer and nadir ids are nullable foreign keys. They keep null so
                        // that "no link" can be told apart from id 0.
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
                        _result.setBlurRecord(_tmpBlurRecord);
                        _result.setAppliedNadir(_tmpAppliedNadir);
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

    @Override
    public Panorama getStarterOfPanoramaTour(final long panoramaId) {
        // The subquery finds the tour of the given panorama through its group. The outer query
        // then returns a panorama in that tour whose tour-starter flag equals 1. If the panorama
        // has no group, or its group has no tour, the subquery yields NULL, nothing matches, and
        // the method returns null. A starter flag stored as a nonzero value other than 1 is not
        // matched here, even though the mapping reads it as true.
        final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_tour_starter = 1 AND tours.tour_id = (SELECT tours.tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id = ?)";
        // One argument slot is acquired, matching the single placeholder inside the subquery.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, panoramaId);
        // This is a blocking query. The check rejects calls made from inside a suspending
        // transaction, where a blocking query on the calling thread is not allowed.
        __db.assertNotSuspendingTransaction();
        // The query runs synchronously on the calling thread. Callers must not use the main
        // thread, because Room normally forbids that.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
            final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            final Panorama _result;
            // If the tour has more than one panorama flagged as starter, only the first row SQLite
            // returns is used. No ORDER BY is given, so which one comes back is not fixed.
            if (_cursor.moveToFirst()) {
                final PanoramaLocation _tmpInfo;
                // The same all-null rule as in the live query decides whether the location object
                // exists. Null columns inside an existing object read as zero.
                if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = new PanoramaLocation();
                    _tmpInfo.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                    _tmpInfo.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                    _tmpInfo.setSize(_cursor.getInt(_cursorIndexOfSize));
                    _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                    _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
                    _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                    _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
                    _tmpInfo.setGeolocalized(_tmp != 0);
                    _tmpInfo.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
                }
                final BlurRecord _tmpBlurRecord;
                // As in the live query, the blur record is null only when all three of its columns
                // are null.
                if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpBlurRecord = null;
                } else {
                    _tmpBlurRecord = new BlurRecord();
                    final Long _tmpBlurId;
                    if (_cursor.isNull(_cursorIndexOfBlurId)) {
                        _tmpBlurId = null;
                    } else {
                        _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
                    }
                    _tmpBlurRecord.setBlurId(_tmpBlurId);
                    final Long _tmpBlurApplicationDate;
                    if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                        _tmpBlurApplicationDate = null;
                    } else {
                        _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                    }
                    _tmpBlurRecord.setBlurApplicationDate(_tmpBlurApplicationDate);
                    final Integer _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    }
                    final Boolean _tmp_1;
                    if (_tmpStatus == null) {
                        _tmp_1 = null;
                    } else {
                        // Nonzero status maps to true, zero to false, and null stays null.
                        _tmp_1 = _tmpStatus != 0;
                    }
                    _tmpBlurRecord.setStatus(_tmp_1);
                }
                final AppliedNadir _tmpAppliedNadir;
                // An applied nadir object exists only when its id column is non-null.
                if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
                    _tmpAppliedNadir = new AppliedNadir();
                    final Long _tmpCurrentNadirId;
                    if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                        _tmpCurrentNadirId = null;
                    } else {
                        _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
                    }
                    _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
                } else {
                    _tmpAppliedNadir = null;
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
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                _tmpCoordinateSetted = _tmp_2 != 0;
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
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmpElaborated = _tmp_5 != 0;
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
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmpTourStarter = _tmp_6 != 0;
                _result.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _result.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_7 != 0;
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
                _result.setBlurRecord(_tmpBlurRecord);
                _result.setAppliedNadir(_tmpAppliedNadir);
            } else {
                _result = null;
            }
            // Null means the panorama is not linked to a tour through a group, or its tour has no
            // flagged starter.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. This statement belongs to
            // this single call, unlike the LiveData one, so it can be released right away in the
            // finally block, on every path including exceptions.
            _cursor.close();
            _statement.release();
        }
    }

}
