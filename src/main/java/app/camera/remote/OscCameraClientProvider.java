/*
 * Dagger factory for OscCameraClient. Each get pulls the remote service from its provider and
 * calls the constructor. The static newInstance lets generated component code build a client
 * directly from a service it already holds.
 */
package app.camera.remote;

import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OscCameraClientProvider implements Factory<OscCameraClient> {

    public final Provider<Insta360ProRemoteService> serviceProvider;

    public OscCameraClientProvider(Provider<Insta360ProRemoteService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public OscCameraClient get() {
        // This makes a new client on every call; any reuse depends on the scope the component
        // applies.
        return newInstance(serviceProvider.get());
    }

    public static OscCameraClientProvider create(Provider<Insta360ProRemoteService> serviceProvider) {
        return new OscCameraClientProvider(serviceProvider);
    }

    public static OscCameraClient newInstance(Insta360ProRemoteService service) {
        return new OscCameraClient(service);
    }

}
