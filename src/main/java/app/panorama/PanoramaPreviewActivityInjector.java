package app.panorama;

import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;

import app.card.CardImageLoader;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector for PanoramaPreviewActivity; the provider and method names do not match the
 * fields they fill, so the field assignments are what count.
 */
public final class PanoramaPreviewActivityInjector
    implements MembersInjector<PanoramaPreviewActivity> {
  public final Provider<RepositoryBundle> repositoryProvider;

  public final Provider<NadirSources> sceneLoaderProvider;

  public final Provider<TourRepositoryBundle> settingsProvider;

  public final Provider<CardImageLoader> previewHelperProvider;

  public PanoramaPreviewActivityInjector(
      Provider<RepositoryBundle> repositoryProvider,
      Provider<NadirSources> sceneLoaderProvider,
      Provider<TourRepositoryBundle> settingsProvider,
      Provider<CardImageLoader> previewHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sceneLoaderProvider = sceneLoaderProvider;
    this.settingsProvider = settingsProvider;
    this.previewHelperProvider = previewHelperProvider;
  }

  public static MembersInjector<PanoramaPreviewActivity> create(
      Provider<RepositoryBundle> repositoryProvider,
      Provider<NadirSources> sceneLoaderProvider,
      Provider<TourRepositoryBundle> settingsProvider,
      Provider<CardImageLoader> previewHelperProvider) {
    return new PanoramaPreviewActivityInjector(repositoryProvider, sceneLoaderProvider, settingsProvider, previewHelperProvider);
  }

  @Override
  public void injectMembers(PanoramaPreviewActivity instance) {
    // Each field is set from its own provider, in declaration order; none of the four depends on
    // another.
    injectPresenter(instance, repositoryProvider.get());
    injectSceneLoader(instance, sceneLoaderProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectPreviewHelper(instance, previewHelperProvider.get());
  }

  /**
   * Stores the RepositoryBundle in panoramaRepository, despite the parameter name presenter.
   */
  public static void injectPresenter(PanoramaPreviewActivity instance, RepositoryBundle presenter) {
    instance.panoramaRepository = presenter;
  }

  /**
   * Stores NadirSources in localRepository.
   */
  public static void injectSceneLoader(PanoramaPreviewActivity instance,
      NadirSources sceneLoader) {
    instance.localRepository = sceneLoader;
  }

  /**
   * Stores TourRepositoryBundle in tourRepository.
   */
  public static void injectSettings(PanoramaPreviewActivity instance,
      TourRepositoryBundle settings) {
    instance.tourRepository = settings;
  }

  /**
   * Stores CardImageLoader in locationSource.
   */
  public static void injectPreviewHelper(PanoramaPreviewActivity instance,
      CardImageLoader previewHelper) {
    instance.locationSource = previewHelper;
  }
}
