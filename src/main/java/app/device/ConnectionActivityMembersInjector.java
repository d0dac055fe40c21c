package app.device;

import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;

import app.api2.FlowRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the single FlowRunner dependency into SamsungGear360ConnectionActivity.
 */
public final class ConnectionActivityMembersInjector implements MembersInjector<SamsungGear360ConnectionActivity> {
  public final Provider<FlowRunner> presenterProvider;

  public ConnectionActivityMembersInjector(Provider<FlowRunner> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SamsungGear360ConnectionActivity> create(
      Provider<FlowRunner> presenterProvider) {
    return
        new ConnectionActivityMembersInjector(
            presenterProvider);
  }

  @Override
  public void injectMembers(SamsungGear360ConnectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The FlowRunner is stored in a field named fragmentInjector.
   */
  public static void injectPresenter(SamsungGear360ConnectionActivity instance,
      FlowRunner fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
