/*
 * Dagger members injector for the selected-tour activity. It holds four providers, and
 * injectMembers takes one value from each and assigns it to the matching activity field, in a
 * fixed order. The static inject methods do the same assignment for one field at a time and can be
 * called on their own. create is a factory that simply calls the constructor. The activity lives
 * in another package, so these assignments need its fields to be public. Provider.get is called on
 * every injection, so whether two activities share a value depends on how each provider is bound.
 */
package app.panorama.list2;

import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;

import app.panorama.data.RepositoryBundle;
import app.user.repo.UserRepository;
import app.tour.repository.TourRepositoryBundle;
import app.card.CardImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ViewSelectedTourActivityInjector
    implements MembersInjector<ViewSelectedTourActivity> {
  private final Provider<RepositoryBundle> repositoryBundleProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<TourRepositoryBundle> tourRepositoryBundleProvider;
  private final Provider<CardImageLoader> cardImageLoaderProvider;

  public ViewSelectedTourActivityInjector(
      Provider<RepositoryBundle> repositoryBundleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryBundleProvider,
      Provider<CardImageLoader> cardImageLoaderProvider) {
    this.repositoryBundleProvider = repositoryBundleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tourRepositoryBundleProvider = tourRepositoryBundleProvider;
    this.cardImageLoaderProvider = cardImageLoaderProvider;
  }

  public static MembersInjector<ViewSelectedTourActivity> create(
      Provider<RepositoryBundle> repositoryBundleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TourRepositoryBundle> tourRepositoryBundleProvider,
      Provider<CardImageLoader> cardImageLoaderProvider) {
    return new ViewSelectedTourActivityInjector(
        repositoryBundleProvider,
        userRepositoryProvider,
        tourRepositoryBundleProvider,
        cardImageLoaderProvider);
  }

  @Override
  public void injectMembers(ViewSelectedTourActivity instance) {
    // Each provider is asked for a value at injection time, not when the injector is built.
    injectRepositoryBundle(instance, repositoryBundleProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTourRepositoryBundle(instance, tourRepositoryBundleProvider.get());
    injectCardImageLoader(instance, cardImageLoaderProvider.get());
  }

  public static void injectRepositoryBundle(ViewSelectedTourActivity instance, RepositoryBundle repositoryBundle) {
    instance.repositoryBundle = repositoryBundle;
  }

  public static void injectUserRepository(ViewSelectedTourActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTourRepositoryBundle(ViewSelectedTourActivity instance, TourRepositoryBundle tourRepositoryBundle) {
    instance.tourRepositoryBundle = tourRepositoryBundle;
  }

  public static void injectCardImageLoader(ViewSelectedTourActivity instance, CardImageLoader cardImageLoader) {
    instance.cardImageLoader = cardImageLoader;
  }
}
