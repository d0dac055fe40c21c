package app.push.injection;

import app.data.AppComponent;

import com.brivolin.app.services.push_notifications.PushNotificationService;

import g.g_2;

import n.b.c_2;

/**
 * Fills in the core dependency of a push notification service; each injection reads a fresh value
 * from the provider.
 */
public final class PushNotificationServiceMembersInjector
    implements g_2<PushNotificationService> {
  public final c_2<AppComponent> coreProvider;

  public PushNotificationServiceMembersInjector(c_2<AppComponent> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static g_2<PushNotificationService> create(
      c_2<AppComponent> coreProvider) {
    return new PushNotificationServiceMembersInjector(coreProvider);
  }

  @Override
  public void a(PushNotificationService instance) {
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
