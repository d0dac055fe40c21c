/*
 * Dagger module for the camera side. It turns the qualified Retrofit into the remote service and
 * wraps the injected CameraDao in a holder, both scoped @Singleton so a component keeps one of
 * each, and it brings in EmulatorNetworkModule's bindings.
 */
package app.camera.insta360;

import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;

import app.di.insta360.EmulatorNetworkModule;
import app.di.insta360.RetrofitQualifier;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module(includes = EmulatorNetworkModule.class)
public class CameraModule {

    @Singleton
    @Provides
    public Insta360OneXRemoteService provideInsta360Service(@RetrofitQualifier Retrofit retrofit) {
        return retrofit.create(Insta360OneXRemoteService.class);
    }

    @Singleton
    @Provides
    public CameraDaoHolder provideCameraDaoHolder(CameraDao dao){
        return new CameraDaoHolder(dao);
    }

}
