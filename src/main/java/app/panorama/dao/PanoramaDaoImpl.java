package app.panorama.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.panorama.model5.AppliedNadir;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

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
        if (value.getCustomPanoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomPanoId());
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
        _tmp = value.isCoordinateSet() ? 1 : 0;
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
        final PanoramaLocation _tmpPanorama_location = value.getLocation();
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
        final BlurRecord _tmpPanorama_blur = value.getBlur();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getApplicationDate());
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
        final AppliedNadir _tmpCurrent_applied_nadir = value.getCurrentAppliedNadir();
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getNadirId());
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
        if (value.getCustomPanoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomPanoId());
        }
        if (value.getPanoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoId());
        }
        stmt.bindDouble(4, value.getHeading());
        final int _tmp;
        _tmp = value.isCoordinateSet() ? 1 : 0;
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
        final PanoramaLocation _tmpPanorama_location = value.getLocation();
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
        final BlurRecord _tmpPanorama_blur = value.getBlur();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getApplicationDate());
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
        final AppliedNadir _tmpCurrent_applied_nadir = value.getCurrentAppliedNadir();
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getNadirId());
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
        if (value.getCustomPanoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCustomPanoId());
        }
        if (value.getPanoId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPanoId());
        }
        stmt.bindDouble(4, value.getHeading());
        final int _tmp;
        _tmp = value.isCoordinateSet() ? 1 : 0;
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
        final PanoramaLocation _tmpPanorama_location = value.getLocation();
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
        final BlurRecord _tmpPanorama_blur = value.getBlur();
        if (_tmpPanorama_blur != null) {
          if (_tmpPanorama_blur.getBlurId() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpPanorama_blur.getBlurId());
          }
          if (_tmpPanorama_blur.getApplicationDate() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpPanorama_blur.getApplicationDate());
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
        final AppliedNadir _tmpCurrent_applied_nadir = value.getCurrentAppliedNadir();
        // Parameters 34 to 37 follow the same NULL rules as in the insert binders, so rows written
        // by either path read back the same.
        if (_tmpCurrent_applied_nadir != null) {
          if (_tmpCurrent_applied_nadir.getNadirId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpCurrent_applied_nadir.getNadirId());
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

}
