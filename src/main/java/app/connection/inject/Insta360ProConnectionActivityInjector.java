package app.connection.inject;

import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;

import app.api2.FlowRunner;
import app.camera.remote.ClientBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Both names are misleading: cameraManagerProvider fills sessionHelper and wifiManagerProvider
 * fills connectionManager.
 */
public final class Insta360ProConnectionActivityInjector implements MembersInjector<Insta360ProConnectionActivity> {
  public final Provider<ClientBundle> cameraManagerProvider;
  public final Provider<FlowRunner> wifiManagerProvider;

  public Insta360ProConnectionActivityInjector(Provider<ClientBundle> cameraManagerProvider,
      Provider<FlowRunner> wifiManagerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  public static MembersInjector<Insta360ProConnectionActivity> create(
      Provider<ClientBundle> cameraManagerProvider,
      Provider<FlowRunner> wifiManagerProvider) {
    return new Insta360ProConnectionActivityInjector(cameraManagerProvider, wifiManagerProvider);
  }

  @Override
  public void injectMembers(Insta360ProConnectionActivity instance) {
    injectCameraManager(instance, cameraManagerProvider.get());
    injectConnectionManager(instance, wifiManagerProvider.get());
  }

  public static void injectCameraManager(Insta360ProConnectionActivity instance,
      ClientBundle sessionHelper) {
    instance.clientBundle = sessionHelper;
  }

  public static void injectConnectionManager(Insta360ProConnectionActivity instance,
      FlowRunner connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
