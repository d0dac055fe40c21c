/*
 * Dagger factory that yields the Retrofit-generated ExtraDataService. get() resolves a Retrofit
 * instance from retrofitProvider and passes it, along with the module, to the static
 * provideExtraDataService. That method calls DatabaseProviderModule.provideExtraDataService and
 * rejects a null result via Preconditions.checkNotNull. This class caches nothing, so each get()
 * calls the module again.
 */
package app.di.provider;

import com.brivolin.app.resource.database.remote_dao.ExtraDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteDataServiceFactory implements Factory<ExtraDataService> {
    public final DatabaseProviderModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RemoteDataServiceFactory(DatabaseProviderModule module,
                                    Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RemoteDataServiceFactory create(DatabaseProviderModule module,
                                                  Provider<Retrofit> retrofitProvider) {
        return new RemoteDataServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so the service can be built from an existing module and Retrofit instance without a
     * factory.
     */
    public static ExtraDataService provideExtraDataService(DatabaseProviderModule instance,
                                                           Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideExtraDataService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExtraDataService get() {
        return provideExtraDataService(module, retrofitProvider.get());
    }
}
