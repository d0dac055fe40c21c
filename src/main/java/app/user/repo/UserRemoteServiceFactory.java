/*
 * Supplies a UserRemoteService for injection by passing the Retrofit instance from the held
 * provider to UserModule.provideUserRemoteService. The static proxy checks that result and throws
 * with the quoted message rather than returning null, so get never hands out a null service.
 */
package app.user.repo;

import com.brivolin.app.resource.database.remote_dao.UserRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRemoteServiceFactory implements Factory<UserRemoteService> {
  public final UserModule module;

  public final Provider<Retrofit> retrofitProvider;

  public UserRemoteServiceFactory(UserModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRemoteService get() {
    // Retrofit is fetched from its provider on each get; the module is the instance held since
    // construction.
    return proxyProvideUserRemoteService(module, retrofitProvider.get());
  }

  public static UserRemoteServiceFactory create(
      UserModule module, Provider<Retrofit> retrofitProvider) {
    return new UserRemoteServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserModule#provideUserRemoteService(Retrofit)}. */
  public static UserRemoteService proxyProvideUserRemoteService(
      UserModule instance, Retrofit retrofitInstance) {
    return Preconditions.checkNotNull(
        instance.provideUserRemoteService(retrofitInstance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
