/*
 * Builds UserCache instances for dependency injection: get asks the held Provider for a UserDao on
 * every call and wraps it in a new UserCache, while the static newUserCache builds one from a dao
 * the caller already has.
 */
package app.user.repo;

import app.panorama.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCacheFactory implements Factory<UserCache> {
  public final Provider<UserDao> userDaoProvider;

  public UserCacheFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserCache get() {
    return new UserCache(userDaoProvider.get());
  }

  public static UserCacheFactory create(Provider<UserDao> userDaoProvider) {
    return new UserCacheFactory(userDaoProvider);
  }

  /** Proxies {@link UserCache#UserCache(UserDao)}. */
  public static UserCache newUserCache(UserDao dao) {
    return new UserCache(dao);
  }
}
