/*
 * Dagger factory for ProviderPair. It resolves a DataSyncPresenter and a CountryRemoteRepository
 * from its providers and passes them to DatabaseProviderModule.provideProviderPair. The static
 * provideProviderPair wraps that module call in Preconditions.checkNotNull, so a null result
 * throws instead of being injected. The presenter is resolved before the repository because Java
 * evaluates arguments left to right.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderPairFactory implements Factory<ProviderPair> {

	/**
	 * The module instance whose provideProviderPair builds the pair; get() hands it to the static
	 * helper.
	 */
	public final DatabaseProviderModule module;
	public final Provider<DataSyncPresenter> presenterProvider;
	public final Provider<CountryRemoteRepository> repositoryProvider;

	public ProviderPairFactory(DatabaseProviderModule module,
            Provider<DataSyncPresenter> presenterProvider,
            Provider<CountryRemoteRepository> repositoryProvider) {
		this.module = module;
		this.presenterProvider = presenterProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static ProviderPairFactory create(DatabaseProviderModule module,
            Provider<DataSyncPresenter> presenterProvider,
            Provider<CountryRemoteRepository> repositoryProvider) {
		return new ProviderPairFactory(module, presenterProvider, repositoryProvider);
	}

	public static ProviderPair provideProviderPair(DatabaseProviderModule instance,
            DataSyncPresenter presenter, CountryRemoteRepository repository) {
		return Preconditions.checkNotNull(instance.provideProviderPair(presenter, repository),
                "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ProviderPair get() {
		return provideProviderPair(module, presenterProvider.get(), repositoryProvider.get());
	}

}
