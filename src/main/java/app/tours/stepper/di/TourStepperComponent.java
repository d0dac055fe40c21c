package app.tours.stepper.di;

import app.panorama.logo.di.ContextModule;
import app.tours.stepper.TourStepperPagerAdapter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton here means one instance per component. The adapter builds a new component each time,
 * so the pages are not shared between adapters.
 */
@Singleton
@Component(modules = { TourNameModule.class, ContextModule.class, TourPositionModule.class})
public interface TourStepperComponent {
  /**
   *  Necessary to inject the view pager with the different fragments to create the tour
   * @param adapter the adapter that receives the steps
   */
  void injectAdapter(TourStepperPagerAdapter adapter);
}
