/*
 * Factory for the name-step page. get() fetches the title string from nameProvider and passes it
 * to TourNameModule.provideTourName, throwing NullPointerException if that returns null. There is
 * no caching here; the component keeps a single instance by wrapping this factory in DoubleCheck.
 */
package app.tours.stepper.di;

import app.panorama.nadir.TabPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourNameFactory implements Factory<TabPage> {
  public final TourNameModule module;

  public final Provider<String> nameProvider;

  public TourNameFactory(TourNameModule module,
      Provider<String> nameProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
  }

  public static TourNameFactory create(TourNameModule module,
      Provider<String> nameProvider) {
    return new TourNameFactory(module, nameProvider);
  }

  public static TabPage provideTourName(TourNameModule instance,
      String stepName) {
    return Preconditions.checkNotNull(instance.provideTourName(stepName), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TabPage get() {
    return provideTourName(module, nameProvider.get());
  }
}
