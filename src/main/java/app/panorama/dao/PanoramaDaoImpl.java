package app.panorama.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.model5.TourLocation;
import app.room.tour.PanoramaEntry;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Room data-access implementation for the `panoramas` table. All adapters and shared statements
 * are built once in the constructor against the same database, and each one keeps its own prepared
 * statement for reuse.
 */
public final class PanoramaDaoImpl implements PanoramaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Panorama> __insertionAdapterOfPanorama;

  public final EntityInsertionAdapter<Panorama> __insertionAdapterOfPanorama_1;

  public final EntityDeletionOrUpdateAdapter<Panorama> __deletionAdapterOfPanorama;

  public final EntityDeletionOrUpdateAdapter<Panorama> __updateAdapterOfPanorama;

  public final SharedSQLiteStatement __preparedStmtOfUpdate_panorama_heading;

  public final SharedSQLiteStatement __preparedStmtOfUpdate_panorama_group_id;

  public final SharedSQLiteStatement __preparedStmtOfUpdate_panorama_elaborated;

  public PanoramaDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanorama = new EntityInsertionAdapter<Panorama>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that hits a key conflict fail with an exception and leave the
        // existing row as it is. This is the difference from the REPLACE adapter that follows. The
        // order and count of columns (37) must stay in step with the bind indexes.
        return "INSERT OR ABORT INTO `panoramas`(`panorama_id`,`panorama_id_custom_pano`,`panorama_id_pano`,`panorama_heading`,`panorama_coordinate_setted`,`panorama_description`,`panorama_remote`,`panorama_synched`,`panorama_local_file_path`,`panorama_folder`,`panorama_thumbnail_url`,`panorama_image_url`,`panorama_download_link`,`panorama_elaborated`,`panorama_creation_date`,`panorama_carousel_title`,`panorama_copyright`,`panorama_tour_starter`,`panorama_starting_yaw`,`panorama_visible_in_carousel`,`panorama_position_in_carousel`,`panorama_group_id`,`panorama_layer_id`,`panorama_nadir_id`,`panorama_width`,`panorama_height`,`panorama_size`,`panorama_latitude`,`panorama_latitude_ref`,`panorama_longitude`,`panorama_longitude_ref`,`panorama_geolocalized`,`panorama_posHeading`,`panorama_blur_id`,`panorama_blur_application_date`,`panorama_status`,`panorama_current_applied_nadir_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Panorama value) {
        // A null id binds NULL, which lets SQLite assign the rowid when `panorama_id` is an
        // integer primary key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCustomPano() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCustomPano());
        }
        if (value.getPanoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoId());
        }
        // Heading and starting yaw are primitive doubles and are always bound, never NULL.
        stmt.bindDouble(4, value.getHeading());
        // Booleans are stored as integers, 1 for true and 0 for false. The same mapping is used
        // for every flag in this binder.
        final int _tmp;
        _tmp = value.isCoordinateSetted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.isRemote() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSynched() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalFilePath());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFolder());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        if (value.getDownloadLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDownloadLink());
        }
        final int _tmp_3;
        _tmp_3 = value.isElaborated() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // The creation date is a primitive long and is always bound, so an unset value stores 0,
        // not NULL.
        stmt.bindLong(15, value.getCreationDate());
        if (value.getCarouselTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCarouselTitle());
        }
        if (value.getCopyright() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCopyright());
        }
        final int _tmp_4;
        _tmp_4 = value.isTourStarter() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindDouble(19, value.getStartingYaw());
        final int _tmp_5;
        _tmp_5 = value.isVisibleInCarousel() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        // The carousel position is primitive, so it always has a value. The default is 0 unless
        // the entity sets one.
        stmt.bindLong(21, value.getPositionInCarousel());
        if (value.getGroupId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGroupId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLayerId());
        }
        if (value.getNadirId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getNadirId());
        }
        // The location is embedded across columns 25 to 33. When it is absent, all nine are bound
        // as NULL, so a null location and a zeroed one stay distinguishable on read. The
        // location's own fields are primitives and can never be NULL one at a time.
        final PanoramaLocation _tmpPanorama_location = value.getInfo();
        if (_tmpPanorama_location != null) {
          stmt.bindLong(25, _tmpPanorama_location.getWidth());
          stmt.bindLong(26, _tmpPanorama_location.getHeight());
          stmt.bindLong(27, _tmpPanorama_location.getSize());
          stmt.bindDouble(28, _tmpPanorama_location.getLatitude());
          stmt.bindLong(29, _tmpPanorama_location.getLatitudeRef());
          stmt.bindDouble(30, _tmpPanorama_location.getLongitude());
          stmt.bindLong(31, _tmpPanorama_location.getLongitudeRef());
          final int _tmp_6;
          _tmp_6 = _tmpPanorama_location.isGeolocalized() ? 1 : 0;
          stmt.bindLong(32, _tmp_6);
          stmt.bindDouble(33, _tmpPanorama_location.getPosHeading());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The blur record is embedded in columns 34 to 36. A missing record binds all three as
        // NULL. A present record can still have any single field NULL, so an absent record and an
        // empty one store the same values.
        final BlurRecord _tmpPanorama_blur = value.getDimensions();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getBlurApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getBlurApplicationDate());
          }
          // The nullable Boolean status is stored as 1, 0 or NULL. A null status stays NULL and is
          // not coerced to false.
          final Integer _tmp_7;
          final Boolean _tmpPanorama_status;
          _tmpPanorama_status = _tmpPanorama_blur.getStatus();
          if (_tmpPanorama_status == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpPanorama_status ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_7);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // Only the nadir id of the applied nadir is persisted, in column 37. A missing nadir and
        // one with a null id both store NULL.
        final AppliedNadir _tmpCurrent_applied_nadir = value.getViewInfo();
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getCurrentNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getCurrentNadirId());
          }
        } else {
          stmt.bindNull(37);
        }
      }
    };
    // This binder is identical to the one above it, and the two must be kept identical. Only the
    // conflict clause in the SQL differs.
    this.__insertionAdapterOfPanorama_1 = new EntityInsertionAdapter<Panorama>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row that conflicts on a unique key before inserting. Columns not
        // supplied by the entity are therefore lost, not merged. The column order and the 37
        // placeholders must match the bind indexes below exactly.
        return "INSERT OR REPLACE INTO `panoramas`(`panorama_id`,`panorama_id_custom_pano`,`panorama_id_pano`,`panorama_heading`,`panorama_coordinate_setted`,`panorama_description`,`panorama_remote`,`panorama_synched`,`panorama_local_file_path`,`panorama_folder`,`panorama_thumbnail_url`,`panorama_image_url`,`panorama_download_link`,`panorama_elaborated`,`panorama_creation_date`,`panorama_carousel_title`,`panorama_copyright`,`panorama_tour_starter`,`panorama_starting_yaw`,`panorama_visible_in_carousel`,`panorama_position_in_carousel`,`panorama_group_id`,`panorama_layer_id`,`panorama_nadir_id`,`panorama_width`,`panorama_height`,`panorama_size`,`panorama_latitude`,`panorama_latitude_ref`,`panorama_longitude`,`panorama_longitude_ref`,`panorama_geolocalized`,`panorama_posHeading`,`panorama_blur_id`,`panorama_blur_application_date`,`panorama_status`,`panorama_current_applied_nadir_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Panorama value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCustomPano() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCustomPano());
        }
        if (value.getPanoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoId());
        }
        stmt.bindDouble(4, value.getHeading());
        final int _tmp;
        _tmp = value.isCoordinateSetted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.isRemote() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSynched() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalFilePath());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFolder());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        if (value.getDownloadLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDownloadLink());
        }
        final int _tmp_3;
        _tmp_3 = value.isElaborated() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getCreationDate());
        if (value.getCarouselTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCarouselTitle());
        }
        if (value.getCopyright() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCopyright());
        }
        final int _tmp_4;
        _tmp_4 = value.isTourStarter() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindDouble(19, value.getStartingYaw());
        final int _tmp_5;
        _tmp_5 = value.isVisibleInCarousel() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getPositionInCarousel());
        if (value.getGroupId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGroupId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLayerId());
        }
        if (value.getNadirId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getNadirId());
        }
        final PanoramaLocation _tmpPanorama_location = value.getInfo();
        if (_tmpPanorama_location != null) {
          stmt.bindLong(25, _tmpPanorama_location.getWidth());
          stmt.bindLong(26, _tmpPanorama_location.getHeight());
          stmt.bindLong(27, _tmpPanorama_location.getSize());
          stmt.bindDouble(28, _tmpPanorama_location.getLatitude());
          stmt.bindLong(29, _tmpPanorama_location.getLatitudeRef());
          stmt.bindDouble(30, _tmpPanorama_location.getLongitude());
          stmt.bindLong(31, _tmpPanorama_location.getLongitudeRef());
          final int _tmp_6;
          _tmp_6 = _tmpPanorama_location.isGeolocalized() ? 1 : 0;
          stmt.bindLong(32, _tmp_6);
          stmt.bindDouble(33, _tmpPanorama_location.getPosHeading());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final BlurRecord _tmpPanorama_blur = value.getDimensions();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getBlurApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getBlurApplicationDate());
          }
          final Integer _tmp_7;
          final Boolean _tmpPanorama_status;
          _tmpPanorama_status = _tmpPanorama_blur.getStatus();
          if (_tmpPanorama_status == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpPanorama_status ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_7);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final AppliedNadir _tmpCurrent_applied_nadir = value.getViewInfo();
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getCurrentNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getCurrentNadirId());
          }
        } else {
          stmt.bindNull(37);
        }
      }
    };
    // Deletes by primary key only, and no other field is read. An entity with a null id binds NULL
    // and deletes nothing.
    this.__deletionAdapterOfPanorama = new EntityDeletionOrUpdateAdapter<Panorama>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `panoramas` WHERE `panorama_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Panorama value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The binder mirrors the insert binders for parameters 1 to 37 and adds the id as parameter
    // 38.
    this.__updateAdapterOfPanorama = new EntityDeletionOrUpdateAdapter<Panorama>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes `panorama_id` again from parameter 1, so an update can overwrite the
        // key itself. OR ABORT makes a constraint violation fail this statement and undo only its
        // own changes.
        return "UPDATE OR ABORT `panoramas` SET `panorama_id` = ?,`panorama_id_custom_pano` = ?,`panorama_id_pano` = ?,`panorama_heading` = ?,`panorama_coordinate_setted` = ?,`panorama_description` = ?,`panorama_remote` = ?,`panorama_synched` = ?,`panorama_local_file_path` = ?,`panorama_folder` = ?,`panorama_thumbnail_url` = ?,`panorama_image_url` = ?,`panorama_download_link` = ?,`panorama_elaborated` = ?,`panorama_creation_date` = ?,`panorama_carousel_title` = ?,`panorama_copyright` = ?,`panorama_tour_starter` = ?,`panorama_starting_yaw` = ?,`panorama_visible_in_carousel` = ?,`panorama_position_in_carousel` = ?,`panorama_group_id` = ?,`panorama_layer_id` = ?,`panorama_nadir_id` = ?,`panorama_width` = ?,`panorama_height` = ?,`panorama_size` = ?,`panorama_latitude` = ?,`panorama_latitude_ref` = ?,`panorama_longitude` = ?,`panorama_longitude_ref` = ?,`panorama_geolocalized` = ?,`panorama_posHeading` = ?,`panorama_blur_id` = ?,`panorama_blur_application_date` = ?,`panorama_status` = ?,`panorama_current_applied_nadir_id` = ? WHERE `panorama_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Panorama value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdCustomPano() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdCustomPano());
        }
        if (value.getPanoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoId());
        }
        stmt.bindDouble(4, value.getHeading());
        final int _tmp;
        _tmp = value.isCoordinateSetted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.isRemote() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSynched() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalFilePath());
        }
        if (value.getFolder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFolder());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnailUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
        if (value.getDownloadLink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDownloadLink());
        }
        final int _tmp_3;
        _tmp_3 = value.isElaborated() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getCreationDate());
        if (value.getCarouselTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCarouselTitle());
        }
        if (value.getCopyright() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCopyright());
        }
        final int _tmp_4;
        _tmp_4 = value.isTourStarter() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        stmt.bindDouble(19, value.getStartingYaw());
        final int _tmp_5;
        _tmp_5 = value.isVisibleInCarousel() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        stmt.bindLong(21, value.getPositionInCarousel());
        if (value.getGroupId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getGroupId());
        }
        if (value.getLayerId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLayerId());
        }
        if (value.getNadirId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getNadirId());
        }
        final PanoramaLocation _tmpPanorama_location = value.getInfo();
        if (_tmpPanorama_location != null) {
          stmt.bindLong(25, _tmpPanorama_location.getWidth());
          stmt.bindLong(26, _tmpPanorama_location.getHeight());
          stmt.bindLong(27, _tmpPanorama_location.getSize());
          stmt.bindDouble(28, _tmpPanorama_location.getLatitude());
          stmt.bindLong(29, _tmpPanorama_location.getLatitudeRef());
          stmt.bindDouble(30, _tmpPanorama_location.getLongitude());
          stmt.bindLong(31, _tmpPanorama_location.getLongitudeRef());
          final int _tmp_6;
          _tmp_6 = _tmpPanorama_location.isGeolocalized() ? 1 : 0;
          stmt.bindLong(32, _tmp_6);
          stmt.bindDouble(33, _tmpPanorama_location.getPosHeading());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        final BlurRecord _tmpPanorama_blur = value.getDimensions();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getBlurApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getBlurApplicationDate());
          }
          final Integer _tmp_7;
          final Boolean _tmpPanorama_status;
          _tmpPanorama_status = _tmpPanorama_blur.getStatus();
          if (_tmpPanorama_status == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpPanorama_status ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_7);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        final AppliedNadir _tmpCurrent_applied_nadir = value.getViewInfo();
        // Parameters 34 to 37 follow the same NULL rules as in the insert binders, so rows written
        // by either path read back the same.
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getCurrentNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getCurrentNadirId());
          }
        } else {
          stmt.bindNull(37);
        }
        // Parameter 38 feeds the WHERE clause and repeats the id already bound at 1. A null id
        // matches no row, because `= NULL` is never true in SQL, so the update then changes
        // nothing and returns zero.
        if (value.getId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getId());
        }
      }
    };
    // Shared statements are acquired and released per use. The tour id must be bound each time
    // before execution.
    this.__preparedStmtOfUpdate_panorama_heading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the heading to 0 for every panorama whose group belongs to the tour bound as
        // parameter 1. Panoramas with a null group never join, so they are left alone. A tour id
        // with no groups updates no rows.
        final String _query = "UPDATE panoramas SET panorama_heading = 0 WHERE panoramas.panorama_id IN (SELECT panoramas.panorama_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_panorama_group_id = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every panorama from the old group (parameter 2) to the new group (parameter 1).
        // Because `= ?` never matches NULL, panoramas with no group cannot be selected by binding
        // null as the old id.
        final String _query = "UPDATE panoramas SET panorama_group_id = ? WHERE panoramas.panorama_group_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_panorama_elaborated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the flag, stored as 1 or 0 like the other booleans. Parameter 2 is the
        // panorama id.
        final String _query = "UPDATE panoramas SET panorama_elaborated = ? WHERE panorama_id = ?";
        return _query;
      }
    };
  }

  // Gives the database of a DAO to the callables built elsewhere in this class.
  public static RoomDatabase getDb(PanoramaDaoImpl dao) {
    return dao.__db;
  }

  @Override
  public LiveData<List<Panorama>> getGeolocalizedPanoramas(final long idTour) {
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);

    // The LiveData re-runs the query whenever any of the three joined tables is invalidated.
    // Leaving a table out of this array would make the list go stale when only that table changes.
    // The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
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
          final int _cursorIndexOfCurrentNadir = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The list is presized to the row count. An empty result yields an empty list, never
          // null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          // Rows come back in SQLite's join order because the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpInfo;
            // The embedded PanoramaLocation is null only when every one of its nine columns is
            // NULL. If even one column holds a value, a location is built and the NULL columns
            // read as 0 or 0.0.
            if (((_cursor.isNull(_cursorIndexOfWidth)) && (_cursor.isNull(_cursorIndexOfHeight)) && (_cursor.isNull(_cursorIndexOfSize)) && (_cursor.isNull(_cursorIndexOfLatitude)) && (_cursor.isNull(_cursorIndexOfLatitudeRef)) && (_cursor.isNull(_cursorIndexOfLongitude)) && (_cursor.isNull(_cursorIndexOfLongitudeRef)) && (_cursor.isNull(_cursorIndexOfGeolocalized)) && (_cursor.isNull(_cursorIndexOfPosHeading)))) {
              _tmpInfo = null;
            } else {
              _tmpInfo = new PanoramaLocation();
              // The location fields are read from columns whose names do not match them: heading
              // from panorama_width, tilt from panorama_height, rotation from panorama_size, and
              // zoom level from panorama_posHeading. Each index must stay paired with its setter
              // exactly as written here.
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer character codes and cast back to char.
              // A NULL column becomes the char with code 0.
              _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // The hasHeading flag comes from panorama_geolocalized. Any nonzero value counts as
              // true.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            Long _tmpBlurId;
            if (_cursor.isNull(_cursorIndexOfBlurId)) {
              _tmpBlurId = null;
            } else {
              _tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);
            }
            Long _tmpBlurApplicationDate;
            if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
              _tmpBlurApplicationDate = null;
            } else {
              _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
            }
            Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Status is a three-state value. NULL stays null, 0 becomes false and any other
            // integer becomes true. For example, 2 becomes true.
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
            final BlurRecord _tmpDimensions;
            // BlurRecord is built when at least one of its three columns is non-null, and any NULL
            // fields stay null inside it. The nullable values are read first so that they can be
            // reused here.
            if (((_cursor.isNull(_cursorIndexOfBlurId)) && (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) && (_cursor.isNull(_cursorIndexOfStatus)))) {
              _tmpDimensions = null;
            } else {
              _tmpDimensions = new BlurRecord();
              _tmpDimensions.setBlurId(_tmpBlurId);
              _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // AppliedNadir exists only when panorama_current_applied_nadir_id is non-null, so the
            // inner null check never takes its null branch.
            if (! _cursor.isNull(_cursorIndexOfCurrentNadir)) {
              _tmpViewInfo = new AppliedNadir();
              Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadir)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadir);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpViewInfo = null;
            }
            final Panorama _item = new Panorama();
            Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            // A NULL in a primitive column such as heading, the boolean flags, the creation date
            // or the carousel position reads as 0 or false, not null.
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            // The group, layer and nadir ids keep NULL as null because they are boxed Longs.
            Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            _item.setInfo(_tmpInfo);
            _item.setDimensions(_tmpDimensions);
            _item.setViewInfo(_tmpViewInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a missing column, which makes
          // getColumnIndexOrThrow throw, does not leak it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<Panorama>> getTourPanoramas(final long t_id) {
    final String _sql = "SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // The LiveData re-runs the query whenever any of these three tables changes; a table added to
    // the join must also be listed here, or its changes will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Runs on each invalidation, reusing the one bound statement, so the statement must stay
        // unreleased while the LiveData can still query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
          // Sized from the cursor count; a tour with no panoramas gives an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpLocation;
            // The embedded location is built only when at least one of its nine columns is
            // non-null; a row with all of them null yields a null location, not an empty object.
            // Once built, null columns among the others read as 0 or 0.0 through the primitive
            // getters.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The reference letter is stored as an integer code and cast back to a char; a value
              // above 65535 would wrap when cast.
              _tmpLocation.setLatitudeRef((char)(_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.setLongitudeRef((char)(_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              // SQLite has no boolean type, so any non-zero integer reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record is null only when blur id, application date and status are all null;
            // otherwise each of its fields keeps its own null, so a record can exist with some
            // fields unset.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                _tmpBlurId = null;
              } else {
                _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpBlurId);
              final Long _tmpAppliedDate;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                _tmpAppliedDate = null;
              } else {
                _tmpAppliedDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
              }
              _tmpBlurRecord.setBlurApplicationDate(_tmpAppliedDate);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              final Boolean _tmpStatus;
              // Status is a three-state value: null stays null, 0 is false, any other integer is
              // true.
              if(_tmp_1 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmpStatus);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has one column, so it exists exactly when that column is non-null;
            // the inner null check below can then never take its null branch.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpNadirId = null;
              } else {
                _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // The id is read as a nullable Long so a row without an id maps to null rather than 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpPanoramaId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpIdPano;
            // Text columns are read as they are; a null column gives a null string.
            _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setPanoId(_tmpIdPano);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnail);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreation;
            // A null creation date reads as 0 because the value is a primitive long.
            _tmpCreation = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpCreation);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpIsTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpIsTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpIsTourStarter);
            final float _tmpStartingCameraRotationYaw;
            _tmpStartingCameraRotationYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
            _item.setStartingYaw(_tmpStartingCameraRotationYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            // A null carousel position reads as 0, the same as the first position.
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpPanoramaGroupId;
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
            final Long _tmpNadir_id;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadir_id = null;
            } else {
              _tmpNadir_id = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.setNadirId(_tmpNadir_id);
            // The embedded objects are attached last, after all plain fields are set, and may each
            // be null as decided above.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is garbage-collected, because
      // every re-query needs it while the LiveData lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countUnelaboratedPanoramas(final long t_id) {
    // Counts only rows with the elaborated flag exactly 0; a tour with none gives 0, not null,
    // since COUNT always returns one row.
    final String _sql = "SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_elaborated = 0 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // Recounts whenever panoramas, groups or tours change, so the count follows elaboration flags
    // and group moves.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          final Integer _result;
          // COUNT always produces a row, so the null branch only guards against an empty cursor.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot query: it runs on the calling thread and does not track later changes.
   */
  @Override
  public List<Long> getRemoteCustomPanoIdList(final long t_id) {

    // Returns the custom pano id of every remote panorama in the tour; rows where that id is null
    // are kept as null entries, and duplicates are not removed.
    final String _sql = "SELECT panoramas.panorama_id_custom_pano from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where panoramas.panorama_remote = 1 and tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, t_id);
    // Throws when called inside a suspending transaction, where a blocking query on this thread is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      // Unlike the LiveData queries, this statement is used once, so it is released as soon as the
      // cursor closes.
      _statement.release();
    }
  }

  // Geolocalized panoramas of the given tour, observed as live data.
  @Override
  public LiveData<List<Panorama>> getGeolocalizedPanoramasLive(final long tourId) {
    // A panorama appears only if its group belongs to the tour and its geolocalized flag is
    // exactly 1; a row with that column null is left out.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The query re-runs whenever any of the three joined tables changes; dropping one here would
    // leave observers stale after writes to it. The false flag means the query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours"}, false, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // Each invalidation runs this again with the same bound tourId; the cursor is closed in
        // the finally block even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Every column name is resolved once per query, before the loop; a missing column throws
          // here rather than yielding wrong values later.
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
          // The list is sized from the row count; an empty result gives an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            // Embedded objects stay null when all of their columns are null.
            final PanoramaLocation _tmpLocation;
            // Because the geolocalized filter requires that column to be 1, this branch cannot be
            // taken for rows of this query, so the location is always built.
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new PanoramaLocation();
              // Once built, null columns inside the location read as zero, for example a null
              // width becomes 0 and a null latitude 0.0, since primitive getters are used.
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer code points and narrowed to char, so a
              // stored 78 comes back as 'N'.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Any non-zero integer counts as true, not just 1.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record is created if at least one of its three columns holds a value; each
            // field then keeps its own null.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              // Status stays tri-state: null stays null, 0 is false, any other integer is true.
              _tmpBlurRecord.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
            } else {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // Only one column backs the applied nadir, so the inner null check below always takes
            // the non-null path.
            if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpAppliedNadir = null;
            }
            _item = new Panorama();
            final Long _tmpId;
            // Nullable id columns map to boxed Long so a missing value stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // Text columns pass through as they are, so a null column gives a null string.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            // Heading, yaw and position are primitives, so null values in these columns read as 0.
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_1;
            // Boolean columns are stored as integers; a null column reads as 0 and becomes false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_3 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // Creation date is a primitive long, so a null column gives 0 rather than null.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached after the scalar fields and may each be null, as
            // decided above.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

    @SuppressWarnings("deprecation")
    @Override
    public io.reactivex.Maybe<Panorama> findNextPanorama(final long panoramaId) {
        // The subquery finds the carousel position of the given panorama, and the outer query
        // takes the row with the smallest position strictly greater than it. If the id does not
        // exist, the subquery yields NULL, the comparison is never true, and no row comes back.
        // Rows sharing the same position as the given one are skipped, not returned. Only
        // panoramas of the given panorama's tour are considered.
        final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas_groups.panoramas_group_tour_id = (SELECT panoramas_groups.panoramas_group_tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas.panorama_id = ?) AND panoramas.panorama_position_in_carousel > (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = ?) ORDER BY panoramas.panorama_position_in_carousel LIMIT 1";
        // The query holds two bound arguments, both the panorama id. The acquired query object
        // is returned to Room's shared pool by release, so it must not be touched after that.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        query.bindLong(_argIndex, panoramaId);
        _argIndex = 2;
        query.bindLong(_argIndex, panoramaId);
        // Querying is deferred into a Callable, so no __db work happens when this method
        // returns. The cursor is opened only when call runs.
        return io.reactivex.Maybe.fromCallable(new Callable<Panorama>() {
            @Override
            public void finalize() {
                query.release();
            }

            @SuppressWarnings("deprecation")
            @Override
            public Panorama call() throws Exception {
                // The false argument means no cancellation signal is passed to the query.
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.this.__db, query, false);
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
        __db.assertNotSuspendingTransaction();
        // The query runs right away. Unlike findNextPanorama, nothing is deferred.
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

  @Override
  public Flowable<Panorama> getPanoramaStream(long panId) {
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
    // The statement is taken from Room's shared pool sized for one bound argument. The stream
    // below keeps it for its whole life, so it is not released after the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panId);
    // The stream re-runs the callable whenever the panoramas table is invalidated, so every write
    // to that table triggers a fresh read. The false flag means the read is not wrapped in a
    // transaction.
    return RxRoom.createFlowable(__db, new String[]{"panoramas"}, new Callable<Panorama>() {
      // The query stays bound for the stream's lifetime and is released with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Panorama call() throws Exception {
        // The query goes through the same database held in the __db field. Each re-run opens a new
        // cursor, which the finally block closes.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name, not position, so a missing column throws here instead
          // of silently mapping the wrong data.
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
          // Only the first row is read. No row gives a null result, and RxRoom does not emit null
          // values, so the stream stays silent until a matching row exists.
          if(_cursor.moveToFirst()) {
            // Embedded objects stay null when all of their columns are null.
            final PanoramaLocation _tmpInfo;
            // One non-null column is enough to build the object. Any of its other columns that are
            // NULL are then read by getInt, getDouble or getFloat as zero, not null.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference character is stored as its integer code. For example, a stored 78
              // becomes the char 'N'.
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Any nonzero stored value counts as true, not just 1.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // Unlike the location object, each blur field keeps its own null. A record with only
            // an id has a null date and a null status.
            if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Status is three-state: NULL stays null, 0 is false, and any other value is true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }  else  {
              _tmpDimensions = null;
            }
            final AppliedNadir _tmpViewInfo;
            final boolean _tmp_2;
            // This object has a single column, so a NULL there always means no object rather than
            // an object with a null id.
            _tmp_2 = _cursor.isNull(_cursorIndexOfCurrentAppliedNadirId);
            if (_tmp_2) {
              _tmpViewInfo = null;
            }  else  {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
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
            // A NULL text column gives a null String, which is passed straight to the setter.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _result.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            // For primitive fields, a NULL column reads as 0, 0.0 or false. The model cannot tell
            // a missing value from a stored zero.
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_4 != 0;
            _result.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_5 != 0;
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
            // A NULL creation date reads as 0.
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
            // Identifier columns are boxed so that a NULL survives as null instead of turning into
            // 0.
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
            // The embedded objects are attached after all scalar fields are set, and they may be
            // null.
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

  @Override
  public Panorama getTourStarter(long tourId) {
    // Only panoramas linked through a group to the given tour can match, so a panorama with a null
    // group id is never returned. The filter needs the stored value to be exactly 1, although the
    // mapping below treats any nonzero value as a tour starter. If several rows qualify, LIMIT 1
    // returns one of them with no defined order.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? AND panoramas.panorama_tour_starter = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This is a blocking one-shot read, not a stream. It runs on the caller's thread and must not
    // be called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the query outside a transaction, so the row can change between this
    // read and any later write the caller makes.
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
      // Returns null when the tour has no starter panorama or does not exist.
      if(_cursor.moveToFirst()) {
        // Embedded objects stay null when all of their columns are null.
        final PanoramaLocation _tmpInfo;
        // As in the stream query, one non-null column builds the object, and its other NULL
        // columns read as zero.
        if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // NULL stays null, 0 is false, and any other value is true.
          _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpDimensions.setStatus(_tmpStatus);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        final boolean _tmp_2;
        // A NULL in the single column means the whole object is null.
        _tmp_2 = _cursor.isNull(_cursorIndexOfCurrentAppliedNadirId);
        if (_tmp_2) {
          _tmpViewInfo = null;
        }  else  {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_4 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_5 != 0;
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
        // Any nonzero value maps to true here, but only a stored 1 matched the WHERE clause.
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
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if the mapping
      // above throws.
      _cursor.close();
      // Unlike the stream query, this statement goes back to the pool as soon as the single read
      // finishes.
      _statement.release();
    }
  }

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
        return RxRoom.createFlowable(__db, new String[]{"panoramas", "panoramas_groups", "tours"}, new Callable<List<Panorama>>() {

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
                Cursor cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), statement, false);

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

  @Override
  public Flowable<List<Panorama>> getGeolocalizedPanoramasStream(long tourId) {
    // Only panoramas whose geolocalized column is exactly 1 match. They are reached through their
    // group to the tour, so a panorama with a null group id never appears. This flag also lives in
    // the embedded location columns. A row with a null geolocalized flag is therefore never
    // returned, even though the mapping below could represent it.
    final String _sql = "SELECT panoramas.* FROM panoramas "
            + "JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id "
            + "JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id "
            + "WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = ?";
    // The query has exactly one bind argument, the tour id at index 1. Adding a placeholder to the
    // SQL means raising this count and binding the new argument too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The stream re-runs the query whenever any of these three tables is invalidated. A table
    // joined in the SQL but left out of this list would not trigger updates. The false argument
    // means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, new String[] {"panoramas","panoramas_groups","tours"}, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Each emission opens a fresh cursor on the shared statement. The statement is released
        // only when the callable is finalized, so it must outlive every emission.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // These lookups throw if a column is missing. Renaming a column in the entity without
          // updating this query fails at the first emission, not at compile time.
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
          // The list is presized from the row count. A tour with no geolocalized panoramas yields
          // an empty list, not null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Panorama _item;
            // An embedded object stays null when all of its columns are null.
            final PanoramaLocation _tmpPanoramaLocation;
            // The location is built whenever any one of its nine columns is non-null. Any of its
            // columns that are null then read through getInt, getDouble or getFloat. A panorama
            // with only a latitude stored therefore gets width, height and size of 0 and
            // geolocalized false.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpPanoramaLocation = new PanoramaLocation();
              _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // Each reference letter is stored as an integer code and cast back to a char. For
              // example, a stored 78 becomes 'N'.
              _tmpPanoramaLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpPanoramaLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
              _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpPanoramaLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record is built when any of its three columns is non-null. Unlike the
            // location, each of its fields keeps null separately through the Long and Boolean
            // wrappers.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpPanoramaBlurId;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                _tmpPanoramaBlurId = null;
              } else {
                _tmpPanoramaBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpPanoramaBlurId);
              final Long _tmpPanoramaBlurApplicationDate;
              if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                _tmpPanoramaBlurApplicationDate = null;
              } else {
                _tmpPanoramaBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
              }
              _tmpBlurRecord.setBlurApplicationDate(_tmpPanoramaBlurApplicationDate);
              final Integer _tmpPanoramaStatus;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmpPanoramaStatus = null;
              } else {
                _tmpPanoramaStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              // The status is a tri-state value. A null column stays a null Boolean, and any
              // nonzero integer reads as true.
              if (_tmpPanoramaStatus == null) {
                _tmpBlurRecord.setStatus((Boolean) null);
              } else {
                _tmpBlurRecord.setStatus(Boolean.valueOf(_tmpPanoramaStatus != 0));
              }
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has only one column. That column decides whether the object
            // exists, so the null check inside the branch always takes the non-null path.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentAppliedNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpCurrentAppliedNadirId = null;
              } else {
                _tmpCurrentAppliedNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentAppliedNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            _item = new Panorama();
            final Long _tmpId;
            // Ids and foreign keys use Long so that a null column stays null. The primitive fields
            // below turn a null column into 0, or into false for booleans.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            // String columns pass null through unchanged.
            _item.setPanoId(_cursor.getString(_cursorIndexOfPanoramaIdPano));
            _item.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
            final boolean _tmpCoordinateSetted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            _tmpCoordinateSetted = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            _item.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
            _tmpSynched = _tmp_3 != 0;
            _item.setSynched(_tmpSynched);
            _item.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
            _item.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
            _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
            final boolean _tmpElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
            _tmpElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpElaborated);
            _item.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
            _item.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
            _item.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
            final boolean _tmpTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpTourStarter);
            _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
            final boolean _tmpVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last. Each is either fully built above or null.
            _item.setInfo(_tmpPanoramaLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returning the pooled statement here ties its lifetime to garbage collection of the
        // callable, not to the stream being cancelled.
        _statement.release();
      }
    });
  }

  @Override
  public long insertPanorama(final Panorama panorama) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new row id from the insertion adapter. Its conflict strategy,
      // set where the adapter is built, decides what a duplicate key does.
      final long _result = __insertionAdapterOfPanorama.insertAndReturnId(panorama);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPanoramas(final List<Panorama> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses a second insertion adapter, which may have a different conflict strategy from
      // the one used by insertPanorama. Ids come back in the same order as the input list. All
      // inserts share one transaction, so a failure on any element discards the whole batch.
      List<Long> _result = __insertionAdapterOfPanorama_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

    // Emits the panorama with the given id, or fails with EmptyResultSetException when there is none.
    @Override
    public Single<Panorama> getPanoramaSingle(long id) {
        // Selecting panoramas.* keeps every column name unqualified and unique, which the name
        // lookups below rely on.
        final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
        // The argument count of 1 matches the single placeholder, and binding starts at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Single.fromCallable(new Callable<Panorama>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Panorama call() throws Exception {
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
                            _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeReference)));
                            _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeReference)));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
                            _tmpLocation.setGeolocalized(_tmp != 0);
                            _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfCompassHeading));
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
                            _tmpBlur.setStatus(_tmpApplied);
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
                            _tmpAppliedNadir.setCurrentNadirId(_tmpNadirId);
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
                       _result.setPanoId(_cursor.getString(_cursorIndexOfIdPano));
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
                        _result.setFolder(_cursor.getString(_cursorIndexOfCloudFolderPath));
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
                        _result.setGroupId(_tmpIdGroup);
                        final Long _tmpIdLayer;
                        if (_cursor.isNull(_cursorIndexOfIdLayer)) {
                            _tmpIdLayer = null;
                        }  else {
                            _tmpIdLayer = _cursor.getLong(_cursorIndexOfIdLayer);
                        }
                        _result.setLayerId(_tmpIdLayer);
                        final Long _tmpNadirId;
                        if (_cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpNadirId = null;
                        }  else {
                            _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _result.setNadirId(_tmpNadirId);
                       // The embedded objects are attached last. Each is either fully built above
                       // or null.
                       _result.setInfo(_tmpLocation);
                       _result.setDimensions(_tmpBlur);
                       _result.setViewInfo(_tmpAppliedNadir);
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
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
                            _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeReference)));
                            _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                            _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeReference)));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
                            _tmpLocation.setGeolocalized(_tmp != 0);
                            _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfCompassHeading));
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
                            _tmpBlur.setStatus(_tmpApplied);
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
                            _tmpAppliedNadir.setCurrentNadirId(_tmpNadirId);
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
                       _result.setPanoId(_cursor.getString(_cursorIndexOfIdPano));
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
                        _result.setFolder(_cursor.getString(_cursorIndexOfCloudFolderPath));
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
                        _result.setGroupId(_tmpIdGroup);
                        final Long _tmpIdLayer;
                        if (_cursor.isNull(_cursorIndexOfIdLayer)) {
                            _tmpIdLayer = null;
                        }  else {
                            _tmpIdLayer = _cursor.getLong(_cursorIndexOfIdLayer);
                        }
                        _result.setLayerId(_tmpIdLayer);
                        final Long _tmpNadirId;
                        if (_cursor.isNull(_cursorIndexOfNadirId)) {
                            _tmpNadirId = null;
                        }  else {
                            _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
                        }
                        _result.setNadirId(_tmpNadirId);
                       // The embedded objects are attached last, each either fully built or null.
                       _result.setInfo(_tmpLocation);
                       _result.setDimensions(_tmpBlur);
                       _result.setViewInfo(_tmpAppliedNadir);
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

  @Override
  public LiveData<List<PanoramaRecord>> getTourPanoramasWithLayersLive(final long tourId) {
    // The two inner joins drop panoramas without a group and groups without a tour. So in every
    // row the panorama and group columns come from real rows. The left join keeps panoramas
    // without a layer, and there every layer column is null. Columns are later found by name, so
    // column names must stay unique across the three tables. Otherwise a lookup would pick only
    // one of the duplicates.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours"
        + " JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id"
        + " JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id"
        + " LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id"
        + " WHERE tours.tour_id = ?";
    // The statement takes one bound argument, the tour id. It is bound once here and then reused
    // for every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // This table list must name every table the query reads. A table left out would not trigger a
    // new emission when it changes. For example, renaming a layer would leave stale data on
    // screen. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas","layers"}, false, new Callable<List<PanoramaRecord>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PanoramaRecord> call() throws Exception {
        // Runs on each invalidation, off the main thread, through the LiveData. It opens a fresh
        // cursor every time.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Each lookup throws if the column is missing from the result. So renaming a column in
          // the schema breaks this query at run time rather than silently reading the wrong value.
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
          // Sized to the row count, so that adding the rows never has to grow the list.
          final List<PanoramaRecord> _result = new ArrayList<PanoramaRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each embedded object stays null when all of its columns are null.
            final Panorama _tmpPanorama;
            final boolean _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfPanoramaId);
            final boolean _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfPanoramaIdCustomPano);
            final boolean _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfPanoramaIdPano);
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfPanoramaHeading);
            final boolean _tmp_4;
            _tmp_4 = _cursor.isNull(_cursorIndexOfPanoramaCoordinateSetted);
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfPanoramaDescription);
            final boolean _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfPanoramaRemote);
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfPanoramaSynched);
            final boolean _tmp_8;
            _tmp_8 = _cursor.isNull(_cursorIndexOfPanoramaLocalFilePath);
            final boolean _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfPanoramaFolder);
            final boolean _tmp_10;
            _tmp_10 = _cursor.isNull(_cursorIndexOfPanoramaThumbnailUrl);
            final boolean _tmp_11;
            _tmp_11 = _cursor.isNull(_cursorIndexOfPanoramaImageUrl);
            final boolean _tmp_12;
            _tmp_12 = _cursor.isNull(_cursorIndexOfPanoramaDownloadLink);
            final boolean _tmp_13;
            _tmp_13 = _cursor.isNull(_cursorIndexOfPanoramaElaborated);
            final boolean _tmp_14;
            _tmp_14 = _cursor.isNull(_cursorIndexOfPanoramaCreationDate);
            final boolean _tmp_15;
            _tmp_15 = _cursor.isNull(_cursorIndexOfPanoramaCarouselTitle);
            final boolean _tmp_16;
            _tmp_16 = _cursor.isNull(_cursorIndexOfPanoramaCopyright);
            final boolean _tmp_17;
            _tmp_17 = _cursor.isNull(_cursorIndexOfPanoramaTourStarter);
            final boolean _tmp_18;
            _tmp_18 = _cursor.isNull(_cursorIndexOfPanoramaStartingYaw);
            final boolean _tmp_19;
            _tmp_19 = _cursor.isNull(_cursorIndexOfPanoramaVisibleInCarousel);
            final boolean _tmp_20;
            _tmp_20 = _cursor.isNull(_cursorIndexOfPanoramaPositionInCarousel);
            final boolean _tmp_21;
            _tmp_21 = _cursor.isNull(_cursorIndexOfPanoramaGroupId);
            final boolean _tmp_22;
            _tmp_22 = _cursor.isNull(_cursorIndexOfPanoramaLayerId);
            final boolean _tmp_23;
            _tmp_23 = _cursor.isNull(_cursorIndexOfPanoramaNadirId);
            final boolean _tmp_24;
            _tmp_24 = _cursor.isNull(_cursorIndexOfPanoramaWidth);
            final boolean _tmp_25;
            _tmp_25 = _cursor.isNull(_cursorIndexOfPanoramaHeight);
            final boolean _tmp_26;
            _tmp_26 = _cursor.isNull(_cursorIndexOfPanoramaSize);
            final boolean _tmp_27;
            _tmp_27 = _cursor.isNull(_cursorIndexOfPanoramaLatitude);
            final boolean _tmp_28;
            _tmp_28 = _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef);
            final boolean _tmp_29;
            _tmp_29 = _cursor.isNull(_cursorIndexOfPanoramaLongitude);
            final boolean _tmp_30;
            _tmp_30 = _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef);
            final boolean _tmp_31;
            _tmp_31 = _cursor.isNull(_cursorIndexOfPanoramaGeolocalized);
            final boolean _tmp_32;
            _tmp_32 = _cursor.isNull(_cursorIndexOfPanoramaPosHeading);
            final boolean _tmp_33;
            _tmp_33 = _cursor.isNull(_cursorIndexOfPanoramaBlurId);
            final boolean _tmp_34;
            _tmp_34 = _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate);
            final boolean _tmp_35;
            _tmp_35 = _cursor.isNull(_cursorIndexOfPanoramaStatus);
            final boolean _tmp_36;
            _tmp_36 = _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId);
            // The panorama is built if any of its 37 columns is non-null. That includes the
            // columns of its location, blur and nadir parts. With the inner join this holds for
            // every row, but the check keeps the null rule the same for every embedded object.
            if (!((_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36))) {
              _tmpPanorama = new Panorama();
              final Long _tmpPanoramaId;
              // Nullable ids are read through an isNull check first. A plain getLong would turn a
              // null into 0 and make it look like a real id.
              if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                _tmpPanoramaId = null;
              } else {
                _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
              }
              _tmpPanorama.setId(_tmpPanoramaId);
              final Long _tmpIdCustomPano;
              if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                _tmpIdCustomPano = null;
              } else {
                _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
              }
              _tmpPanorama.setIdCustomPano(_tmpIdCustomPano);
              // String columns need no check, since getString already returns null for a null
              // column.
              _tmpPanorama.setPanoId(_cursor.getString(_cursorIndexOfPanoramaIdPano));
              // Primitive fields take the cursor's default for a null column. In SQLite that is 0,
              // or false for the flags.
              _tmpPanorama.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
              final boolean _tmp_37;
              // Flags are stored as integers, and any non-zero value reads as true. For example,
              // both 1 and 2 give true.
              _tmp_37 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted) != 0;
              _tmpPanorama.setCoordinateSetted(_tmp_37);
              _tmpPanorama.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
              final boolean _tmp_38;
              _tmp_38 = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
              _tmpPanorama.setRemote(_tmp_38);
              final boolean _tmp_39;
              _tmp_39 = _cursor.getInt(_cursorIndexOfPanoramaSynched) != 0;
              _tmpPanorama.setSynched(_tmp_39);
              _tmpPanorama.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
              _tmpPanorama.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
              _tmpPanorama.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
              _tmpPanorama.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
              _tmpPanorama.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
              final boolean _tmp_40;
              _tmp_40 = _cursor.getInt(_cursorIndexOfPanoramaElaborated) != 0;
              _tmpPanorama.setElaborated(_tmp_40);
              // The creation date is read as a plain long, so a missing date becomes 0 rather than
              // null.
              _tmpPanorama.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
              _tmpPanorama.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
              _tmpPanorama.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
              final boolean _tmp_41;
              _tmp_41 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter) != 0;
              _tmpPanorama.setTourStarter(_tmp_41);
              _tmpPanorama.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
              final boolean _tmp_42;
              _tmp_42 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel) != 0;
              _tmpPanorama.setVisibleInCarousel(_tmp_42);
              _tmpPanorama.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
              final Long _tmpPanoramaGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                _tmpPanoramaGroupId = null;
              } else {
                _tmpPanoramaGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
              }
              _tmpPanorama.setGroupId(_tmpPanoramaGroupId);
              final Long _tmpPanoramaLayerId;
              if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                _tmpPanoramaLayerId = null;
              } else {
                _tmpPanoramaLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
              }
              _tmpPanorama.setLayerId(_tmpPanoramaLayerId);
              final Long _tmpPanoramaNadirId;
              if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                _tmpPanoramaNadirId = null;
              } else {
                _tmpPanoramaNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
              }
              _tmpPanorama.setNadirId(_tmpPanoramaNadirId);
              final PanoramaLocation _tmpLocation;
              final boolean _tmp_43;
              _tmp_43 = _cursor.isNull(_cursorIndexOfPanoramaWidth);
              final boolean _tmp_44;
              _tmp_44 = _cursor.isNull(_cursorIndexOfPanoramaHeight);
              final boolean _tmp_45;
              _tmp_45 = _cursor.isNull(_cursorIndexOfPanoramaSize);
              final boolean _tmp_46;
              _tmp_46 = _cursor.isNull(_cursorIndexOfPanoramaLatitude);
              final boolean _tmp_47;
              _tmp_47 = _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef);
              final boolean _tmp_48;
              _tmp_48 = _cursor.isNull(_cursorIndexOfPanoramaLongitude);
              final boolean _tmp_49;
              _tmp_49 = _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef);
              final boolean _tmp_50;
              _tmp_50 = _cursor.isNull(_cursorIndexOfPanoramaGeolocalized);
              final boolean _tmp_51;
              _tmp_51 = _cursor.isNull(_cursorIndexOfPanoramaPosHeading);
              // The location stays null only when all nine of its columns are null. If even one is
              // set, for example only the width, a location is built. Its remaining fields then
              // read as 0.
              if (!((_tmp_43 && _tmp_44 && _tmp_45 && _tmp_46 && _tmp_47 && _tmp_48 && _tmp_49 && _tmp_50 && _tmp_51))) {
                _tmpLocation = new PanoramaLocation();
                _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                // The latitude and longitude references are stored as integer character codes. For
                // example, a stored 78 reads back as 'N'.
                _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
                _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
                final boolean _tmp_52;
                _tmp_52 = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
                _tmpLocation.setGeolocalized(_tmp_52);
                _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
              } else {
                _tmpLocation = null;
              }
              _tmpPanorama.setInfo(_tmpLocation);
              final BlurRecord _tmpPanoBlurRecord;
              final boolean _tmp_53;
              _tmp_53 = _cursor.isNull(_cursorIndexOfPanoramaBlurId);
              final boolean _tmp_54;
              _tmp_54 = _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate);
              final boolean _tmp_55;
              _tmp_55 = _cursor.isNull(_cursorIndexOfPanoramaStatus);
              // The blur record exists if any of its id, date or status columns is set. Each of
              // its fields keeps null when its own column is null.
              if (!((_tmp_53 && _tmp_54 && _tmp_55))) {
                _tmpPanoBlurRecord = new BlurRecord();
                final Long _tmpBlurRecordId;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                  _tmpBlurRecordId = null;
                } else {
                  _tmpBlurRecordId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                }
                _tmpPanoBlurRecord.setBlurId(_tmpBlurRecordId);
                final Long _tmpApplicationDate;
                if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                  _tmpApplicationDate = null;
                } else {
                  _tmpApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                }
                _tmpPanoBlurRecord.setBlurApplicationDate(_tmpApplicationDate);
                final Integer _tmp_status;
                if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                  _tmp_status = null;
                } else {
                  _tmp_status = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                }
                // The status is a three-state value: null stays null, 0 is false, and any other
                // number is true.
                _tmpPanoBlurRecord.setStatus(_tmp_status == null ? null : _tmp_status != 0);
              } else {
                _tmpPanoBlurRecord = null;
              }
              _tmpPanorama.setDimensions(_tmpPanoBlurRecord);
              final AppliedNadir _tmpPanorAppliedNadir;
              final boolean _tmp_56;
              _tmp_56 = _cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              // The applied nadir depends only on its one id column. So it exists exactly when
              // that id is non-null.
              if (!(_tmp_56)) {
                _tmpPanorAppliedNadir = new AppliedNadir();
                final Long _tmpCurrentNadirId;
                if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                  _tmpCurrentNadirId = null;
                } else {
                  _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                }
                _tmpPanorAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
              } else {
                _tmpPanorAppliedNadir = null;
              }
              _tmpPanorama.setViewInfo(_tmpPanorAppliedNadir);
            } else {
              _tmpPanorama = null;
            }
            final PanoramasGroup _tmpGroup;
            final boolean _tmp_57;
            _tmp_57 = _cursor.isNull(_cursorIndexOfPanoramasGroupId);
            final boolean _tmp_58;
            _tmp_58 = _cursor.isNull(_cursorIndexOfIdCustomPanoGroup);
            final boolean _tmp_59;
            _tmp_59 = _cursor.isNull(_cursorIndexOfPanoramasGroupName);
            final boolean _tmp_60;
            _tmp_60 = _cursor.isNull(_cursorIndexOfPanoramasGroupColor);
            final boolean _tmp_61;
            _tmp_61 = _cursor.isNull(_cursorIndexOfPanoramasGroupDefaultGroup);
            final boolean _tmp_62;
            _tmp_62 = _cursor.isNull(_cursorIndexOfPanoramasGroupTourId);
            final boolean _tmp_63;
            _tmp_63 = _cursor.isNull(_cursorIndexOfPanoramasGroupSynched);
            final boolean _tmp_64;
            _tmp_64 = _cursor.isNull(_cursorIndexOfPanoramasGroupRemote);
            // The group is null only when all eight of its columns are null. Since the group comes
            // from an inner join, it is present in every row.
            if (!((_tmp_57 && _tmp_58 && _tmp_59 && _tmp_60 && _tmp_61) && (_tmp_62 && _tmp_63 && _tmp_64))) {
              _tmpGroup = new PanoramasGroup();
              final Long _tmpPanoramasGroupId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupId)) {
                _tmpPanoramasGroupId = null;
              } else {
                _tmpPanoramasGroupId = _cursor.getLong(_cursorIndexOfPanoramasGroupId);
              }
              _tmpGroup.setId(_tmpPanoramasGroupId);
              final Long _tmpIdCustomPano_1;
              if (_cursor.isNull(_cursorIndexOfIdCustomPanoGroup)) {
                _tmpIdCustomPano_1 = null;
              } else {
                _tmpIdCustomPano_1 = _cursor.getLong(_cursorIndexOfIdCustomPanoGroup);
              }
              _tmpGroup.setCustomPanoGroupId(_tmpIdCustomPano_1);
              _tmpGroup.setName(_cursor.getString(_cursorIndexOfPanoramasGroupName));
              _tmpGroup.setColor(_cursor.getString(_cursorIndexOfPanoramasGroupColor));
              final boolean _tmp_65;
              _tmp_65 = _cursor.getInt(_cursorIndexOfPanoramasGroupDefaultGroup) != 0;
              _tmpGroup.setDefaultGroup(_tmp_65);
              final Long _tmpPanoramasGroupTourId;
              if (_cursor.isNull(_cursorIndexOfPanoramasGroupTourId)) {
                _tmpPanoramasGroupTourId = null;
              } else {
                _tmpPanoramasGroupTourId = _cursor.getLong(_cursorIndexOfPanoramasGroupTourId);
              }
              _tmpGroup.setTourId(_tmpPanoramasGroupTourId);
              final boolean _tmp_66;
              _tmp_66 = _cursor.getInt(_cursorIndexOfPanoramasGroupSynched) != 0;
              _tmpGroup.setSynched(_tmp_66);
              final boolean _tmp_67;
              _tmp_67 = _cursor.getInt(_cursorIndexOfPanoramasGroupRemote) != 0;
              _tmpGroup.setRemote(_tmp_67);
            } else {
              _tmpGroup = null;
            }
            final Layer _tmpLayer;
            final boolean _tmp_68;
            _tmp_68 = _cursor.isNull(_cursorIndexOfLayerId);
            final boolean _tmp_69;
            _tmp_69 = _cursor.isNull(_cursorIndexOfIdCustomTourLevel);
            final boolean _tmp_70;
            _tmp_70 = _cursor.isNull(_cursorIndexOfLayerNumber);
            final boolean _tmp_71;
            _tmp_71 = _cursor.isNull(_cursorIndexOfLayerName);
            final boolean _tmp_72;
            _tmp_72 = _cursor.isNull(_cursorIndexOfLayerDescription);
            final boolean _tmp_73;
            _tmp_73 = _cursor.isNull(_cursorIndexOfLayerTourId);
            final boolean _tmp_74;
            _tmp_74 = _cursor.isNull(_cursorIndexOfLayerRemote);
            final boolean _tmp_75;
            _tmp_75 = _cursor.isNull(_cursorIndexOfLayerSynched);
            // A panorama without a layer gets all-null layer columns from the left join. Its
            // record then carries a null layer.
            if (!(_tmp_68 && _tmp_69 && _tmp_70 && _tmp_71 && _tmp_72 && _tmp_73 && _tmp_74 && _tmp_75)) {
              _tmpLayer = new Layer();
              final Long _tmpLayerId;
              if (_cursor.isNull(_cursorIndexOfLayerId)) {
                _tmpLayerId = null;
              } else {
                _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
              }
              _tmpLayer.setId(_tmpLayerId);
              final Long _tmpIdCustomTourLevel;
              if (_cursor.isNull(_cursorIndexOfIdCustomTourLevel)) {
                _tmpIdCustomTourLevel = null;
              } else {
                _tmpIdCustomTourLevel = _cursor.getLong(_cursorIndexOfIdCustomTourLevel);
              }
              _tmpLayer.setCustomTourLevelId(_tmpIdCustomTourLevel);
              _tmpLayer.setNumber(_cursor.getInt(_cursorIndexOfLayerNumber));
              _tmpLayer.setName(_cursor.getString(_cursorIndexOfLayerName));
              _tmpLayer.setDescription(_cursor.getString(_cursorIndexOfLayerDescription));
              // The layer's tour id is read as a primitive, so a null value would read as 0.
              _tmpLayer.setTourId(_cursor.getLong(_cursorIndexOfLayerTourId));
              final boolean _tmp_76;
              _tmp_76 = _cursor.getInt(_cursorIndexOfLayerRemote) != 0;
              _tmpLayer.setRemote(_tmp_76);
              final boolean _tmp_77;
              _tmp_77 = _cursor.getInt(_cursorIndexOfLayerSynched) != 0;
              _tmpLayer.setSynched(_tmp_77);
            } else {
              _tmpLayer = null;
            }
            // Each row becomes one record. A panorama appears once, because it has at most one
            // group and one layer.
            final PanoramaRecord _item;
            _item = new PanoramaRecord();
            _item.setPanorama(_tmpPanorama);
            _item.setGroup(_tmpGroup);
            _item.setLayer(_tmpLayer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a read throws. Without this, the
          // cursor would stay open until it is collected.
          _cursor.close();
        }
      }
    });
  }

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

  // Streams the panoramas linked to the given one by an arrow connection, in either direction.
  @Override
  public Flowable<List<Panorama>> getConnectedPanoramasStream(final long id) {
    // The UNION collects both endpoints of every arrow connection that touches the given id. UNION
    // also removes duplicates, so a panorama linked several times, or in both directions, appears
    // once. The outer "!=" then drops the given panorama itself, because it is always one of the
    // two endpoints.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // The argument count of 5 must match the five placeholders in the SQL; the same id fills every
    // one of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    _argIndex = 4;
    _statement.bindLong(_argIndex, id);
    _argIndex = 5;
    _statement.bindLong(_argIndex, id);
    // The query is re-run and re-emitted whenever either listed table changes. Connection edits
    // therefore refresh the stream as well as panorama edits. The false flag means the query is
    // not wrapped in a transaction.
    return RxRoom.createFlowable(__db, new String[]{"panoramas","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // A fresh cursor is opened for each emission. The false argument means no cancellation
        // signal is attached to the query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Each lookup throws if the named column is absent from the result. Renaming a column in
          // the entity without updating these names fails on the first emission rather than
          // silently reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
          final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
          final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
          final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          final int _cursorIndexOfHeading_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // Sized to the row count, so the list does not grow while it is filled. An empty result
          // yields an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final Long _tmpId;
            final int _tmpHeading_1;
            final int _tmpTilt;
            final int _tmpRotation;
            final double _tmpLatitude;
            final char _tmpLatitudeRef;
            final double _tmpLongitude;
            final char _tmpLongitudeRef;
            final boolean _tmpHasHeading;
            final float _tmpZoomLevel;
            _item = new Panorama();
            // Nullable id columns are read into Long so that SQL NULL stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfId)) {_tmpId = null;} else {_tmpId = _cursor.getLong(_cursorIndexOfId);}
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {_tmpIdCustomPano = null;} else {_tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);}
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // Text columns are read directly; a NULL column gives a null string.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp;
            // Booleans are stored as integers; any non-zero value reads as true, and NULL reads as
            // 0 and therefore false.
            _tmp = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpSynched;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_1 != 0;
            _item.setSynched(_tmpSynched);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_3 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsTourStarter);
            _tmpTourStarter = _tmp_4 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_5 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {_tmpGroupId = null;} else {_tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);}
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {_tmpLayerId = null;} else {_tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);}
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {_tmpNadirId = null;} else {_tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);}
            _item.setNadirId(_tmpNadirId);
            final PanoramaLocation _tmpInfo;
            // The embedded location is set to null only when all nine of its columns are NULL. If
            // any one of them holds a value, the object is built, and the remaining NULL columns
            // read as 0, 0.0 or char 0.
            if (!(_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpHeading_1 = _cursor.getInt(_cursorIndexOfHeading_1);
              _tmpInfo.setHeading(_tmpHeading_1);
              _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
              _tmpInfo.setTilt(_tmpTilt);
              _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
              _tmpInfo.setRotation(_tmpRotation);
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _tmpInfo.setLatitude(_tmpLatitude);
              // Reference characters are stored as their integer code and cast back. A stored 78,
              // for example, becomes 'N'.
              _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
              _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _tmpInfo.setLongitude(_tmpLongitude);
              _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
              _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasHeading);
              _tmpHasHeading = _tmp_6 != 0;
              _tmpInfo.setHasHeading(_tmpHasHeading);
              _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
              _tmpInfo.setZoomLevel(_tmpZoomLevel);
            } else {
              _tmpInfo = null;
            }
            _item.setInfo(_tmpInfo);
            final BlurRecord _tmpDimensions;
            // The embedded blur record follows the same rule: it is null only when all three of
            // its columns are NULL. Inside it, each field keeps its own null, so a partly filled
            // record stays partly null.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpDimensions = new BlurRecord();
              final Long _tmpBlurId;
              if (_cursor.isNull(_cursorIndexOfBlurId)) {_tmpBlurId = null;} else {_tmpBlurId = _cursor.getLong(_cursorIndexOfBlurId);}
              _tmpDimensions.setBlurId(_tmpBlurId);
              final Long _tmpBlurApplicationDate;
              if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {_tmpBlurApplicationDate = null;} else {_tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);}
              _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
              final Boolean _tmpStatus;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfStatus)) {_tmp_7 = null;} else {_tmp_7 = _cursor.getInt(_cursorIndexOfStatus);}
              // The status is three-state. NULL stays null, 0 becomes false, and any other value
              // becomes true.
              _tmpStatus = _tmp_7 == null ? null : _tmp_7 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            } else {
              _tmpDimensions = null;
            }
            _item.setDimensions(_tmpDimensions);
            final AppliedNadir _tmpViewInfo;
            // The applied-nadir object exists only when its single column is non-null, so a
            // present object always carries an id.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {_tmpCurrentNadirId = null;} else {_tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);}
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpViewInfo = null;
            }
            _item.setViewInfo(_tmpViewInfo);
            // Rows are added in cursor order. The query has no ORDER BY, so callers should not
            // rely on any particular ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws. The statement is left open here because
          // later emissions reuse it.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Panorama> getTourPanoramaList(final long tourId) {
    // Only rows whose group belongs to the given tour are returned; a panorama with a NULL group
    // id matches no join row and is left out.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // Blocking queries must not run on a thread that holds a suspending transaction, so this fails
    // fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped in a cancellation signal, so the query runs to completion once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once, before the loop, so a renamed or missing column throws
      // here rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfLongitueRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfIExifOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfIdBlur = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfBlurState = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // The list is sized to the row count up front; an unknown tour id gives an empty list, never
      // null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The embedded location is only built when at least one of its columns is set
        final PanoramaLocation _tmpLocation;
        // All nine columns must be NULL for the location to stay null; if any one is set, the rest
        // are still read with getInt/getDouble/getFloat, so their NULLs become 0, 0.0 or the char
        // 0 rather than staying absent.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitueRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfIExifOrientation))) {
          _tmpLocation = new PanoramaLocation();
          _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
          _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
          _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
          _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The reference letter is stored as its integer code and cast back to a char.
          _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitueRef)));
          _tmpLocation.setGeolocalized(_cursor.getInt(_cursorIndexOfGeolocalized) != 0);
          _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfIExifOrientation));
        }  else  {
          _tmpLocation = null;
        }
        final BlurRecord _tmpBlurRecord;
        // The blur record is built when any one of its three columns is set, and each field keeps
        // its own NULL as a null Long or Boolean instead of collapsing to zero.
        if (!(_cursor.isNull(_cursorIndexOfIdBlur) && _cursor.isNull(_cursorIndexOfBlurTime) && _cursor.isNull(_cursorIndexOfBlurState))) {
          _tmpBlurRecord = new BlurRecord();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfIdBlur)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfIdBlur);
          }
          _tmpBlurRecord.setBlurId(_tmpId);
          final Long _tmpBlurTime;
          if (_cursor.isNull(_cursorIndexOfBlurTime)) {
            _tmpBlurTime = null;
          } else {
            _tmpBlurTime = _cursor.getLong(_cursorIndexOfBlurTime);
          }
          _tmpBlurRecord.setBlurApplicationDate(_tmpBlurTime);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBlurState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBlurState);
          }
          // The status column holds 0 or 1; NULL stays null, 0 becomes false and any other value
          // becomes true.
          _tmpBlurRecord.setStatus(_tmp == null ? null : _tmp != 0);
        }  else  {
          _tmpBlurRecord = null;
        }
        final AppliedNadir _tmpAppliedNadir;
        // This check already rules out NULL, so the inner null test below always takes the getLong
        // branch.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
          _tmpAppliedNadir = new AppliedNadir();
          final Long _tmpAppliedNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
            _tmpAppliedNadirId = null;
          } else {
            _tmpAppliedNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
          }
          _tmpAppliedNadir.setCurrentNadirId(_tmpAppliedNadirId);
        }  else  {
          _tmpAppliedNadir = null;
        }
        final Panorama _item = new Panorama();
        final Long _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId_1);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        _item.setPanoId(_cursor.getString(_cursorIndexOfIdPano));
        // Heading, starting yaw, position and creation date are primitives, so a NULL in those
        // columns is read as 0.
        _item.setHeading(_cursor.getFloat(_cursorIndexOfOrientation));
        final boolean _tmpCoordinateSetted;
        // Boolean columns are stored as integers; any non-zero value reads as true and NULL reads
        // as false.
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfSetted) != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
        _item.setSynched(_tmpSynched);
        _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
        _item.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
        _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
        _item.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
        _item.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
        final boolean _tmpElaborated;
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item.setElaborated(_tmpElaborated);
        _item.setCreationDate(_cursor.getLong(_cursorIndexOfCreationTime));
        _item.setCarouselTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item.setTourStarter(_tmpTourStarter);
        _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfYaw));
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPositionInCarousel));
        final Long _tmpPanoramaGroupId;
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
        // The embedded objects are attached last, after every scalar column has been copied, and
        // may each be null.
        _item.setInfo(_tmpLocation);
        _item.setDimensions(_tmpBlurRecord);
        _item.setViewInfo(_tmpAppliedNadir);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetHeading(final long panoramaID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_panorama_heading.acquire();
    int _argIndex = 1;
    // The panorama id is the only bound argument, at position 1 of the shared update statement.
    _stmt.bindLong(_argIndex, panoramaID);
    // The update runs inside its own transaction so that it commits atomically; a matching
    // endTransaction is always reached through the finally block.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an id that matches no row completes silently.
      _stmt.executeUpdateDelete();
      // Without this call endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to the shared pool only once the
      // transaction is closed.
      __preparedStmtOfUpdate_panorama_heading.release(_stmt);
    }
  }

  @Override
  public LiveData<PanoramaEntry> getTourWithPanoramas(long panoramaId) {
    // The inner joins mean a panorama with no group, or a group with no tour, produces no row and
    // the result is null. Columns from all three tables are read by name, so the column names must
    // stay unique across tours, panoramas_groups and panoramas.
    final String _sql = "SELECT tours.*, panoramas_groups.*, panoramas.*FROM tours join panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id join panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = ?";
    // One bind argument is reserved, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    // The LiveData re-runs the query whenever any of the three listed tables changes; the table
    // list must match every table the SQL reads, or edits to an unlisted table leave observers
    // with stale data. The true flag runs the query inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas"}, true, new Callable<PanoramaEntry>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public PanoramaEntry call() throws Exception {
        // The read runs inside a transaction so the joined columns come from one consistent
        // snapshot even if another writer changes the tables mid-read.
        __db.beginTransaction();
        try {
          // The false argument leaves the query without a cancellation signal.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Each index is looked up by column name and throws if the name is absent, so renaming
            // a column in an entity without updating the query fails here at read time, not at
            // compile time.
            final int _cursorIndexOfTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id");
            final int _cursorIndexOfTourIdCustomTour = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_id_custom_tour");
            final int _cursorIndexOfTourName = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_name");
            final int _cursorIndexOfTourSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_synched");
            final int _cursorIndexOfTourRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_remote");
            final int _cursorIndexOfTourAvailablePanoramas = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_available_panoramas");
            final int _cursorIndexOfTourUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_user_id");
            final int _cursorIndexOfTourCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_creation_date");
            final int _cursorIndexOfTourViewmakeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_viewmake_url");
            final int _cursorIndexOfTourThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_thumbnail_url");
            final int _cursorIndexOfTourIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_is_hd");
            final int _cursorIndexOfStreetViewId = CursorUtil.getColumnIndexOrThrow(_cursor, "street_view_id");
            final int _cursorIndexOfTempIdCustomTourForSw = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id_custom_tour_for_sw");
            final int _cursorIndexOfTourPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_place_id");
            final int _cursorIndexOfTourLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_longitude");
            final int _cursorIndexOfTourLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_latitude");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_id");
            final int _cursorIndexOfCustomPanoGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_custom_pano_group");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_color");
            final int _cursorIndexOfDefaultGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_default_group");
            final int _cursorIndexOfTourId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_tour_id");
            final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_synched");
            final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panoramas_group_remote");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
            final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
            final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
            final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
            final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
            final int _cursorIndexOfRemote_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
            final int _cursorIndexOfSynched_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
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
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
            final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
            final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
            final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
            final PanoramaEntry _result;
            // Only the first row is used; with no matching panorama the LiveData emits null. The
            // panorama id is expected to pick at most one row.
            if(_cursor.moveToFirst()) {
              final Tour _tmpTour;
              // A tour is built only when at least one of its sixteen columns is non-null; a row
              // where every tour column is null yields a null tour rather than an empty one, so
              // adding a tour column means adding it to this check too.
              if (! (_cursor.isNull(_cursorIndexOfTourId) && _cursor.isNull(_cursorIndexOfTourIdCustomTour) && _cursor.isNull(_cursorIndexOfTourName) && _cursor.isNull(_cursorIndexOfTourSynched) && _cursor.isNull(_cursorIndexOfTourRemote) && _cursor.isNull(_cursorIndexOfTourAvailablePanoramas) && _cursor.isNull(_cursorIndexOfTourUserId) && _cursor.isNull(_cursorIndexOfTourCreationDate) && _cursor.isNull(_cursorIndexOfTourViewmakeUrl) && _cursor.isNull(_cursorIndexOfTourThumbnailUrl) && _cursor.isNull(_cursorIndexOfTourIsHd) && _cursor.isNull(_cursorIndexOfStreetViewId) && _cursor.isNull(_cursorIndexOfTempIdCustomTourForSw) && _cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude))) {
                final TourLocation _tmpLocation;
                // The embedded location exists only if the place id, longitude or latitude is
                // non-null; when all three are null the tour keeps a null location.
                if (! (_cursor.isNull(_cursorIndexOfTourPlaceId) && _cursor.isNull(_cursorIndexOfTourLongitude) && _cursor.isNull(_cursorIndexOfTourLatitude))) {
                  final double _tmpLongitude;
                  // getDouble on a null column gives 0.0 in SQLite, so with only the place id
                  // present the location reads as latitude 0.0, longitude 0.0.
                  _tmpLongitude = _cursor.getDouble(_cursorIndexOfTourLongitude);
                  final double _tmpLatitude;
                  _tmpLatitude = _cursor.getDouble(_cursorIndexOfTourLatitude);
                  _tmpLocation = new TourLocation(_tmpLatitude,_tmpLongitude);
                  final String _tmpPlaceId;
                  _tmpPlaceId = _cursor.getString(_cursorIndexOfTourPlaceId);
                  _tmpLocation.setPlaceId(_tmpPlaceId);
                } else {
                  _tmpLocation = null;
                }
                _tmpTour = new Tour();
                final Long _tmpId;
                // Nullable id columns are read into boxed Long so a SQL NULL stays null instead of
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfTourId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfTourId);
                }
                _tmpTour.setId(_tmpId);
                final Long _tmpCustomTourId;
                if (_cursor.isNull(_cursorIndexOfTourIdCustomTour)) {
                  _tmpCustomTourId = null;
                } else {
                  _tmpCustomTourId = _cursor.getLong(_cursorIndexOfTourIdCustomTour);
                }
                _tmpTour.setCustomTourId(_tmpCustomTourId);
                final String _tmpName;
                // getString returns null for a SQL NULL, so string fields need no explicit null
                // check.
                _tmpName = _cursor.getString(_cursorIndexOfTourName);
                _tmpTour.setName(_tmpName);
                final boolean _tmpSynched;
                final int _tmp;
                // Booleans are stored as integers; any non-zero value reads as true and NULL reads
                // as false.
                _tmp = _cursor.getInt(_cursorIndexOfTourSynched);
                _tmpSynched = _tmp != 0;
                _tmpTour.setSynched(_tmpSynched);
                final boolean _tmpRemote;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfTourRemote);
                _tmpRemote = _tmp_1 != 0;
                _tmpTour.setRemote(_tmpRemote);
                final long _tmpLong;
                // Primitive long fields read NULL as 0, so an absent count or creation date
                // becomes 0.
                _tmpLong = _cursor.getLong(_cursorIndexOfTourAvailablePanoramas);
                _tmpTour.setAvailablePanoramas(_tmpLong);
                final Long _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfTourUserId)) {
                  _tmpUserId = null;
                } else {
                  _tmpUserId = _cursor.getLong(_cursorIndexOfTourUserId);
                }
                _tmpTour.setUserId(_tmpUserId);
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfTourCreationDate);
                _tmpTour.setCreationDate(_tmpCreationDate);
                final String _tmpViewmakeUrl;
                _tmpViewmakeUrl = _cursor.getString(_cursorIndexOfTourViewmakeUrl);
                _tmpTour.setViewmakeUrl(_tmpViewmakeUrl);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfTourThumbnailUrl);
                _tmpTour.setThumbnailUrl(_tmpThumbnailUrl);
                final boolean _tmpHd;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTourIsHd);
                _tmpHd = _tmp_2 != 0;
                _tmpTour.setHd(_tmpHd);
                final Long _tmpStreetViewId;
                if (_cursor.isNull(_cursorIndexOfStreetViewId)) {
                  _tmpStreetViewId = null;
                } else {
                  _tmpStreetViewId = _cursor.getLong(_cursorIndexOfStreetViewId);
                }
                _tmpTour.setStreetViewId(_tmpStreetViewId);
                final Long _tmpTempIdCustomTourForSw;
                if (_cursor.isNull(_cursorIndexOfTempIdCustomTourForSw)) {
                  _tmpTempIdCustomTourForSw = null;
                } else {
                  _tmpTempIdCustomTourForSw = _cursor.getLong(_cursorIndexOfTempIdCustomTourForSw);
                }
                _tmpTour.setTempIdCustomTourForSw(_tmpTempIdCustomTourForSw);
                // The location is attached last; it is null when none of its columns held a value.
                _tmpTour.setLocation(_tmpLocation);
              }  else  {
                _tmpTour = null;
              }
              final PanoramasGroup _tmpGroup;
              // As with the tour, a group object is created only when at least one group column is
              // non-null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomPanoGroupId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfDefaultGroup) && _cursor.isNull(_cursorIndexOfTourId_1) && _cursor.isNull(_cursorIndexOfSynched) && _cursor.isNull(_cursorIndexOfRemote))) {
                _tmpGroup = new PanoramasGroup();
                final Long _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
                }
                _tmpGroup.setId(_tmpId_1);
                final Long _tmpCustomPanoGroupId;
                if (_cursor.isNull(_cursorIndexOfCustomPanoGroupId)) {
                  _tmpCustomPanoGroupId = null;
                } else {
                  _tmpCustomPanoGroupId = _cursor.getLong(_cursorIndexOfCustomPanoGroupId);
                }
                _tmpGroup.setCustomPanoGroupId(_tmpCustomPanoGroupId);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                _tmpGroup.setName(_tmpName_1);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                _tmpGroup.setColor(_tmpColor);
                final boolean _tmpDefaultGroup;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDefaultGroup);
                _tmpDefaultGroup = _tmp_3 != 0;
                _tmpGroup.setDefaultGroup(_tmpDefaultGroup);
                final Long _tmpTourId;
                if (_cursor.isNull(_cursorIndexOfTourId_1)) {
                  _tmpTourId = null;
                } else {
                  _tmpTourId = _cursor.getLong(_cursorIndexOfTourId_1);
                }
                _tmpGroup.setTourId(_tmpTourId);
                final boolean _tmpRemote_1;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
                _tmpRemote_1 = _tmp_4 != 0;
                _tmpGroup.setRemote(_tmpRemote_1);
                final boolean _tmpSynched_1;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
                _tmpSynched_1 = _tmp_5 != 0;
                _tmpGroup.setSynched(_tmpSynched_1);
              }  else  {
                _tmpGroup = null;
              }
              final Panorama _tmpPanorama;
              // The panorama object is created only when at least one of its columns, including
              // the embedded ones, is non-null.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfIdCustomPano) && _cursor.isNull(_cursorIndexOfPanoId) && _cursor.isNull(_cursorIndexOfHeading) && _cursor.isNull(_cursorIndexOfCoordinateSetted) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRemote_1) && _cursor.isNull(_cursorIndexOfSynched_1) && _cursor.isNull(_cursorIndexOfLocalFilePath) && _cursor.isNull(_cursorIndexOfFolder) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfDownloadLink) && _cursor.isNull(_cursorIndexOfElaborated) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfCarouselTitle) && _cursor.isNull(_cursorIndexOfCopyright) && _cursor.isNull(_cursorIndexOfTourStarter) && _cursor.isNull(_cursorIndexOfStartingYaw) && _cursor.isNull(_cursorIndexOfVisibleInCarousel) && _cursor.isNull(_cursorIndexOfPositionInCarousel) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfLayerId) && _cursor.isNull(_cursorIndexOfNadirId) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfZoomLevel) && _cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfCurrentNadirId))) {
                final PanoramaLocation _tmpInfo;
                // The embedded location part is built only if one of its nine columns is non-null;
                // otherwise the panorama keeps a null info object.
                if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
                  _tmpInfo = new PanoramaLocation();
                  final int _tmpHeading;
                  _tmpHeading = _cursor.getInt(_cursorIndexOfWidth);
                  _tmpInfo.setHeading(_tmpHeading);
                  final int _tmpTilt;
                  _tmpTilt = _cursor.getInt(_cursorIndexOfHeight);
                  _tmpInfo.setTilt(_tmpTilt);
                  final int _tmpRotation;
                  _tmpRotation = _cursor.getInt(_cursorIndexOfSize);
                  _tmpInfo.setRotation(_tmpRotation);
                  final double _tmpLatitude_1;
                  _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                  _tmpInfo.setLatitude(_tmpLatitude_1);
                  final char _tmpLatitudeRef;
                  final int _tmp_6;
                  // Reference letters are stored as integer character codes and cast back to char;
                  // a NULL column yields the char with code 0.
                  _tmp_6 = _cursor.getInt(_cursorIndexOfLatitudeRef);
                  _tmpLatitudeRef = (char)_tmp_6;
                  _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
                  final double _tmpLongitude_1;
                  _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude);
                  _tmpInfo.setLongitude(_tmpLongitude_1);
                  final char _tmpLongitudeRef;
                  final int _tmp_7;
                  _tmp_7 = _cursor.getInt(_cursorIndexOfLongitudeRef);
                  _tmpLongitudeRef = (char)_tmp_7;
                  _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
                  final boolean _tmpHasHeading;
                  final int _tmp_8;
                  _tmp_8 = _cursor.getInt(_cursorIndexOfGeolocalized);
                  _tmpHasHeading = _tmp_8 != 0;
                  _tmpInfo.setHasHeading(_tmpHasHeading);
                  final float _tmpZoomLevel;
                  // getFloat on a NULL column gives 0.0f.
                  _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
                  _tmpInfo.setZoomLevel(_tmpZoomLevel);
                }  else  {
                  _tmpInfo = null;
                }
                final BlurRecord _tmpDimensions;
                // The blur record exists only if the blur id, application date or status is
                // non-null.
                if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
                  // Status is a boxed Boolean so three states survive: NULL stays null, 0 is
                  // false, any other integer is true.
                  final Boolean _tmpStatus;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfStatus);
                  }
                  _tmpStatus = _tmp_9 == null ? null : _tmp_9 != 0;
                  _tmpDimensions.setStatus(_tmpStatus);
                }  else  {
                  _tmpDimensions = null;
                }
                final AppliedNadir _tmpViewInfo;
                // The applied-nadir object depends on a single column, so it is null exactly when
                // that column is null.
                if (! _cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                  _tmpViewInfo = new AppliedNadir();
                  final Long _tmpCurrentNadirId;
                  // This null branch cannot be taken, since the enclosing check already required
                  // the column to be non-null.
                  if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                    _tmpCurrentNadirId = null;
                  } else {
                    _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
                  }
                  _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
                }  else  {
                  _tmpViewInfo = null;
                }
                _tmpPanorama = new Panorama();
                final Long _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getLong(_cursorIndexOfId_1);
                }
                _tmpPanorama.setId(_tmpId_2);
                final Long _tmpIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
                  _tmpIdCustomPano = null;
                } else {
                  _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
                }
                _tmpPanorama.setIdCustomPano(_tmpIdCustomPano);
                final String _tmpPanoId;
                _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
                _tmpPanorama.setPanoId(_tmpPanoId);
                final float _tmpHeading_1;
                _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
                _tmpPanorama.setHeading(_tmpHeading_1);
                final boolean _tmpCoordinateSetted;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
                _tmpCoordinateSetted = _tmp_10 != 0;
                _tmpPanorama.setCoordinateSetted(_tmpCoordinateSetted);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _tmpPanorama.setDescription(_tmpDescription);
                final boolean _tmpSynched_2;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfSynched_1);
                _tmpSynched_2 = _tmp_11 != 0;
                _tmpPanorama.setSynched(_tmpSynched_2);
                final boolean _tmpRemote_2;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfRemote_1);
                _tmpRemote_2 = _tmp_12 != 0;
                _tmpPanorama.setRemote(_tmpRemote_2);
                final String _tmpLocalFilePath;
                _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                _tmpPanorama.setLocalFilePath(_tmpLocalFilePath);
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
                _tmpPanorama.setFolder(_tmpFolder);
                final String _tmpThumbnailUrl_1;
                _tmpThumbnailUrl_1 = _cursor.getString(_cursorIndexOfThumbnailUrl);
                _tmpPanorama.setThumbnailUrl(_tmpThumbnailUrl_1);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _tmpPanorama.setImageUrl(_tmpImageUrl);
                final String _tmpDownloadLink;
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
                _tmpPanorama.setDownloadLink(_tmpDownloadLink);
                final boolean _tmpElaborated;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfElaborated);
                _tmpElaborated = _tmp_13 != 0;
                _tmpPanorama.setElaborated(_tmpElaborated);
                final long _tmpCreationDate_1;
                _tmpCreationDate_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                _tmpPanorama.setCreationDate(_tmpCreationDate_1);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
                _tmpPanorama.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                _tmpPanorama.setCopyright(_tmpCopyright);
                final boolean _tmpTourStarter;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfTourStarter);
                _tmpTourStarter = _tmp_14 != 0;
                _tmpPanorama.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
                _tmpPanorama.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_15 != 0;
                _tmpPanorama.setVisibleInCarousel(_tmpVisibleInCarousel);
                final int _tmpPositionInCarousel;
                // Primitive int positions read NULL as 0.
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
                // The three embedded objects are attached after the scalar fields; each may be
                // null as decided above.
                _tmpPanorama.setInfo(_tmpInfo);
                _tmpPanorama.setDimensions(_tmpDimensions);
                _tmpPanorama.setViewInfo(_tmpViewInfo);
              }  else  {
                _tmpPanorama = null;
              }
              // A result object is always created once a row exists, even if its tour, group and
              // panorama parts are each null.
              _result = new PanoramaEntry();
              _result.setTour(_tmpTour);
              _result.setGroup(_tmpGroup);
              _result.setPanorama(_tmpPanorama);
            } else {
              _result = null;
            }
            // Marking success before returning lets endTransaction commit; if any read above
            // throws, the transaction is rolled back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both normal return and
            // exception.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }


  @Override
  public Single<List<Panorama>> getConnectedPanoramasSingle(long panoramaId) {
    // Selects every panorama linked to the given id by an arrow connection in either direction:
    // the UNION gathers both ends of each matching connection, and the final condition drops the
    // given panorama itself, since it is always one of those ends. UNION also removes duplicate
    // ids, so a pair joined twice shows up once.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // There are five placeholders and all of them take the same id; adding or reordering a "?" in
    // the SQL means changing this count and the bindings below.
    final int _argCount = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    // The query runs only when the returned Single calls this Callable, not when the method is called,
    // so the bound statement has to outlive this method.
    return Single.fromCallable(new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The last argument, false, asks for no cancellation signal, so a running query cannot be
        // cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // here rather than giving a wrong value later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfIsCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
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
          final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfIsVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          // These variable names do not match their columns (width, height and size are read into
          // heading, tilt and rotation); the same mapping is used below, so a change to one has to
          // be made in the other.
          final int _cursorIndexOfHeading_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The list is sized to the row count up front; with no rows this gives an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PanoramaLocation _tmpPanoramaInfo;
            final boolean _tmpIsCoordinateSetted;
            // The embedded PanoramaLocation is null only when all nine of its columns are null. If
            // even one is set, it is built, and the null columns read as 0 or 0.0.
            if (!(_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpPanoramaInfo = new PanoramaLocation();
              _tmpPanoramaInfo.setHeading(_cursor.getInt(_cursorIndexOfHeading_1));
              _tmpPanoramaInfo.setTilt(_cursor.getInt(_cursorIndexOfTilt));
              _tmpPanoramaInfo.setRotation(_cursor.getInt(_cursorIndexOfRotation));
              _tmpPanoramaInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Reference letters are stored as integer code points and cast back to char here.
              _tmpPanoramaInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpPanoramaInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpPanoramaInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              // The panorama_geolocalized column fills both this local flag and hasHeading; the
              // local flag is not the same as the panorama_coordinate_setted value read later.
              _tmpIsCoordinateSetted = _cursor.getInt(_cursorIndexOfHasHeading) != 0;
              _tmpPanoramaInfo.setHasHeading(_tmpIsCoordinateSetted);
              _tmpPanoramaInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            } else {
              _tmpPanoramaInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The BlurRecord is left null only when the blur id, application date and status are
            // all null; otherwise each missing field stays null inside it.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfStatus);
              }
              final Boolean _tmpStatus;
              // The status is stored as an integer and read as three states: null stays null, 0 is
              // false, and any other value is true.
              _tmpStatus = _tmp == null ? null : _tmp != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            } else {
              _tmpDimensions = null;
            }
            final AppliedNadir _tmpViewInfo;
            // This outer check already ensures the column is not null, so the inner null branch
            // never runs.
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
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // Id columns are read into boxed Longs, so a null id stays null and does not become 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            // panorama_heading belongs to the panorama itself and is separate from the heading
            // inside PanoramaLocation.
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpIsCoordinateSetted_1;
            final int _tmp_1;
            // Boolean columns are stored as integers: any non-zero value is true, and a null
            // column reads as 0 and so becomes false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCoordinateSetted);
            _tmpIsCoordinateSetted_1 = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpIsCoordinateSetted_1);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_3 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // A null creation date reads as 0, because a primitive long cannot hold null.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpIsTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTourStarter);
            _tmpIsTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpIsTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpIsVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsVisibleInCarousel);
            _tmpIsVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpIsVisibleInCarousel);
            final int _tmpPositionInCarousel;
            // A null carousel position reads as 0, the same as a real first position.
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last and may each be null, as decided above.
            _item.setInfo(_tmpPanoramaInfo);
            _item.setDimensions(_tmpDimensions);
            _item.setViewInfo(_tmpViewInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws; the statement is not released
          // here, so the query can run again.
          _cursor.close();
        }
      }
    });
  }

      // Loads every panorama of a tour together with its group and (optional) layer.
      @Override
      public Single<List<PanoramaRecord>> getTourPanoramasWithLayersSingle(final long tourId) {
    // Inner joins keep only panoramas whose group belongs to this tour; a tour with no groups, or
    // groups with no panoramas, yields an empty list rather than an error. The LEFT JOIN keeps
    // panoramas that have no layer, and their layer columns come back as NULL.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, tourId);
    // The query runs lazily inside the Callable each time the returned Single is subscribed, not when
    // this method is called.
    return Single.fromCallable(new Callable<List<PanoramaRecord>>() {
      @Override
      public List<PanoramaRecord> call() throws Exception {

        final List<PanoramaRecord> _result;
        // The last argument, false, means no cancellation signal is passed to the query.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
              _tmpPanorama.setDimensions(_tmpBlur);
              _tmpPanorama.setViewInfo(_tmpAppliedNadir);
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

  @Override
  public Panorama findPanoramaById(final long id) {
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = ?";
    // Acquires a pooled statement with one bind slot. It must be released exactly once, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, and the slot count of 1 in acquire must match the number of
    // placeholders.
    _statement.bindLong(_argIndex, id);
    // Throws if called from inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is resolved once, before any row is read. A renamed or missing column
      // throws here instead of producing a half-filled object.
      final int _cursorIndexOfPanoramaPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfPanoramaPanoramaIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfPanoramaPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfPanoramaPanoramaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfPanoramaPanoramaCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfPanoramaPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfPanoramaPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfPanoramaPanoramaSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfPanoramaPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfPanoramaPanoramaElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfPanoramaPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfPanoramaPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfPanoramaPanoramaCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfPanoramaPanoramaTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfPanoramaPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfPanoramaPanoramaVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfPanoramaInfoPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfPanoramaInfoPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfPanoramaInfoPanoramaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPanoramaInfoPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfPanoramaDimensionsBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfPanoramaDimensionsBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfPanoramaDimensionsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaViewInfoCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      final Panorama _result;
      // Only the first row is used. Because the id is presumably the key there should be at most
      // one, but if several rows matched, the extra rows would be ignored. No matching row returns
      // null.
      if(_cursor.moveToFirst()) {
        final PanoramaLocation _tmpInfo;
        // The location object is built only when at least one of its nine columns holds a value. A
        // row with all nine null gets a null location rather than an object full of zeros. Once
        // any column is set, the others are read with primitive getters, so their nulls do not
        // survive as null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLatitude));
          // The reference letter is stored as an integer character code and cast back to a char.
          // For example, 78 becomes 'N'. A value above 65535 would wrap when cast.
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaGeolocalized);
          // Stored as an integer flag: 0 gives false and any other value, for example 1 or 5,
          // gives true.
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPanoramaInfoPanoramaPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record is null only when all three of its columns are null. If any one is set,
        // the object is created and each field keeps its own null, so callers must still
        // null-check the fields.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus))) {
          _tmpDimensions = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurId);
          }
          _tmpDimensions.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurApplicationDate);
          }
          _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaDimensionsStatus);
          }
          // Status goes from a nullable integer to a nullable Boolean. Null stays null, 0 becomes
          // false, and any other value, for example 2, becomes true.
          _tmpDimensions.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The view info depends on a single column, so it is null exactly when that column is
        // null. The inner null test repeats this outer test.
        if (!_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaViewInfoCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }  else  {
          _tmpViewInfo = null;
        }
        // The nested objects are assembled before the parent and attached at the end. Building
        // them first has no effect on the values stored.
        _result = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaPanoramaIdCustomPano);
        }
        _result.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // String columns are read directly, so a null column gives a null string. There is no
        // fallback to an empty string.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoramaPanoramaIdPano);
        _result.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaHeading);
        _result.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaCoordinateSetted);
        // Boolean columns in this block are stored as integers: 0 is false and anything else is
        // true.
        _tmpCoordinateSetted = _tmp_1 != 0;
        _result.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaPanoramaDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaRemote);
        _tmpRemote = _tmp_2 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaSynched);
        _tmpSynched = _tmp_3 != 0;
        _result.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaPanoramaLocalFilePath);
        _result.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaPanoramaFolder);
        _result.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaThumbnailUrl);
        _result.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaImageUrl);
        _result.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaPanoramaDownloadLink);
        _result.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _result.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // The creation date is read into a primitive long, so it can never be null on the model.
        // What a null column yields here depends on the cursor.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaPanoramaCreationDate);
        _result.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaPanoramaCarouselTitle);
        _result.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaPanoramaCopyright);
        _result.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _result.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaStartingYaw);
        _result.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _result.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        // The position is a primitive int, so a null position cannot be told apart from whatever
        // the cursor returns for null.
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPanoramaPositionInCarousel);
        _result.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        // Group, layer and nadir ids are nullable references. Null is kept as null rather than
        // read as 0.
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaLayerId);
        }
        _result.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaNadirId);
        }
        _result.setNadirId(_tmpNadirId);
        _result.setInfo(_tmpInfo);
        _result.setDimensions(_tmpDimensions);
        _result.setViewInfo(_tmpViewInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run even when mapping
      // throws, for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Panorama> getPanoramasOfTour(final long tourId) {
    // The inner joins mean only panoramas that belong to a group, whose group belongs to the given
    // tour, are returned. Panoramas with a null group id are never included. With no ORDER BY
    // clause, the order of the rows is not fixed.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The tour id fills the only placeholder. An unknown id gives an empty list, never null.
    _statement.bindLong(_argIndex, tourId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column lookups use the unqualified names. These stay unambiguous only because the query
      // selects panoramas.* alone, not the joined tables' columns.
      final int _cursorIndexOfPanoramaPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
      final int _cursorIndexOfPanoramaPanoramaIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
      final int _cursorIndexOfPanoramaPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
      final int _cursorIndexOfPanoramaPanoramaHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
      final int _cursorIndexOfPanoramaPanoramaCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
      final int _cursorIndexOfPanoramaPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
      final int _cursorIndexOfPanoramaPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
      final int _cursorIndexOfPanoramaPanoramaSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
      final int _cursorIndexOfPanoramaPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
      final int _cursorIndexOfPanoramaPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
      final int _cursorIndexOfPanoramaPanoramaThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
      final int _cursorIndexOfPanoramaPanoramaImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
      final int _cursorIndexOfPanoramaPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
      final int _cursorIndexOfPanoramaPanoramaElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
      final int _cursorIndexOfPanoramaPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
      final int _cursorIndexOfPanoramaPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
      final int _cursorIndexOfPanoramaPanoramaCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
      final int _cursorIndexOfPanoramaPanoramaTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
      final int _cursorIndexOfPanoramaPanoramaStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
      final int _cursorIndexOfPanoramaPanoramaVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaPositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
      final int _cursorIndexOfPanoramaPanoramaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
      final int _cursorIndexOfPanoramaPanoramaLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
      final int _cursorIndexOfPanoramaPanoramaNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
      final int _cursorIndexOfPanoramaInfoPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfPanoramaInfoPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfPanoramaInfoPanoramaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfPanoramaInfoPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfPanoramaInfoPanoramaGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfPanoramaInfoPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfPanoramaDimensionsBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfPanoramaDimensionsBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfPanoramaDimensionsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfPanoramaViewInfoCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // The list is sized from the row count, so it is not reallocated while filling. An empty
      // cursor gives an empty list.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first.
      while(_cursor.moveToNext()) {
        final PanoramaLocation _tmpInfo;
        // The same all-null rule as the single lookup: a location object is created only if at
        // least one of its nine columns is non-null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaInfoPanoramaPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLatitude));
          // The character code is cast to a char, so 69 becomes 'E'.
          _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLatitudeRef));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaInfoPanoramaLongitude));
          _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaLongitudeRef));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaInfoPanoramaGeolocalized);
          _tmpInfo.setHasHeading(_tmp != 0);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPanoramaInfoPanoramaPosHeading));
        }  else  {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record is null only when the blur id, application date and status are all null.
        // Otherwise each field keeps its own null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus))) {
          _tmpDimensions = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurId);
          }
          _tmpDimensions.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaDimensionsBlurApplicationDate);
          }
          _tmpDimensions.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaDimensionsStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaDimensionsStatus);
          }
          // Null status stays null, 0 is false, and any nonzero value is true.
          _tmpDimensions.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
        }  else  {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The view info is null exactly when the applied nadir id column is null.
        if (!_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaViewInfoCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfPanoramaViewInfoCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }  else  {
          _tmpViewInfo = null;
        }
        // Each row gets its own new Panorama and its own nested objects. No instance is shared
        // between list items.
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaPanoramaIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoramaPanoramaIdPano);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaCoordinateSetted);
        _tmpCoordinateSetted = _tmp_1 != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaPanoramaDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaSynched);
        _tmpSynched = _tmp_3 != 0;
        _item.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaPanoramaLocalFilePath);
        _item.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaPanoramaFolder);
        _item.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaPanoramaImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaPanoramaDownloadLink);
        _item.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaPanoramaCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaPanoramaCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaPanoramaCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaPanoramaStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPanoramaPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        // A null group id is kept as null. The join cannot actually produce such a row here, but
        // the mapping still checks for it.
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaLayerId);
        }
        _item.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaPanoramaNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaPanoramaNadirId);
        }
        _item.setNadirId(_tmpNadirId);
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        // Items are added in cursor order, one per row. The same panorama would appear twice only
        // if the joins matched its row twice.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit path, including an
      // exception thrown partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Panorama getRandomPanorama(final long idTour) {
    // Inner joins skip panoramas with no group or whose group has no tour. ORDER BY RANDOM() with
    // LIMIT 1 picks one row per call, so two calls for the same tour can return different
    // panoramas.
    final String _sql = "SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ? ORDER BY RANDOM() LIMIT 1 ";
    // The argument count of 1 must match the single ? in the query; the statement comes from a
    // shared pool and is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);
    // Fails fast if called inside a suspending transaction, because this query blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if panoramas.* no longer yields a column of that name, so renaming a
      // column in the entity without changing these names breaks every call.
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
      final int _cursorIndexOfHeading_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
      final int _cursorIndexOfTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
      final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
      final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
      final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      final Panorama _result;
      // If the tour id is unknown or the tour has no joined panoramas, the cursor is empty and the
      // method returns null, not an empty Panorama.
      if(_cursor.moveToFirst()) {
        final PanoramaLocation _tmpInfo;
        // The nested PanoramaLocation is left null only when all nine of its columns are NULL. If
        // even one is set, the others are still read with primitive getters, and a NULL column
        // then comes back as 0 (or the char with code 0) instead of staying absent.
        if (_cursor.isNull(_cursorIndexOfHeading_1) && _cursor.isNull(_cursorIndexOfTilt) && _cursor.isNull(_cursorIndexOfRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = new PanoramaLocation();
          final int _tmpHeading;
          _tmpHeading = _cursor.getInt(_cursorIndexOfHeading_1);
          _tmpInfo.setHeading(_tmpHeading);
          final int _tmpTilt;
          _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
          _tmpInfo.setTilt(_tmpTilt);
          final int _tmpRotation;
          _tmpRotation = _cursor.getInt(_cursorIndexOfRotation);
          _tmpInfo.setRotation(_tmpRotation);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpInfo.setLatitude(_tmpLatitude);
          final char _tmpLatitudeRef;
          // The char is stored as its integer code and cast back, so the column must hold a code
          // point that fits in a Java char.
          _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
          _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpInfo.setLongitude(_tmpLongitude);
          final char _tmpLongitudeRef;
          _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
          _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
          final boolean _tmpHasHeading;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasHeading);
          // Booleans are stored as integers: any non-zero value reads as true. A NULL column here
          // reads as 0 and so as false.
          _tmpHasHeading = _tmp_1 != 0;
          _tmpInfo.setHasHeading(_tmpHasHeading);
          final float _tmpZoomLevel;
          _tmpZoomLevel = _cursor.getFloat(_cursorIndexOfZoomLevel);
          _tmpInfo.setZoomLevel(_tmpZoomLevel);
        }
        final BlurRecord _tmpDimensions;
        // BlurRecord is left null only when all three blur columns are NULL. Otherwise each field
        // keeps its own null, so a record can exist with, say, a blur id but no application date.
        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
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
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status is a nullable Boolean, so NULL stays null rather than becoming false. A value
          // of 0 maps to false and any other integer to true.
          if (_tmp_2 == null) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _tmp_2 != 0;
          }
          _tmpDimensions.setStatus(_tmpStatus);
        }
        final AppliedNadir _tmpViewInfo;
        // AppliedNadir hangs on a single column, so it exists exactly when that column is
        // non-null. The inner null check cannot take its null branch here.
        if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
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
        // Nullable ids are checked first, because getLong would turn NULL into 0, which could not
        // be told apart from a real id.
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
        // getString returns null for a NULL column, so the string fields of Panorama may be null.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _result.setPanoId(_tmpPanoId);
        final float _tmpHeading_1;
        _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
        _result.setHeading(_tmpHeading_1);
        final boolean _tmpCoordinateSetted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
        _tmpCoordinateSetted = _tmp_3 != 0;
        _result.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_4 != 0;
        _result.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_5 != 0;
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
        // Creation date is read as a primitive long, so a NULL here becomes 0.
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
        // The three nested objects are built before the Panorama and attached last; each may be
        // null according to the checks above.
        _result.setInfo(_tmpInfo);
        _result.setDimensions(_tmpDimensions);
        _result.setViewInfo(_tmpViewInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTourPanoramas(final long idTour) {
    // COUNT skips rows where panorama_id is NULL and, through the inner joins, counts only
    // panoramas whose group belongs to the given tour. An unknown tour gives 0.
    final String _sql = "SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTour);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // An aggregate query always returns one row, so the 0 fallback only guards against an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        // The count is read as int, so totals beyond Integer.MAX_VALUE would not fit.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Panoramas linked to the given one through unlocked arrow connections, the given one excluded.
  @Override
  public Flowable<List<Panorama>> getUnlockedConnectedPanoramasStream(final long panoramaId) {
    // Both endpoint columns are gathered because a connection can store the given panorama on
    // either side. UNION drops duplicates, so a panorama linked twice still appears once. The
    // final "!= ?" removes the given panorama, which every matching row contains as one of its own
    // endpoints. With no ORDER BY, the row order is whatever SQLite returns.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 ) AND panoramas.panorama_id != ?";
    // The count of 5 must equal the number of "?" placeholders in the query. Adding or removing a
    // condition means changing this number and the bind calls below together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // All five placeholders take the same id: two for each half of the UNION and one for the self
    // exclusion.
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, panoramaId);
    // Any write to either of these tables makes the Flowable run the query again and emit a fresh
    // list. A table read by the query but left off this list would not trigger updates.
    return RxRoom.createFlowable(__db, new String[]{"panoramas","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      // The statement is shared by every run of call() for this Flowable, so it goes back to the
      // pool only when the callable itself is collected, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // Runs on each emission. The cursor is closed in the finally block even if a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // getColumnIndexOrThrow fails with an exception if the entity's column is missing from
          // the result. Renaming a column in the schema without updating it here breaks every
          // emission.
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
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // Cursor.getLong returns 0 for SQL NULL, so nullable ids are checked with isNull first
            // to keep null distinct from a real id of 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            _item.setPanoId(_cursor.getString(_cursorIndexOfPanoramaIdPano));
            _item.setHeading(_cursor.getFloat(_cursorIndexOfPanoramaHeading));
            final boolean _tmpCoordinateSetted;
            // Booleans are stored as integers. Any nonzero value reads as true, and NULL reads as
            // 0 and therefore false.
            _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted) != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            _item.setDescription(_cursor.getString(_cursorIndexOfPanoramaDescription));
            final boolean _tmpRemote;
            _tmpRemote = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            _tmpSynched = _cursor.getInt(_cursorIndexOfPanoramaSynched) != 0;
            _item.setSynched(_tmpSynched);
            _item.setLocalFilePath(_cursor.getString(_cursorIndexOfPanoramaLocalFilePath));
            _item.setFolder(_cursor.getString(_cursorIndexOfPanoramaFolder));
            _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfPanoramaThumbnailUrl));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfPanoramaImageUrl));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfPanoramaDownloadLink));
            final boolean _tmpElaborated;
            _tmpElaborated = _cursor.getInt(_cursorIndexOfPanoramaElaborated) != 0;
            _item.setElaborated(_tmpElaborated);
            _item.setCreationDate(_cursor.getLong(_cursorIndexOfPanoramaCreationDate));
            _item.setCarouselTitle(_cursor.getString(_cursorIndexOfPanoramaCarouselTitle));
            _item.setCopyright(_cursor.getString(_cursorIndexOfPanoramaCopyright));
            final boolean _tmpTourStarter;
            _tmpTourStarter = _cursor.getInt(_cursorIndexOfPanoramaTourStarter) != 0;
            _item.setTourStarter(_tmpTourStarter);
            _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfPanoramaStartingYaw));
            final boolean _tmpVisibleInCarousel;
            _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel) != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel));
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are NULL. If even
            // one has a value, the object is built, and its remaining NULL columns read as 0 or
            // false.
            if (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new app.panorama.model5.PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The latitude and longitude references are stored as integer character codes and
              // cast back to char. A NULL here becomes the char with code 0.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef));
              final boolean _tmpGeolocalized;
              _tmpGeolocalized = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized) != 0;
              _tmpLocation.setGeolocalized(_tmpGeolocalized);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }
            _item.setInfo(_tmpLocation);
            final BlurRecord _tmpBlurRecord;
            // The same all-or-nothing rule applies to the blur record's three columns.
            if (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus)) {
              _tmpBlurRecord = null;
            } else {
              _tmpBlurRecord = new app.panorama.model5.BlurRecord();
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
              _tmpBlurRecord.setBlurApplicationDate(_tmpApplicationDate);
              // Status is three-state: NULL stays null instead of becoming false, so "no status"
              // can be told apart from an explicit false.
              final Boolean _tmpStatus;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              _tmpStatus = _tmp == null ? null : _tmp != 0;
              _tmpBlurRecord.setStatus(_tmpStatus);
            }
            _item.setDimensions(_tmpBlurRecord);
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir exists only when its id column is non-NULL, so a row without one
            // gets a null nadir rather than an empty object.
            if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new app.panorama.model5.AppliedNadir();
              final Long _tmpNadirId_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                _tmpNadirId_1 = null;
              } else {
                _tmpNadirId_1 = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpNadirId_1);
            } else {
              _tmpAppliedNadir = null;
            }
            _item.setViewInfo(_tmpAppliedNadir);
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
                    _tmpBlurRecord.setBlurApplicationDate(_tmpApplicationDate);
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
                    _tmpAppliedNadir.setCurrentNadirId(_tmpId);
                } else {
                    _tmpAppliedNadir = null;
                }
                // The panorama is created after the embedded objects are resolved and receives
                // them at the end of the row, so every embedded object is tied to the same cursor
                // row.
                _item = new Panorama();
                _item.setId(_tmpPanoramaId);
                _item.setIdCustomPano(_tmpPanoramaIdCustomPano);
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
                _item.setInfo(_tmpLocation);
                _item.setDimensions(_tmpBlurRecord);
                _item.setViewInfo(_tmpAppliedNadir);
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
                    _tmpBlurRecord.setBlurApplicationDate(_tmpApplicationDate);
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
                    _tmpAppliedNadir.setCurrentNadirId(_tmpId);
                } else {
                    _tmpAppliedNadir = null;
                }
                // Embedded objects are resolved first and attached at the end of the row.
                _item = new Panorama();
                _item.setId(_tmpPanoramaId);
                _item.setIdCustomPano(_tmpPanoramaIdCustomPano);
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
                _item.setInfo(_tmpLocation);
                _item.setDimensions(_tmpBlurRecord);
                _item.setViewInfo(_tmpAppliedNadir);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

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
                final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
                        _result.setDimensions(_tmpBlurRecord);
                        _result.setViewInfo(_tmpAppliedNadir);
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
                _result.setDimensions(_tmpBlurRecord);
                _result.setViewInfo(_tmpAppliedNadir);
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

  @Override
  public Flowable<List<PanoramaRecord>> getTourPanoramasWithLayersStream(final long tourId) {
    // Each result row pairs one panorama with its group and, when present, its layer; panoramas
    // without a group in this tour are excluded by the inner joins.
    final String _sql = "SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The flowable is re-queried whenever any of the four listed tables changes, so every table
    // used in the query must be listed here or updates to it would not be emitted.
    return RxRoom.createFlowable(__db, new String[] {"tours","panoramas_groups","panoramas","layers"},
        new Callable<List<PanoramaRecord>>() {
          @Override
          public void finalize() {
            // The shared statement is released only when the callable is collected, because the
            // flowable may run the query many times over its lifetime.
            _statement.release();
          }

          @Override
          public List<PanoramaRecord> call() throws Exception {
            final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
                    _tmpAppliedNadir.setCurrentNadirId(_tmp_7);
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
                  _tmpPanorama.setPanoId(_cursor.getString(_cursorIndexOfPanoramaIdPano));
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
                  _tmpPanorama.setInfo(_tmpLocation);
                  _tmpPanorama.setDimensions(_tmpBlurRecord);
                  _tmpPanorama.setViewInfo(_tmpAppliedNadir);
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
                  _tmpPanoramasGroup.setCustomPanoGroupId(_tmp_20);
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
                  _tmpLayer.setCustomTourLevelId(_tmp_26);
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
                _item.setGroup(_tmpPanoramasGroup);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panorama_arrow_connections"}, false, new Callable<List<Long>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPanorama.handle(panorama);
      // Without marking success, endTransaction would roll the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Panorama>> getAllPanoramasLive() {
    final String _sql = "SELECT panoramas.* FROM panoramas ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the panoramas table is written through this __db,
    // so every emission is a fresh full list rather than a diff. The false argument means the
    // query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas"}, false, new Callable<List<Panorama>>() {
      // The query statement is pooled by Room, so it is handed back only when this callable is
      // garbage-collected. That is why it is not released after each call(): call() runs again on
      // every invalidation and needs the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name once per run, and a missing column throws here before
          // any row is read. Renaming a column in the entity without updating these strings makes
          // every emission fail.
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
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Embedded objects stay null when all of their columns are null
            final PanoramaLocation _tmpLocation;
            // The location object is built only if at least one of its nine columns holds a value.
            // If one column is set and the rest are null, the null numeric columns read back as
            // zero and the null flag reads as false, so a partly filled location comes back with
            // zeros rather than nulls.
            if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Both reference letters are stored as integer code points and narrowed back to
              // char. A value outside the char range would wrap silently.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Booleans are stored as 0 or 1. Any non-zero value reads as true, and a null column
              // reads as false.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            final BlurRecord _tmpBlurRecord;
            // A blur record with all three columns null comes back as a null record. Otherwise
            // each field keeps its own null, so a record may exist with only some fields set.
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              final Boolean _tmpStatus;
              // The status is a three-state Boolean. Null stays null, 0 is false, and any other
              // number is true; it is not collapsed to false the way the primitive flags are.
              if (_tmp_1 == null) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so a non-null id always produces an object.
            // The inner null check below can therefore never take its null branch.
            if (!(_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // The id is boxed so that a null key can come through. Callers must handle a null id
            // even though rows read from the table normally have one.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // String columns pass SQL NULL through as a Java null, so any of these text fields may
            // be null on the entity.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            // The creation date is a primitive long, so a null column becomes 0 rather than null.
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            // Group, layer and nadir ids are optional links. A null column gives a null id, not 0,
            // which keeps "no link" distinct from a real id.
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last, after the scalar fields, and a null here
            // means every column of that group was empty.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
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
  public void updatePanoramas(final List<Panorama> panoramas) {
    // This blocking update must not be called from inside a coroutine-based transaction, where it
    // would stall the thread that owns the connection. Room throws here in that case instead of
    // deadlocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are updated in one transaction, so a failure on any row rolls back the whole
      // list. Rows whose primary key matches nothing are skipped without error, and an empty list
      // commits an empty transaction.
      __updateAdapterOfPanorama.handleMultiple(panoramas);
      // The transaction is marked successful only after every update has run. If an exception
      // skips this line, endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in every case, so the connection never stays locked in an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Panorama>> getTourPanoramasStream(final long tourId) {
    // Inner joins, so a panorama whose group is missing or whose group has no matching tour never
    // appears in the result, even if its own row exists.
    final String _sql = "SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = ?";
    // One bind slot is acquired, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // The flowable watches these three tables and runs the query again whenever any of them
    // changes, so edits to groups or tours also cause a new list to be emitted.
    return RxRoom.createFlowable(__db, new String[]{"panoramas","panoramas_groups","tours"},new Callable<List<Panorama>>() {
      // The query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, not position, so the column order of panoramas.* does
          // not matter. A missing column throws before any row is read.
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
          // The field names and column names differ here. The mapping runs by these indexes, so
          // renaming either side must keep each pair together.
          final int _cursorIndexOfIsoHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfIsoTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfIsoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // The capacity comes from the row count the cursor reports. It only sizes the list, and
          // an empty result yields an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final PanoramaLocation _tmpInfo;
            // The location object is null only when all nine of its columns are null. If even one
            // is set, a new object is built and every column is read with primitive getters, with
            // no per-column null check.
            if (! (_cursor.isNull(_cursorIndexOfIsoHeading) && _cursor.isNull(_cursorIndexOfIsoTilt) && _cursor.isNull(_cursorIndexOfIsoRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfIsoHeading));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfIsoTilt));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfIsoRotation));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The stored integer is cast straight to a char code unit, so the column must hold a
              // value that fits in 16 bits. Wider values are truncated by the cast.
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasHeading);
              // Any nonzero value counts as true, so 2 or -1 read as true and only 0 reads as
              // false.
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The blur record is created when at least one of its three columns is non-null. Each
            // field inside it then keeps its own nullability.
            if ((_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Three states are kept: a null column gives null, 0 gives false, and any other
              // value gives true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // The nadir wrapper exists only when its id column is non-null, so callers see either
            // null or an object that carries an id.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
              _tmpViewInfo = null;
            }
            // Scalar columns are copied first and the three embedded objects are attached last.
            // Any of those embedded objects may be null.
            _item = new Panorama();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // getString returns null for a null column, so text fields may be null on the item.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            // Booleans are stored as integers, and any nonzero value maps to true.
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            // A primitive long is used, so a null creation date cannot be represented and is read
            // through getLong rather than kept as null.
            final long _tmpCreationDate;
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            // A primitive int is used here, unlike the nullable Long ids, so this column has no
            // null state on the Java side.
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            _item.setInfo(_tmpInfo);
            _item.setDimensions(_tmpDimensions);
            _item.setViewInfo(_tmpViewInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup throws, so a failed read
          // leaves no cursor open.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public io.reactivex.Maybe<Panorama> findPreviousPanorama(final long startingPanoramaId) {
    // Only a strictly smaller position is taken, and the largest of those wins. Panoramas that
    // share the starting position are skipped. Without ORDER BY ... DESC the LIMIT would pick an
    // arbitrary lower row. Only panoramas of the starting panorama's tour are searched.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas_groups.panoramas_group_tour_id = (SELECT panoramas_groups.panoramas_group_tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas.panorama_id = ?) AND panoramas.panorama_position_in_carousel < (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = ?) ORDER BY panoramas.panorama_position_in_carousel DESC LIMIT 1";
    // Two bind slots are acquired, one for each subquery's placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // If no panorama has this id, the subqueries yield NULL, the comparisons match nothing, and
    // the call returns null.
    _statement.bindLong(_argIndex, startingPanoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startingPanoramaId);
    return io.reactivex.Maybe.fromCallable(new Callable<Panorama>() {
      // The query is released only once the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Panorama call() throws Exception {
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
          final int _cursorIndexOfIsoHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfIsoTilt = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfIsoRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          final Panorama _result;
          // At most one row comes back because of LIMIT 1. An empty cursor means the start is
          // already the lowest position, or its id is unknown.
          if(_cursor.moveToFirst()) {
            final PanoramaLocation _tmpInfo;
            // Same rule as the stream query: the location is null only when all nine columns are
            // null.
            if (! (_cursor.isNull(_cursorIndexOfIsoHeading) && _cursor.isNull(_cursorIndexOfIsoTilt) && _cursor.isNull(_cursorIndexOfIsoRotation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfHasHeading) && _cursor.isNull(_cursorIndexOfZoomLevel))) {
              _tmpInfo = new PanoramaLocation();
              _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfIsoHeading));
              _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfIsoTilt));
              _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfIsoRotation));
              _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              _tmpInfo.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfLatitudeRef));
              _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpInfo.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfLongitudeRef));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHasHeading);
              _tmpInfo.setHasHeading(_tmp != 0);
              _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfZoomLevel));
            }  else  {
              _tmpInfo = null;
            }
            final BlurRecord _tmpDimensions;
            // The blur record is null only when all three of its columns are null.
            if ((_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // A null status column stays null, 0 gives false, and any other value gives true.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpDimensions.setStatus(_tmpStatus);
            }
            final AppliedNadir _tmpViewInfo;
            // The nadir wrapper is built only when its id column holds a value.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpViewInfo = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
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
            _result.setDimensions(_tmpDimensions);
            _result.setViewInfo(_tmpViewInfo);
          } else {
            // A null result stands for "no previous panorama", and callers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void deletePanoramas(final List<Panorama> pans) {
    // Blocking DAO calls must not run while a coroutine-style suspending transaction holds the
    // database, so this asserts before starting its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All panoramas in the list are deleted inside one transaction; if any delete throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
      __deletionAdapterOfPanorama.handleMultiple(pans);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing only if it
      // was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deletePanorama(final Panorama panorama) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPanorama.handle(panorama);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Panorama>> getPanoramasByIdsStream(final Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (");
    final int _inputSize = ids.length;
    // One "?" placeholder is emitted per id, so the argument count below always matches the bind
    // loop; an empty array yields "IN ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, and since NULL never equals anything in an IN list,
      // it matches no row rather than failing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The Flowable re-runs the query whenever the panoramas table is invalidated, so callers see a
    // fresh list after each write to that table; the false argument means the query runs outside a
    // transaction.
    return RxRoom.createFlowable(__db, new String[] {"panoramas"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Column indexes are resolved once per query rather than per row; getColumnIndexOrThrow
          // fails fast if the panoramas table lacks any expected column.
          final int _cursorIndexOfPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfIdCustomPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoramaIdPano = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinateSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfPanoramaDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfPanoramaRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfPanoramaLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfPanoramaFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
          final int _cursorIndexOfPanoramaDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
          final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
          final int _cursorIndexOfPanoramaCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfPanoramaCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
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
          final int _cursorIndexOfPanoramaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfCurrentAppliedNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // Presizing to the cursor count avoids regrowing the list for large results.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PanoramaLocation _tmpPanoramaLocation;
            // The location is null only when every one of its nine columns is NULL; if any single
            // one is set, a PanoramaLocation is built and the NULL columns read as 0 (or 0.0, or
            // char 0) through getInt/getDouble/getFloat.
            if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpPanoramaLocation = new PanoramaLocation();
              _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // Latitude and longitude references are stored as integer code points and narrowed
              // back to char, so a stored 78 comes back as 'N'.
              _tmpPanoramaLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpPanoramaLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
              _tmpPanoramaLocation.setGeolocalized(_tmp);
              _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpPanoramaLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record follows the same rule: it is null only when blur id, application
            // date and status are all NULL, so a row with just a status still yields a BlurRecord
            // whose id and date are null.
            if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfBlurId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfBlurId);
              }
              _tmpBlurRecord.setBlurId(_tmpId);
              final Long _tmpApplicationDate;
              if (_cursor.isNull(_cursorIndexOfBlurApplicationDate)) {
                _tmpApplicationDate = null;
              } else {
                _tmpApplicationDate = _cursor.getLong(_cursorIndexOfBlurApplicationDate);
              }
              _tmpBlurRecord.setBlurApplicationDate(_tmpApplicationDate);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaStatus);
              }
              final Boolean _tmp_2;
              if (_tmp_1 == null) {
                _tmp_2 = null;
              } else {
                // Status is stored as an integer but exposed as a nullable Boolean: NULL stays
                // null, 0 becomes false, any other value becomes true.
                _tmp_2 = _tmp_1 != 0;
              }
              _tmpBlurRecord.setStatus(_tmp_2);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir hangs on a single column, so the inner null check below can never
            // take its null branch once this test passes.
            if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpId_1);
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // Nullable numeric columns are checked with isNull first because getLong on a NULL
            // column returns 0, which would be indistinguishable from a real id.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpPanoramaId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoramaIdPano;
            _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setPanoId(_tmpPanoramaIdPano);
            _item.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
            final boolean _tmpCoordinateSetted;
            // Boolean columns are stored as integers; any non-zero value reads as true and NULL
            // reads as false.
            _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpPanoramaDescription;
            _tmpPanoramaDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
            _item.setDescription(_tmpPanoramaDescription);
            final boolean _tmpPanoramaRemote;
            _tmpPanoramaRemote = _cursor.getInt(_cursorIndexOfPanoramaRemote) != 0;
            _item.setRemote(_tmpPanoramaRemote);
            final boolean _tmpSynched;
            _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpPanoramaLocalFilePath;
            _tmpPanoramaLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
            _item.setLocalFilePath(_tmpPanoramaLocalFilePath);
            final String _tmpPanoramaFolder;
            _tmpPanoramaFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
            _item.setFolder(_tmpPanoramaFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpPanoramaDownloadLink;
            _tmpPanoramaDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
            _item.setDownloadLink(_tmpPanoramaDownloadLink);
            final boolean _tmpElaborated;
            _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
            _item.setElaborated(_tmpElaborated);
            // Creation date is a primitive long, so a NULL column here becomes 0 rather than null.
            final long _tmpPanoramaCreationDate;
            _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpPanoramaCreationDate);
            final String _tmpPanoramaCarouselTitle;
            _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last, after all scalar fields, and may each be
            // null per the rules above.
            _item.setInfo(_tmpPanoramaLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, while the
          // statement stays open for later emissions.
          _cursor.close();
        }
      }
    });
  }

  // Streams the panoramas of the tour that have no arrow connection with the given panorama,
  // the panorama itself excluded.
  @Override
  public Flowable<List<Panorama>> getUnconnectedPanoramasStream(final long panoramaId,
      final long tourId) {
    // The subquery takes both ends of every arrow connection that touches the given panorama. The
    // UNION is needed because that panorama can sit in either the first or second column. If
    // panorama 7 is linked to 3 (7,3) and 9 (9,7), the set is {3,7,9}. The separate != test still
    // drops 7 when it has no links at all.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panoramas.panorama_id != ? AND tours.tour_id = ?";
    // Five placeholders take the panorama id and the last takes the tour id. Reordering the SQL
    // without rebinding silently filters on the wrong values.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders 1 to 4 are the two OR pairs inside the subquery, and 5 is the self-exclusion
    // test.
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 6;
    // The tour id goes last, matching the closing tours.tour_id condition.
    _statement.bindLong(_argIndex, tourId);
    // The Flowable queries again whenever any listed table changes. A table joined in the SQL but
    // missing here would not trigger updates. The false flag means the query runs outside a
    // transaction.
    return RxRoom.createFlowable(__db, new String[] {"panoramas","panoramas_groups","tours","panorama_arrow_connections"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        // The same query is bound once and executed on every emission. It is handed back to Room's
        // pool only when the callable itself is collected.
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The cursor is closed in the finally block, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column lookup throws if the schema no longer has the name. This fails fast instead of
          // reading the wrong column.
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
          // Presizing to the row count avoids growing the list during the loop. An empty result
          // gives an empty list, never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Embedded objects stay null when all of their columns are null
            final PanoramaLocation _tmpLocation;
            Integer _tmp;
            // The location is created if at least one of its nine columns is non-null. Columns
            // that are null inside a partly filled row are then read through getInt or getDouble,
            // so they come out as 0.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef);
              // Latitude and longitude references are stored as integer character codes and
              // narrowed back to char.
              _tmpLocation.setLatitudeRef((char) _tmp.intValue());
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef);
              _tmpLocation.setLongitudeRef((char) _tmp.intValue());
              _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
              // Booleans are stored as 0 or 1, and any non-zero value reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record follows the same rule over its three columns. Unlike the location,
            // its fields keep their individual nulls.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
              _tmpBlurRecord = new BlurRecord();
              _tmpBlurRecord.setBlurId(_cursor.isNull(_cursorIndexOfPanoramaBlurId) ? null : _cursor.getLong(_cursorIndexOfPanoramaBlurId));
              _tmpBlurRecord.setBlurApplicationDate(_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) ? null : _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate));
              _tmp = _cursor.isNull(_cursorIndexOfPanoramaStatus) ? null : _cursor.getInt(_cursorIndexOfPanoramaStatus);
              // A null status stays null rather than becoming false, so "unknown" is kept apart
              // from "not applied".
              _tmpBlurRecord.setStatus(_tmp == null ? null : _tmp != 0);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so a null id means there is no applied nadir
            // object at all.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              _tmpAppliedNadir.setCurrentNadirId(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId) ? null : _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId));
            }  else  {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpPanoramaId;
            // Ids are boxed so a missing value stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmpPanoramaId = null;
            } else {
              _tmpPanoramaId = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmpPanoramaId);
            final Long _tmpPanoramaIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
              _tmpPanoramaIdCustomPano = null;
            } else {
              _tmpPanoramaIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
            }
            _item.setIdCustomPano(_tmpPanoramaIdCustomPano);
            final String _tmpPanoramaIdPano;
            // String columns pass NULL through as null.
            _tmpPanoramaIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
            _item.setPanoId(_tmpPanoramaIdPano);
            final float _tmpPanoramaHeading;
            _tmpPanoramaHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
            _item.setHeading(_tmpPanoramaHeading);
            final boolean _tmpPanoramaCoordinateSetted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
            // Non-nullable flags read NULL as 0, meaning false.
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
            // The creation date is a primitive long, so a NULL column becomes 0.
            _tmpPanoramaCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
            _item.setCreationDate(_tmpPanoramaCreationDate);
            final String _tmpPanoramaCarouselTitle;
            _tmpPanoramaCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
            _item.setCarouselTitle(_tmpPanoramaCarouselTitle);
            final String _tmpPanoramaCopyright;
            _tmpPanoramaCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
            _item.setCopyright(_tmpPanoramaCopyright);
            final boolean _tmpPanoramaTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
            _tmpPanoramaTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpPanoramaTourStarter);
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
            // Embedded objects are attached after the scalar fields and may be null, as decided
            // above.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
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
  public void moveToGroup(long idPanorama, long groupId) {
    // This is a blocking call. Room rejects it if the current thread is inside a suspending
    // transaction, because that would deadlock the transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It must be released in the finally block,
    // or later callers get a fresh compile each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_panorama_group_id.acquire();
    int _argIndex = 1;
    // The panorama id binds to the first placeholder and the group id to the second, in the order
    // the statement's SQL expects.
    _stmt.bindLong(_argIndex, idPanorama);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    // The single statement still runs in an explicit transaction. If it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is not reused while the
      // transaction is still open.
      __preparedStmtOfUpdate_panorama_group_id.release(_stmt);
    }
  }

  @Override
  public void setElaborated(long panoramaId, boolean elaborated) {
    // The same blocking-call guard as in moveToGroup applies here.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_panorama_elaborated.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, matching how reads treat any non-zero value as true.
    _tmp = elaborated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // The new value binds to the first placeholder and the panorama id to the second. A
    // nonexistent id updates no rows and raises no error.
    _stmt.bindLong(_argIndex, panoramaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement goes back to the shared slot.
      __db.endTransaction();
      __preparedStmtOfUpdate_panorama_elaborated.release(_stmt);
    }
  }

  // Reads the panoramas not yet elaborated, with their optional location, blur and nadir data.
  @Override
  public List<Panorama> getUnelaboratedPanoramas() {
    // Only rows whose panorama_elaborated is exactly 0 match. Rows holding 1 or NULL are excluded,
    // because NULL = 0 is not true in SQL.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call runs inside a suspending transaction, so this blocking read
    // cannot stall a coroutine-held connection.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one. The cursor must
    // therefore be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Every index is resolved once before the loop. A missing column throws
      // IllegalArgumentException at once instead of returning a half-filled object.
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
      // The row count only sizes the list up front. With no matching rows, an empty list is
      // returned, never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Panorama _item;
        final PanoramaLocation _tmpInfo;
        final boolean _tmp;
        // The location part is created unless all nine of its columns are NULL. If even one column
        // has a value, the object is built. Its remaining NULL columns are then read by getInt,
        // getDouble or getFloat as 0 or 0.0.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The ref is stored as an integer character code and cast back. A stored 78 becomes 'N',
          // and a NULL becomes the char with code 0.
          _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
          // Booleans are stored as integers. Any nonzero value, such as 1 or -1, gives true, and 0
          // or NULL gives false.
          _tmp = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
          _tmpInfo.setHasHeading(_tmp);
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        } else {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur part is built when at least one of its three columns is non-null. Each field
        // keeps its own NULL as a Java null instead of 0.
        if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
          final Integer _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status stays three-valued: NULL gives null, 0 gives false, and any other integer gives
          // true.
          _tmpDimensions.setStatus(_tmpStatus_1 == null ? null : _tmpStatus_1 != 0);
        } else {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // The applied-nadir part exists only when its single id column is non-null. Otherwise the
        // panorama's view info is null.
        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        } else {
          _tmpViewInfo = null;
        }
        _item = new Panorama();
        final Long _tmpId;
        // Ids are boxed Longs so that a NULL column stays null rather than becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // getString returns null for a NULL text column, so these string fields may be null.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        // Primitive float, int and long fields have no null state. A NULL in these columns arrives
        // as 0.
        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
        _item.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // The creation date is read as a raw long. No unit conversion happens here.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
        }
        _item.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _item.setNadirId(_tmpNadirId);
        // The embedded parts are attached after the scalar fields. Each one is either a filled
        // object or null, as decided by the column checks above.
        _item.setInfo(_tmpInfo);
        _item.setDimensions(_tmpDimensions);
        _item.setViewInfo(_tmpViewInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns the pooled RoomSQLiteQuery for
      // reuse. This order runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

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
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"panoramas_groups",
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
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
              _tmpPanorama.setInfo(_tmpLocation);
              _tmpPanorama.setDimensions(_tmpBlur);
              _tmpPanorama.setViewInfo(_tmpAppliedNadir);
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

  /**
   * Returns one Panorama per matching row, in cursor order, not in the order of ids. An empty
   * array produces "IN ()", and duplicate ids match the same row only once.
   */
  @Override
  public List<Panorama> getPanoramasByIds(final Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (");
    final int _inputSize = ids.length;
    // Appends one "?" per element, comma separated, so three ids give "IN (?,?,?)" and the bind
    // loop below must fill exactly that many slots.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only arguments, so the count equals ids.length;
    // RoomSQLiteQuery.acquire may hand back a pooled statement sized for it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL. "IN" never matches NULL, so such an element matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room throws here when called on a thread inside a suspending transaction, because a blocking
    // query there could deadlock.
    __db.assertNotSuspendingTransaction();
    // The query is run without cancellation support; the cursor and statement are always released
    // in the finally block, even on a throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so each lookup throws IllegalArgumentException if
      // "panoramas.*" lacks that column, before any row is read.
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
      // getCount sizes the list ahead of time; with no matching rows the list is returned empty,
      // never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Panorama _item_1;
        final PanoramaLocation _tmpInfo;
        // The location object is built only when at least one of its nine columns is non-null.
        // When all are null, info stays null rather than an object of zero values.
        if (!(_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
          _tmpInfo = new PanoramaLocation();
          // The location fields are read from the width, height and size columns here, as coded,
          // so heading, tilt and rotation take those column values.
          _tmpInfo.setHeading(_cursor.getInt(_cursorIndexOfWidth));
          _tmpInfo.setTilt(_cursor.getInt(_cursorIndexOfHeight));
          _tmpInfo.setRotation(_cursor.getInt(_cursorIndexOfSize));
          _tmpInfo.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          // The reference letter is stored as an integer code and narrowed to char; a NULL column
          // reads as 0 here, because only the all-null case skips this block.
          _tmpInfo.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
          _tmpInfo.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _tmpInfo.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
          final boolean _tmp3;
          _tmp3 = _cursor.getInt(_cursorIndexOfGeolocalized) != 0;
          _tmpInfo.setHasHeading(_tmp3);
          // Zoom level is read as a float from the posHeading column.
          _tmpInfo.setZoomLevel(_cursor.getFloat(_cursorIndexOfPosHeading));
        } else {
          _tmpInfo = null;
        }
        final BlurRecord _tmpDimensions;
        // The blur record exists only if any of its three columns is non-null, and each field
        // inside stays nullable on its own.
        if (!(_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status keeps three states: NULL stays null, 0 is false, and any other integer is true.
          _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
          _tmpDimensions.setStatus(_tmpStatus);
        } else {
          _tmpDimensions = null;
        }
        final AppliedNadir _tmpViewInfo;
        // Only one column backs the applied nadir, so it is non-null here and the inner null check
        // cannot take its null branch.
        if (!(_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId))) {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentAppliedNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentAppliedNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        } else {
          _tmpViewInfo = null;
        }
        _item_1 = new Panorama();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item_1.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        // Strings read from NULL columns come back as null from Cursor.getString and are stored as
        // such.
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item_1.setPanoId(_tmpPanoId);
        final float _tmpHeading;
        // Primitive fields such as heading have no null check; per SQLite's conversion rules a
        // NULL column reads as 0 or 0.0.
        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
        _item_1.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        // SQLite has no boolean type: 0 maps to false and any other integer to true, with NULL
        // also giving false.
        _tmpCoordinateSetted = _cursor.getInt(_cursorIndexOfCoordinateSetted) != 0;
        _item_1.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        _tmpRemote = _cursor.getInt(_cursorIndexOfRemote) != 0;
        _item_1.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        _tmpSynched = _cursor.getInt(_cursorIndexOfSynched) != 0;
        _item_1.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item_1.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item_1.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item_1.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item_1.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item_1.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        _tmpElaborated = _cursor.getInt(_cursorIndexOfElaborated) != 0;
        _item_1.setElaborated(_tmpElaborated);
        // Creation date is a primitive long, so a NULL value reads as 0 instead of null.
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item_1.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item_1.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item_1.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        _tmpTourStarter = _cursor.getInt(_cursorIndexOfTourStarter) != 0;
        _item_1.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item_1.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        _tmpVisibleInCarousel = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
        _item_1.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item_1.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item_1.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
        }
        _item_1.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _item_1.setNadirId(_tmpNadirId);
        // The embedded objects are attached last, once all scalar columns of the row are read;
        // each may be null according to the checks above.
        _item_1.setInfo(_tmpInfo);
        _item_1.setDimensions(_tmpDimensions);
        _item_1.setViewInfo(_tmpViewInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, and this runs
      // whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Panoramas of the tour, other than the given one, that have no arrow connection with it.
  @Override
  public LiveData<List<Panorama>> getUnconnectedPanoramas(final long panoramaId, final long tourId) {
    // The two UNION branches collect both ends of every arrow connection touching the given
    // panorama, so a neighbour counts whichever side of the row it sits on. The given panorama
    // itself is also in that set whenever it has any connection, and the separate != test drops it
    // when it has none.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ?) AND panoramas.panorama_id != ? AND tours.tour_id = ?";
    // Must equal the number of '?' placeholders: four in the subquery, then the panorama id and
    // the tour id.
    final int _argCount = 6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholder indexes are 1-based. Positions 1 to 5 all take panoramaId and only position 6
    // takes tourId, so the order of the bindings has to follow the SQL text exactly.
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
    _argIndex = 6;
    _statement.bindLong(_argIndex, tourId);
    // The LiveData re-runs the query whenever any of these four tables changes. A table added to
    // the SQL must be added here too, or its changes will not refresh observers. The false flag
    // means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panoramas_groups","tours","panorama_arrow_connections"}, false, new Callable<List<Panorama>>() {
      @Override
      public List<Panorama> call() throws Exception {
        // Runs on the LiveData's background executor each time it is invalidated, reusing the same
        // bound statement; the cursor is closed in the finally block even if mapping throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Columns are looked up by name, so a missing column throws at once rather than mapping
          // the wrong field.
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
          // getCount() only sizes the list up front; an empty result still gives an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Panorama _item;
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are NULL. If any one
            // is set, the object is built and the other columns read as 0 or 0.0, so a partly
            // filled row yields zeros, not nulls.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer code points and cast back to char.
              _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Booleans are stored as integers; any non-zero value reads as true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpBlurRecord;
            // Same rule for the blur record: null only when all three columns are NULL. Here each
            // field keeps its own NULL, because boxed types are used.
            if (! (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              final Boolean _tmpStatus;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // A NULL status stays null rather than false, so callers see three states.
              _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
              _tmpBlurRecord.setStatus(_tmpStatus);
            }  else  {
              _tmpBlurRecord = null;
            }
            final AppliedNadir _tmpAppliedNadir;
            // The applied nadir has a single column, so its null check below always takes the
            // getLong branch; the object is null exactly when that id is NULL.
            if (! (_cursor.isNull(_cursorIndexOfCurrentNadirId))) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            }  else  {
              _tmpAppliedNadir = null;
            }
            _item = new Panorama();
            final Long _tmpId;
            // The key and foreign ids are boxed Longs, so NULL columns map to null instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // getString returns null for NULL columns, so these text fields may be null.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_2;
            // Plain boolean, int and float fields have no NULL check; a NULL column reads as false
            // or 0.
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_2 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_3 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_4 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_5 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // Read as a raw long; this mapper does no date conversion.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_6 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_7 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded parts are attached last, after every column has been read from this
            // cursor row.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the pooled query back only when the callable is garbage-collected, since each
        // LiveData refresh re-executes the same bound statement.
        _statement.release();
      }
    });
  }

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
    return __db.getInvalidationTracker().createLiveData(new String[]{"tours","panoramas_groups","panoramas","layers","panorama_arrow_connections"}, false, new Callable<List<PanoramaRecord>>() {
      @Override
      public void finalize() {
        // The pooled statement is handed back only when this callable is garbage collected,
        // because the LiveData may re-run the query many times while it is observed.
        _statement.release();
      }

      @Override
      public List<PanoramaRecord> call() throws Exception {
        // The statement is reused on every run; each run opens and closes its own cursor.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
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
                _tmpAppliedNadir.setCurrentNadirId(_tmpNadirId);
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
              _tmpStandardPanorama.setId(_tmpPanoramaId);
              final Long _tmpThumbnailServerId;
              if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                _tmpThumbnailServerId = null;
              } else {
                _tmpThumbnailServerId = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
              }
              _tmpStandardPanorama.setIdCustomPano(_tmpThumbnailServerId);
              final String _tmpIdCustomPanoTelescope;
              // String columns come through as-is, so a SQL null gives a null field.
              _tmpIdCustomPanoTelescope = _cursor.getString(_cursorIndexOfPanoramaIdPano);
              _tmpStandardPanorama.setPanoId(_tmpIdCustomPanoTelescope);
              final float _tmpDefaultStartingDirection;
              // Primitive float and long columns read a SQL null as 0, so a missing heading gives
              // a 0 direction rather than null.
              _tmpDefaultStartingDirection = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
              _tmpStandardPanorama.setHeading(_tmpDefaultStartingDirection);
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
              _tmpStandardPanorama.setLocalFilePath(_tmpLocalFilepath);
              final String _tmpFolderInToursFolder;
              _tmpFolderInToursFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
              _tmpStandardPanorama.setFolder(_tmpFolderInToursFolder);
              final String _tmpThumbnailFilePath;
              _tmpThumbnailFilePath = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
              _tmpStandardPanorama.setThumbnailUrl(_tmpThumbnailFilePath);
              final String _tmpFullPanoFilePath;
              _tmpFullPanoFilePath = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
              _tmpStandardPanorama.setImageUrl(_tmpFullPanoFilePath);
              final String _tmpImageDownloadLink;
              _tmpImageDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
              _tmpStandardPanorama.setDownloadLink(_tmpImageDownloadLink);
              final boolean _tmpElaborated;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
              _tmpElaborated = _tmp_5 != 0;
              _tmpStandardPanorama.setElaborated(_tmpElaborated);
              final long _tmpCreatingCutDate;
              // The creation date is read as a raw long with no unit conversion.
              _tmpCreatingCutDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
              _tmpStandardPanorama.setCreationDate(_tmpCreatingCutDate);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
              _tmpStandardPanorama.setCarouselTitle(_tmpName);
              final String _tmpCopyright;
              _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
              _tmpStandardPanorama.setCopyright(_tmpCopyright);
              final boolean _tmpIsDefault;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
              _tmpIsDefault = _tmp_6 != 0;
              _tmpStandardPanorama.setTourStarter(_tmpIsDefault);
              final float _tmpStartingYaw;
              _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
              _tmpStandardPanorama.setStartingYaw(_tmpStartingYaw);
              final boolean _tmpVisibleInInternalPanoramasCarousel;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
              _tmpVisibleInInternalPanoramasCarousel = _tmp_7 != 0;
              _tmpStandardPanorama.setVisibleInCarousel(_tmpVisibleInInternalPanoramasCarousel);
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
              _tmpStandardPanorama.setInfo(_tmpLocation);
              _tmpStandardPanorama.setDimensions(_tmpBlurRecord);
              _tmpStandardPanorama.setViewInfo(_tmpAppliedNadir);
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
              _tmpPanoramasGroup.setCustomPanoGroupId(_tmpIdCustomPanoGroup);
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
              _tmpLayer.setCustomTourLevelId(_tmpIdCustomTourLevel);
              final int _tmpLevel;
              _tmpLevel = _cursor.getInt(_cursorIndexOfLayerNumber);
              _tmpLayer.setNumber(_tmpLevel);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfLayerName);
              _tmpLayer.setName(_tmpTitle);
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
            _item.setGroup(_tmpPanoramasGroup);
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



  @Override
  public LiveData<List<Panorama>> getConnectedPanoramas(long panoramaId) {
    // Connections are undirected: the two halves of the UNION collect the far end of every
    // connection touching the id, whichever column it sits in, and the outer filter drops the
    // panorama itself. UNION also removes duplicates, so a pair joined twice still yields one row.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = ? OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = ? ) AND panoramas.panorama_id != ?";
    // The id appears in five placeholders: two in each UNION branch and one in the final
    // exclusion. Changing the SQL means changing this count and the bindings below together.
    final int _arityValue = 5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _arityValue);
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
    // The LiveData re-runs the query whenever either table is invalidated, so edits to connections
    // refresh the list as well as edits to panoramas. The false flag means the query is not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panoramas","panorama_arrow_connections"}, false, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // The cursor is closed in the finally block below even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Column lookups throw if a name is missing, so a renamed column fails on the first
          // emission instead of silently reading the wrong index.
          final int _cursorIndexOfPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id");
          final int _cursorIndexOfPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_custom_pano");
          final int _cursorIndexOfPanoramaPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_id_pano");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_heading");
          final int _cursorIndexOfCoordinatesArentSetted = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_coordinate_setted");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_description");
          final int _cursorIndexOfRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_remote");
          final int _cursorIndexOfSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_synched");
          final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_local_file_path");
          final int _cursorIndexOfLocalFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_folder");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_thumbnail_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_url");
          final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_download_link");
          final int _cursorIndexOfElaborated = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_elaborated");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_creation_date");
          final int _cursorIndexOfCarouselTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_carousel_title");
          final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_copyright");
          final int _cursorIndexOfIsTourStarter = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_tour_starter");
          final int _cursorIndexOfStartingYaw = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_starting_yaw");
          final int _cursorIndexOfVisibleInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_visible_in_carousel");
          final int _cursorIndexOfAbsolutePositionInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_position_in_carousel");
          final int _cursorIndexOfTourGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_group_id");
          final int _cursorIndexOfLayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_layer_id");
          final int _cursorIndexOfNadirPanoramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_nadir_id");
          final int _cursorIndexOfPanoramaWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_width");
          final int _cursorIndexOfPanoramaHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_height");
          final int _cursorIndexOfPanoramaMaxResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_size");
          final int _cursorIndexOfPanoramaLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude");
          final int _cursorIndexOfPanoramaLatitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_latitude_ref");
          final int _cursorIndexOfPanoramaLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude");
          final int _cursorIndexOfmPanoramaLongitudeRef = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_longitude_ref");
          final int _cursorIndexOfIsStreetViewPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
          final int _cursorIndexOfPanoramaPosHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
          final int _cursorIndexOfProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
          final int _cursorIndexOfApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
          final int _cursorIndexOfNadirRectangleId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
          // getCount() is only a capacity hint; rows are still read one by one.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PanoramaLocation _tmpLocation;
            // The embedded location is null only when all nine of its columns are null. If any one
            // is set, the rest are read with primitive getters, which give 0 for a null column,
            // and the ref chars become char 0.
            if (! (_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaMaxResolution) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfmPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfIsStreetViewPresent) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaMaxResolution));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
              // The latitude and longitude refs are stored as integer character codes, so this
              // cast rebuilds the char.
              _tmpLocation.setLatitudeRef((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
              _tmpLocation.setLongitudeRef((char) _cursor.getInt(_cursorIndexOfmPanoramaLongitudeRef));
              _tmpLocation.setGeolocalized(_cursor.getInt(_cursorIndexOfIsStreetViewPresent) != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
            }  else  {
              _tmpLocation = null;
            }
            final BlurRecord _tmpProgess;
            // Same rule for the blur record: it exists when at least one of its three columns is
            // set. Its fields stay nullable, so a partly filled row keeps its nulls.
            if (! (_cursor.isNull(_cursorIndexOfProgressId) && _cursor.isNull(_cursorIndexOfApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
              _tmpProgess = new BlurRecord();
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfProgressId)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfProgressId);
              }
              _tmpProgess.setBlurId(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfApplicationDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfApplicationDate);
              }
              _tmpProgess.setBlurApplicationDate(_tmp_1);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
              }
              // Status is stored as an integer: null stays null, and any nonzero value reads as
              // true.
              _tmpProgess.setStatus(_tmp_2 == null ? null : _tmp_2 != 0);
            }  else  {
              _tmpProgess = null;
            }
            final AppliedNadir _tmpNadirRectangle;
            // An applied nadir exists exactly when its id is non-null, so the inner null check
            // never takes its null branch.
            if (! _cursor.isNull(_cursorIndexOfNadirRectangleId)) {
              _tmpNadirRectangle = new AppliedNadir();
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfNadirRectangleId)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfNadirRectangleId);
              }
              _tmpNadirRectangle.setCurrentNadirId(_tmp_3);
            }  else  {
              _tmpNadirRectangle = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPanoramaId);
            }
            _item.setId(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPublicId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPublicId);
            }
            _item.setIdCustomPano(_tmp_5);
            // Text columns are read with getString, which returns null for a null column, so no
            // separate check is needed.
            _item.setPanoId(_cursor.getString(_cursorIndexOfPanoramaPublicId));
            _item.setHeading(_cursor.getFloat(_cursorIndexOfHeading));
            final boolean _tmp_6;
            // Boolean flags use getInt != 0, so a null column reads as false rather than null.
            _tmp_6 = _cursor.getInt(_cursorIndexOfCoordinatesArentSetted) != 0;
            _item.setCoordinateSetted(_tmp_6);
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfRemote) != 0;
            _item.setRemote(_tmp_7);
            final boolean _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSynchronized) != 0;
            _item.setSynched(_tmp_8);
            _item.setLocalFilePath(_cursor.getString(_cursorIndexOfLocalFilePath));
            _item.setFolder(_cursor.getString(_cursorIndexOfLocalFolder));
            _item.setThumbnailUrl(_cursor.getString(_cursorIndexOfThumbnailUrl));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.setDownloadLink(_cursor.getString(_cursorIndexOfDownloadLink));
            final boolean _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfElaborated) != 0;
            _item.setElaborated(_tmp_9);
            // The creation date is a primitive long, so a null value becomes 0.
            _item.setCreationDate(_cursor.getLong(_cursorIndexOfCreationDate));
            _item.setCarouselTitle(_cursor.getString(_cursorIndexOfCarouselTitle));
            _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
            final boolean _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsTourStarter) != 0;
            _item.setTourStarter(_tmp_10);
            _item.setStartingYaw(_cursor.getFloat(_cursorIndexOfStartingYaw));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfVisibleInCarousel) != 0;
            _item.setVisibleInCarousel(_tmp_11);
            _item.setPositionInCarousel(_cursor.getInt(_cursorIndexOfAbsolutePositionInCarousel));
            // Group, layer and nadir ids are nullable links and keep null instead of collapsing to
            // 0.
            final Long _tmp_12;
            if (_cursor.isNull(_cursorIndexOfTourGroupId)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfTourGroupId);
            }
            _item.setGroupId(_tmp_12);
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmp_13);
            final Long _tmp_14;
            if (_cursor.isNull(_cursorIndexOfNadirPanoramaId)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getLong(_cursorIndexOfNadirPanoramaId);
            }
            _item.setNadirId(_tmp_14);
            // The embedded objects are attached last, and each may be null according to the rules
            // above.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpProgess);
            _item.setViewInfo(_tmpNadirRectangle);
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
  public List<Panorama> getAllPanoramas() {
    final String _sql = "SELECT panoramas.* FROM panoramas ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This throws if called from inside a suspending transaction. The query is blocking, so the
    // caller must invoke it off the main thread.
    __db.assertNotSuspendingTransaction();
    // The false argument means the cursor is not wrapped for cancellation and the query runs
    // directly on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up once before the loop. A renamed or missing column throws
      // here instead of silently returning wrong data for every row.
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
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An embedded object stays null when all of its columns are null
        final PanoramaLocation _tmpPanoramaLocation;
        // PanoramaLocation is built when at least one of its nine columns is non-null. The columns
        // that are null then read as zero: width, height and size become 0, latitude and longitude
        // 0.0, and geolocalized false.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
          _tmpPanoramaLocation = new PanoramaLocation();
          _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
          _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
          _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
          _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
          // The reference letter is stored as an integer code and cast back to a char. A null
          // column reads as 0 and becomes the char with code zero.
          _tmpPanoramaLocation.setLatitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
          _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
          _tmpPanoramaLocation.setLongitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
          _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
          _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
        }  else  {
          _tmpPanoramaLocation = null;
        }
        final BlurRecord _tmpPanoramaBlur;
        // BlurRecord is built when any of blur id, application date or status is non-null. Unlike
        // the location, each of its fields keeps its own null, so a partly filled blur record has
        // null members instead of zeros.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
          _tmpPanoramaBlur = new BlurRecord();
          final Long _tmpBlurId;
          if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
            _tmpBlurId = null;
          } else {
            _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
          }
          _tmpPanoramaBlur.setBlurId(_tmpBlurId);
          final Long _tmpBlurApplicationDate;
          if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
            _tmpBlurApplicationDate = null;
          } else {
            _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
          }
          _tmpPanoramaBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
          }
          // Status has three states: a null column stays null, 0 becomes false, and any other
          // integer becomes true.
          final Boolean _tmp_1;
          if (_tmpStatus == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpStatus != 0;
          }
          _tmpPanoramaBlur.setStatus(_tmp_1);
        }  else  {
          _tmpPanoramaBlur = null;
        }
        final AppliedNadir _tmpPanoramaCurrentAppliedNadir;
        // AppliedNadir depends on a single column, so it exists exactly when
        // panorama_current_applied_nadir_id is non-null.
        if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
          _tmpPanoramaCurrentAppliedNadir = new AppliedNadir();
          final Long _tmpNadirId;
          if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
            _tmpNadirId = null;
          } else {
            _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
          }
          _tmpPanoramaCurrentAppliedNadir.setCurrentNadirId(_tmpNadirId);
        }  else  {
          _tmpPanoramaCurrentAppliedNadir = null;
        }
        // Every scalar column is copied into the Panorama, followed by the three embedded objects
        // resolved above. Each embedded object may be null.
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        // The row ids are read as nullable Long, so a null column stays null instead of turning
        // into 0.
        if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpIdPano;
        // String columns pass through as read, so a null column gives a null String.
        _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
        _item.setPanoId(_tmpIdPano);
        // A primitive float column reads a null value as 0.0.
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
        _item.setHeading(_tmpHeading);
        final boolean _tmpCoordinateSetted;
        final int _tmp_2;
        // Boolean flags are stored as integers. Any non-zero value counts as true, and a null
        // column reads as 0 and therefore as false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
        _tmpCoordinateSetted = _tmp_2 != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
        _tmpRemote = _tmp_3 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
        _tmpSynched = _tmp_4 != 0;
        _item.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
        _item.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
        _item.setFolder(_tmpFolder);
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
        _item.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
        _tmpElaborated = _tmp_5 != 0;
        _item.setElaborated(_tmpElaborated);
        // The creation date is a primitive long, so a null column becomes 0 rather than null.
        final long _tmpCreationDate;
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
        _tmpTourStarter = _tmp_6 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_7 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        // The carousel position is a primitive int, so a null column becomes position 0.
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        // The group, layer and nadir ids keep null distinct from 0, so a missing reference is
        // never read as id 0.
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
        }
        _item.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
        }
        _item.setNadirId(_tmpNadirId);
        // The embedded objects are attached last. Their construction does not depend on the
        // Panorama's own fields.
        _item.setInfo(_tmpPanoramaLocation);
        _item.setDimensions(_tmpPanoramaBlur);
        _item.setViewInfo(_tmpPanoramaCurrentAppliedNadir);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading a
      // column throws. The released statement goes back to Room's pool and must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<Panorama>> getUnelaboratedPanoramasStream() {
    // Only rows whose elaborated flag is exactly 0 match this query. A row with a null flag does
    // not match, because a comparison with NULL is never true in SQL.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0";
    // The statement has no bind arguments, so it is acquired with zero parameters. It is captured
    // by the callable below and reused on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the "panoramas" table is invalidated. The Flowable
    // therefore emits a fresh list after each write to that table, not just once. The false
    // argument means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, new String[]{"panoramas"},
        new Callable<List<Panorama>>() {
          // The query is shared by every emission, so it is released only when the callable is collected
          @Override
          public void finalize() {
            _statement.release();
          }

          @Override
          public List<Panorama> call() throws Exception {
            // Each emission opens and closes its own cursor. The RoomSQLiteQuery itself is kept
            // and reused across emissions.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
              // The column indices are resolved again on every emission, because each run gets a
              // new cursor.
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
              final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                // An embedded object stays null when all of its columns are null
                final PanoramaLocation _tmpPanoramaLocation;
                // Same rule as in the one-shot query: a location exists when at least one of its
                // nine columns is non-null. Its null members then read as zero or false.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaWidth) && _cursor.isNull(_cursorIndexOfPanoramaHeight) && _cursor.isNull(_cursorIndexOfPanoramaSize) && _cursor.isNull(_cursorIndexOfPanoramaLatitude) && _cursor.isNull(_cursorIndexOfPanoramaLatitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaLongitude) && _cursor.isNull(_cursorIndexOfPanoramaLongitudeRef) && _cursor.isNull(_cursorIndexOfPanoramaGeolocalized) && _cursor.isNull(_cursorIndexOfPanoramaPosHeading))) {
                  _tmpPanoramaLocation = new PanoramaLocation();
                  _tmpPanoramaLocation.setWidth(_cursor.getInt(_cursorIndexOfPanoramaWidth));
                  _tmpPanoramaLocation.setHeight(_cursor.getInt(_cursorIndexOfPanoramaHeight));
                  _tmpPanoramaLocation.setSize(_cursor.getInt(_cursorIndexOfPanoramaSize));
                  _tmpPanoramaLocation.setLatitude(_cursor.getDouble(_cursorIndexOfPanoramaLatitude));
                  _tmpPanoramaLocation.setLatitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLatitudeRef)));
                  _tmpPanoramaLocation.setLongitude(_cursor.getDouble(_cursorIndexOfPanoramaLongitude));
                  _tmpPanoramaLocation.setLongitudeRef(((char) _cursor.getInt(_cursorIndexOfPanoramaLongitudeRef)));
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfPanoramaGeolocalized);
                  _tmpPanoramaLocation.setGeolocalized(_tmp != 0);
                  _tmpPanoramaLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPanoramaPosHeading));
                }  else  {
                  _tmpPanoramaLocation = null;
                }
                final BlurRecord _tmpPanoramaBlur;
                // The blur record's members keep their own nulls, so only the all-null case
                // produces a null BlurRecord.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaBlurId) && _cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate) && _cursor.isNull(_cursorIndexOfPanoramaStatus))) {
                  _tmpPanoramaBlur = new BlurRecord();
                  final Long _tmpBlurId;
                  if (_cursor.isNull(_cursorIndexOfPanoramaBlurId)) {
                    _tmpBlurId = null;
                  } else {
                    _tmpBlurId = _cursor.getLong(_cursorIndexOfPanoramaBlurId);
                  }
                  _tmpPanoramaBlur.setBlurId(_tmpBlurId);
                  final Long _tmpBlurApplicationDate;
                  if (_cursor.isNull(_cursorIndexOfPanoramaBlurApplicationDate)) {
                    _tmpBlurApplicationDate = null;
                  } else {
                    _tmpBlurApplicationDate = _cursor.getLong(_cursorIndexOfPanoramaBlurApplicationDate);
                  }
                  _tmpPanoramaBlur.setBlurApplicationDate(_tmpBlurApplicationDate);
                  final Integer _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfPanoramaStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfPanoramaStatus);
                  }
                  // A null status stays null, 0 becomes false, and any other value becomes true.
                  final Boolean _tmp_1;
                  if (_tmpStatus == null) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _tmpStatus != 0;
                  }
                  _tmpPanoramaBlur.setStatus(_tmp_1);
                }  else  {
                  _tmpPanoramaBlur = null;
                }
                final AppliedNadir _tmpPanoramaCurrentAppliedNadir;
                // The nadir object depends on one column only, so it is null exactly when that id
                // is null.
                if (!(_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId))) {
                  _tmpPanoramaCurrentAppliedNadir = new AppliedNadir();
                  final Long _tmpNadirId;
                  if (_cursor.isNull(_cursorIndexOfPanoramaCurrentAppliedNadirId)) {
                    _tmpNadirId = null;
                  } else {
                    _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaCurrentAppliedNadirId);
                  }
                  _tmpPanoramaCurrentAppliedNadir.setCurrentNadirId(_tmpNadirId);
                }  else  {
                  _tmpPanoramaCurrentAppliedNadir = null;
                }
                final Panorama _item;
                _item = new Panorama();
                final Long _tmpId;
                // The ids are nullable Long values, so a null column stays null rather than
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfPanoramaId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfPanoramaId);
                }
                _item.setId(_tmpId);
                final Long _tmpIdCustomPano;
                if (_cursor.isNull(_cursorIndexOfPanoramaIdCustomPano)) {
                  _tmpIdCustomPano = null;
                } else {
                  _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfPanoramaIdCustomPano);
                }
                _item.setIdCustomPano(_tmpIdCustomPano);
                final String _tmpIdPano;
                _tmpIdPano = _cursor.getString(_cursorIndexOfPanoramaIdPano);
                _item.setPanoId(_tmpIdPano);
                final float _tmpHeading;
                _tmpHeading = _cursor.getFloat(_cursorIndexOfPanoramaHeading);
                _item.setHeading(_tmpHeading);
                final boolean _tmpCoordinateSetted;
                final int _tmp_2;
                // Integer flag columns map to true for any non-zero value. A null reads as 0 and
                // so as false.
                _tmp_2 = _cursor.getInt(_cursorIndexOfPanoramaCoordinateSetted);
                _tmpCoordinateSetted = _tmp_2 != 0;
                _item.setCoordinateSetted(_tmpCoordinateSetted);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfPanoramaDescription);
                _item.setDescription(_tmpDescription);
                final boolean _tmpRemote;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfPanoramaRemote);
                _tmpRemote = _tmp_3 != 0;
                _item.setRemote(_tmpRemote);
                final boolean _tmpSynched;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPanoramaSynched);
                _tmpSynched = _tmp_4 != 0;
                _item.setSynched(_tmpSynched);
                final String _tmpLocalFilePath;
                _tmpLocalFilePath = _cursor.getString(_cursorIndexOfPanoramaLocalFilePath);
                _item.setLocalFilePath(_tmpLocalFilePath);
                final String _tmpFolder;
                _tmpFolder = _cursor.getString(_cursorIndexOfPanoramaFolder);
                _item.setFolder(_tmpFolder);
                final String _tmpThumbUrl;
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfPanoramaThumbnailUrl);
                _item.setThumbnailUrl(_tmpThumbUrl);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfPanoramaImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final String _tmpDownloadLink;
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfPanoramaDownloadLink);
                _item.setDownloadLink(_tmpDownloadLink);
                final boolean _tmpElaborated;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfPanoramaElaborated);
                _tmpElaborated = _tmp_5 != 0;
                _item.setElaborated(_tmpElaborated);
                // The creation date is a primitive long, so a null column reads as 0.
                final long _tmpCreationDate;
                _tmpCreationDate = _cursor.getLong(_cursorIndexOfPanoramaCreationDate);
                _item.setCreationDate(_tmpCreationDate);
                final String _tmpCarouselTitle;
                _tmpCarouselTitle = _cursor.getString(_cursorIndexOfPanoramaCarouselTitle);
                _item.setCarouselTitle(_tmpCarouselTitle);
                final String _tmpCopyright;
                _tmpCopyright = _cursor.getString(_cursorIndexOfPanoramaCopyright);
                _item.setCopyright(_tmpCopyright);
                final boolean _tmpTourStarter;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfPanoramaTourStarter);
                _tmpTourStarter = _tmp_6 != 0;
                _item.setTourStarter(_tmpTourStarter);
                final float _tmpStartingYaw;
                _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfPanoramaStartingYaw);
                _item.setStartingYaw(_tmpStartingYaw);
                final boolean _tmpVisibleInCarousel;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfPanoramaVisibleInCarousel);
                _tmpVisibleInCarousel = _tmp_7 != 0;
                _item.setVisibleInCarousel(_tmpVisibleInCarousel);
                final int _tmpPositionInCarousel;
                _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPanoramaPositionInCarousel);
                _item.setPositionInCarousel(_tmpPositionInCarousel);
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfPanoramaGroupId)) {
                  _tmpGroupId = null;
                } else {
                  _tmpGroupId = _cursor.getLong(_cursorIndexOfPanoramaGroupId);
                }
                _item.setGroupId(_tmpGroupId);
                final Long _tmpLayerId;
                if (_cursor.isNull(_cursorIndexOfPanoramaLayerId)) {
                  _tmpLayerId = null;
                } else {
                  _tmpLayerId = _cursor.getLong(_cursorIndexOfPanoramaLayerId);
                }
                _item.setLayerId(_tmpLayerId);
                final Long _tmpNadirId;
                if (_cursor.isNull(_cursorIndexOfPanoramaNadirId)) {
                  _tmpNadirId = null;
                } else {
                  _tmpNadirId = _cursor.getLong(_cursorIndexOfPanoramaNadirId);
                }
                _item.setNadirId(_tmpNadirId);
                _item.setInfo(_tmpPanoramaLocation);
                _item.setDimensions(_tmpPanoramaBlur);
                _item.setViewInfo(_tmpPanoramaCurrentAppliedNadir);
                _result.add(_item);
              }
              // A table with no unelaborated rows emits an empty list, not null and not nothing.
              return _result;
            } finally {
              // Only the cursor is closed here. The statement has to outlive this call, because
              // the next invalidation runs the same query again.
              _cursor.close();
            }
          }
        });
  }

  // Returns the nadir linked through the panorama's nadir id, or null when the panorama does not
  // exist, has no nadir id, or points at a missing nadir; the inner join drops those rows.
  @Override
  public Nadir getNadirOfPanorama(final Long panoramaId) {
    final String _sql = "SELECT dorlaza.* FROM panoramas JOIN dorlaza ON panoramas.panorama_nadir_id = dorlaza.nadir_id WHERE panoramas.panorama_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" never matches, so a null panoramaId always yields a
    // null result.
    if (panoramaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, panoramaId);
    }
    // Room refuses blocking queries while a coroutine-suspending transaction is open on this
    // thread; this throws instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are resolved once by name before reading rows, so a renamed or missing
      // column fails here with an exception rather than returning wrong data.
      final int _cursorIndexOfNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_id");
      final int _cursorIndexOfNadirName = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_name");
      final int _cursorIndexOfNadirHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_height");
      final int _cursorIndexOfNadirFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_folder");
      final int _cursorIndexOfNadirDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_default");
      final int _cursorIndexOfNadirTourId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_tour_id");
      final int _cursorIndexOfNadirRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_remote_id");
      final int _cursorIndexOfNadirIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_remote");
      final int _cursorIndexOfNadirIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_synched");
      final int _cursorIndexOfNadirIsViewmake = CursorUtil.getColumnIndexOrThrow(_cursor, "nadir_is_viewmake");
      final Nadir _result;
      // Only the first row is read; the join on a single panorama id gives at most one nadir per
      // panorama.
      if(_cursor.moveToFirst()) {
        _result = new Nadir();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so name and folder may be null even though
        // height and the flags cannot.
        _tmpName = _cursor.getString(_cursorIndexOfNadirName);
        _result.setName(_tmpName);
        final int _tmpHeight;
        // Primitive columns read NULL as 0, so a NULL height comes back as 0 and NULL flags as
        // false.
        _tmpHeight = _cursor.getInt(_cursorIndexOfNadirHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfNadirFolder);
        _result.setFolder(_tmpFolder);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNadirDefault);
        // Booleans are stored as integers; any non-zero value counts as true.
        _tmpIsDefault = _tmp != 0;
        _result.setDefault(_tmpIsDefault);
        final Long _tmpTourId;
        if (_cursor.isNull(_cursorIndexOfNadirTourId)) {
          _tmpTourId = null;
        } else {
          _tmpTourId = _cursor.getLong(_cursorIndexOfNadirTourId);
        }
        _result.setTourId(_tmpTourId);
        final Long _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfNadirRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getLong(_cursorIndexOfNadirRemoteId);
        }
        _result.setRemoteId(_tmpRemoteId);
        final boolean _tmpIsRemote;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNadirIsRemote);
        _tmpIsRemote = _tmp_1 != 0;
        _result.setRemote(_tmpIsRemote);
        final boolean _tmpIsSynched;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNadirIsSynched);
        _tmpIsSynched = _tmp_2 != 0;
        _result.setSynched(_tmpIsSynched);
        final boolean _tmpIsViewmake;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNadirIsViewmake);
        _tmpIsViewmake = _tmp_3 != 0;
        _result.setViewmake(_tmpIsViewmake);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's shared pool, so the statement must not be used
      // after this.
      _statement.release();
    }
  }

  // Deletes every panorama whose id is in the array, in one statement and one transaction, so
  // either all matching rows go or none do.
  @Override
  public void deletePanoramasByIds(final Long[] panoId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM panoramas WHERE panoramas.panorama_id IN (");
    // Placeholder count follows the array length; an empty array yields "IN ()", and a very large
    // array can exceed SQLite's bound-variable limit and fail when compiled.
    final int _inputSize = panoId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : panoId) {
      // Null entries bind SQL NULL, which never matches in an IN list, so they delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Bind indexes are 1-based and must advance in step with the placeholders appended above.
      _argIndex++;
    }
    // The statement is compiled and bound outside the transaction; only the execution is wrapped.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every panorama with the elaborated flag stored as exactly 1, each with its embedded
  // location, blur record and applied nadir; returns an empty list, never null, when none match.
  @Override
  public List<Panorama> getElaboratedPanoramas() {
    // The filter compares with the literal 1, so rows holding another non-zero value are not
    // returned even though they would read back as elaborated.
    final String _sql = "SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfIsGeolocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_geolocalized");
      final int _cursorIndexOfHasHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_posHeading");
      final int _cursorIndexOfBlurId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_id");
      final int _cursorIndexOfBlurApplicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_blur_application_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_status");
      final int _cursorIndexOfCurrentNadirId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_current_applied_nadir_id");
      // Pre-sizing from getCount is only a capacity hint; rows are still added one by one in
      // cursor order.
      final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, is visited.
      while (_cursor.moveToNext()) {
        final PanoramaLocation _tmpInfo;
        // An embedded location object is built only when at least one of its nine columns is
        // non-null; a row with all nine null yields a null info object, while a single non-null
        // column builds the object and reads the null siblings as 0, 0.0 or the char with code 0.
        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfIsGeolocalized) && _cursor.isNull(_cursorIndexOfHasHeading)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = new PanoramaLocation();
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          _tmpInfo.setHeading(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          _tmpInfo.setTilt(_tmpHeight);
          final int _tmpSize;
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          _tmpInfo.setRotation(_tmpSize);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          _tmpInfo.setLatitude(_tmpLatitude);
          final char _tmpLatitudeRef;
          // The ref is stored as an integer code and narrowed to a char, so only the low 16 bits
          // survive; a stored 78 becomes 'N'.
          _tmpLatitudeRef = (char) _cursor.getInt(_cursorIndexOfLatitudeRef);
          _tmpInfo.setLatitudeRef(_tmpLatitudeRef);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _tmpInfo.setLongitude(_tmpLongitude);
          final char _tmpLongitudeRef;
          _tmpLongitudeRef = (char) _cursor.getInt(_cursorIndexOfLongitudeRef);
          _tmpInfo.setLongitudeRef(_tmpLongitudeRef);
          final boolean _tmpIsGeolocalized;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsGeolocalized);
          _tmpIsGeolocalized = _tmp != 0;
          _tmpInfo.setHasHeading(_tmpIsGeolocalized);
          final float _tmpPosHeading;
          _tmpPosHeading = _cursor.getFloat(_cursorIndexOfHasHeading);
          _tmpInfo.setZoomLevel(_tmpPosHeading);
        }
        final BlurRecord _tmpDimensions;
        final Integer _tmpStatus;
        // Same rule for the blur record: it stays null only when blur id, application date and
        // status are all null, so a row with just a status still gets a record whose id and date
        // are null.
        if (_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus)) {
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
          final Boolean _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          // Status is kept tri-state: SQL NULL stays null, 0 becomes false and any other integer
          // becomes true, so callers must handle a null Boolean.
          _tmpStatus_1 = _tmpStatus == null ? null : _tmpStatus != 0;
          _tmpDimensions.setStatus(_tmpStatus_1);
        }
        final AppliedNadir _tmpViewInfo;
        // The applied-nadir object has a single column, so a null current nadir id means no object
        // at all; the inner null check can never take its null branch.
        if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
          _tmpViewInfo = null;
        } else {
          _tmpViewInfo = new AppliedNadir();
          final Long _tmpCurrentNadirId;
          if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
            _tmpCurrentNadirId = null;
          } else {
            _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
          }
          _tmpViewInfo.setCurrentNadirId(_tmpCurrentNadirId);
        }
        final Panorama _item;
        _item = new Panorama();
        final Long _tmpId;
        // Nullable id columns are checked with isNull first, because getLong would turn NULL into
        // 0 and make it look like a real id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdCustomPano;
        if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
          _tmpIdCustomPano = null;
        } else {
          _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
        }
        _item.setIdCustomPano(_tmpIdCustomPano);
        final String _tmpPanoId;
        _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
        _item.setPanoId(_tmpPanoId);
        final float _tmpHeading_1;
        _tmpHeading_1 = _cursor.getFloat(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading_1);
        final boolean _tmpCoordinateSetted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
        _tmpCoordinateSetted = _tmp_1 != 0;
        _item.setCoordinateSetted(_tmpCoordinateSetted);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final boolean _tmpRemote;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
        _tmpRemote = _tmp_2 != 0;
        _item.setRemote(_tmpRemote);
        final boolean _tmpSynched;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynched);
        _tmpSynched = _tmp_3 != 0;
        _item.setSynched(_tmpSynched);
        final String _tmpLocalFilePath;
        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        _item.setLocalFilePath(_tmpLocalFilePath);
        final String _tmpFolder;
        _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
        _item.setFolder(_tmpFolder);
        final String _tmpThumbnailUrl;
        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.setThumbnailUrl(_tmpThumbnailUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDownloadLink;
        _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        _item.setDownloadLink(_tmpDownloadLink);
        final boolean _tmpElaborated;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
        _tmpElaborated = _tmp_4 != 0;
        _item.setElaborated(_tmpElaborated);
        final long _tmpCreationDate;
        // Creation date is a primitive long, so a NULL value reads as 0.
        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpCarouselTitle;
        _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
        _item.setCarouselTitle(_tmpCarouselTitle);
        final String _tmpCopyright;
        _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
        _item.setCopyright(_tmpCopyright);
        final boolean _tmpTourStarter;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfTourStarter);
        _tmpTourStarter = _tmp_5 != 0;
        _item.setTourStarter(_tmpTourStarter);
        final float _tmpStartingYaw;
        _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
        _item.setStartingYaw(_tmpStartingYaw);
        final boolean _tmpVisibleInCarousel;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
        _tmpVisibleInCarousel = _tmp_6 != 0;
        _item.setVisibleInCarousel(_tmpVisibleInCarousel);
        final int _tmpPositionInCarousel;
        _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
        _item.setPositionInCarousel(_tmpPositionInCarousel);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final Long _tmpLayerId;
        if (_cursor.isNull(_cursorIndexOfLayerId)) {
          _tmpLayerId = null;
        } else {
          _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
        }
        _item.setLayerId(_tmpLayerId);
        final Long _tmpNadirId;
        if (_cursor.isNull(_cursorIndexOfNadirId)) {
          _tmpNadirId = null;
        } else {
          _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
        }
        _item.setNadirId(_tmpNadirId);
        // The embedded objects are attached last and may each be null, as decided above.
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

  // Streams the panoramas of a tour that are not geolocalized yet.
  @Override
  public Flowable<List<Panorama>> getNonGeolocalizedPanoramasStream(final long tourId) {
    // Only panoramas whose geolocalized flag is 0 are returned, and only those reachable through a
    // group that belongs to the given tour; a panorama with no group, or whose group points at no
    // tour row, is dropped by the inner joins.
    final String _sql = "SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 0 AND tours.tour_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tourId);
    // Room re-runs the query whenever any of these three tables changes, so all joined tables must
    // be listed here or changes to them will not emit a new list. The false flag means the query
    // is not run inside a transaction.
    return RxRoom.createFlowable(__db, new String[] {"panoramas","panoramas_groups","tours"}, new Callable<List<Panorama>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Panorama> call() throws Exception {
        // Each call opens a fresh cursor with the same bound tour id; the cursor is closed in the
        // finally block even if a column lookup throws.
        final Cursor _cursor = DBUtil.query(PanoramaDaoImpl.getDb(PanoramaDaoImpl.this), _statement, false);
        try {
          // Column indexes are resolved by name once per query, so a renamed or missing column
          // fails here with an exception before any row is read.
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
          // The list is sized from the row count up front; an empty result yields an empty list,
          // never null.
          final List<Panorama> _result = new ArrayList<Panorama>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Embedded objects stay null when all of their columns are null.
            final AppliedNadir _tmpAppliedNadir;
            final PanoramaLocation _tmpLocation;
            // The location is built whenever at least one of its nine columns is non-null; the
            // remaining null columns are then read as 0, 0.0 or the char with code 0.
            if ((_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLatitudeRef) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLongitudeRef) && _cursor.isNull(_cursorIndexOfGeolocalized) && _cursor.isNull(_cursorIndexOfPosHeading))) {
              _tmpLocation = null;
            } else {
              _tmpLocation = new PanoramaLocation();
              _tmpLocation.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpLocation.setHeight(_cursor.getInt(_cursorIndexOfHeight));
              _tmpLocation.setSize(_cursor.getInt(_cursorIndexOfSize));
              _tmpLocation.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
              // The reference letters are stored as integer character codes, so a stored 78 comes
              // back as 'N'.
              _tmpLocation.setLatitudeRef((char) (_cursor.getInt(_cursorIndexOfLatitudeRef)));
              _tmpLocation.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
              _tmpLocation.setLongitudeRef((char) (_cursor.getInt(_cursorIndexOfLongitudeRef)));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGeolocalized);
              // Booleans are stored as integers; any non-zero value reads as true, so both 1 and 2
              // give true.
              _tmpLocation.setGeolocalized(_tmp != 0);
              _tmpLocation.setPosHeading(_cursor.getFloat(_cursorIndexOfPosHeading));
            }
            final BlurRecord _tmpBlurRecord;
            // The blur record exists when any of its three columns is set; unlike the location,
            // each field keeps null individually instead of falling back to 0.
            if ((_cursor.isNull(_cursorIndexOfBlurId) && _cursor.isNull(_cursorIndexOfBlurApplicationDate) && _cursor.isNull(_cursorIndexOfStatus))) {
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
              // A null status stays null, so the blur status has three states: null, false for 0,
              // and true for any other value.
              _tmpBlurRecord.setStatus(_tmpStatus == null ? null : _tmpStatus != 0);
            }
            // The applied nadir has a single column, so it is created exactly when that column is
            // non-null; the inner null check therefore always takes the else branch.
            if (!_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
              _tmpAppliedNadir = new AppliedNadir();
              final Long _tmpCurrentNadirId;
              if (_cursor.isNull(_cursorIndexOfCurrentNadirId)) {
                _tmpCurrentNadirId = null;
              } else {
                _tmpCurrentNadirId = _cursor.getLong(_cursorIndexOfCurrentNadirId);
              }
              _tmpAppliedNadir.setCurrentNadirId(_tmpCurrentNadirId);
            } else {
              _tmpAppliedNadir = null;
            }
            final Panorama _item;
            _item = new Panorama();
            final Long _tmpId;
            // Id, custom pano id, group id, layer id and nadir id are read as nullable longs; the
            // other numeric and boolean columns fall back to 0 or false when null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpIdCustomPano;
            if (_cursor.isNull(_cursorIndexOfIdCustomPano)) {
              _tmpIdCustomPano = null;
            } else {
              _tmpIdCustomPano = _cursor.getLong(_cursorIndexOfIdCustomPano);
            }
            _item.setIdCustomPano(_tmpIdCustomPano);
            final String _tmpPanoId;
            // String columns are read as they are, so a null column gives a null string.
            _tmpPanoId = _cursor.getString(_cursorIndexOfPanoId);
            _item.setPanoId(_tmpPanoId);
            final float _tmpHeading;
            _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
            _item.setHeading(_tmpHeading);
            final boolean _tmpCoordinateSetted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoordinateSetted);
            _tmpCoordinateSetted = _tmp_1 != 0;
            _item.setCoordinateSetted(_tmpCoordinateSetted);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemote);
            _tmpRemote = _tmp_2 != 0;
            _item.setRemote(_tmpRemote);
            final boolean _tmpSynched;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSynched);
            _tmpSynched = _tmp_3 != 0;
            _item.setSynched(_tmpSynched);
            final String _tmpLocalFilePath;
            _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
            _item.setLocalFilePath(_tmpLocalFilePath);
            final String _tmpFolder;
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder);
            _item.setFolder(_tmpFolder);
            final String _tmpThumbnailUrl;
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            _item.setThumbnailUrl(_tmpThumbnailUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final String _tmpDownloadLink;
            _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
            _item.setDownloadLink(_tmpDownloadLink);
            final boolean _tmpElaborated;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfElaborated);
            _tmpElaborated = _tmp_4 != 0;
            _item.setElaborated(_tmpElaborated);
            final long _tmpCreationDate;
            // The creation date is a primitive long, so a null column reads as 0.
            _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            final String _tmpCarouselTitle;
            _tmpCarouselTitle = _cursor.getString(_cursorIndexOfCarouselTitle);
            _item.setCarouselTitle(_tmpCarouselTitle);
            final String _tmpCopyright;
            _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
            _item.setCopyright(_tmpCopyright);
            final boolean _tmpTourStarter;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTourStarter);
            _tmpTourStarter = _tmp_5 != 0;
            _item.setTourStarter(_tmpTourStarter);
            final float _tmpStartingYaw;
            _tmpStartingYaw = _cursor.getFloat(_cursorIndexOfStartingYaw);
            _item.setStartingYaw(_tmpStartingYaw);
            final boolean _tmpVisibleInCarousel;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfVisibleInCarousel);
            _tmpVisibleInCarousel = _tmp_6 != 0;
            _item.setVisibleInCarousel(_tmpVisibleInCarousel);
            final int _tmpPositionInCarousel;
            // A null carousel position reads as 0, the same value as a real first position.
            _tmpPositionInCarousel = _cursor.getInt(_cursorIndexOfPositionInCarousel);
            _item.setPositionInCarousel(_tmpPositionInCarousel);
            final Long _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Long _tmpLayerId;
            if (_cursor.isNull(_cursorIndexOfLayerId)) {
              _tmpLayerId = null;
            } else {
              _tmpLayerId = _cursor.getLong(_cursorIndexOfLayerId);
            }
            _item.setLayerId(_tmpLayerId);
            final Long _tmpNadirId;
            if (_cursor.isNull(_cursorIndexOfNadirId)) {
              _tmpNadirId = null;
            } else {
              _tmpNadirId = _cursor.getLong(_cursorIndexOfNadirId);
            }
            _item.setNadirId(_tmpNadirId);
            // The embedded objects are attached last, after all plain fields are set, and each may
            // be null according to the checks above.
            _item.setInfo(_tmpLocation);
            _item.setDimensions(_tmpBlurRecord);
            _item.setViewInfo(_tmpAppliedNadir);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

}
