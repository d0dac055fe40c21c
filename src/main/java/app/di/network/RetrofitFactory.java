/*
 * Supplies the API Retrofit: get() resolves the base URL, the client and the Gson from their
 * providers in that order and passes them to ApiModule.provideRetrofit. Preconditions.checkNotNull
 * rejects a null Retrofit from the module. Nothing is cached here, so each get() resolves all
 * three providers and calls the module again.
 */
package app.di.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final ApiModule module;

  public final Provider<String> baseUrlProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public RetrofitFactory(ApiModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(ApiModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, baseUrlProvider, clientProvider, gsonProvider);
  }

  /**
   * get() delegates here with already resolved values, in the module's parameter order: URL, then
   * client, then Gson.
   */
  public static Retrofit provideRetrofit(ApiModule module, String baseUrlProvider,
      OkHttpClient clientProvider, Gson gsonProvider) {
    return Preconditions.checkNotNull(module.provideRetrofit(baseUrlProvider, clientProvider, gsonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
