/*
 * Dagger factory that builds a CardImageLoader from three providers, calling each provider once
 * for every get.
 */
package app.card;

import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardImageLoader_Factory implements Factory<CardImageLoader> {
  public final Provider<RepositoryBundle> dataSourceProvider;

  public final Provider<NadirSources> cacheProvider;

  public final Provider<TourRepositoryBundle> schedulerProvider;

  public CardImageLoader_Factory(Provider<RepositoryBundle> dataSourceProvider,
      Provider<NadirSources> cacheProvider, Provider<TourRepositoryBundle> schedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CardImageLoader get() {
    // Argument order matters: the repository bundle, nadir sources and tour repository bundle go
    // to the constructor's first, second and third parameters, and each get builds a new loader.
    return new CardImageLoader(dataSourceProvider.get(), cacheProvider.get(), schedulerProvider.get());
  }

  public static CardImageLoader_Factory create(
      Provider<RepositoryBundle> dataSourceProvider,
      Provider<NadirSources> cacheProvider,
      Provider<TourRepositoryBundle> schedulerProvider) {
    // create only wraps the providers; newInstance below skips the providers and builds a loader
    // from values the caller already has.
    return new CardImageLoader_Factory(dataSourceProvider, cacheProvider, schedulerProvider);
  }

  public static CardImageLoader newInstance(
      RepositoryBundle dataSource, NadirSources cache, TourRepositoryBundle settings) {
    return new CardImageLoader(dataSource, cache, settings);
  }
}
