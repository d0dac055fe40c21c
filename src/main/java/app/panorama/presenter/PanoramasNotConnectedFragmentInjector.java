/*
 * Dagger MembersInjector that fills three fields of PanoramasNotConnectedFragment: the repository
 * bundle, the panorama dependencies and the image loader. injectMembers asks each Provider for a
 * value at injection time and assigns it through the static inject methods, which can also be
 * called on their own. create is the static factory that builds the injector from the three
 * providers.
 */
package app.panorama.presenter;

import app.panorama.local.PanoramaDependencies;
import app.panorama.data.RepositoryBundle;
import app.card.CardImageLoader;

import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PanoramasNotConnectedFragmentInjector implements MembersInjector<PanoramasNotConnectedFragment> {
  /**
   * Supplies the RepositoryBundle that ends up in the fragment's panoramaRepository field.
   */
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public final Provider<PanoramaDependencies> connectionRepositoryProvider;

  public final Provider<CardImageLoader> imageLoaderProvider;

  public PanoramasNotConnectedFragmentInjector(Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<PanoramaDependencies> connectionRepositoryProvider, Provider<CardImageLoader> imageLoaderProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PanoramasNotConnectedFragment> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<PanoramaDependencies> connectionRepositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    return new PanoramasNotConnectedFragmentInjector(panoramaRepositoryProvider, connectionRepositoryProvider, imageLoaderProvider);}

  @Override
  public void injectMembers(PanoramasNotConnectedFragment instance) {
    // Provider.get runs on each injection, so whether fragments share one object or get new ones
    // depends on how each binding is scoped.
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectConnectionRepository(instance, connectionRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment field has to be public, since this class sits in
   * another package.
   */
  public static void injectPanoramaRepository(PanoramasNotConnectedFragment instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;}

  public static void injectConnectionRepository(PanoramasNotConnectedFragment instance,
      PanoramaDependencies connectionRepository) {
    instance.connectionRepository = connectionRepository;}

  public static void injectImageLoader(PanoramasNotConnectedFragment instance,
      CardImageLoader imageLoader) {
    instance.imageLoader = imageLoader;}
}
