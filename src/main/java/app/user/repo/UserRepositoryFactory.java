/*
 * Supplies a UserRepository for injection: get pulls a UserCache, UserRemote and UserRecordCache
 * from their providers and passes them, with the held module, to UserModule.provideUserRepository.
 * The static proxy rejects a null result with the quoted message.
 */
package app.user.repo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  public final UserModule module;

  public final Provider<UserCache> userCacheProvider;

  public final Provider<UserRemote> userRemoteProvider;

  public final Provider<UserRecordCache> recordCacheProvider;

  public UserRepositoryFactory(
      UserModule module,
      Provider<UserCache> userCacheProvider,
      Provider<UserRemote> userRemoteProvider,
      Provider<UserRecordCache> recordCacheProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
    this.userRemoteProvider = userRemoteProvider;
    this.recordCacheProvider = recordCacheProvider;
  }

  @Override
  public UserRepository get() {
    // Each get calls all three providers, in the order cache, remote, record cache, before the
    // module method runs, so a failure in any provider stops the repository from being built.
    return proxyProvideUserRepository(
        module, userCacheProvider.get(), userRemoteProvider.get(), recordCacheProvider.get());
  }

  public static UserRepositoryFactory create(
      UserModule module,
      Provider<UserCache> userCacheProvider,
      Provider<UserRemote> userRemoteProvider,
      Provider<UserRecordCache> recordCacheProvider) {
    return new UserRepositoryFactory(
        module, userCacheProvider, userRemoteProvider, recordCacheProvider);
  }

  /**
   * Proxies {@link UserModule#provideUserRepository(UserCache, UserRemote, UserRecordCache)}.
   */
  public static UserRepository proxyProvideUserRepository(
      UserModule instance, UserCache cache, UserRemote remote, UserRecordCache recordCache) {
    // The arguments go to the module in the same order as they were fetched, and a null repository
    // throws here instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(cache, remote, recordCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
