/*
 * Creates UserRecordCache objects for injection: get asks the held Provider for a UserDao each
 * time and builds a new instance, while newUserRecordCache builds one from a dao the caller
 * already has.
 */
package app.user.repo;

import app.panorama.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRecordCacheFactory implements Factory<UserRecordCache> {
  public final Provider<UserDao> userDaoProvider;

  public UserRecordCacheFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRecordCache get() {
    return new UserRecordCache(userDaoProvider.get());
  }

  public static UserRecordCacheFactory create(Provider<UserDao> userDaoProvider) {
    return new UserRecordCacheFactory(userDaoProvider);
  }

  /** Proxies {@link UserRecordCache#UserRecordCache(UserDao)}. */
  public static UserRecordCache newUserRecordCache(UserDao dao) {
    return new UserRecordCache(dao);
  }
}
