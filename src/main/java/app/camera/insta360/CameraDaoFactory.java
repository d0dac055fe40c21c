/*
 * Dagger factory that builds a new CameraDao on every get(), taking the remote service from the
 * provider at that moment. Static create returns the factory, and provideDao builds a DAO directly
 * from a given service.
 */
package app.camera.insta360;

import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraDaoFactory implements Factory<CameraDao> {
    public final Provider<Insta360OneXRemoteService> serviceProvider;

    public CameraDaoFactory(Provider<Insta360OneXRemoteService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CameraDao get() {
        return new CameraDao(serviceProvider.get());
    }

    public static CameraDaoFactory create(
            Provider<Insta360OneXRemoteService> serviceProvider) {
        return new CameraDaoFactory(serviceProvider);
    }

    public static CameraDao provideDao(Insta360OneXRemoteService service) {
        return new CameraDao(service);
    }
}
