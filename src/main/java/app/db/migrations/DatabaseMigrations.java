/*
 * Holds the Room schema migrations for the app database, one Migration for each version step from
 * 1 to 6. Room picks them by their start and end versions, so an upgrade from 2 to 5 runs
 * MIGRATION_2_3, MIGRATION_3_4 and MIGRATION_4_5 in that order, and each step relies on the table
 * layout the previous step left. Steps that change columns rebuild the table: rename it to a *_old
 * name, create the new layout, recreate its indexes, copy the rows and drop the old table.
 */
package app.db.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * After the last migration, Room compares the schema with the entity definitions and throws if
 * they differ, so the names, types, NOT NULL, defaults, foreign keys and indexes written here must
 * match the entities exactly.
 */
public class DatabaseMigrations {
    /**
     * Adds a locked flag to each arrow connection; SQLite needs a non-null default to add a NOT
     * NULL column, so every existing row gets 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE panorama_arrow_connections ADD COLUMN panorama_arrow_connection_locked INTEGER NOT NULL DEFAULT(0)");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Renaming first frees the name tours for the new layout and keeps the rows to copy;
            // SQLite moves the table's indexes, with their names, along with the rename.
            database.execSQL("ALTER TABLE tours RENAME TO tours_old");
            database.execSQL("CREATE TABLE tours ( 'tour_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'tour_id_custom_tour' INTEGER NOT NULL, 'tour_name' TEXT, 'tour_synched' INTEGER NOT NULL, 'tour_remote' INTEGER NOT NULL, 'tour_available_panoramas' INTEGER NOT NULL, 'tour_user_id' INTEGER, 'tour_creation_date' INTEGER NOT NULL, 'tour_viewmake_url' TEXT, 'tour_thumbnail_url' TEXT, 'tour_is_hd' INTEGER NOT NULL, 'tour_longitude' REAL, 'tour_latitude' REAL, FOREIGN KEY('tour_user_id') REFERENCES users('user_id') ON UPDATE NO ACTION ON DELETE NO ACTION)");
            // Index names are shared across the whole SQLite schema, and tour_user_id_idx, if
            // present, now belongs to tours_old, so it is dropped before the same name is created
            // on the new table.
            database.execSQL("DROP INDEX IF EXISTS tour_user_id_idx");
            database.execSQL("CREATE INDEX tour_user_id_idx ON tours (tour_user_id)");
            // Copies the rows. available_panoramas, tour_thumbnauk_url and isHd from the old table
            // land in tour_available_panoramas, tour_thumbnail_url and tour_is_hd, and every other
            // column keeps its name.
            database.execSQL("INSERT INTO tours(tour_id, tour_id_custom_tour, tour_name, tour_synched, tour_remote,  tour_available_panoramas ,  tour_user_id ,  tour_creation_date ,  tour_viewmake_url ,  tour_thumbnail_url ,  tour_is_hd ,  tour_longitude ,  tour_latitude )" +
                    "SELECT  tour_id ,  tour_id_custom_tour ,  tour_name ,  tour_synched ,  tour_remote ,  available_panoramas ,  tour_user_id ,  tour_creation_date ,  tour_viewmake_url ,  tour_thumbnauk_url ,  isHd ,  tour_longitude ,  tour_latitude  FROM tours_old");
            // Dropped only after the INSERT, because until then the rows exist only in tours_old.
            database.execSQL("DROP TABLE tours_old");
        }
    };


    public static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // pending_downloads is rebuilt with a tour foreign key that cascades deletes. No rows
            // are copied, so every pending download stored at version 3 is gone once
            // pending_downloads_old is dropped.
            database.execSQL("ALTER TABLE pending_downloads RENAME TO pending_downloads_old");
            database.execSQL("CREATE TABLE pending_downloads ( 'pending_download_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'pending_download_source' INTEGER NOT NULL, 'pending_download_panorama_name' TEXT, 'pending_download_width' INTEGER, 'pending_download_height' INTEGER, 'pending_download_size' INTEGER, 'pending_download_latitude' REAL, 'pending_download_latitude_ref' INTEGER, 'pending_download_longitude' REAL, 'pending_download_longitude_ref' INTEGER, 'pending_download_geolocalized' INTEGER, 'pending_download_posHeading' REAL, 'pending_download_panorama_path' TEXT, 'pending_download_tour_id' INTEGER, FOREIGN KEY('pending_download_tour_id') REFERENCES tours('tour_id') ON DELETE CASCADE)");
            // Drops pending_download_panorama_id_idx if it exists, then indexes the new tour
            // foreign key so that cascade deletes from tours can find matching rows without
            // scanning the whole table.
            database.execSQL("DROP INDEX IF EXISTS pending_download_panorama_id_idx");
            database.execSQL("CREATE INDEX pending_download_tour_id_idx ON pending_downloads (pending_download_tour_id)");
            database.execSQL("DROP TABLE pending_downloads_old");
        }
    };


    /**
     * Version 5 adds street view support. Tours gain place and street view columns,
     * pending_tour_downloads gains a temporary id, a street view id, a source and a date, the
     * dorlaza table is created, and panoramas gain blur, status, carousel position and nadir
     * columns.
     */
    public static final Migration MIGRATION_4_5= new Migration(4,5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

           // DELETING AND RECREATING THE TOURS TABLE
            database.execSQL("ALTER TABLE tours RENAME TO tours_old");
            // tour_id_custom_tour loses its NOT NULL. The foreign key leaves out the NO ACTION
            // clauses, which is what SQLite does by default anyway.
            database.execSQL("CREATE TABLE tours (" +
                    "tour_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "tour_id_custom_tour INTEGER, " +
                    "tour_name TEXT, " +
                    "tour_synched INTEGER NOT NULL, " +
                    "tour_remote INTEGER NOT NULL, " +
                    "tour_available_panoramas INTEGER NOT NULL, " +
                    "tour_place_id TEXT, " +
                    "tour_longitude REAL, " +
                    "tour_latitude REAL, " +

                    /* OLD ONES */
                    "tour_user_id INTEGER," +
                    "tour_creation_date INTEGER NOT NULL, " +
                    "tour_viewmake_url TEXT, " +
                    "tour_thumbnail_url TEXT, " +
                    "tour_is_hd INTEGER NOT NULL, " +

                    //STREET VIEW SPECIFIC
                    "street_view_id INTEGER, " +
                    "temp_id_custom_tour_for_sw INTEGER, " +

                    //FOREIGN KEYS
                    "FOREIGN KEY('tour_user_id') REFERENCES users('user_id'))");

            // This is the same reuse of an index name as in MIGRATION_2_3, because the old index
            // followed the table to tours_old.
            database.execSQL("DROP INDEX IF EXISTS tour_user_id_idx");
            database.execSQL("CREATE INDEX tour_user_id_idx ON tours(tour_user_id)");
            // SELECT * maps by position, so tours_old must have exactly these 13 columns in this
            // order, which is the layout MIGRATION_2_3 creates; tour_place_id, street_view_id and
            // temp_id_custom_tour_for_sw are NULL on every copied row.
            database.execSQL("INSERT INTO tours (" +
                    "tour_id, " +
                    "tour_id_custom_tour, " +
                    "tour_name, " +
                    "tour_synched, " +
                    "tour_remote, " +
                    "tour_available_panoramas, " +
                    "tour_user_id, " +
                    "tour_creation_date, " +
                    "tour_viewmake_url, " +
                    "tour_thumbnail_url, " +
                    "tour_is_hd, " +
                    "tour_longitude, " +
                    "tour_latitude) SELECT * FROM tours_old");
            database.execSQL("DROP TABLE tours_old");


            //DELETING AND RECREATING THE pending_tour_downloads TABLE
            database.execSQL("ALTER TABLE pending_tour_downloads RENAME TO pending_tour_downloads_old");
            // pending_tour_downloads_user_id is NOT NULL, so an old row whose third column is null
            // would make the INSERT below fail.
            database.execSQL("CREATE TABLE pending_tour_downloads(" +
                    "pending_tour_downloads_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "pending_tour_downloads_custom_tour_id INTEGER, " +

                    /*This is the starting temporary custom id of the tour,
                    ... It must be converted into the final id of the tour when we receive the
                    ...real custom_tour_id from the server
                     */

                    "pending_tour_downloads_temp_custom_tour_id INTEGER, " +
                    "pending_tour_downloads_street_view_id INTEGER, " +
                    "pending_tour_downloads_user_id INTEGER NOT NULL, " +
                    "pending_tour_downloads_source INTEGER," +
                    "pending_tour_downloads_date INTEGER NOT NULL," +
                    //FOREIGN KEYS
                    "FOREIGN KEY('pending_tour_downloads_user_id') REFERENCES users('user_id'))");
            database.execSQL("DROP INDEX IF EXISTS pending_tour_downloads_user_id_idx");
            database.execSQL("CREATE INDEX pending_tour_downloads_user_id_idx ON pending_tour_downloads(pending_tour_downloads_user_id)");
            // SELECT * fills only the first three columns, so pending_tour_downloads_old must have
            // exactly three columns in this order. pending_tour_downloads_date is set to 0 for
            // every existing row.
            database.execSQL("INSERT INTO pending_tour_downloads (" +
                    "pending_tour_downloads_id, " +
                    "pending_tour_downloads_custom_tour_id, " +
                    "pending_tour_downloads_user_id, " +
                    "pending_tour_downloads_date) SELECT *, 0 FROM pending_tour_downloads_old");
            database.execSQL("DROP TABLE pending_tour_downloads_old");

            // CREATING THE DORLAZA TABLE
            database.execSQL("CREATE TABLE dorlaza ( " +
                    "'nadir_id' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "'nadir_name' TEXT, " +
                    "'nadir_height' INTEGER NOT NULL, " +
                    "'nadir_folder' TEXT, " +
                    "'nadir_default' INTEGER NOT NULL, " +
                    "'nadir_is_viewmake' INTEGER NOT NULL, " +
                    "'nadir_tour_id' INTEGER, " +
                    "'nadir_remote_id' INTEGER, " +
                    "'nadir_is_remote' INTEGER NOT NULL, " +
                    "'nadir_is_synched' INTEGER NOT NULL, " +
                    "FOREIGN KEY('nadir_tour_id') REFERENCES tours('tour_id') ON DELETE CASCADE)");
            // dorlaza has no earlier version, so it is created directly without a copy; its rows
            // are deleted along with their tour, and this index serves that foreign key lookup.
            database.execSQL("CREATE INDEX nadir_tour_id_idx ON dorlaza (nadir_tour_id)");


            //DELETING AND RECREATING THE PANORAMAS TABLE
            database.execSQL("ALTER TABLE panoramas RENAME TO panoramas_old");
            // panorama_nadir_id references the dorlaza table created just above. Deleting a group
            // deletes its panoramas, while deleting a layer or a nadir row only sets the link to
            // NULL.
            database.execSQL("CREATE TABLE panoramas ( " +
                    "'panorama_id' INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "'panorama_id_custom_pano' INTEGER, " +
                    "'panorama_id_pano' TEXT, " +
                    "'panorama_heading' REAL NOT NULL, " +
                    "'panorama_coordinate_setted' INTEGER NOT NULL, " +
                    "'panorama_description' TEXT, " +
                    "'panorama_remote' INTEGER NOT NULL, " +
                    "'panorama_synched' INTEGER NOT NULL, " +
                    "'panorama_local_file_path' TEXT, " +
                    "'panorama_folder' TEXT, " +
                    "'panorama_thumbnail_url' TEXT, " +
                    "'panorama_image_url' TEXT, " +
                    "'panorama_download_link' TEXT, " +
                    "'panorama_width' INTEGER, " +
                    "'panorama_height' INTEGER, " +
                    "'panorama_size' INTEGER, " +
                    "'panorama_latitude' REAL, " +
                    "'panorama_latitude_ref' INTEGER, " +
                    "'panorama_longitude' REAL, " +
                    "'panorama_longitude_ref' INTEGER, " +
                    "'panorama_geolocalized' INTEGER, " +
                    "'panorama_posHeading' REAL, " +
                    "'panorama_blur_id' INTEGER default(null), " +
                    "'panorama_blur_application_date' INTEGER default(null), " +
                    "'panorama_status' INTEGER, " +
                    "'panorama_elaborated' INTEGER NOT NULL, " +
                    "'panorama_creation_date' INTEGER NOT NULL, " +
                    "'panorama_carousel_title' TEXT, " +
                    "'panorama_copyright' TEXT, " +
                    "'panorama_tour_starter' INTEGER NOT NULL, " +
                    "'panorama_starting_yaw' REAL NOT NULL, " +
                    "'panorama_visible_in_carousel' INTEGER NOT NULL, " +
                    "'panorama_position_in_carousel' INTEGER NOT NULL DEFAULT(0), " +
                    "'panorama_current_applied_nadir_id' INTEGER, " +
                    "'panorama_group_id' INTEGER, " +
                    "'panorama_layer_id' INTEGER, " +
                    "'panorama_nadir_id' INTEGER, " +
                    "FOREIGN KEY('panorama_group_id') REFERENCES panoramas_groups('panoramas_group_id') ON DELETE CASCADE, " +
                    "FOREIGN KEY('panorama_layer_id') REFERENCES layers('layer_id') ON DELETE SET NULL, " +
                    "FOREIGN KEY('panorama_nadir_id') REFERENCES dorlaza('nadir_id') ON DELETE SET NULL)");

            // All three index names moved to panoramas_old with the rename, so each one is dropped
            // before it is recreated on the new table.
            database.execSQL("DROP INDEX IF EXISTS panorama_group_id_idx");
            database.execSQL("CREATE INDEX panorama_group_id_idx ON panoramas(panorama_group_id)");
            database.execSQL("DROP INDEX IF EXISTS panorama_layer_id_idx");
            database.execSQL("CREATE INDEX panorama_layer_id_idx ON panoramas(panorama_layer_id)");
            database.execSQL("DROP INDEX IF EXISTS panorama_nadir_id_idx");
            database.execSQL("CREATE INDEX panorama_nadir_id_idx ON panoramas(panorama_nadir_id)");
            // This copy also maps by position, so panoramas_old must have exactly these 31 columns
            // in this order. Unlisted columns take their defaults, so
            // panorama_position_in_carousel becomes 0, and blur, status and both nadir ids become
            // NULL on every copied row.
            database.execSQL("INSERT INTO panoramas (" +
                    "panorama_id, " +
                    "panorama_id_custom_pano, " +
                    "panorama_id_pano, " +
                    "panorama_heading, " +
                    "panorama_coordinate_setted, " +
                    "panorama_description, " +
                    "panorama_remote, " +
                    "panorama_synched, " +
                    "panorama_local_file_path, " +
                    "panorama_folder, " +
                    "panorama_thumbnail_url, " +
                    "panorama_image_url, " +
                    "panorama_download_link, " +
                    "panorama_elaborated, " +
                    "panorama_creation_date, " +
                    "panorama_carousel_title, " +
                    "panorama_copyright, " +
                    "panorama_tour_starter, " +
                    "panorama_starting_yaw, " +
                    "panorama_visible_in_carousel, " +
                    "panorama_group_id, " +
                    "panorama_layer_id, " +
                    "panorama_width, " +
                    "panorama_height, " +
                    "panorama_size, " +
                    "panorama_latitude, " +
                    "panorama_latitude_ref, " +
                    "panorama_longitude," +
                    "panorama_longitude_ref, " +
                    "panorama_geolocalized, " +
                    "panorama_posHeading) SELECT " +
                    "* FROM panoramas_old");
            database.execSQL("DROP TABLE panoramas_old");
        }
    };

    public static final Migration MIGRATION_5_6= new Migration(5,6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite adds one column for each ALTER TABLE statement, so there are three calls;
            // with DEFAULT(0), every existing user starts with street view access and both free
            // publication flags at 0.
            database.execSQL("ALTER TABLE users ADD COLUMN user_has_access_to_street_view " +
                    "INTEGER NOT NULL DEFAULT(0); ");

            database.execSQL("ALTER TABLE users ADD COLUMN user_has_free_publications_on_sw INTEGER NOT NULL " +
                    "DEFAULT(0);");

            database.execSQL("ALTER TABLE users ADD COLUMN user_is_free_publications_period_on_sw INTEGER NOT NULL " +
                    "DEFAULT(0);");
        }
    };
}
