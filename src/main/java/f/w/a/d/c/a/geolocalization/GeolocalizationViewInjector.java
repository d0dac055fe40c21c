/*
 * Performs member injection for GeolocalizationView under Dagger's MembersInjector contract.
 * create wraps two providers, and injectMembers takes one value from each and writes it through
 * the static helpers. Those helpers can also be called directly with ready-made values.
 */
package f.w.a.d.c.a.geolocalization;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the panoramaRepository and imageLoader fields of a GeolocalizationView. A fresh value
 * is taken from each provider on every injectMembers call.
 */
public final class GeolocalizationViewInjector implements MembersInjector<GeolocalizationView> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;
  public final Provider<CardImageLoader> imageLoaderProvider;

  public GeolocalizationViewInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A static factory matching the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<GeolocalizationView> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    return new GeolocalizationViewInjector(panoramaRepositoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GeolocalizationView instance) {
    // The repository is set before the image loader; the two steps do not depend on each other.
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so panoramaRepository and imageLoader must stay public, since the
   * view class lives in another package.
   */
  public static void injectPanoramaRepository(GeolocalizationView instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectImageLoader(GeolocalizationView instance,
      CardImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
