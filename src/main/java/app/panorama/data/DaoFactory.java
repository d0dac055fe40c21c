/*
 * Supplies PanoramaDao for Dagger: get() takes the database from its provider and asks
 * AppModule.provideDao for the DAO, checking the result.
 */
package app.panorama.data;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PanoramaDao;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaoFactory implements dagger.internal.Factory<PanoramaDao> {
  public final AppModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public DaoFactory(AppModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PanoramaDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DaoFactory create(AppModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static PanoramaDao provideDao(AppModule instance, ViewmakeDatabase database) {
    // Fails fast with the given message when the module yields null, so injected classes never
    // receive a null DAO from here.
    return Preconditions.checkNotNull(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
