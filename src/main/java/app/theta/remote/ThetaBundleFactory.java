/*
 * Dependency-injection factory that yields a ThetaBundle by fetching a ThetaLocalRepository and a
 * ThetaRemoteClient from their providers and handing both to ThetaModule.provideBundle. The static
 * provideBundle rejects a null result from the module with a NullPointerException.
 */
package app.theta.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThetaBundleFactory implements Factory<ThetaBundle> {
  public final ThetaModule module;

  public final Provider<ThetaLocalRepository> repositoryProvider;

  public final Provider<ThetaRemoteClient> clientProvider;

  /**
   * The providers are stored, not called, so nothing is built until get() runs.
   */
  public ThetaBundleFactory(ThetaModule module,
      Provider<ThetaLocalRepository> repositoryProvider,
      Provider<ThetaRemoteClient> clientProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ThetaBundle get() {
    // Java evaluates arguments left to right, so the repository is obtained before the client on
    // each call.
    return provideBundle(module, repositoryProvider.get(), clientProvider.get());
  }

  public static ThetaBundleFactory create(ThetaModule module,
      Provider<ThetaLocalRepository> repositoryProvider,
      Provider<ThetaRemoteClient> clientProvider) {
    return new ThetaBundleFactory(module, repositoryProvider, clientProvider);
  }

  public static ThetaBundle provideBundle(ThetaModule instance,
      ThetaLocalRepository repository, ThetaRemoteClient client) {
    return Preconditions.checkNotNull(instance.provideBundle(repository, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
