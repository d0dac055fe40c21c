/*
 * Supplies the database name by delegating to the module method; get() calls it anew each time,
 * and the static method lets callers skip the factory object.
 */
package app.database.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for generating the name of the
 * {@link com.brivolin.app.resource.database.ViewmakeDatabase}.
 */
public final class DatabaseNameFactory implements Factory<String> {
  public final DatabaseModule module;

  public DatabaseNameFactory(
      DatabaseModule module

  ) {

    this.module = module;

  }

  public static DatabaseNameFactory create(

      DatabaseModule module) {

    return new DatabaseNameFactory(module);
  }

  public static String provideDatabaseName(

      DatabaseModule instance) {

    // A null from the module method fails here as a NullPointerException carrying this message.
    return Preconditions

        .checkNotNull(instance.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public String get() {

    return provideDatabaseName(module);

  }
}
