/*
 * Supplies NadirDao instances to Dagger by asking NadirModule for the DAO of the database read
 * from the provider; each get() reads the provider again and goes through the static provideDao.
 */
package app.nadir.repository;

import app.panorama.dao.NadirDao;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NadirDaoFactory implements Factory<NadirDao> {
  public final NadirModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public NadirDaoFactory(NadirModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NadirDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static NadirDaoFactory create(NadirModule module,
      Provider<ViewmakeDatabase> databaseProvider) {
    return new NadirDaoFactory(module, databaseProvider);
  }

  public static NadirDao provideDao(NadirModule instance, ViewmakeDatabase database) {
    // The null check turns a null DAO from the module into an exception with this message, so null
    // is never handed on.
    return Preconditions.checkNotNull(instance.provideNadirDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
