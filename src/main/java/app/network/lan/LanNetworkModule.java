package app.network.lan;

import g.h_2;
import g.i_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import u.z;

@h_2
public class LanNetworkModule {
  @RetrofitQualifier
  @n.b.f_2
  @i_2
  public Retrofit provideRetrofit(@ClientQualifier z client, @BaseUrlQualifier String baseUrl) {
    // Uses the default Gson converter.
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
  @i_2
  @n.b.f_2
  public z provideOkHttpClient() {
    return new z.b_2()
        .a();
  }

  /**
   * Fixed local address and port, ending in the slash Retrofit expects.
   */
  @BaseUrlQualifier
  @i_2
  public String provideBaseUrl() {
    return "http://192.168.43.1:20000/";
  }
}
