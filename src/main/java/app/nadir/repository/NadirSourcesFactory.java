/*
 * Dagger factory for NadirSources: each get() reads the repository, remote source and local source
 * from their providers, in that order. It passes them to NadirModule.provideNadirSources through
 * the static provideSources. Whether the parts are shared or new on each call depends on those
 * providers, since this factory does not cache its result.
 */
package app.nadir.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NadirSourcesFactory implements Factory<NadirSources> {
  public final NadirModule module;

  public final Provider<NadirRepository> repositoryProvider;

  public final Provider<NadirRemoteSource> remoteSourceProvider;

  public final Provider<NadirLocalSource> localSourceProvider;

  public NadirSourcesFactory(NadirModule module, Provider<NadirRepository> repositoryProvider,
      Provider<NadirRemoteSource> remoteSourceProvider,
      Provider<NadirLocalSource> localSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public NadirSources get() {
    return provideSources(module, repositoryProvider.get(), remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static NadirSourcesFactory create(NadirModule module,
      Provider<NadirRepository> repositoryProvider,
      Provider<NadirRemoteSource> remoteSourceProvider,
      Provider<NadirLocalSource> localSourceProvider) {
    return new NadirSourcesFactory(module, repositoryProvider, remoteSourceProvider, localSourceProvider);
  }

  public static NadirSources provideSources(NadirModule instance, NadirRepository repository,
      NadirRemoteSource remoteSource, NadirLocalSource localSource) {
    // If the module returns null, the call throws with this message rather than injecting null.
    return Preconditions.checkNotNull(instance.provideNadirSources(repository, remoteSource, localSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
