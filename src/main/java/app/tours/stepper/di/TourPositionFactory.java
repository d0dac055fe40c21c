/*
 * Factory for the position-step page. get() fetches the title string from positionNameProvider and
 * passes it to TourPositionModule.provideTourPosition, throwing NullPointerException if that
 * returns null. This factory caches nothing; the component keeps a single page by wrapping it in
 * DoubleCheck.
 */
package app.tours.stepper.di;

import app.panorama.nadir.TabPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourPositionFactory implements Factory<TabPage> {
  public final TourPositionModule module;

  public final Provider<String> positionNameProvider;

  public TourPositionFactory(TourPositionModule module,
      Provider<String> positionNameProvider) {
    this.module = module;
    this.positionNameProvider = positionNameProvider;
  }

  public static TourPositionFactory create(TourPositionModule module,
      Provider<String> positionNameProvider) {
    return new TourPositionFactory(module, positionNameProvider);
  }

  public static TabPage provideTourPosition(TourPositionModule instance,
      String position) {
    return Preconditions.checkNotNull(instance.provideTourPosition(position), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TabPage get() {
    return provideTourPosition(module, positionNameProvider.get());
  }
}
