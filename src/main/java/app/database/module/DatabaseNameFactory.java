package app.database.module;

import g.m.h_2;
import g.m.t_2;

/**
 * A {@link h_2} for generating the name of the
 * {@link com.brivolin.app.resource.database.ViewmakeDatabase}.
 */
public final class DatabaseNameFactory implements h_2<String> {
  /**
   * Module that supplies the name.
   */
  public final DatabaseModule module;

  public DatabaseNameFactory(
      DatabaseModule module

  ) {

    this.module = module;

  }

  /**
   * Static factory kept alongside the constructor for generated wiring code.
   */
  public static DatabaseNameFactory create(

      DatabaseModule module) {

    return new DatabaseNameFactory(module);
  }

  /**
   * Rejects a null name with the message below, so Room never receives a null.
   */
  public static String provideDatabaseName(

      DatabaseModule instance) {

    return t_2

        .a(instance.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");

  }

  /**
   * Delegates on every call without caching.
   */
  @Override
  public String get() {

    return provideDatabaseName(module);

  }
}
