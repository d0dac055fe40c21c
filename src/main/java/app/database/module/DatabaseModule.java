package app.database.module;

import android.content.Context;

import androidx.room.Room;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.db.migrations.DatabaseMigrations;

import g.h_2;
import g.i_2;

import n.b.f_2;

@h_2
public class DatabaseModule {
  /**
   * Migrations must form an unbroken chain from version 1 to 6; a database at a version with no
   * path out of it fails to open.
   */
  @i_2
  @f_2
  public ViewmakeDatabase provideViewmakeDatabase(@DatabaseName String databaseName, Context context) {
    return Room.databaseBuilder(context, ViewmakeDatabase.class, databaseName)
               .addMigrations(
                   DatabaseMigrations.MIGRATION_1_2,
                   DatabaseMigrations.MIGRATION_2_3,
                   DatabaseMigrations.MIGRATION_3_4,
                   DatabaseMigrations.MIGRATION_4_5,
                   DatabaseMigrations.MIGRATION_5_6
               ).build();
  }

  /**
   * The name doubles as the on-device database file name, so changing it leaves existing data
   * behind.
   */
  @i_2
  @DatabaseName
  public String provideDatabaseName() {
    return "viewmake";
  }
}
