/*
 * Dependency-injection factory that yields a RicohThetaDao: each get() asks databaseProvider for a
 * ViewmakeDatabase and hands it to ThetaModule.provideDao. The static create and provideDao
 * methods let wiring code build the factory or run the provision step directly.
 */
package app.theta.remote;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.RicohThetaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoFactory implements Factory<RicohThetaDao> {
  public final ThetaModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public DaoFactory(ThetaModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RicohThetaDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DaoFactory create(ThetaModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static RicohThetaDao provideDao(ThetaModule instance, ViewmakeDatabase db) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
