/*
 * Supplies a UserDao for injection by passing the database from the held provider to
 * UserModule.provideUserDao. The static proxy wraps that call in a null check, so a module method
 * that returns null fails here with the quoted message instead of handing null to whatever depends
 * on the dao.
 */
package app.user.repo;

import app.panorama.dao.UserDao;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLocalDaoFactory implements Factory<UserDao> {
  public final UserModule module;

  public final Provider<ViewmakeDatabase> databaseProvider;

  public UserLocalDaoFactory(UserModule module, Provider<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // The database provider is asked again on every get, and the module instance is the one fixed
    // at construction.
    return proxyProvideUserDao(module, databaseProvider.get());
  }

  public static UserLocalDaoFactory create(
      UserModule module, Provider<ViewmakeDatabase> databaseProvider) {
    return new UserLocalDaoFactory(module, databaseProvider);
  }

  /** Proxies {@link UserModule#provideUserDao(ViewmakeDatabase)}. */
  public static UserDao proxyProvideUserDao(UserModule instance, ViewmakeDatabase database) {
    return Preconditions.checkNotNull(
        instance.provideUserDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
