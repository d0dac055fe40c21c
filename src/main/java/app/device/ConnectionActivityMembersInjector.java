/*
 * Dagger members injector for SamsungGear360ConnectionActivity: it holds one FlowRunner provider
 * and, on each injectMembers call, asks it for a FlowRunner and writes that into the activity's
 * flowRunner field. The static create and injectFlowRunner let generated code build the injector
 * or set the field directly.
 */
package app.device;

import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;

import app.api2.FlowRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionActivityMembersInjector implements MembersInjector<SamsungGear360ConnectionActivity> {
  public final Provider<FlowRunner> flowRunnerProvider;

  public ConnectionActivityMembersInjector(Provider<FlowRunner> flowRunnerProvider) {
    this.flowRunnerProvider = flowRunnerProvider;
  }

  public static MembersInjector<SamsungGear360ConnectionActivity> create(
      Provider<FlowRunner> flowRunnerProvider) {
    return
        new ConnectionActivityMembersInjector(
            flowRunnerProvider);
  }

  @Override
  public void injectMembers(SamsungGear360ConnectionActivity instance) {
    // A new get() happens on every injection, so whether activities share one FlowRunner depends
    // on how the binding is scoped.
    injectFlowRunner(instance, flowRunnerProvider.get());
  }

  /**
   * Stores the FlowRunner in the flowRunner field.
   */
  public static void injectFlowRunner(SamsungGear360ConnectionActivity instance,
      FlowRunner flowRunner) {
    instance.flowRunner = flowRunner;
  }
}
