/*
 * Defines the SQLite schema behind the Room database, checks it after migrations, and hands out
 * the DAOs. createOpenHelper wraps a RoomOpenHelper delegate. On a new file the delegate creates
 * the thirteen tables with their indices and foreign keys, and on every open it turns foreign keys
 * on. After a migration it compares each live table with the expected layout and fails on the
 * first mismatch. createInvalidationTracker names the same thirteen tables so observers hear about
 * writes, and clearAllTables empties them in one transaction. Each DAO getter builds its
 * implementation once, lazily, and caches it in a volatile field under a lock on this instance.
 */
package com.brivolin.app.resource.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.panorama.dao.UserDao;
import app.panorama.dao.BaseDao;
import app.panorama.dao.UserDaoImpl;
import app.panorama.dao.BaseDaoImpl;
import app.panorama.dao.PanoramaFolderDao;
import app.panorama.dao.PanoramaFolderDaoImpl;
import app.panorama.dao.LayerDao;
import app.panorama.dao.LayerDaoImpl;
import app.panorama.dao.NadirDao;
import app.panorama.dao.NadirDaoImpl;
import app.panorama.dao.PanoramaImageDao;
import app.panorama.dao.PanoramaImageDaoImpl;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.dao.PanoramaArrowConnectionDaoImpl;
import app.panorama.dao.PanoramaDao;
import app.panorama.dao.PanoramaDaoImpl;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.dao.PanoramaGroupDao2;
import app.panorama.dao.PanoramaImageDao2;
import app.panorama.dao.PanoramaImageDaoImpl2;
import app.panorama.dao.PendingDownloadDao;
import app.panorama.dao.PendingDownloadDaoImpl;
import app.panorama.dao.PendingTourDownloadDao;
import app.panorama.dao.PendingTourDownloadDao2;
import app.panorama.dao.RicohThetaDao;
import app.panorama.dao.RicohThetaDaoImpl;
import app.panorama.dao.TourDao;
import app.panorama.dao.TourDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class, so any new warning of either
 * kind added anywhere in this file will not show up either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewmakeDatabase_Impl extends ViewmakeDatabase {
  // Filled by the first call to getSyncDao with a UserDaoImpl and null until then. It is volatile
  // so a thread that reads it outside the lock sees a fully built object.
  public volatile UserDao userDao;

  // Filled lazily by getUserDao with a TourDaoImpl.
  public volatile TourDao tourDao;

  // Filled lazily by getGroupDao with a PanoramaDaoImpl.
  public volatile PanoramaDao panoramaDao;

  // Filled lazily by getOrderDao with a PanoramaImageDaoImpl2. This field is separate from
  // panoramaImageDao, which holds a different DAO type.
  public volatile PanoramaImageDao2 panoramaAndPanoramaImageDao;

  // Filled lazily by getLogoDao with a PanoramaImageDaoImpl.
  public volatile PanoramaImageDao panoramaImageDao;

  // Filled lazily by getCacheDao with a RicohThetaDaoImpl.
  public volatile RicohThetaDao ricohThetaDao;

  // Filled lazily by getLinkDao with a PanoramaArrowConnectionDaoImpl.
  public volatile PanoramaArrowConnectionDao panoramaArrowConnectionDao;

  // Filled lazily by getProjectDao with a BaseDaoImpl.
  public volatile BaseDao baseDao;

  // Filled lazily by getPhotoDao with a PanoramaGroupDao2.
  public volatile PanoramaGroupDao panoramaGroupDao;

  // Filled lazily by getPanoramaDao with a LayerDaoImpl.
  public volatile LayerDao layerDao;

  // Filled lazily by getAccountDao with a PendingDownloadDaoImpl.
  public volatile PendingDownloadDao pendingDownloadDao;

  // Filled lazily by getSettingsDao with a PendingTourDownloadDao2.
  public volatile PendingTourDownloadDao pendingTourDownloadDao;

  // Filled lazily by getLayerDao with a NadirDaoImpl.
  public volatile NadirDao nadirDao;

  // Filled lazily by getTourDao with a PanoramaFolderDaoImpl.
  public volatile PanoramaFolderDao panoramaFolderDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version. On open, RoomOpenHelper compares it with the version stored in the
    // file. A new file gets createAllTables. A lower version runs the configured migrations and
    // then validateMigration, or, when a destructive fallback is allowed, dropAllTables followed
    // by createAllTables. An equal version only checks the stored identity hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs on an empty database, and again after dropAllTables. Each statement's columns, types,
      // NOT NULL flags, keys and indices must agree with the expectations in validateMigration.
      // Otherwise a database brought here by migration fails validation while a freshly created
      // one would not.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // user_logged, credits and the three access flags are INTEGER NOT NULL, while the profile
        // fields and both tokens are nullable TEXT. AUTOINCREMENT on user_id means ids are not
        // reused, even after the highest row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_name` TEXT, `user_surname` TEXT, `user_email` TEXT, `user_agency` TEXT, `user_web_site` TEXT, `user_country` TEXT, `user_provincia` TEXT, `user_city` TEXT, `user_address` TEXT, `user_postal_code` TEXT, `user_house_number` TEXT, `user_phone_number` TEXT, `user_access_token` TEXT, `user_refresh_token` TEXT, `user_logged` INTEGER NOT NULL, `credits` INTEGER NOT NULL, `user_has_access_to_street_view` INTEGER NOT NULL, `user_has_free_publications_on_sw` INTEGER NOT NULL, `user_is_free_publications_period_on_sw` INTEGER NOT NULL)");
        // tour_user_id points at users with NO ACTION on both update and delete. With foreign keys
        // on, deleting a user who still owns tours fails instead of cascading, while a tour with a
        // NULL tour_user_id has no owner to check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tours` (`tour_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tour_id_custom_tour` INTEGER, `tour_name` TEXT, `tour_synched` INTEGER NOT NULL, `tour_remote` INTEGER NOT NULL, `tour_available_panoramas` INTEGER NOT NULL, `tour_user_id` INTEGER, `tour_creation_date` INTEGER NOT NULL, `tour_viewmake_url` TEXT, `tour_thumbnail_url` TEXT, `tour_is_hd` INTEGER NOT NULL, `street_view_id` INTEGER, `temp_id_custom_tour_for_sw` INTEGER, `tour_place_id` TEXT, `tour_longitude` REAL, `tour_latitude` REAL, FOREIGN KEY(`tour_user_id`) REFERENCES `users`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unlike the tables, the indices carry no IF NOT EXISTS, so this statement errors if the
        // index is already present. It relies on running against a fresh file or after
        // dropAllTables, because dropping a table also drops its indices.
        _db.execSQL("CREATE  INDEX `tour_user_id_idx` ON `tours` (`tour_user_id`)");
        // The three foreign keys name panoramas_groups, layers and dorlaza, which are created
        // further down; SQLite accepts this because a parent table is looked up only when rows are
        // written. Deleting a group removes its panoramas, while deleting a layer or dorlaza row
        // only clears panorama_layer_id or panorama_nadir_id. panorama_current_applied_nadir_id
        // has no foreign key, so no delete touches it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panoramas` (`panorama_id` INTEGER PRIMARY KEY AUTOINCREMENT, `panorama_id_custom_pano` INTEGER, `panorama_id_pano` TEXT, `panorama_heading` REAL NOT NULL, `panorama_coordinate_setted` INTEGER NOT NULL, `panorama_description` TEXT, `panorama_remote` INTEGER NOT NULL, `panorama_synched` INTEGER NOT NULL, `panorama_local_file_path` TEXT, `panorama_folder` TEXT, `panorama_thumbnail_url` TEXT, `panorama_image_url` TEXT, `panorama_download_link` TEXT, `panorama_elaborated` INTEGER NOT NULL, `panorama_creation_date` INTEGER NOT NULL, `panorama_carousel_title` TEXT, `panorama_copyright` TEXT, `panorama_tour_starter` INTEGER NOT NULL, `panorama_starting_yaw` REAL NOT NULL, `panorama_visible_in_carousel` INTEGER NOT NULL, `panorama_position_in_carousel` INTEGER NOT NULL, `panorama_group_id` INTEGER, `panorama_layer_id` INTEGER, `panorama_nadir_id` INTEGER, `panorama_width` INTEGER, `panorama_height` INTEGER, `panorama_size` INTEGER, `panorama_latitude` REAL, `panorama_latitude_ref` INTEGER, `panorama_longitude` REAL, `panorama_longitude_ref` INTEGER, `panorama_geolocalized` INTEGER, `panorama_posHeading` REAL, `panorama_blur_id` INTEGER, `panorama_blur_application_date` INTEGER, `panorama_status` INTEGER, `panorama_current_applied_nadir_id` INTEGER, FOREIGN KEY(`panorama_group_id`) REFERENCES `panoramas_groups`(`panoramas_group_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`panorama_layer_id`) REFERENCES `layers`(`layer_id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`panorama_nadir_id`) REFERENCES `dorlaza`(`nadir_id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // Each foreign key column gets its own non-unique index, so the CASCADE and SET NULL
        // lookups made when a parent row is deleted do not scan the whole panoramas table.
        _db.execSQL("CREATE  INDEX `panorama_group_id_idx` ON `panoramas` (`panorama_group_id`)");
        _db.execSQL("CREATE  INDEX `panorama_layer_id_idx` ON `panoramas` (`panorama_layer_id`)");
        _db.execSQL("CREATE  INDEX `panorama_nadir_id_idx` ON `panoramas` (`panorama_nadir_id`)");
        // Has no foreign keys. Image rows are tied to panoramas only through
        // panorama_and_panorama_images, so deleting a panorama leaves its panorama_images rows in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panorama_images` (`panorama_image_id` INTEGER PRIMARY KEY AUTOINCREMENT, `panorama_image_remote_path` TEXT, `panorama_image_local_path` TEXT, `panorama_image_file_name` TEXT, `panorama_image_status` INTEGER NOT NULL, `panorama_image_type` INTEGER)");
        // Many-to-many link between panoramas and panorama_images. Both sides cascade, so a link
        // row goes away when either its panorama or its image is deleted, and nothing makes a pair
        // unique. Example: deleting tour 5 deletes its groups, then their panoramas, then each
        // panorama's link rows and arrow connections, but the image rows stay.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panorama_and_panorama_images` (`panorama_and_panorama_image_id` INTEGER PRIMARY KEY AUTOINCREMENT, `panorama_and_panorama_image_panorama_id` INTEGER, `panorama_and_panorama_image_panorama_image_id` INTEGER, FOREIGN KEY(`panorama_and_panorama_image_panorama_id`) REFERENCES `panoramas`(`panorama_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`panorama_and_panorama_image_panorama_image_id`) REFERENCES `panorama_images`(`panorama_image_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `panorama_and_panorama_image_panorama_id_idx` ON `panorama_and_panorama_images` (`panorama_and_panorama_image_panorama_id`)");
        _db.execSQL("CREATE  INDEX `panorama_and_panorama_image_panorama_image_id_idx` ON `panorama_and_panorama_images` (`panorama_and_panorama_image_panorama_image_id`)");
        // A table with no links to the rest of the schema, in which only ricoh_theta_timeout is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ricoh_theta` (`ricoh_theta_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ricoh_theta_session_id` TEXT, `ricoh_theta_timeout` INTEGER NOT NULL)");
        // Each connection joins two panoramas by local id and also carries their TEXT pano ids.
        // Deleting either panorama deletes the connection through CASCADE. Both local id columns
        // are nullable, and a NULL side is never checked against panoramas.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panorama_arrow_connections` (`panorama_arrow_connection_id` INTEGER PRIMARY KEY AUTOINCREMENT, `panorama_arrow_connections_remote_id` INTEGER, `panorama_arrow_connection_first_panorama_id` INTEGER, `panorama_arrow_connection_first_panorama_pano_id` TEXT, `panorama_arrow_connection_second_panorama_id` INTEGER, `panorama_arrow_connection_second_panorama_pano_id` TEXT, `panorama_arrow_connection_yaw` INTEGER NOT NULL, `panorama_arrow_connection_remote` INTEGER NOT NULL, `panorama_arrow_connection_synched` INTEGER NOT NULL, `panorama_arrow_connection_locked` INTEGER NOT NULL, FOREIGN KEY(`panorama_arrow_connection_first_panorama_id`) REFERENCES `panoramas`(`panorama_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`panorama_arrow_connection_second_panorama_id`) REFERENCES `panoramas`(`panorama_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `panorama_arrow_connection_first_panorama_id_idx` ON `panorama_arrow_connections` (`panorama_arrow_connection_first_panorama_id`)");
        _db.execSQL("CREATE  INDEX `panorama_arrow_connection_second_panorama_id_idx` ON `panorama_arrow_connections` (`panorama_arrow_connection_second_panorama_id`)");
        // arrow_id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the id of
        // a deleted highest row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `arrows` (`arrow_id` INTEGER, PRIMARY KEY(`arrow_id`))");
        // Groups hang off tours with CASCADE, and panoramas cascade from groups, so deleting a
        // tour removes every panorama in its groups. A group whose panoramas_group_tour_id is NULL
        // is untouched by any tour deletion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panoramas_groups` (`panoramas_group_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_custom_pano_group` INTEGER, `panoramas_group_name` TEXT, `panoramas_group_color` TEXT, `panoramas_group_default_group` INTEGER NOT NULL, `panoramas_group_tour_id` INTEGER, `panoramas_group_synched` INTEGER NOT NULL, `panoramas_group_remote` INTEGER NOT NULL, FOREIGN KEY(`panoramas_group_tour_id`) REFERENCES `tours`(`tour_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `panoramas_group_tour_id_idx` ON `panoramas_groups` (`panoramas_group_tour_id`)");
        // layer_tour_id is NOT NULL, unlike the tour references in groups, dorlaza and pending
        // downloads. A layer can never exist without a tour, and it is removed along with that
        // tour.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `layers` (`layer_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_custom_tour_level` INTEGER, `layer_number` INTEGER NOT NULL, `layer_name` TEXT, `layer_description` TEXT, `layer_tour_id` INTEGER NOT NULL, `layer_remote` INTEGER NOT NULL, `layer_synched` INTEGER NOT NULL, FOREIGN KEY(`layer_tour_id`) REFERENCES `tours`(`tour_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `layer_tour_id_idx` ON `layers` (`layer_tour_id`)");
        // Cascades from tours like groups, layers and dorlaza, so queued downloads for a tour
        // disappear with it. Apart from the key, only pending_download_source is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_downloads` (`pending_download_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pending_download_source` INTEGER NOT NULL, `pending_download_panorama_name` TEXT, `pending_download_panorama_path` TEXT, `pending_download_tour_id` INTEGER, `pending_download_width` INTEGER, `pending_download_height` INTEGER, `pending_download_size` INTEGER, `pending_download_latitude` REAL, `pending_download_latitude_ref` INTEGER, `pending_download_longitude` REAL, `pending_download_longitude_ref` INTEGER, `pending_download_geolocalized` INTEGER, `pending_download_posHeading` REAL, FOREIGN KEY(`pending_download_tour_id`) REFERENCES `tours`(`tour_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `pending_download_tour_id_idx` ON `pending_downloads` (`pending_download_tour_id`)");
        // References users rather than tours, with NO ACTION. The user id is NOT NULL, so every
        // row must name an existing user, and with foreign keys on, that user cannot be deleted
        // while such rows remain.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_tour_downloads` (`pending_tour_downloads_id` INTEGER PRIMARY KEY AUTOINCREMENT, `pending_tour_downloads_custom_tour_id` INTEGER, `pending_tour_downloads_temp_custom_tour_id` INTEGER, `pending_tour_downloads_street_view_id` INTEGER, `pending_tour_downloads_user_id` INTEGER NOT NULL, `pending_tour_downloads_source` INTEGER, `pending_tour_downloads_date` INTEGER NOT NULL, FOREIGN KEY(`pending_tour_downloads_user_id`) REFERENCES `users`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE  INDEX `pending_tour_downloads_user_id_idx` ON `pending_tour_downloads` (`pending_tour_downloads_user_id`)");
        // These rows are the parents of panorama_nadir_id. Deleting one sets that column to NULL
        // in panoramas. Deleting the owning tour removes the row itself, which in turn clears the
        // panoramas that pointed at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dorlaza` (`nadir_id` INTEGER PRIMARY KEY AUTOINCREMENT, `nadir_name` TEXT, `nadir_height` INTEGER NOT NULL, `nadir_folder` TEXT, `nadir_default` INTEGER NOT NULL, `nadir_tour_id` INTEGER, `nadir_remote_id` INTEGER, `nadir_is_remote` INTEGER NOT NULL, `nadir_is_synched` INTEGER NOT NULL, `nadir_is_viewmake` INTEGER NOT NULL, FOREIGN KEY(`nadir_tour_id`) REFERENCES `tours`(`tour_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `nadir_tour_id_idx` ON `dorlaza` (`nadir_tour_id`)");
        // Room's bookkeeping table. It is created together with the entity tables, but
        // dropAllTables leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42. The string must be the same as the
        // first hash passed to RoomOpenHelper below, which Room checks against this row on open.
        // INSERT OR REPLACE lets the statement run again after dropAllTables without a duplicate
        // key error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '083e51b660ea16246dc3f8f48b91f7c7')");
      }

      // Drops the thirteen entity tables, and their indices with them, so that createAllTables can
      // run again from scratch. room_master_table survives, and createAllTables overwrites its
      // single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `tours`");
        _db.execSQL("DROP TABLE IF EXISTS `panoramas`");
        _db.execSQL("DROP TABLE IF EXISTS `panorama_images`");
        _db.execSQL("DROP TABLE IF EXISTS `panorama_and_panorama_images`");
        _db.execSQL("DROP TABLE IF EXISTS `ricoh_theta`");
        _db.execSQL("DROP TABLE IF EXISTS `panorama_arrow_connections`");
        _db.execSQL("DROP TABLE IF EXISTS `arrows`");
        _db.execSQL("DROP TABLE IF EXISTS `panoramas_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `layers`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `pending_tour_downloads`");
        _db.execSQL("DROP TABLE IF EXISTS `dorlaza`");
      }

      // Runs after createAllTables on a brand-new database and forwards to each callback
      // registered on the builder, in registration order. mCallbacks is null when none were added,
      // which is why it is checked first.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite ships with foreign keys off on each new connection. Every CASCADE and SET NULL
        // rule declared in the tables depends on this line; without it, deleting a tour would
        // leave its groups, layers, dorlaza and pending downloads behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Runs after foreign keys are on and before the registered callbacks, so those callbacks
        // get a connection whose change tracking is already set up.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes the triggers Room keeps for FTS tables, so migration
      // steps cannot fire them. This schema declares no FTS tables, which the empty shadow table
      // map in createInvalidationTracker also shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations. For each table, in creation order, it builds the expected TableInfo
      // from columns, foreign keys and indices, reads the live table, and throws
      // IllegalStateException at the first table that differs. Tables after that one are never
      // checked. Each Column takes name, type affinity, a NOT NULL flag and a primary key
      // position: 1 for the key column, 0 otherwise.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity is the column count, twenty for users. A column added to the CREATE
        // statement must also be added here, or every migrated database fails this check.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(20);
        // notNull is false because an INTEGER PRIMARY KEY declared without NOT NULL reports as
        // nullable, even though SQLite never stores NULL in it. The same holds for every table's
        // key below.
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1));
        _columnsUsers.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsUsers.put("user_surname", new TableInfo.Column("user_surname", "TEXT", false, 0));
        _columnsUsers.put("user_email", new TableInfo.Column("user_email", "TEXT", false, 0));
        _columnsUsers.put("user_agency", new TableInfo.Column("user_agency", "TEXT", false, 0));
        _columnsUsers.put("user_web_site", new TableInfo.Column("user_web_site", "TEXT", false, 0));
        _columnsUsers.put("user_country", new TableInfo.Column("user_country", "TEXT", false, 0));
        _columnsUsers.put("user_provincia", new TableInfo.Column("user_provincia", "TEXT", false, 0));
        _columnsUsers.put("user_city", new TableInfo.Column("user_city", "TEXT", false, 0));
        _columnsUsers.put("user_address", new TableInfo.Column("user_address", "TEXT", false, 0));
        _columnsUsers.put("user_postal_code", new TableInfo.Column("user_postal_code", "TEXT", false, 0));
        _columnsUsers.put("user_house_number", new TableInfo.Column("user_house_number", "TEXT", false, 0));
        _columnsUsers.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", false, 0));
        _columnsUsers.put("user_access_token", new TableInfo.Column("user_access_token", "TEXT", false, 0));
        _columnsUsers.put("user_refresh_token", new TableInfo.Column("user_refresh_token", "TEXT", false, 0));
        // user_logged and the four columns after it are the only users columns expected as NOT
        // NULL, matching the INTEGER NOT NULL columns in the CREATE statement.
        _columnsUsers.put("user_logged", new TableInfo.Column("user_logged", "INTEGER", true, 0));
        _columnsUsers.put("credits", new TableInfo.Column("credits", "INTEGER", true, 0));
        _columnsUsers.put("user_has_access_to_street_view", new TableInfo.Column("user_has_access_to_street_view", "INTEGER", true, 0));
        _columnsUsers.put("user_has_free_publications_on_sw", new TableInfo.Column("user_has_free_publications_on_sw", "INTEGER", true, 0));
        _columnsUsers.put("user_is_free_publications_period_on_sw", new TableInfo.Column("user_is_free_publications_period_on_sw", "INTEGER", true, 0));
        // users has no foreign keys and no indices, so empty sets are expected. An index or key
        // added to users by a migration would make this table fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the users table as it exists in the file after migration, for comparison with the
        // expected layout built above.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // On a mismatch, the message prints the expected and the found layouts one after the
        // other, which shows which column, key or index a migration got wrong.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.brivolin.app.resource.database.enitity.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Sixteen columns. tour_user_id stays nullable here as in the CREATE statement, and the
        // single foreign key and index below must match it as well.
        final HashMap<String, TableInfo.Column> _columnsTours = new HashMap<String, TableInfo.Column>(16);
        _columnsTours.put("tour_id", new TableInfo.Column("tour_id", "INTEGER", false, 1));
        _columnsTours.put("tour_id_custom_tour", new TableInfo.Column("tour_id_custom_tour", "INTEGER", false, 0));
        _columnsTours.put("tour_name", new TableInfo.Column("tour_name", "TEXT", false, 0));
        _columnsTours.put("tour_synched", new TableInfo.Column("tour_synched", "INTEGER", true, 0));
        _columnsTours.put("tour_remote", new TableInfo.Column("tour_remote", "INTEGER", true, 0));
        _columnsTours.put("tour_available_panoramas", new TableInfo.Column("tour_available_panoramas", "INTEGER", true, 0));
        _columnsTours.put("tour_user_id", new TableInfo.Column("tour_user_id", "INTEGER", false, 0));
        _columnsTours.put("tour_creation_date", new TableInfo.Column("tour_creation_date", "INTEGER", true, 0));
        _columnsTours.put("tour_viewmake_url", new TableInfo.Column("tour_viewmake_url", "TEXT", false, 0));
        _columnsTours.put("tour_thumbnail_url", new TableInfo.Column("tour_thumbnail_url", "TEXT", false, 0));
        _columnsTours.put("tour_is_hd", new TableInfo.Column("tour_is_hd", "INTEGER", true, 0));
        _columnsTours.put("street_view_id", new TableInfo.Column("street_view_id", "INTEGER", false, 0));
        _columnsTours.put("temp_id_custom_tour_for_sw", new TableInfo.Column("temp_id_custom_tour_for_sw", "INTEGER", false, 0));
        _columnsTours.put("tour_place_id", new TableInfo.Column("tour_place_id", "TEXT", false, 0));
        _columnsTours.put("tour_longitude", new TableInfo.Column("tour_longitude", "REAL", false, 0));
        _columnsTours.put("tour_latitude", new TableInfo.Column("tour_latitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTours = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, delete action, update action, child columns
        // and parent columns. Both actions are NO ACTION here, matching ON UPDATE NO ACTION ON
        // DELETE NO ACTION in the CREATE statement.
        _foreignKeysTours.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("tour_user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesTours = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. false matches the plain CREATE INDEX
        // without UNIQUE, and an index renamed by a migration fails validation even if it covers
        // the same column.
        _indicesTours.add(new TableInfo.Index("tour_user_id_idx", false, Arrays.asList("tour_user_id")));
        final TableInfo _infoTours = new TableInfo("tours", _columnsTours, _foreignKeysTours, _indicesTours);
        final TableInfo _existingTours = TableInfo.read(_db, "tours");
        if (! _infoTours.equals(_existingTours)) {
          throw new IllegalStateException("Migration didn't properly handle tours(com.brivolin.app.resource.database.enitity.Tour).\n"
                  + " Expected:\n" + _infoTours + "\n"
                  + " Found:\n" + _existingTours);
        }
        // Thirty-seven columns, the widest table. NOT NULL is expected only for the ten columns
        // whose CREATE definition says so. The key, the three foreign key columns, and the size,
        // location and blur fields are all nullable.
        final HashMap<String, TableInfo.Column> _columnsPanoramas = new HashMap<String, TableInfo.Column>(37);
        _columnsPanoramas.put("panorama_id", new TableInfo.Column("panorama_id", "INTEGER", false, 1));
        _columnsPanoramas.put("panorama_id_custom_pano", new TableInfo.Column("panorama_id_custom_pano", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_id_pano", new TableInfo.Column("panorama_id_pano", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_heading", new TableInfo.Column("panorama_heading", "REAL", true, 0));
        _columnsPanoramas.put("panorama_coordinate_setted", new TableInfo.Column("panorama_coordinate_setted", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_description", new TableInfo.Column("panorama_description", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_remote", new TableInfo.Column("panorama_remote", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_synched", new TableInfo.Column("panorama_synched", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_local_file_path", new TableInfo.Column("panorama_local_file_path", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_folder", new TableInfo.Column("panorama_folder", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_thumbnail_url", new TableInfo.Column("panorama_thumbnail_url", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_image_url", new TableInfo.Column("panorama_image_url", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_download_link", new TableInfo.Column("panorama_download_link", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_elaborated", new TableInfo.Column("panorama_elaborated", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_creation_date", new TableInfo.Column("panorama_creation_date", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_carousel_title", new TableInfo.Column("panorama_carousel_title", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_copyright", new TableInfo.Column("panorama_copyright", "TEXT", false, 0));
        _columnsPanoramas.put("panorama_tour_starter", new TableInfo.Column("panorama_tour_starter", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_starting_yaw", new TableInfo.Column("panorama_starting_yaw", "REAL", true, 0));
        _columnsPanoramas.put("panorama_visible_in_carousel", new TableInfo.Column("panorama_visible_in_carousel", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_position_in_carousel", new TableInfo.Column("panorama_position_in_carousel", "INTEGER", true, 0));
        _columnsPanoramas.put("panorama_group_id", new TableInfo.Column("panorama_group_id", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_layer_id", new TableInfo.Column("panorama_layer_id", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_nadir_id", new TableInfo.Column("panorama_nadir_id", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_width", new TableInfo.Column("panorama_width", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_height", new TableInfo.Column("panorama_height", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_size", new TableInfo.Column("panorama_size", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_latitude", new TableInfo.Column("panorama_latitude", "REAL", false, 0));
        _columnsPanoramas.put("panorama_latitude_ref", new TableInfo.Column("panorama_latitude_ref", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_longitude", new TableInfo.Column("panorama_longitude", "REAL", false, 0));
        _columnsPanoramas.put("panorama_longitude_ref", new TableInfo.Column("panorama_longitude_ref", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_geolocalized", new TableInfo.Column("panorama_geolocalized", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_posHeading", new TableInfo.Column("panorama_posHeading", "REAL", false, 0));
        _columnsPanoramas.put("panorama_blur_id", new TableInfo.Column("panorama_blur_id", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_blur_application_date", new TableInfo.Column("panorama_blur_application_date", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_status", new TableInfo.Column("panorama_status", "INTEGER", false, 0));
        _columnsPanoramas.put("panorama_current_applied_nadir_id", new TableInfo.Column("panorama_current_applied_nadir_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramas = new HashSet<TableInfo.ForeignKey>(3);
        // The delete actions listed here must follow the CREATE statement: CASCADE for groups, SET
        // NULL for layers and dorlaza. A migration that recreates the table with other actions is
        // rejected.
        _foreignKeysPanoramas.add(new TableInfo.ForeignKey("panoramas_groups", "CASCADE", "NO ACTION", Arrays.asList("panorama_group_id"), Arrays.asList("panoramas_group_id")));
        _foreignKeysPanoramas.add(new TableInfo.ForeignKey("layers", "SET NULL", "NO ACTION", Arrays.asList("panorama_layer_id"), Arrays.asList("layer_id")));
        _foreignKeysPanoramas.add(new TableInfo.ForeignKey("dorlaza", "SET NULL", "NO ACTION", Arrays.asList("panorama_nadir_id"), Arrays.asList("nadir_id")));
        // Three non-unique indices, one per foreign key column, matching the three CREATE INDEX
        // statements for panoramas.
        final HashSet<TableInfo.Index> _indicesPanoramas = new HashSet<TableInfo.Index>(3);
        _indicesPanoramas.add(new TableInfo.Index("panorama_group_id_idx", false, Arrays.asList("panorama_group_id")));
        _indicesPanoramas.add(new TableInfo.Index("panorama_layer_id_idx", false, Arrays.asList("panorama_layer_id")));
        _indicesPanoramas.add(new TableInfo.Index("panorama_nadir_id_idx", false, Arrays.asList("panorama_nadir_id")));
        final TableInfo _infoPanoramas = new TableInfo("panoramas", _columnsPanoramas, _foreignKeysPanoramas, _indicesPanoramas);
        final TableInfo _existingPanoramas = TableInfo.read(_db, "panoramas");
        if (! _infoPanoramas.equals(_existingPanoramas)) {
          throw new IllegalStateException("Migration didn't properly handle panoramas(com.brivolin.app.resource.database.enitity.Panorama).\n"
                  + " Expected:\n" + _infoPanoramas + "\n"
                  + " Found:\n" + _existingPanoramas);
        }
        // Six columns and no keys or indices. Only panorama_image_status is NOT NULL, so
        // panorama_image_type may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPanoramaImages = new HashMap<String, TableInfo.Column>(6);
        _columnsPanoramaImages.put("panorama_image_id", new TableInfo.Column("panorama_image_id", "INTEGER", false, 1));
        _columnsPanoramaImages.put("panorama_image_remote_path", new TableInfo.Column("panorama_image_remote_path", "TEXT", false, 0));
        _columnsPanoramaImages.put("panorama_image_local_path", new TableInfo.Column("panorama_image_local_path", "TEXT", false, 0));
        _columnsPanoramaImages.put("panorama_image_file_name", new TableInfo.Column("panorama_image_file_name", "TEXT", false, 0));
        _columnsPanoramaImages.put("panorama_image_status", new TableInfo.Column("panorama_image_status", "INTEGER", true, 0));
        _columnsPanoramaImages.put("panorama_image_type", new TableInfo.Column("panorama_image_type", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramaImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanoramaImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanoramaImages = new TableInfo("panorama_images", _columnsPanoramaImages, _foreignKeysPanoramaImages, _indicesPanoramaImages);
        final TableInfo _existingPanoramaImages = TableInfo.read(_db, "panorama_images");
        if (! _infoPanoramaImages.equals(_existingPanoramaImages)) {
          throw new IllegalStateException("Migration didn't properly handle panorama_images(com.brivolin.app.resource.database.enitity.PanoramaImage).\n"
                  + " Expected:\n" + _infoPanoramaImages + "\n"
                  + " Found:\n" + _existingPanoramaImages);
        }
        // Both link columns are nullable. Both foreign keys must cascade on delete, and the index
        // on each column is expected as non-unique.
        final HashMap<String, TableInfo.Column> _columnsPanoramaAndPanoramaImages = new HashMap<String, TableInfo.Column>(3);
        _columnsPanoramaAndPanoramaImages.put("panorama_and_panorama_image_id", new TableInfo.Column("panorama_and_panorama_image_id", "INTEGER", false, 1));
        _columnsPanoramaAndPanoramaImages.put("panorama_and_panorama_image_panorama_id", new TableInfo.Column("panorama_and_panorama_image_panorama_id", "INTEGER", false, 0));
        _columnsPanoramaAndPanoramaImages.put("panorama_and_panorama_image_panorama_image_id", new TableInfo.Column("panorama_and_panorama_image_panorama_image_id", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramaAndPanoramaImages = new HashSet<TableInfo.ForeignKey>(2);
        // CASCADE here removes link rows when their panorama goes; the next key does the same for
        // the image side.
        _foreignKeysPanoramaAndPanoramaImages.add(new TableInfo.ForeignKey("panoramas", "CASCADE", "NO ACTION", Arrays.asList("panorama_and_panorama_image_panorama_id"), Arrays.asList("panorama_id")));
        _foreignKeysPanoramaAndPanoramaImages.add(new TableInfo.ForeignKey("panorama_images", "CASCADE", "NO ACTION", Arrays.asList("panorama_and_panorama_image_panorama_image_id"), Arrays.asList("panorama_image_id")));
        final HashSet<TableInfo.Index> _indicesPanoramaAndPanoramaImages = new HashSet<TableInfo.Index>(2);
        _indicesPanoramaAndPanoramaImages.add(new TableInfo.Index("panorama_and_panorama_image_panorama_id_idx", false, Arrays.asList("panorama_and_panorama_image_panorama_id")));
        _indicesPanoramaAndPanoramaImages.add(new TableInfo.Index("panorama_and_panorama_image_panorama_image_id_idx", false, Arrays.asList("panorama_and_panorama_image_panorama_image_id")));
        final TableInfo _infoPanoramaAndPanoramaImages = new TableInfo("panorama_and_panorama_images", _columnsPanoramaAndPanoramaImages, _foreignKeysPanoramaAndPanoramaImages, _indicesPanoramaAndPanoramaImages);
        final TableInfo _existingPanoramaAndPanoramaImages = TableInfo.read(_db, "panorama_and_panorama_images");
        if (! _infoPanoramaAndPanoramaImages.equals(_existingPanoramaAndPanoramaImages)) {
          throw new IllegalStateException("Migration didn't properly handle panorama_and_panorama_images(com.brivolin.app.resource.database.enitity.PanoramaAndPanoramaImage).\n"
                  + " Expected:\n" + _infoPanoramaAndPanoramaImages + "\n"
                  + " Found:\n" + _existingPanoramaAndPanoramaImages);
        }
        // Three columns and no keys. ricoh_theta_timeout is checked as NOT NULL and the key as
        // nullable, as for every table's key.
        final HashMap<String, TableInfo.Column> _columnsRicohTheta = new HashMap<String, TableInfo.Column>(3);
        _columnsRicohTheta.put("ricoh_theta_id", new TableInfo.Column("ricoh_theta_id", "INTEGER", false, 1));
        _columnsRicohTheta.put("ricoh_theta_session_id", new TableInfo.Column("ricoh_theta_session_id", "TEXT", false, 0));
        _columnsRicohTheta.put("ricoh_theta_timeout", new TableInfo.Column("ricoh_theta_timeout", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRicohTheta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRicohTheta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRicohTheta = new TableInfo("ricoh_theta", _columnsRicohTheta, _foreignKeysRicohTheta, _indicesRicohTheta);
        final TableInfo _existingRicohTheta = TableInfo.read(_db, "ricoh_theta");
        if (! _infoRicohTheta.equals(_existingRicohTheta)) {
          throw new IllegalStateException("Migration didn't properly handle ricoh_theta(com.brivolin.app.resource.database.enitity.RicohTheta).\n"
                  + " Expected:\n" + _infoRicohTheta + "\n"
                  + " Found:\n" + _existingRicohTheta);
        }
        // Ten columns; yaw, remote, synched and locked are NOT NULL. panorama_arrow_connection_yaw
        // is INTEGER here, unlike the REAL starting yaw on panoramas, so a migration that stores
        // it as REAL fails validation.
        final HashMap<String, TableInfo.Column> _columnsPanoramaArrowConnections = new HashMap<String, TableInfo.Column>(10);
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_id", new TableInfo.Column("panorama_arrow_connection_id", "INTEGER", false, 1));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connections_remote_id", new TableInfo.Column("panorama_arrow_connections_remote_id", "INTEGER", false, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_first_panorama_id", new TableInfo.Column("panorama_arrow_connection_first_panorama_id", "INTEGER", false, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_first_panorama_pano_id", new TableInfo.Column("panorama_arrow_connection_first_panorama_pano_id", "TEXT", false, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_second_panorama_id", new TableInfo.Column("panorama_arrow_connection_second_panorama_id", "INTEGER", false, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_second_panorama_pano_id", new TableInfo.Column("panorama_arrow_connection_second_panorama_pano_id", "TEXT", false, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_yaw", new TableInfo.Column("panorama_arrow_connection_yaw", "INTEGER", true, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_remote", new TableInfo.Column("panorama_arrow_connection_remote", "INTEGER", true, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_synched", new TableInfo.Column("panorama_arrow_connection_synched", "INTEGER", true, 0));
        _columnsPanoramaArrowConnections.put("panorama_arrow_connection_locked", new TableInfo.Column("panorama_arrow_connection_locked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramaArrowConnections = new HashSet<TableInfo.ForeignKey>(2);
        // Two separate foreign keys to the same parent, one per side. Because both name panoramas,
        // they differ only in their column lists when the sets are compared.
        _foreignKeysPanoramaArrowConnections.add(new TableInfo.ForeignKey("panoramas", "CASCADE", "NO ACTION", Arrays.asList("panorama_arrow_connection_first_panorama_id"), Arrays.asList("panorama_id")));
        _foreignKeysPanoramaArrowConnections.add(new TableInfo.ForeignKey("panoramas", "CASCADE", "NO ACTION", Arrays.asList("panorama_arrow_connection_second_panorama_id"), Arrays.asList("panorama_id")));
        final HashSet<TableInfo.Index> _indicesPanoramaArrowConnections = new HashSet<TableInfo.Index>(2);
        _indicesPanoramaArrowConnections.add(new TableInfo.Index("panorama_arrow_connection_first_panorama_id_idx", false, Arrays.asList("panorama_arrow_connection_first_panorama_id")));
        _indicesPanoramaArrowConnections.add(new TableInfo.Index("panorama_arrow_connection_second_panorama_id_idx", false, Arrays.asList("panorama_arrow_connection_second_panorama_id")));
        final TableInfo _infoPanoramaArrowConnections = new TableInfo("panorama_arrow_connections", _columnsPanoramaArrowConnections, _foreignKeysPanoramaArrowConnections, _indicesPanoramaArrowConnections);
        final TableInfo _existingPanoramaArrowConnections = TableInfo.read(_db, "panorama_arrow_connections");
        if (! _infoPanoramaArrowConnections.equals(_existingPanoramaArrowConnections)) {
          throw new IllegalStateException("Migration didn't properly handle panorama_arrow_connections(com.brivolin.app.resource.database.enitity.PanoramaArrowConnection).\n"
                  + " Expected:\n" + _infoPanoramaArrowConnections + "\n"
                  + " Found:\n" + _existingPanoramaArrowConnections);
        }
        // A single-column table, whose expected layout is just the nullable key at primary key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsArrows = new HashMap<String, TableInfo.Column>(1);
        _columnsArrows.put("arrow_id", new TableInfo.Column("arrow_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArrows = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArrows = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArrows = new TableInfo("arrows", _columnsArrows, _foreignKeysArrows, _indicesArrows);
        final TableInfo _existingArrows = TableInfo.read(_db, "arrows");
        if (! _infoArrows.equals(_existingArrows)) {
          throw new IllegalStateException("Migration didn't properly handle arrows(com.brivolin.app.resource.database.enitity.Arrow).\n"
                  + " Expected:\n" + _infoArrows + "\n"
                  + " Found:\n" + _existingArrows);
        }
        // panoramas_group_tour_id is nullable and cascades from tours.
        // panoramas_group_default_group, synched and remote are the NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsPanoramasGroups = new HashMap<String, TableInfo.Column>(8);
        _columnsPanoramasGroups.put("panoramas_group_id", new TableInfo.Column("panoramas_group_id", "INTEGER", false, 1));
        _columnsPanoramasGroups.put("id_custom_pano_group", new TableInfo.Column("id_custom_pano_group", "INTEGER", false, 0));
        _columnsPanoramasGroups.put("panoramas_group_name", new TableInfo.Column("panoramas_group_name", "TEXT", false, 0));
        _columnsPanoramasGroups.put("panoramas_group_color", new TableInfo.Column("panoramas_group_color", "TEXT", false, 0));
        _columnsPanoramasGroups.put("panoramas_group_default_group", new TableInfo.Column("panoramas_group_default_group", "INTEGER", true, 0));
        _columnsPanoramasGroups.put("panoramas_group_tour_id", new TableInfo.Column("panoramas_group_tour_id", "INTEGER", false, 0));
        _columnsPanoramasGroups.put("panoramas_group_synched", new TableInfo.Column("panoramas_group_synched", "INTEGER", true, 0));
        _columnsPanoramasGroups.put("panoramas_group_remote", new TableInfo.Column("panoramas_group_remote", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanoramasGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPanoramasGroups.add(new TableInfo.ForeignKey("tours", "CASCADE", "NO ACTION", Arrays.asList("panoramas_group_tour_id"), Arrays.asList("tour_id")));
        final HashSet<TableInfo.Index> _indicesPanoramasGroups = new HashSet<TableInfo.Index>(1);
        _indicesPanoramasGroups.add(new TableInfo.Index("panoramas_group_tour_id_idx", false, Arrays.asList("panoramas_group_tour_id")));
        final TableInfo _infoPanoramasGroups = new TableInfo("panoramas_groups", _columnsPanoramasGroups, _foreignKeysPanoramasGroups, _indicesPanoramasGroups);
        final TableInfo _existingPanoramasGroups = TableInfo.read(_db, "panoramas_groups");
        if (! _infoPanoramasGroups.equals(_existingPanoramasGroups)) {
          throw new IllegalStateException("Migration didn't properly handle panoramas_groups(com.brivolin.app.resource.database.enitity.PanoramaGroup).\n"
                  + " Expected:\n" + _infoPanoramasGroups + "\n"
                  + " Found:\n" + _existingPanoramasGroups);
        }
        // layer_number is also NOT NULL, together with layer_tour_id, layer_remote and
        // layer_synched, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLayers = new HashMap<String, TableInfo.Column>(8);
        _columnsLayers.put("layer_id", new TableInfo.Column("layer_id", "INTEGER", false, 1));
        _columnsLayers.put("id_custom_tour_level", new TableInfo.Column("id_custom_tour_level", "INTEGER", false, 0));
        _columnsLayers.put("layer_number", new TableInfo.Column("layer_number", "INTEGER", true, 0));
        _columnsLayers.put("layer_name", new TableInfo.Column("layer_name", "TEXT", false, 0));
        _columnsLayers.put("layer_description", new TableInfo.Column("layer_description", "TEXT", false, 0));
        // true here checks the NOT NULL tour link noted at the CREATE statement, so a migration
        // that leaves the column nullable is rejected.
        _columnsLayers.put("layer_tour_id", new TableInfo.Column("layer_tour_id", "INTEGER", true, 0));
        _columnsLayers.put("layer_remote", new TableInfo.Column("layer_remote", "INTEGER", true, 0));
        _columnsLayers.put("layer_synched", new TableInfo.Column("layer_synched", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLayers.add(new TableInfo.ForeignKey("tours", "CASCADE", "NO ACTION", Arrays.asList("layer_tour_id"), Arrays.asList("tour_id")));
        final HashSet<TableInfo.Index> _indicesLayers = new HashSet<TableInfo.Index>(1);
        _indicesLayers.add(new TableInfo.Index("layer_tour_id_idx", false, Arrays.asList("layer_tour_id")));
        final TableInfo _infoLayers = new TableInfo("layers", _columnsLayers, _foreignKeysLayers, _indicesLayers);
        final TableInfo _existingLayers = TableInfo.read(_db, "layers");
        if (! _infoLayers.equals(_existingLayers)) {
          throw new IllegalStateException("Migration didn't properly handle layers(com.brivolin.app.resource.database.enitity.Layer).\n"
                  + " Expected:\n" + _infoLayers + "\n"
                  + " Found:\n" + _existingLayers);
        }
        // Fourteen columns, repeating the size and location fields of panoramas. Only
        // pending_download_source is checked as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPendingDownloads = new HashMap<String, TableInfo.Column>(14);
        _columnsPendingDownloads.put("pending_download_id", new TableInfo.Column("pending_download_id", "INTEGER", false, 1));
        _columnsPendingDownloads.put("pending_download_source", new TableInfo.Column("pending_download_source", "INTEGER", true, 0));
        _columnsPendingDownloads.put("pending_download_panorama_name", new TableInfo.Column("pending_download_panorama_name", "TEXT", false, 0));
        _columnsPendingDownloads.put("pending_download_panorama_path", new TableInfo.Column("pending_download_panorama_path", "TEXT", false, 0));
        _columnsPendingDownloads.put("pending_download_tour_id", new TableInfo.Column("pending_download_tour_id", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_width", new TableInfo.Column("pending_download_width", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_height", new TableInfo.Column("pending_download_height", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_size", new TableInfo.Column("pending_download_size", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_latitude", new TableInfo.Column("pending_download_latitude", "REAL", false, 0));
        _columnsPendingDownloads.put("pending_download_latitude_ref", new TableInfo.Column("pending_download_latitude_ref", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_longitude", new TableInfo.Column("pending_download_longitude", "REAL", false, 0));
        _columnsPendingDownloads.put("pending_download_longitude_ref", new TableInfo.Column("pending_download_longitude_ref", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_geolocalized", new TableInfo.Column("pending_download_geolocalized", "INTEGER", false, 0));
        _columnsPendingDownloads.put("pending_download_posHeading", new TableInfo.Column("pending_download_posHeading", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingDownloads = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPendingDownloads.add(new TableInfo.ForeignKey("tours", "CASCADE", "NO ACTION", Arrays.asList("pending_download_tour_id"), Arrays.asList("tour_id")));
        final HashSet<TableInfo.Index> _indicesPendingDownloads = new HashSet<TableInfo.Index>(1);
        _indicesPendingDownloads.add(new TableInfo.Index("pending_download_tour_id_idx", false, Arrays.asList("pending_download_tour_id")));
        final TableInfo _infoPendingDownloads = new TableInfo("pending_downloads", _columnsPendingDownloads, _foreignKeysPendingDownloads, _indicesPendingDownloads);
        final TableInfo _existingPendingDownloads = TableInfo.read(_db, "pending_downloads");
        if (! _infoPendingDownloads.equals(_existingPendingDownloads)) {
          throw new IllegalStateException("Migration didn't properly handle pending_downloads(com.brivolin.app.resource.database.enitity.PendingDownload).\n"
                  + " Expected:\n" + _infoPendingDownloads + "\n"
                  + " Found:\n" + _existingPendingDownloads);
        }
        // pending_tour_downloads_user_id and pending_tour_downloads_date are the NOT NULL columns,
        // and the foreign key targets users with NO ACTION both ways.
        final HashMap<String, TableInfo.Column> _columnsPendingTourDownloads = new HashMap<String, TableInfo.Column>(7);
        _columnsPendingTourDownloads.put("pending_tour_downloads_id", new TableInfo.Column("pending_tour_downloads_id", "INTEGER", false, 1));
        _columnsPendingTourDownloads.put("pending_tour_downloads_custom_tour_id", new TableInfo.Column("pending_tour_downloads_custom_tour_id", "INTEGER", false, 0));
        _columnsPendingTourDownloads.put("pending_tour_downloads_temp_custom_tour_id", new TableInfo.Column("pending_tour_downloads_temp_custom_tour_id", "INTEGER", false, 0));
        _columnsPendingTourDownloads.put("pending_tour_downloads_street_view_id", new TableInfo.Column("pending_tour_downloads_street_view_id", "INTEGER", false, 0));
        _columnsPendingTourDownloads.put("pending_tour_downloads_user_id", new TableInfo.Column("pending_tour_downloads_user_id", "INTEGER", true, 0));
        _columnsPendingTourDownloads.put("pending_tour_downloads_source", new TableInfo.Column("pending_tour_downloads_source", "INTEGER", false, 0));
        _columnsPendingTourDownloads.put("pending_tour_downloads_date", new TableInfo.Column("pending_tour_downloads_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingTourDownloads = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPendingTourDownloads.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION", Arrays.asList("pending_tour_downloads_user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesPendingTourDownloads = new HashSet<TableInfo.Index>(1);
        _indicesPendingTourDownloads.add(new TableInfo.Index("pending_tour_downloads_user_id_idx", false, Arrays.asList("pending_tour_downloads_user_id")));
        final TableInfo _infoPendingTourDownloads = new TableInfo("pending_tour_downloads", _columnsPendingTourDownloads, _foreignKeysPendingTourDownloads, _indicesPendingTourDownloads);
        final TableInfo _existingPendingTourDownloads = TableInfo.read(_db, "pending_tour_downloads");
        if (! _infoPendingTourDownloads.equals(_existingPendingTourDownloads)) {
          throw new IllegalStateException("Migration didn't properly handle pending_tour_downloads(com.brivolin.app.resource.database.enitity.PendingTourDownload).\n"
                  + " Expected:\n" + _infoPendingTourDownloads + "\n"
                  + " Found:\n" + _existingPendingTourDownloads);
        }
        // The table is named dorlaza while its columns use the nadir_ prefix. The CREATE
        // statement, the panoramas foreign key, dropAllTables, clearAllTables and the invalidation
        // tracker all use this same table name, so they must change together.
        final HashMap<String, TableInfo.Column> _columnsDorlaza = new HashMap<String, TableInfo.Column>(10);
        _columnsDorlaza.put("nadir_id", new TableInfo.Column("nadir_id", "INTEGER", false, 1));
        _columnsDorlaza.put("nadir_name", new TableInfo.Column("nadir_name", "TEXT", false, 0));
        _columnsDorlaza.put("nadir_height", new TableInfo.Column("nadir_height", "INTEGER", true, 0));
        _columnsDorlaza.put("nadir_folder", new TableInfo.Column("nadir_folder", "TEXT", false, 0));
        _columnsDorlaza.put("nadir_default", new TableInfo.Column("nadir_default", "INTEGER", true, 0));
        _columnsDorlaza.put("nadir_tour_id", new TableInfo.Column("nadir_tour_id", "INTEGER", false, 0));
        _columnsDorlaza.put("nadir_remote_id", new TableInfo.Column("nadir_remote_id", "INTEGER", false, 0));
        _columnsDorlaza.put("nadir_is_remote", new TableInfo.Column("nadir_is_remote", "INTEGER", true, 0));
        _columnsDorlaza.put("nadir_is_synched", new TableInfo.Column("nadir_is_synched", "INTEGER", true, 0));
        _columnsDorlaza.put("nadir_is_viewmake", new TableInfo.Column("nadir_is_viewmake", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorlaza = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDorlaza.add(new TableInfo.ForeignKey("tours", "CASCADE", "NO ACTION", Arrays.asList("nadir_tour_id"), Arrays.asList("tour_id")));
        final HashSet<TableInfo.Index> _indicesDorlaza = new HashSet<TableInfo.Index>(1);
        _indicesDorlaza.add(new TableInfo.Index("nadir_tour_id_idx", false, Arrays.asList("nadir_tour_id")));
        final TableInfo _infoDorlaza = new TableInfo("dorlaza", _columnsDorlaza, _foreignKeysDorlaza, _indicesDorlaza);
        final TableInfo _existingDorlaza = TableInfo.read(_db, "dorlaza");
        if (! _infoDorlaza.equals(_existingDorlaza)) {
          throw new IllegalStateException("Migration didn't properly handle dorlaza(com.brivolin.app.resource.database.enitity.Nadir).\n"
                  + " Expected:\n" + _infoDorlaza + "\n"
                  + " Found:\n" + _existingDorlaza);
        }
      }

      // Does no work after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "083e51b660ea16246dc3f8f48b91f7c7", "f70b29c595074c8d90ceff5632fc2625");
    // Uses the file name from the builder's configuration and attaches the callback above, so
    // every create, upgrade and open of that file goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a custom SupportSQLiteOpenHelper.Factory can replace
    // the default helper without any change here. The returned helper has not opened the database
    // yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow table and view maps are empty because the schema declares no FTS tables or views.
  // Changes are tracked only for the thirteen names listed, which must match the tables created
  // above.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","tours","panoramas","panorama_images","panorama_and_panorama_images","ricoh_theta","panorama_arrow_connections","arrows","panoramas_groups","layers","pending_downloads","pending_tour_downloads","dorlaza");
  }

  // Empties every entity table but keeps the schema and room_master_table. All deletes run in one
  // transaction, so if any of them fails, endTransaction rolls every table back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Build.VERSION_CODES.LOLLIPOP is API 21. From that level on, the deletes rely on deferred
    // foreign key checks; below it, foreign keys are switched off entirely.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Set after beginTransaction because defer_foreign_keys switches itself off at the end of
        // each transaction. Deferral moves constraint checks to commit time, when every table is
        // empty and no reference can dangle.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With deferred checks, deleting users while tours still point at them raises nothing until
      // commit. On newer versions this first delete already cascades through groups, layers,
      // dorlaza and pending downloads and on into panoramas, so some later statements find those
      // tables empty.
      _db.execSQL("DELETE FROM `tours`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `panoramas`");
      _db.execSQL("DELETE FROM `panorama_images`");
      _db.execSQL("DELETE FROM `panorama_and_panorama_images`");
      _db.execSQL("DELETE FROM `ricoh_theta`");
      _db.execSQL("DELETE FROM `panorama_arrow_connections`");
      _db.execSQL("DELETE FROM `arrows`");
      _db.execSQL("DELETE FROM `panoramas_groups`");
      _db.execSQL("DELETE FROM `layers`");
      _db.execSQL("DELETE FROM `pending_downloads`");
      _db.execSQL("DELETE FROM `pending_tour_downloads`");
      _db.execSQL("DELETE FROM `dorlaza`");
      // Reached only after all thirteen deletes succeed. An exception in any of them skips it, so
      // endTransaction discards the partial clear.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and the cleanup after it runs in either case, including after a
      // failure.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the deletions move from the write-ahead log into the main
      // file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer transaction around this call. Otherwise it rebuilds the file and frees the pages the
      // deletes left empty.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the PanoramaDao, creating a PanoramaDaoImpl on first use. Once the field is set, the
  // unlocked read is the fast path. The second null check inside synchronized(this) stops two
  // racing threads from each building an instance, and volatile makes the finished object visible
  // to threads that never take the lock.
  @Override
  public PanoramaDao getGroupDao() {
    if (panoramaDao != null) {
      return panoramaDao;
    } else {
      // Every getter locks the same monitor, this instance, so first calls to different getters
      // also wait for one another.
      synchronized(this) {
        if(panoramaDao == null) {
          panoramaDao = new PanoramaDaoImpl(this);
        }
        return panoramaDao;
      }
    }
  }

  // Returns the PanoramaGroupDao, built once as PanoramaGroupDao2 with the same double-checked
  // locking as getGroupDao. Every later call gets that one instance.
  @Override
  public PanoramaGroupDao getPhotoDao() {
    if (panoramaGroupDao != null) {
      return panoramaGroupDao;
    } else {
      synchronized(this) {
        if(panoramaGroupDao == null) {
          panoramaGroupDao = new PanoramaGroupDao2(this);
        }
        return panoramaGroupDao;
      }
    }
  }

  // Returns the PanoramaImageDao2, built once as PanoramaImageDaoImpl2 and stored in
  // panoramaAndPanoramaImageDao. It is a different object from the PanoramaImageDao that
  // getLogoDao returns.
  @Override
  public PanoramaImageDao2 getOrderDao() {
    if (panoramaAndPanoramaImageDao != null) {
      return panoramaAndPanoramaImageDao;
    } else {
      synchronized(this) {
        if(panoramaAndPanoramaImageDao == null) {
          panoramaAndPanoramaImageDao = new PanoramaImageDaoImpl2(this);
        }
        return panoramaAndPanoramaImageDao;
      }
    }
  }

  // Returns the PendingDownloadDao, built once as PendingDownloadDaoImpl under the shared lock and
  // then served from the volatile field.
  @Override
  public PendingDownloadDao getAccountDao() {
    if (pendingDownloadDao != null) {
      return pendingDownloadDao;
    } else {
      synchronized(this) {
        if(pendingDownloadDao == null) {
          pendingDownloadDao = new PendingDownloadDaoImpl(this);
        }
        return pendingDownloadDao;
      }
    }
  }

  // Returns the PendingTourDownloadDao, built once as PendingTourDownloadDao2 under the shared
  // lock.
  @Override
  public PendingTourDownloadDao getSettingsDao() {
    if (pendingTourDownloadDao != null) {
      return pendingTourDownloadDao;
    } else {
      synchronized(this) {
        if(pendingTourDownloadDao == null) {
          pendingTourDownloadDao = new PendingTourDownloadDao2(this);
        }
        return pendingTourDownloadDao;
      }
    }
  }

  // Returns the RicohThetaDao, built once as RicohThetaDaoImpl under the shared lock.
  @Override
  public RicohThetaDao getCacheDao() {
    if (ricohThetaDao != null) {
      return ricohThetaDao;
    } else {
      synchronized(this) {
        if(ricohThetaDao == null) {
          ricohThetaDao = new RicohThetaDaoImpl(this);
        }
        return ricohThetaDao;
      }
    }
  }

  // Returns the TourDao, built once as TourDaoImpl. The UserDao comes from getSyncDao instead.
  @Override
  public TourDao getUserDao() {
    if (tourDao != null) {
      return tourDao;
    } else {
      synchronized(this) {
        if(tourDao == null) {
          tourDao = new TourDaoImpl(this);
        }
        return tourDao;
      }
    }
  }

  // Returns the UserDao, built once as UserDaoImpl under the shared lock and cached in userDao.
  @Override
  public UserDao getSyncDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Returns the PanoramaFolderDao, built once as PanoramaFolderDaoImpl. The TourDao comes from
  // getUserDao.
  @Override
  public PanoramaFolderDao getTourDao() {
    if (panoramaFolderDao != null) {
      return panoramaFolderDao;
    } else {
      synchronized(this) {
        if(panoramaFolderDao == null) {
          panoramaFolderDao = new PanoramaFolderDaoImpl(this);
        }
        return panoramaFolderDao;
      }
    }
  }

  // Returns the NadirDao, built once as NadirDaoImpl. The LayerDao comes from getPanoramaDao.
  @Override
  public NadirDao getLayerDao() {
    if (nadirDao != null) {
      return nadirDao;
    } else {
      synchronized(this) {
        if(nadirDao == null) {
          nadirDao = new NadirDaoImpl(this);
        }
        return nadirDao;
      }
    }
  }

  // Returns the PanoramaImageDao, built once as PanoramaImageDaoImpl and cached separately from
  // the PanoramaImageDao2 of getOrderDao.
  @Override
  public PanoramaImageDao getLogoDao() {
    if (panoramaImageDao != null) {
      return panoramaImageDao;
    } else {
      synchronized(this) {
        if(panoramaImageDao == null) {
          panoramaImageDao = new PanoramaImageDaoImpl(this);
        }
        return panoramaImageDao;
      }
    }
  }

  // Returns the PanoramaArrowConnectionDao, built once as PanoramaArrowConnectionDaoImpl under the
  // shared lock.
  @Override
  public PanoramaArrowConnectionDao getLinkDao() {
    if (panoramaArrowConnectionDao != null) {
      return panoramaArrowConnectionDao;
    } else {
      synchronized(this) {
        if(panoramaArrowConnectionDao == null) {
          panoramaArrowConnectionDao = new PanoramaArrowConnectionDaoImpl(this);
        }
        return panoramaArrowConnectionDao;
      }
    }
  }

  // Returns the BaseDao, built once as BaseDaoImpl under the shared lock and cached in baseDao.
  @Override
  public BaseDao getProjectDao() {
    if (baseDao != null) {
      return baseDao;
    } else {
      synchronized(this) {
        if(baseDao == null) {
          baseDao = new BaseDaoImpl(this);
        }
        return baseDao;
      }
    }
  }

  // Returns the LayerDao, built once as LayerDaoImpl. The PanoramaDao comes from getGroupDao.
  @Override
  public LayerDao getPanoramaDao() {
    if (layerDao != null) {
      return layerDao;
    } else {
      synchronized(this) {
        if(layerDao == null) {
          layerDao = new LayerDaoImpl(this);
        }
        return layerDao;
      }
    }
  }
}
