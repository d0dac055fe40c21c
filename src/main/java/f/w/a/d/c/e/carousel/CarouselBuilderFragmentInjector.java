/*
 * Fills a CarouselBuilderFragment's repository and imageLoader fields for Dagger. The constructor
 * or create stores two providers, and injectMembers asks each for one value and passes it to the
 * matching static setter. The static setters can also be called directly with ready values,
 * without going through the providers.
 */
package f.w.a.d.c.e.carousel;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's repository and imageLoader fields from the two
 * providers.
 */
public final class CarouselBuilderFragmentInjector implements MembersInjector<CarouselBuilderFragment> {
  public final Provider<RepositoryBundle> repositoryProvider;

  public final Provider<CardImageLoader> imageLoaderProvider;

  public CarouselBuilderFragmentInjector(Provider<RepositoryBundle> repositoryProvider,
      Provider<CardImageLoader> imageLoaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CarouselBuilderFragment> create(
      Provider<RepositoryBundle> repositoryProvider, Provider<CardImageLoader> imageLoaderProvider) {
    return new CarouselBuilderFragmentInjector(repositoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CarouselBuilderFragment instance) {
    // Each call asks both providers again, so with javax.inject Provider a new instance may be
    // handed to every fragment unless the binding is scoped.
    injectRepository(instance, repositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectRepository(CarouselBuilderFragment instance,
      RepositoryBundle repository) {
    // Writes the field directly from another package, so repository must be a public field of the
    // fragment.
    instance.repository = repository;
  }

  public static void injectImageLoader(CarouselBuilderFragment instance, CardImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
