package app.panorama.dao;

import android.database.Cursor;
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
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PanoramaDaoImpl implements PanoramaDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter panoramaInsertionAdapter;
    public final EntityInsertionAdapter otherPanoramaInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter panoramaDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter panoramaUpdateAdapter;
    public final SharedSQLiteStatement sharedStatement;
    public final SharedSQLiteStatement secondSharedStatement;

    @Override
    public Flowable<List<Panorama>> getCarouselPanoramasStream(long tourId) {

        // The inner joins drop any panorama whose group is missing or whose group points to no
        // tour. Rows come back sorted by carousel position, ascending, with ties in no fixed
        // order.
        final String sql = "SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = ? order by panoramas.panorama_position_in_carousel";

        // The query is acquired with one argument slot, matching the single placeholder in the
        // SQL. Adding a placeholder means raising this count and binding the new value.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);

        // SQLite argument indexes start at 1, not 0.
        statement.bindLong(1, tourId);

        // Room re-runs the query and emits a new list whenever any of these three tables changes,
        // so a write to groups or tours also refreshes this stream. Leaving a joined table out of
        // this array would stop changes to it from producing new emissions.
        return RxRoom.createFlowable(database, false, new String[]{"panoramas", "panoramas_groups", "tours"}, new Callable<List<Panorama>>() {

            // The shared query is given back to Room's pool only when this callable is
            // garbage-collected. It is not released after each call, because every re-run of the
            // query reuses the same bound statement.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<Panorama> call() throws Exception {
                // Create a cursor and iterate through it like normal
                Cursor cursor = DBUtil.query(PanoramaDaoImpl.getDatabase(PanoramaDaoImpl.this), statement, false);

                // The finally block closes the cursor even when a column lookup throws, so a
                // failed emission does not leak it.
                try {

                    // Each lookup throws if the named column is absent. Renaming a column in the
                    // entity without updating these strings makes every emission fail instead of
                    // silently reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_id");
                    final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_id_custom_pano");
                    final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_id_pano");
                    final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_heading");
                    final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_coordinate_setted");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_description");
                    final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_remote");
                    final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_synched");
                    final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_local_file_path");
                    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_folder");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_thumbnail_url");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_image_url");
                    final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_download_link");
                    final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_elaborated");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_creation_date");
                    final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_carousel_title");
                    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_copyright");
                    final int _cursorIndexOfStarter = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_tour_starter");
                    final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_starting_yaw");
                    final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_visible_in_carousel");
                    final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_position_in_carousel");
                    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_group_id");
                    final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_layer_id");
                    final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_nadir_id");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_height");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_size");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_latitude");
                    final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_latitude_ref");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_longitude");
                    final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_longitude_ref");
                    final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_geolocalized");
                    final int _cursorIndexOfPosHeading = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_posHeading");
                    final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_blur_id");
                    final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_blur_application_date");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_status");
                    final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(cursor, "panorama_current_applied_nadir_id");
                    // The list is pre-sized to the row count. An empty result gives an empty list,
                    // not null.
                    final List<Panorama> _result = new ArrayList<>(cursor.getCount());
                    // Every row becomes exactly one Panorama. The nested objects are built first
                    // and attached at the end.
                    while (cursor.moveToNext()) {
                        final PanoramaLocation _tmpInfo;
                        // The location object is built unless every one of these nine columns is
                        // NULL, so a row with at least one non-NULL value gets an object, and the
                        // still-NULL columns read back as 0 or 0.0 from the cursor.
                        if (!(cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfSize) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLatitudeRef) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfLongitudeRef) && cursor.isNull(_cursorIndexOfGeolocalized) && cursor.isNull(_cursorIndexOfPosHeading))) {
                            _tmpInfo = new PanoramaLocation();
                            _tmpInfo.setHeading(cursor.getInt(_cursorIndexOfWidth));
                            _tmpInfo.setTilt(cursor.getInt(_cursorIndexOfHeight));
                            _tmpInfo.setRotation(cursor.getInt(_cursorIndexOfSize));
                            _tmpInfo.setLatitude(cursor.getDouble(_cursorIndexOfLatitude));
                            // The ref columns store a character as its integer code, and the cast
                            // turns it back. A NULL read here becomes the char with code 0.
                            _tmpInfo.setLatitudeRef((char) (cursor.getInt(_cursorIndexOfLatitudeRef)));
                            _tmpInfo.setLongitude(cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpInfo.setLongitudeRef((char) (cursor.getInt(_cursorIndexOfLongitudeRef)));
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfGeolocalized);
                            // Any non-zero integer is taken as true.
                            _tmpInfo.setHasHeading(_tmp != 0);
                            _tmpInfo.setZoomLevel(cursor.getFloat(_cursorIndexOfPosHeading));
                        } else {
                            _tmpInfo = null;
                        }
                        final BlurRecord _tmpDimensions;
                        // The blur record is null only when all three blur columns are NULL.
                        // Unlike the location columns, each field here keeps its own NULL as a
                        // Java null rather than collapsing it to zero.
                        if (!(cursor.isNull(_cursorIndexOfBlurId) && cursor.isNull(_cursorIndexOfBlurApplicationDate) && cursor.isNull(_cursorIndexOfStatus))) {
                            _tmpDimensions = new BlurRecord();
                            final Long _tmpBlurId;
                            if (cursor.isNull(_cursorIndexOfBlurId)) {
                                _tmpBlurId = null;
                            } else {
                                _tmpBlurId = cursor.getLong(_cursorIndexOfBlurId);
                            }
                            _tmpDimensions.setBlurId(_tmpBlurId);
                            final Long _tmpBlurApplicationDate;
                            if (cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                                _tmpBlurApplicationDate = null;
                            } else {
                                _tmpBlurApplicationDate = cursor.getLong(_cursorIndexOfBlurApplicationDate);
                            }
                            _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
                            final Boolean _tmpStatus;
                            final Integer _tmp_1;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getInt(_cursorIndexOfStatus);
                            }
                            // Three-state mapping: NULL stays null, 0 becomes false, and any other
                            // integer becomes true. So a stored 2 reads as true, the same as 1.
                            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
                            _tmpDimensions.setStatus(_tmpStatus);
                        } else {
                            _tmpDimensions = null;
                        }
                        final AppliedNadir _tmpViewInfo;
                        // The applied-nadir object exists only when its single id column is
                        // non-NULL. The isNull check inside therefore always takes the getLong
                        // branch.
                        if (!(cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
                            _tmpViewInfo = new AppliedNadir();
                            final Long _tmpCurrentNadirId;
                            if (cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                                _tmpCurrentNadirId = null;
                            } else {
                                _tmpCurrentNadirId = cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
                            }
                            _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
                        } else {
                            _tmpViewInfo = null;
                        }
                        final Panorama _item;
                        _item = new Panorama();
                        final Long _tmpId;
                        // The id columns use boxed Long, so a NULL stays null instead of becoming
                        // 0.
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpIdCustomPano;
                        if (cursor.isNull(_cursorIndexOfIdCustomPano)) {
                            _tmpIdCustomPano = null;
                        } else {
                            _tmpIdCustomPano = cursor.getLong(_cursorIndexOfIdCustomPano);
                        }
                        _item.setIdCustomPano(_tmpIdCustomPano);
                        final String _tmpPanoId;
                        // getString returns null for a NULL column, so these text fields can be
                        // null with no extra check.
                        _tmpPanoId = cursor.getString(_cursorIndexOfPanoId);
                        _item.setPanoId(_tmpPanoId);
                        final float _tmpHeading;
                        _tmpHeading = cursor.getFloat(_cursorIndexOfHeading);
                        _item.setHeading(_tmpHeading);
                        final boolean _tmpCoordinateSetted;
                        final int _tmp_2;
                        // Non-nullable boolean columns are stored as integers. A NULL would read
                        // as 0, which means false.
                        _tmp_2 = cursor.getInt(_cursorIndexOfCoordinateSetted);
                        _tmpCoordinateSetted = _tmp_2 != 0;
                        _item.setCoordinateSetted(_tmpCoordinateSetted);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final boolean _tmpRemote;
                        final int _tmp_3;
                        _tmp_3 = cursor.getInt(_cursorIndexOfRemote);
                        _tmpRemote = _tmp_3 != 0;
                        _item.setRemote(_tmpRemote);
                        final boolean _tmpSynched;
                        final int _tmp_4;
                        _tmp_4 = cursor.getInt(_cursorIndexOfSynched);
                        _tmpSynched = _tmp_4 != 0;
                        _item.setSynched(_tmpSynched);
                        final String _tmpLocalFilePath;
                        _tmpLocalFilePath = cursor.getString(_cursorIndexOfLocalFilePath);
                        _item.setLocalFilePath(_tmpLocalFilePath);
                        final String _tmpFolder;
                        _tmpFolder = cursor.getString(_cursorIndexOfFolder);
                        _item.setFolder(_tmpFolder);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
                        _item.setThumbnailUrl(_tmpThumbnailUrl);
                        final String _tmpImageUrl;
                        _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                        _item.setImageUrl(_tmpImageUrl);
                        final String _tmpDownloadLink;
                        _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
                        _item.setDownloadLink(_tmpDownloadLink);
                        final boolean _tmpElaborated;
                        final int _tmp_5;
                        _tmp_5 = cursor.getInt(_cursorIndexOfElaborated);
                        _tmpElaborated = _tmp_5 != 0;
                        _item.setElaborated(_tmpElaborated);
                        final long _tmpCreationDate;
                        // A primitive long is used here, so a NULL creation date becomes 0.
                        _tmpCreationDate = cursor.getLong(_cursorIndexOfCreationDate);
                        _item.setCreationDate(_tmpCreationDate);
                        final String _tmpCarouselTitle;
                        _tmpCarouselTitle = cursor.getString(_cursorIndexOfCarouselTitle);
                        _item.setCarouselTitle(_tmpCarouselTitle);
                        final String _tmpCopyright;
                        _tmpCopyright = cursor.getString(_cursorIndexOfCopyright);
                        _item.setCopyright(_tmpCopyright);
                        final boolean _tmpTourStarter;
                        final int _tmp_6;
                        _tmp_6 = cursor.getInt(_cursorIndexOfStarter);
                        _tmpTourStarter = _tmp_6 != 0;
                        _item.setTourStarter(_tmpTourStarter);
                        final float _tmpStartingYaw;
                        _tmpStartingYaw = cursor.getFloat(_cursorIndexOfStartingYaw);
                        _item.setStartingYaw(_tmpStartingYaw);
                        final boolean _tmpVisibleInCarousel;
                        final int _tmp_7;
                        _tmp_7 = cursor.getInt(_cursorIndexOfVisibleInCarousel);
                        _tmpVisibleInCarousel = _tmp_7 != 0;
                        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
                        final int _tmpPositionInCarousel;
                        // Carousel position is a primitive int, so a NULL reads as 0 and sorts
                        // first in the ORDER BY above.
                        _tmpPositionInCarousel = cursor.getInt(_cursorIndexOfPositionInCarousel);
                        _item.setPositionInCarousel(_tmpPositionInCarousel);
                        final Long _tmpPanoramaGroupId;
                        // Group, layer and nadir ids stay null when unset. The join already makes
                        // the group id non-NULL for the rows returned here.
                        if (cursor.isNull(_cursorIndexOfGroupId)) {
                            _tmpPanoramaGroupId = null;
                        } else {
                            _tmpPanoramaGroupId = cursor.getLong(_cursorIndexOfGroupId);
                        }
                        _item.setGroupId(_tmpPanoramaGroupId);
                        final Long _tmpPanoramaLayerId;
                        if (cursor.isNull(_cursorIndexOfLayerId)) {
                            _tmpPanoramaLayerId = null;
                        } else {
                            _tmpPanoramaLayerId = cursor.getLong(_cursorIndexOfLayerId);
                        }
                        _item.setLayerId(_tmpPanoramaLayerId);
                        final Long _tmpPanoramaNadirId;
                        if (cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpPanoramaNadirId = null;
                        } else {
                            _tmpPanoramaNadirId = cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _item.setNadirId(_tmpPanoramaNadirId);
                        // The nested objects are attached after the scalar fields. Any of the
                        // three may be null, depending on the NULL checks above.
                        _item.setInfo(_tmpInfo);
                        _item.setDimensions(_tmpDimensions);
                        _item.setViewInfo(_tmpViewInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }

}
