/*
 * Dagger factory that creates a fresh NadirRemoteSource on every get(), reading the remote service
 * and the Gson serializer from their providers each time. newInstance builds one from ready
 * objects, and create wraps the two providers. Neither caches anything, so any sharing comes from
 * how the providers are scoped.
 */
package app.nadir.repository;

import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class NadirRemoteSourceFactory implements Factory<NadirRemoteSource> {
  public final Provider<NadirRemoteService> serviceProvider;

  public final Provider<Gson> serializerProvider;

  public NadirRemoteSourceFactory(Provider<NadirRemoteService> serviceProvider,
      Provider<Gson> serializerProvider) {
    this.serviceProvider = serviceProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public NadirRemoteSource get() {
    return newInstance(serviceProvider.get(), serializerProvider.get());
  }

  public static NadirRemoteSourceFactory create(Provider<NadirRemoteService> serviceProvider,
      Provider<Gson> serializerProvider) {
    return new NadirRemoteSourceFactory(serviceProvider, serializerProvider);
  }

  public static NadirRemoteSource newInstance(NadirRemoteService service,
      Gson serializer) {
    return new NadirRemoteSource(service, serializer);
  }
}
