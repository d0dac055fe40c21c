/*
 * Dagger factory for the ClientBundle binding. Each get resolves a CameraInfo and an
 * OscCameraClient from their providers and passes both to RemoteModule.provideClientBundle.
 */
package app.camera.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ClientBundleProvider implements Factory<ClientBundle> {

    public final RemoteModule module;

    public final Provider<CameraInfo> infoProvider;
    public final Provider<OscCameraClient> clientProvider;

    public ClientBundleProvider(RemoteModule module, Provider<CameraInfo> infoProvider, Provider<OscCameraClient> clientProvider) {
        this.module = module;
        this.infoProvider = infoProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public ClientBundle get() {
        // Both providers are asked on every call to get; this factory does no caching of its own.
        return provideClientBundle(module, infoProvider.get(), clientProvider.get());
    }

    public static ClientBundleProvider create(RemoteModule module, Provider<CameraInfo> infoProvider, Provider<OscCameraClient> clientProvider) {
        return new ClientBundleProvider(module, infoProvider, clientProvider);
    }

    public static ClientBundle provideClientBundle(RemoteModule module, CameraInfo info, OscCameraClient client) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null to the graph.
        return Preconditions.checkNotNull(module.provideClientBundle(info, client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
