/*
 * Dagger members injector for PushNotificationService: it keeps a provider of AppComponent and, on
 * each injectMembers call, fetches one component from it and writes it into the service's
 * appComponent field.
 */
package app.push.injection;

import app.data.AppComponent;

import com.brivolin.app.services.push_notifications.PushNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationServiceMembersInjector
    implements MembersInjector<PushNotificationService> {
  public final Provider<AppComponent> appComponentProvider;

  public PushNotificationServiceMembersInjector(Provider<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<AppComponent> appComponentProvider) {
    return new PushNotificationServiceMembersInjector(appComponentProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    // The provider is asked anew on every injection, so whether services share one component
    // depends on how the provider is bound.
    injectAppComponent(instance, appComponentProvider.get());
  }

  /**
   * Assigns the given component straight to the service's appComponent field, so the field holds
   * the whole component.
   */
  public static void injectAppComponent(PushNotificationService instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
