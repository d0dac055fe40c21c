/*
 * Builds the HTTP stack for the remote API: an OkHttpClient carrying the authenticator and
 * interceptor feeds a Retrofit bound to the base URL. Client and Retrofit are singleton-scoped;
 * the base URL is recomputed on each request.
 */
package app.di.google;

import app.di.network.HttpClientQualifier;
import app.di.network.InterceptorQualifier;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.google.gson.GsonBuilder;
import javax.inject.Singleton;
import okhttp3.Authenticator;

@Module
public class NetworkModule {
  @RetrofitQualifier
  @Singleton
  @Provides
  public Retrofit provideRetrofit(@ClientQualifier OkHttpClient client, @BaseUrlQualifier String baseUrl) {
    // serializeNulls writes null fields as JSON null instead of dropping them, unlike the default
    // converters in the other network modules.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
        .client(client)
        .build();
  }

  @ClientQualifier
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(@HttpClientQualifier Interceptor interceptor, @InterceptorQualifier Authenticator authenticator) {
    // OkHttp asks the authenticator for credentials after a 401 response; the application
    // interceptor wraps each call once.
    return new OkHttpClient.Builder()
        .authenticator(authenticator)
        .addInterceptor(interceptor)
        .build();
  }

  @BaseUrlQualifier
  @Provides
  public String provideBaseUrl() {
    return app.api.ApiDefaults.streetViewBaseUrl();
  }
}
