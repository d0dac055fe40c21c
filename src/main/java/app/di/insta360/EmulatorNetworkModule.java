package app.di.insta360;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import javax.inject.Singleton;
import app.camera.common.CameraHosts;

@Module
public class EmulatorNetworkModule {
  /**
   * Uses the default Gson converter, without custom settings.
   */
  @RetrofitQualifier
  @Singleton
  @Provides
  public Retrofit provideRetrofit(@ClientQualifier OkHttpClient client, @BaseUrlQualifier String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build();
  }

  /**
   * Plain client with no interceptor or authenticator.
   */
  @ClientQualifier
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient() {
    return new OkHttpClient.Builder()
        .build();
  }

  /**
   * The ONE X camera's address and port (CameraHosts: a setting may point it at this machine); it
   * has no trailing slash.
   */
  @BaseUrlQualifier
  @Provides
  public String provideBaseUrl() {
    return CameraHosts.oneXUrl();
  }
}
