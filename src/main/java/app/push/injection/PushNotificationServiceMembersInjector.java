package app.push.injection;

import app.data.AppComponent;

import com.brivolin.app.services.push_notifications.PushNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the core dependency of a push notification service; each injection reads a fresh value
 * from the provider.
 */
public final class PushNotificationServiceMembersInjector
    implements MembersInjector<PushNotificationService> {
  public final Provider<AppComponent> coreProvider;

  public PushNotificationServiceMembersInjector(Provider<AppComponent> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<PushNotificationService> create(
      Provider<AppComponent> coreProvider) {
    return new PushNotificationServiceMembersInjector(coreProvider);
  }

  @Override
  public void injectMembers(PushNotificationService instance) {
    injectCore(instance, coreProvider.get());
  }

  /**
   * Assigns the given component straight to the service's pushRepository field, so the field holds
   * the whole component.
   */
  public static void injectCore(PushNotificationService instance, AppComponent core) {
    instance.pushRepository = core;
  }
}
