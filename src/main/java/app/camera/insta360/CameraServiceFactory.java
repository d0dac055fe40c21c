/*
 * Dagger factory for the camera remote service. Each get() takes a Retrofit from retrofitProvider
 * and passes it to CameraModule.provideInsta360Service, so the factory itself keeps no instance.
 * Static create builds the factory, and provideService runs the module method directly.
 */
package app.camera.insta360;

import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CameraServiceFactory implements Factory<Insta360OneXRemoteService> {
  public final CameraModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CameraServiceFactory(CameraModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Insta360OneXRemoteService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static CameraServiceFactory create(CameraModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CameraServiceFactory(module, retrofitProvider);
  }

  public static Insta360OneXRemoteService provideService(CameraModule module, Retrofit retrofit) {
    // The module method is not marked @Nullable, so a null return is treated as an error:
    // checkNotNull throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideInsta360Service(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
