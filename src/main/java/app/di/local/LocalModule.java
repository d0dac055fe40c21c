/*
 * Provides the local networking objects: a default OkHttpClient, a base URL taken from
 * CameraHosts.thetaUrl(), and a Retrofit that joins the two with a Gson converter. Each binding
 * carries a Local qualifier, which keeps it apart from other bindings of the same types.
 */
package app.di.local;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.camera.common.CameraHosts;

@Module
public class LocalModule {
  @Provides
  @Singleton
  @LocalRetrofitQualifier
  public Retrofit provideRetrofit(
      @LocalClientQualifier OkHttpClient clientProvider,
      @LocalBaseUrlQualifier String baseUrlProvider
  ) {
    // No call adapter factory is added, so service interfaces built from this instance must use
    // Retrofit's plain Call return types.
    return new Retrofit.Builder()
        .baseUrl(baseUrlProvider)
        .addConverterFactory(GsonConverterFactory.create())
        .client(clientProvider)
        .build();
  }

  @Provides
  @Singleton
  @LocalClientQualifier
  public OkHttpClient provideClient() {
    return new OkHttpClient.Builder().build();
  }

  @Provides
  @LocalBaseUrlQualifier
  public String provideBaseUrl() {
    return CameraHosts.thetaUrl();
  }
}
