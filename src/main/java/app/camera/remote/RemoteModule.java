/*
 * Dagger module that binds the camera service interface to a Retrofit implementation and pairs
 * camera info with the client. Both bindings are scoped with @Singleton.
 */
package app.camera.remote;

import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;

import app.network.lan.LanNetworkModule;
import app.network.lan.RetrofitQualifier;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = LanNetworkModule.class)
public class RemoteModule {

    @Provides
    @Singleton
    public Insta360ProRemoteService provideRemoteService(@RetrofitQualifier Retrofit retrofit) {
        // The Retrofit instance must come from the @RetrofitQualifier binding, which the included
        // LanNetworkModule is expected to supply.
        return retrofit.create(Insta360ProRemoteService.class);
    }

    @Provides
    @Singleton
    public ClientBundle provideClientBundle(CameraInfo info, OscCameraClient client) {
        return new ClientBundle(info, client);
    }

}
