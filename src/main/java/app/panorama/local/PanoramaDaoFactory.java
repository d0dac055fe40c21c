/*
 * Dagger factory that exposes PanoramaModule.providePanoramaDao. get() takes the database from its
 * provider and asks the module for the arrow connection DAO. provideDao wraps the call in a null
 * check, so the module must never return null.
 */
package app.panorama.local;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PanoramaArrowConnectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanoramaDaoFactory implements Factory<PanoramaArrowConnectionDao> {
  public final PanoramaModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public PanoramaDaoFactory(PanoramaModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PanoramaArrowConnectionDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static PanoramaDaoFactory create(PanoramaModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new PanoramaDaoFactory(module, databaseProvider);
  }

  public static PanoramaArrowConnectionDao provideDao(PanoramaModule instance,
      ViewmakeDatabase db) {
    // Fails at once with a NullPointerException and this message if the database returns no DAO.
    return Preconditions.checkNotNull(instance.providePanoramaDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
