/*
 * Factory for the name step's title. Each get() takes a Context from its provider and calls
 * TourNameModule.provideStartCreationText. A null result raises a NullPointerException with the
 * given message. The factory caches nothing itself; DaggerTourStepperComponent wraps it in
 * DoubleCheck.
 */
package app.tours.stepper.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartCreationTextFactory implements Factory<String> {
  public final TourNameModule module;

  public final Provider<Context> contextProvider;

  public StartCreationTextFactory(TourNameModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StartCreationTextFactory create(TourNameModule module,
      Provider<Context> contextProvider) {
    return new StartCreationTextFactory(module, contextProvider);
  }

  public static String provideStartCreationText(TourNameModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideStartCreationText(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideStartCreationText(module, contextProvider.get());
  }
}
