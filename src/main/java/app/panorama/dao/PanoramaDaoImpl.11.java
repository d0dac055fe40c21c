package app.panorama.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for panoramas: each query maps one row of the panoramas table into a Panorama plus its
 * embedded location, blur and applied nadir objects.
 */
public final class PanoramaDaoImpl implements PanoramaDao {

    public final RoomDatabase __db;

    public final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Reads the panoramas of a tour that are visible in the carousel, ordered by carousel position,
    // and rebuilds each one with its location, blur and applied nadir data.
    @Override
    public List<Panorama> getCarouselVisiblePanoramas(final long tourId) {
        // The join through panoramas_groups keeps only panoramas whose group belongs to the tour,
        // so panoramas with a null group id never show up here; rows come back in carousel
        // position order.
        final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas.panorama_visible_in_carousel = 1 ORDER BY panoramas.panorama_position_in_carousel";
        // The 1 is the number of bind arguments, matching the single ? in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tourId);
        // A blocking read must not run inside a suspending transaction; Room throws here instead
        // of risking a deadlock.
        __db.assertNotSuspendingTransaction();
        // false: the cursor is not wrapped for cancellation, since this call takes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Each column index is looked up once before the loop; a missing column throws at once
            // instead of failing partway through the rows.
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
            // The width, height and size columns feed the location's heading, tilt and rotation
            // setters below, so they must stay paired by these index variables and not by name.
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
            final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
            final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
            // The hasHeading field is read from the panorama_geolocalized column, and the next
            // line reads zoomLevel from panorama_posHeading, so renaming a field does not follow
            // its column name.
            final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            // The count sizes the list up front; an unknown tour id or a tour with no visible
            // panoramas gives an empty list, never null.
            final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PanoramaLocation _tmpInfo;
                final boolean _tmp = _cursor.isNull(_cursorIndexOfWidth);
                final boolean _tmp_1 = _cursor.isNull(_cursorIndexOfHeight);
                final boolean _tmp_2 = _cursor.isNull(_cursorIndexOfSize);
                final boolean _tmp_3 = _cursor.isNull(_cursorIndexOfLatitude);
                final boolean _tmp_4 = _cursor.isNull(_cursorIndexOfLatitudeRef);
                final boolean _tmp_5 = _cursor.isNull(_cursorIndexOfLongitude);
                final boolean _tmp_6 = _cursor.isNull(_cursorIndexOfLongitudeRef);
                final boolean _tmp_7 = _cursor.isNull(_cursorIndexOfHasHeading);
                final boolean _tmp_8 = _cursor.isNull(_cursorIndexOfZoomLevel);
                // The location object is null only when all nine of its columns are null; if even
                // one is set, the object is built and the null columns read as 0, 0.0 or '\0'
                // instead of staying null.
                if (_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = new PanoramaLocation();
                    _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
                    _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
                    _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
                    _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                    final char _tmp_9;
                    // A reference letter is stored as its integer character code and cast back to
                    // char, so a stored 78 becomes 'N'.
                    _tmp_9 = (char) (_cursor.getInt(_cursorIndexOfLatitudeRef));
                    _tmpInfo.setLatitudeRef(_tmp_9);
                    _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                    final char _tmp_10;
                    _tmp_10 = (char) (_cursor.getInt(_cursorIndexOfLongitudeRef));
                    _tmpInfo.setLongitudeRef(_tmp_10);
                    final boolean _tmp_11;
                    final int _tmp_12;
                    _tmp_12 = _cursor.getInt(_cursorIndexOfHasHeading);
                    // SQLite has no boolean type; any nonzero integer reads as true, and a null
                    // column reads as 0 and so as false.
                    _tmp_11 = _tmp_12 != 0;
                    _tmpInfo.setHasHeading(_tmp_11);
                    _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
                }
                final BlurRecord _tmpDimensions;
                final boolean _tmp_13 = _cursor.isNull(_cursorIndexOfBlurId);
                final boolean _tmp_14 = _cursor.isNull(_cursorIndexOfBlurApplicationDate);
                final boolean _tmp_15 = _cursor.isNull(_cursorIndexOfStatus);
                // The blur record is null only when blur id, application date and status are all
                // null; otherwise each field keeps its own null, unlike the location fields.
                if (_tmp_13 && _tmp_14 && _tmp_15) {
                    _tmpDimensions = null;
                } else {
                    _tmpDimensions = new BlurRecord();
                    final Long _tmp_16;
                    if (_cursor.isNull(_cursorIndexOfBlurId)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getLong(_cursorIndexOfBlurId);
                    }
                    _tmpDimensions.setBlurId(_tmp_16);
                    final Long _tmp_17;
                    if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                        _tmp_17 = null;
                    } else {
                        _tmp_17 = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
                    }
                    _tmpDimensions.setBlurApplicationDate(_tmp_17);
                    final Integer _tmp_18;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp_18 = null;
                    } else {
                        _tmp_18 = _cursor.getInt(_cursorIndexOfStatus);
                    }
                    final Boolean _tmp_19;
                    // Status is stored as an integer and becomes a Boolean: null stays null, 0
                    // gives false and any other value gives true, so 2 also reads as true.
                    if (_tmp_18 == null) {
                        _tmp_19 = null;
                    } else {
                        _tmp_19 = _tmp_18 != 0;
                    }
                    _tmpDimensions.setStatus(_tmp_19);
                }
                final AppliedNadir _tmpViewInfo;
                // The applied nadir object exists only when its one column is set, so the inner
                // null check always takes the getLong branch.
                if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
                    _tmpViewInfo = new AppliedNadir();
                    final Long _tmp_20;
                    if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                        _tmp_20 = null;
                    } else {
                        _tmp_20 = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                    }
                    _tmpViewInfo.setCurrentNadirId(_tmp_20);
                } else {
                    _tmpViewInfo = null;
                }
                final Panorama _item;
                _item = new Panorama();
                final Long _tmp_21;
                // Ids are boxed Longs so that a null column stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmp_21);
                final Long _tmp_22;
                if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getLong(_cursorIndexOfIdCustomPano);
                }
                _item.setIdCustomPano(_tmp_22);
                final String _tmp_23;
                // Strings come back as null when the column is null, with no check needed.
                _tmp_23 = _cursor.getString(_cursorIndexOfPanoId);
                _item.setPanoId(_tmp_23);
                final float _tmp_24;
                _tmp_24 = _cursor.getFloat(_cursorIndexOfHeading);
                _item.setHeading(_tmp_24);
                final boolean _tmp_25;
                final int _tmp_26;
                _tmp_26 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                _tmp_25 = _tmp_26 != 0;
                _item.setCoordinateSetted(_tmp_25);
                final String _tmp_27;
                _tmp_27 = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmp_27);
                final boolean _tmp_28;
                final int _tmp_29;
                _tmp_29 = _cursor.getInt(_cursorIndexOfRemote);
                _tmp_28 = _tmp_29 != 0;
                _item.setRemote(_tmp_28);
                final boolean _tmp_30;
                final int _tmp_31;
                _tmp_31 = _cursor.getInt(_cursorIndexOfSynched);
                _tmp_30 = _tmp_31 != 0;
                _item.setSynched(_tmp_30);
                _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
                _item.setFolder(_cursor.getString(_cursorIndexOfFolder));
                _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
                _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
                _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
                final boolean _tmp_32;
                final int _tmp_33;
                _tmp_33 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmp_32 = _tmp_33 != 0;
                _item.setElaborated(_tmp_32);
                final long _tmp_34;
                // The creation date is a primitive long, so a null column reads as 0.
                _tmp_34 = _cursor.getLong(_cursorIndexOfCreationDate);
                _item.setCreationDate(_tmp_34);
                _item.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
                _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
                final boolean _tmp_35;
                final int _tmp_36;
                _tmp_36 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmp_35 = _tmp_36 != 0;
                _item.setTourStarter(_tmp_35);
                final float _tmp_37;
                _tmp_37 = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _item.setStartingYaw(_tmp_37);
                final boolean _tmp_38;
                final int _tmp_39;
                _tmp_39 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmp_38 = _tmp_39 != 0;
                _item.setVisibleInCarousel(_tmp_38);
                _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPositionInCarousel));
                final Long _tmp_40;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmp_40 = null;
                } else {
                    _tmp_40 = _cursor.getLong(_cursorIndexOfGroupId);
                }
                _item.setGroupId(_tmp_40);
                final Long _tmp_41;
                if (_cursor.isNull(_cursorIndexOfLayerId)) {
                    _tmp_41 = null;
                } else {
                    _tmp_41 = _cursor.getLong(_cursorIndexOfLayerId);
                }
                _item.setLayerId(_tmp_41);
                final Long _tmp_42;
                if (_cursor.isNull(_cursorIndexOfNadirId)) {
                    _tmp_42 = null;
                } else {
                    _tmp_42 = _cursor.getLong(_cursorIndexOfNadirId);
                }
                _item.setNadirId(_tmp_42);
                // The embedded objects are attached last, after the scalar fields, and each may be
                // null as decided above.
                _item.setInfo(_tmpInfo);
                _item.setDimensions(_tmpDimensions);
                _item.setViewInfo(_tmpViewInfo);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
