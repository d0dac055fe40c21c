package app.di.insta360;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import javax.inject.Singleton;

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
   * Fixed local address and port; it has no trailing slash.
   */
  @BaseUrlQualifier
  @Provides
  public String provideBaseUrl() {
    return "http://192.168.42.1:80";
  }
}
