package app.panorama.data;

import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;

import n.b.c_2;

import g.m.t_2;

import retrofit2.Retrofit;

/**
 * Asks the Retrofit provider on every get call and delegates to AppModule.provideRemoteService.
 */
public final class RemoteServiceFactory implements g.m.h_2<PanoramaRemoteService> {
  public final AppModule module;

  public final c_2<Retrofit> retrofitProvider;

  public RemoteServiceFactory(AppModule module, c_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PanoramaRemoteService get() {
    return provideRemoteService(module, retrofitProvider.get());
  }

  public static RemoteServiceFactory create(AppModule module,
      c_2<Retrofit> retrofitProvider) {
    return new RemoteServiceFactory(module, retrofitProvider);
  }

  public static PanoramaRemoteService provideRemoteService(AppModule instance,
      Retrofit retrofit) {
    // A null service from the module is rejected here with the given message instead of being
    // passed on.
    return t_2.a(instance.provideRemoteService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
