package app.panorama.presenter;

import app.panorama.local.PanoramaDependencies;
import app.panorama.data.RepositoryBundle;
import app.card.CardImageLoader;

import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository bundle, the dependencies and the image loader on the fragment's fields.
 */
public final class PanoramasNotConnectedFragmentInjector implements MembersInjector<PanoramasNotConnectedFragment> {
  public final Provider<RepositoryBundle> dataSourceProvider;

  public final Provider<PanoramaDependencies> cacheProvider;

  public final Provider<CardImageLoader> loaderProvider;

  public PanoramasNotConnectedFragmentInjector(Provider<RepositoryBundle> dataSourceProvider,
      Provider<PanoramaDependencies> cacheProvider, Provider<CardImageLoader> loaderProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<PanoramasNotConnectedFragment> create(
      Provider<RepositoryBundle> dataSourceProvider, Provider<PanoramaDependencies> cacheProvider,
      Provider<CardImageLoader> loaderProvider) {
    return new PanoramasNotConnectedFragmentInjector(dataSourceProvider, cacheProvider, loaderProvider);}

  @Override
  public void injectMembers(PanoramasNotConnectedFragment instance) {
    // Each provider is asked once per injection, in this order.
    injectDataSource(instance, dataSourceProvider.get());
    injectCache(instance, cacheProvider.get());
    injectLoader(instance, loaderProvider.get());
  }

  public static void injectDataSource(PanoramasNotConnectedFragment instance,
      RepositoryBundle dataSource) {
    instance.panoramaRepository = dataSource;}

  public static void injectCache(PanoramasNotConnectedFragment instance,
      PanoramaDependencies cache) {
    instance.connectionRepository = cache;}

  public static void injectLoader(PanoramasNotConnectedFragment instance,
      CardImageLoader loader) {
    instance.imageLoader = loader;}
}
