package f.w.a.d.c.a.geolocalization;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the panoramaRepository and resourceReleaser fields of a GeolocalizationView. A fresh value
 * is taken from each provider on every injectMembers call.
 */
public final class GeolocalizationViewInjector implements MembersInjector<GeolocalizationView> {
  public final Provider<RepositoryBundle> settingsProvider;
  public final Provider<CardImageLoader> preferencesProvider;

  public GeolocalizationViewInjector(
      Provider<RepositoryBundle> settingsProvider,
      Provider<CardImageLoader> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GeolocalizationView> create(
      Provider<RepositoryBundle> settingsProvider,
      Provider<CardImageLoader> preferencesProvider) {
    return new GeolocalizationViewInjector(settingsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GeolocalizationView instance) {
    // Each field is set by its own static method so the setters can also be called without a
    // provider.
    injectGeolocalizer(instance, settingsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectGeolocalizer(GeolocalizationView instance,
      RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }

  public static void injectPreferences(GeolocalizationView instance,
      CardImageLoader resourceReleaser) {
    instance.resourceReleaser = resourceReleaser;
  }
}
