/*
 * Dagger factory for the remote service binding. Each get fetches the qualified Retrofit and
 * delegates to RemoteModule.provideRemoteService.
 */
package app.camera.remote;

import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RemoteServiceProvider implements Factory<Insta360ProRemoteService> {

    public final RemoteModule module;

    public final Provider<Retrofit> retrofitProvider;

    public RemoteServiceProvider(RemoteModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Insta360ProRemoteService get() {
        // A Retrofit instance is fetched on every get; this factory does not cache the service it
        // builds.
        return provideRemoteService(module, retrofitProvider.get());
    }

    public static RemoteServiceProvider create(RemoteModule module, Provider<Retrofit> retrofitProvider) {
        return new RemoteServiceProvider(module, retrofitProvider);
    }

    public static Insta360ProRemoteService provideRemoteService(RemoteModule module, Retrofit retrofit) {
        // A null from the module method causes a NullPointerException here, with this message,
        // before null can enter the graph.
        return Preconditions.checkNotNull(module.provideRemoteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
