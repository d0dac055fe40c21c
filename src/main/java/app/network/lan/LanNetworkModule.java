/*
 * Builds the HTTP stack for a camera: a plain OkHttpClient feeds a Retrofit with Gson's default
 * converter and the camera's base URL. Client and Retrofit are singleton-scoped; the base URL is
 * read again on each request.
 */
package app.network.lan;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

@Module
public class LanNetworkModule {
  @RetrofitQualifier
  @javax.inject.Singleton
  @Provides
  public Retrofit provideRetrofit(@ClientQualifier OkHttpClient client, @BaseUrlQualifier String baseUrl) {
    // Default Gson drops null fields from request bodies rather than sending JSON null.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(client)
        .build();
  }

  @ClientQualifier
  @Provides
  @javax.inject.Singleton
  public OkHttpClient provideOkHttpClient() {
    return new OkHttpClient.Builder()
        .build();
  }

  /**
   * The camera's local address and port (CameraHosts), ending in the slash Retrofit expects.
   */
  @BaseUrlQualifier
  @Provides
  public String provideBaseUrl() {
    // The trailing slash matters: Retrofit rejects a base URL whose path does not end in one.
    return app.camera.common.CameraHosts.insta360ProOscUrl();
  }
}
