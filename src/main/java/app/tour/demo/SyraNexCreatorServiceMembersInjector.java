package app.tour.demo;

import app.data.AppComponent;

import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;

import g.g_2;

import n.b.c_2;

/**
 * Fills in the app component of the tour demo creator service from its provider.
 */
public final class SyraNexCreatorServiceMembersInjector
    implements g_2<SyraNexCreatorService> {
  public final c_2<AppComponent> appComponentProvider;

  public SyraNexCreatorServiceMembersInjector(c_2<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static g_2<SyraNexCreatorService> create(
      c_2<AppComponent> appComponentProvider) {
    return new SyraNexCreatorServiceMembersInjector(appComponentProvider);
  }

  @Override
  public void a(SyraNexCreatorService instance) {
    // Each injection reads a new value from the provider.
    injectAppComponent(instance, appComponentProvider.get());
  }

  public static void injectAppComponent(
      SyraNexCreatorService instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
