package app.panorama.list2;

import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;

import app.panorama.data.RepositoryBundle;
import app.user.repo.UserRepository;
import app.tour.repository.TourRepositoryBundle;
import app.card.CardImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Sets the four injected fields of ViewSelectedTourActivity from their providers, one provider per
 * field.
 */
public final class ViewSelectedTourActivityInjector
    implements MembersInjector<ViewSelectedTourActivity> {
  /**
   * Field names do not match their types; the constructor order below defines which provider feeds
   * which field.
   */
  private final Provider<RepositoryBundle> tourPresenterProvider;
  private final Provider<UserRepository> tourRepoProvider;
  /**
   * Holds the TourRepositoryBundle provider despite its name.
   */
  private final Provider<TourRepositoryBundle> userRepoProvider;
  private final Provider<CardImageLoader> navigatorProvider;

  public ViewSelectedTourActivityInjector(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<UserRepository> settingsRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> thumbnailLoaderProvider) {
    this.tourPresenterProvider = panoramaRepositoryProvider;
    this.tourRepoProvider = settingsRepositoryProvider;
    this.userRepoProvider = tourRepositoryProvider;
    this.navigatorProvider = thumbnailLoaderProvider;
  }

  public static MembersInjector<ViewSelectedTourActivity> create(
      Provider<RepositoryBundle> panoramaRepositoryProvider,
      Provider<UserRepository> settingsRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<CardImageLoader> thumbnailLoaderProvider) {
    return new ViewSelectedTourActivityInjector(
        panoramaRepositoryProvider,
        settingsRepositoryProvider,
        tourRepositoryProvider,
        thumbnailLoaderProvider);
  }

  @Override
  public void injectMembers(ViewSelectedTourActivity instance) {
    // Each provider's get() is called once per injection, so a non-scoped provider hands every
    // activity instance its own object.
    injectTourPresenter(instance, tourPresenterProvider.get());
    injectSettingsRepository(instance, tourRepoProvider.get());
    injectTourRepo(instance, userRepoProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static setters let each field be assigned on its own; they only write the field and do
   * nothing else.
   */
  public static void injectTourPresenter(ViewSelectedTourActivity instance, RepositoryBundle tourPresenter) {
    instance.repositoryBundle = tourPresenter;
  }

  public static void injectSettingsRepository(ViewSelectedTourActivity instance, UserRepository settingsRepository) {
    instance.userRepository = settingsRepository;
  }

  public static void injectTourRepo(ViewSelectedTourActivity instance, TourRepositoryBundle tourRepo) {
    instance.tourRepositoryBundle = tourRepo;
  }

  public static void injectNavigator(ViewSelectedTourActivity instance, CardImageLoader navigator) {
    instance.cardImageLoader = navigator;
  }
}
