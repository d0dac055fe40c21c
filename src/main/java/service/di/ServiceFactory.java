/*
 * Dagger-style factory for CardImageLoader. get() takes one value from each of its three
 * providers, passes them to ServiceModule.provideService, and fails if that returns null.
 */
package service.di;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<CardImageLoader> {
    public final ServiceModule module;
    /**
     * Provider order follows provideService's parameters: RepositoryBundle, NadirSources, then
     * TourRepositoryBundle; go by these type parameters rather than the field names.
     */
    public final Provider<RepositoryBundle> requestProvider;
    public final Provider<NadirSources> configProvider;
    public final Provider<TourRepositoryBundle> statusProvider;

    public ServiceFactory(ServiceModule module, Provider<RepositoryBundle> requestProvider, Provider<NadirSources> configProvider, Provider<TourRepositoryBundle> statusProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.statusProvider = statusProvider;
    }

    public static ServiceFactory create(ServiceModule module, Provider<RepositoryBundle> requestProvider, Provider<NadirSources> configProvider, Provider<TourRepositoryBundle> statusProvider) {
        return new ServiceFactory(module, requestProvider, configProvider, statusProvider);
    }

    public static CardImageLoader provideService(ServiceModule module, RepositoryBundle repositoryBundle, NadirSources nadirSources, TourRepositoryBundle tourRepositoryBundle) {
        return Preconditions.checkNotNull(module.provideService(repositoryBundle, nadirSources, tourRepositoryBundle), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CardImageLoader get() {
        // The providers are queried on every get(), so unscoped dependencies are built afresh each
        // time, and so is the loader.
        return provideService(module, requestProvider.get(), configProvider.get(), statusProvider.get());
    }
}
