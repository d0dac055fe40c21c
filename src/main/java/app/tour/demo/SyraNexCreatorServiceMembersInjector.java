/*
 * Dagger members injector for SyraNexCreatorService: it holds an AppComponent provider and, on
 * each injectMembers call, fetches a component from it and assigns it to the service's
 * appComponent field.
 */
package app.tour.demo;

import app.data.AppComponent;

import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyraNexCreatorServiceMembersInjector
    implements MembersInjector<SyraNexCreatorService> {
  public final Provider<AppComponent> appComponentProvider;

  public SyraNexCreatorServiceMembersInjector(Provider<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<SyraNexCreatorService> create(
      Provider<AppComponent> appComponentProvider) {
    return new SyraNexCreatorServiceMembersInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(SyraNexCreatorService instance) {
    injectAppComponent(instance, appComponentProvider.get());
  }

  /**
   * Static and public, so code already holding a component can set the field directly without
   * building an injector.
   */
  public static void injectAppComponent(
      SyraNexCreatorService instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
