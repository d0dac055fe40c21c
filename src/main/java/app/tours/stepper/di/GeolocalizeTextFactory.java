/*
 * Factory for the position step's title. Each get() takes a Context from its provider and calls
 * TourPositionModule.provideGeolocalizeText. A null result raises a NullPointerException with the
 * given message. The factory caches nothing itself; DaggerTourStepperComponent wraps it in
 * DoubleCheck.
 */
package app.tours.stepper.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocalizeTextFactory implements Factory<String> {
  public final TourPositionModule module;

  public final Provider<Context> contextProvider;

  public GeolocalizeTextFactory(TourPositionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static GeolocalizeTextFactory create(TourPositionModule module,
      Provider<Context> contextProvider) {
    return new GeolocalizeTextFactory(module, contextProvider);
  }

  public static String provideGeolocalizeText(TourPositionModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideGeolocalizeText(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideGeolocalizeText(module, contextProvider.get());
  }
}
