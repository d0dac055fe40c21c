/*
 * Builds the Room database through the module, resolving the name and the Android context from
 * providers at each get() call rather than at construction. The factory keeps no instance of its
 * own: every get() reaches the module's builder, so reuse of one database must come from outside
 * it.
 */
package app.database.module;

import android.content.Context;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating {@link com.brivolin.app.resource.database.ViewmakeDatabase} instances.
 */
public final class ViewmakeDatabaseFactory implements Factory<ViewmakeDatabase> {
  public final DatabaseModule database;

  public final javax.inject.Provider<String> databaseName;

  public final javax.inject.Provider<Context> context;

  public ViewmakeDatabaseFactory(
      DatabaseModule database,

      javax.inject.Provider<String> databaseName,

      javax.inject.Provider<Context> context

  ) {

    this.database = database;

    this.databaseName = databaseName;

    this.context = context;

  }

  public static ViewmakeDatabaseFactory create(

      DatabaseModule database,

      javax.inject.Provider<String> databaseName,

      javax.inject.Provider<Context> context) {

    return new ViewmakeDatabaseFactory(database, databaseName, context);
  }

  public static ViewmakeDatabase provideViewmakeDatabase(

      DatabaseModule database,

      String databaseName,

      Context context) {

    // Rejects a null result with a NullPointerException, so callers never receive a null database.
    return Preconditions

        .checkNotNull(database.provideViewmakeDatabase(databaseName, context), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public ViewmakeDatabase get() {

    // The providers are read in argument order, name before context, on every call.
    return provideViewmakeDatabase(database, databaseName.get(), context.get());

  }
}
