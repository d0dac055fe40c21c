/*
 * Dependency-injection factory for ThetaRemoteClient: each get() pulls a RicohThetaRemoteService
 * from remoteServiceProvider and builds a fresh client around it. create wraps a provider, and
 * newInstance builds a client from a service already in hand.
 */
package app.theta.remote;

import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThetaRemoteClientProvider implements Factory<ThetaRemoteClient> {
  public final Provider<RicohThetaRemoteService> remoteServiceProvider;

  public ThetaRemoteClientProvider(Provider<RicohThetaRemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public ThetaRemoteClient get() {
    // The provider is called on every get() and nothing is cached here.
    return newInstance(remoteServiceProvider.get());
  }

  public static ThetaRemoteClientProvider create(
      Provider<RicohThetaRemoteService> remoteServiceProvider) {
    return new ThetaRemoteClientProvider(remoteServiceProvider);
  }

  public static ThetaRemoteClient newInstance(RicohThetaRemoteService remoteService) {
    return new ThetaRemoteClient(remoteService);
  }
}
