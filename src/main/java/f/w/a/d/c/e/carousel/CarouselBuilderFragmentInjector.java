package f.w.a.d.c.e.carousel;

import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the fragment's repository and presenter fields from the two
 * providers.
 */
public final class CarouselBuilderFragmentInjector implements MembersInjector<CarouselBuilderFragment> {
  public final Provider<RepositoryBundle> panoramaProvider;

  public final Provider<CardImageLoader> stateProvider;

  public CarouselBuilderFragmentInjector(Provider<RepositoryBundle> panoramaProvider,
      Provider<CardImageLoader> stateProvider) {
    this.panoramaProvider = panoramaProvider;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<CarouselBuilderFragment> create(
      Provider<RepositoryBundle> panoramaProvider, Provider<CardImageLoader> stateProvider) {
    return new CarouselBuilderFragmentInjector(panoramaProvider, stateProvider);
  }

  @Override
  public void injectMembers(CarouselBuilderFragment instance) {
    injectPanorama(instance, panoramaProvider.get());
    injectState(instance, stateProvider.get());
  }

  public static void injectPanorama(CarouselBuilderFragment instance,
      RepositoryBundle panorama) {
    instance.repository = panorama;
  }

  public static void injectState(CarouselBuilderFragment instance, CardImageLoader state) {
    instance.presenter = state;
  }
}
