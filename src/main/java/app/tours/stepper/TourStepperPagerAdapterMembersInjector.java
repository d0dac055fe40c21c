/*
 * Dagger members injector that sets the steps map on a TourStepperPagerAdapter. injectMembers
 * fetches the map from its provider once per call and passes it to injectSteps.
 * DaggerTourStepperComponent also calls injectSteps directly, with a map it builds itself.
 */
package app.tours.stepper;

import app.panorama.nadir.TabPage;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Map;

public final class TourStepperPagerAdapterMembersInjector implements
    MembersInjector<TourStepperPagerAdapter> {
  public final Provider<Map<Integer, TabPage>> stepsProvider;

  public TourStepperPagerAdapterMembersInjector(
      Provider<Map<Integer, TabPage>> stepsProvider) {
    this.stepsProvider = stepsProvider;
  }

  public static MembersInjector<TourStepperPagerAdapter> create(
      Provider<Map<Integer, TabPage>> stepsProvider) {
    return new TourStepperPagerAdapterMembersInjector(stepsProvider);
  }

  @Override
  public void injectMembers(TourStepperPagerAdapter adapter) {
    injectSteps(adapter, stepsProvider.get());
  }

  public static void injectSteps(TourStepperPagerAdapter instance,
      Map<Integer, TabPage> steps) {
    instance.steps = steps;
  }
}
