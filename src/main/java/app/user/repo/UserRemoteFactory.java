/*
 * Creates UserRemote objects for injection: get fetches a UserRemoteService from the held provider
 * on every call and wraps it in a new UserRemote, and newUserRemote does the same with a service
 * passed in.
 */
package app.user.repo;

import com.brivolin.app.resource.database.remote_dao.UserRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteFactory implements Factory<UserRemote> {
  public final Provider<UserRemoteService> serviceProvider;

  public UserRemoteFactory(Provider<UserRemoteService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRemote get() {
    return new UserRemote(serviceProvider.get());
  }

  public static UserRemoteFactory create(Provider<UserRemoteService> serviceProvider) {
    return new UserRemoteFactory(serviceProvider);
  }

  /** Proxies {@link UserRemote#UserRemote(UserRemoteService)}. */
  public static UserRemote newUserRemote(UserRemoteService service) {
    return new UserRemote(service);
  }
}
