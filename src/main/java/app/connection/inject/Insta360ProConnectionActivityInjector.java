/*
 * Fills the connection activity's fields from two Dagger providers. injectMembers takes one
 * ClientBundle and one FlowRunner through get() and passes each to a static method, which writes
 * it into the activity's clientBundle or flowRunner field.
 */
package app.connection.inject;

import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;

import app.api2.FlowRunner;
import app.camera.remote.ClientBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The name cameraManagerProvider is misleading: it fills sessionHelper.
 */
public final class Insta360ProConnectionActivityInjector implements MembersInjector<Insta360ProConnectionActivity> {
  public final Provider<ClientBundle> cameraManagerProvider;
  public final Provider<FlowRunner> flowRunnerProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs.
   */
  public Insta360ProConnectionActivityInjector(Provider<ClientBundle> cameraManagerProvider,
      Provider<FlowRunner> flowRunnerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.flowRunnerProvider = flowRunnerProvider;
  }

  public static MembersInjector<Insta360ProConnectionActivity> create(
      Provider<ClientBundle> cameraManagerProvider,
      Provider<FlowRunner> flowRunnerProvider) {
    return new Insta360ProConnectionActivityInjector(cameraManagerProvider, flowRunnerProvider);
  }

  @Override
  public void injectMembers(Insta360ProConnectionActivity instance) {
    // The two assignments are independent, so their order does not matter.
    injectCameraManager(instance, cameraManagerProvider.get());
    injectFlowRunner(instance, flowRunnerProvider.get());
  }

  public static void injectCameraManager(Insta360ProConnectionActivity instance,
      ClientBundle sessionHelper) {
    // The value arrives under the parameter name sessionHelper and is stored in the activity's
    // clientBundle field.
    instance.clientBundle = sessionHelper;
  }

  public static void injectFlowRunner(Insta360ProConnectionActivity instance,
      FlowRunner flowRunner) {
    // Assigns directly, so the activity's flowRunner field must be public.
    instance.flowRunner = flowRunner;
  }
}
