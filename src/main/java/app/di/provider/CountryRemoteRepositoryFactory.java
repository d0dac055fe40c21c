/*
 * Dagger factory that builds CountryRemoteRepository from a Provider of ExtraDataService. create
 * only stores the provider. get() fetches the service and calls the static
 * newCountryRemoteRepository, which invokes the @Inject constructor. No instance is cached here,
 * so each get() returns a new repository.
 */
package app.di.provider;

import com.brivolin.app.resource.database.remote_dao.ExtraDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRemoteRepositoryFactory implements Factory<CountryRemoteRepository> {
    public final Provider<ExtraDataService> serviceProvider;

    public CountryRemoteRepositoryFactory(Provider<ExtraDataService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CountryRemoteRepositoryFactory create(Provider<ExtraDataService> serviceProvider) {
        return new CountryRemoteRepositoryFactory(serviceProvider);
    }

    public static CountryRemoteRepository newCountryRemoteRepository(ExtraDataService service) {
        return new CountryRemoteRepository(service);
    }

    @Override
    public CountryRemoteRepository get() {
        return newCountryRemoteRepository(serviceProvider.get());
    }
}
