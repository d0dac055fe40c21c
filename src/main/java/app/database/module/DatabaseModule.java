/*
 * Supplies the Room database. The qualified name binding feeds the builder, which registers the
 * migration chain before building, and the database is scoped as a singleton.
 */
package app.database.module;

import android.content.Context;

import androidx.room.Room;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.db.migrations.DatabaseMigrations;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
  @Provides
  @Singleton
  public ViewmakeDatabase provideViewmakeDatabase(@DatabaseName String databaseName, Context context) {
    // Room runs migrations in sequence, so a version 3 file goes through 3_4, 4_5, then 5_6; a
    // starting version with no path makes opening fail.
    return Room.databaseBuilder(context, ViewmakeDatabase.class, databaseName)
               .addMigrations(
                   DatabaseMigrations.MIGRATION_1_2,
                   DatabaseMigrations.MIGRATION_2_3,
                   DatabaseMigrations.MIGRATION_3_4,
                   DatabaseMigrations.MIGRATION_4_5,
                   DatabaseMigrations.MIGRATION_5_6
               ).build();
  }

  @Provides
  @DatabaseName
  public String provideDatabaseName() {
    return "viewmake";
  }
}
