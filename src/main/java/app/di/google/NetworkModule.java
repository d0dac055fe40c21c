package app.di.google;

import app.di.network.HttpClientQualifier;
import app.di.network.InterceptorQualifier;

import g.h_2;
import g.i_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import u.w_2;
import u.z;

@h_2
public class NetworkModule {
  /**
   * Retrofit requires the base URL to end with a slash; the value from provideBaseUrl does.
   */
  @RetrofitQualifier
  @n.b.f_2
  @i_2
  public Retrofit provideRetrofit(@ClientQualifier z client, @BaseUrlQualifier String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(new f.m.i.g_2().g().a()))
        .client(client)
        .build();
  }

  /**
   * The authenticator and the interceptor are both added to the client built here.
   */
  @ClientQualifier
  @i_2
  @n.b.f_2
  public z provideOkHttpClient(@HttpClientQualifier w_2 interceptor, @InterceptorQualifier u.b_2 authenticator) {
    return new z.b_2()
        .a(authenticator)
        .a(interceptor)
        .a();
  }

  /**
   * Base URL for every Retrofit call made through this module.
   */
  @BaseUrlQualifier
  @i_2
  public String provideBaseUrl() {
    return "https://api.backend.example/";
  }
}
