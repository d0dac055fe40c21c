/*
 * Assembles the remote API stack: an OkHttpClient that carries the Interceptor and Authenticator
 * bound in HttpModule, a Gson that writes null fields, and a Retrofit that combines them with the
 * base URL from ApiDefaults.apiBaseUrl() and an RxJava2 call adapter. The client, the Retrofit and
 * the Gson are @Singleton, while the base URL is not scoped.
 */
package app.di.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module used to provide a {@link Retrofit} instance with preset parameters.
 */
@Module(includes = { HttpModule.class })
public class ApiModule {
  // OkHttp runs the Interceptor on every request and consults the Authenticator only when a server
  // answers with an authentication challenge such as 401.
  @Provides
  @Singleton
  @ApiClientQualifier
  public OkHttpClient provideApiClient(
      @HttpClientQualifier Interceptor clientProvider,
      @InterceptorQualifier Authenticator interceptorProvider
  ) {
    // authenticator first, then the interceptor
    return new OkHttpClient.Builder()
        .authenticator(interceptorProvider)
        .addInterceptor(clientProvider)
        .build();
  }

  @Provides
  @Singleton
  public Retrofit provideRetrofit(
      @BaseUrlQualifier String baseUrlProvider,
      @ApiClientQualifier OkHttpClient clientProvider,
      Gson gsonProvider
  ) {
    // Passing the shared Gson keeps its serializeNulls setting for request bodies, and the RxJava2
    // adapter lets service methods return RxJava 2 types such as Single or Observable.
    return new Retrofit.Builder()
        .baseUrl(baseUrlProvider)
        .addConverterFactory(GsonConverterFactory.create(gsonProvider))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(clientProvider)
        .build();
  }

  @Provides
  @BaseUrlQualifier
  public String provideBaseUrl() {
    return app.api.ApiDefaults.apiBaseUrl();
  }

  @Provides
  @Singleton
  public Gson provideGson() {
    // serializeNulls writes null fields as explicit JSON nulls instead of leaving them out.
    return new GsonBuilder()
        .serializeNulls().create();
  }
}
