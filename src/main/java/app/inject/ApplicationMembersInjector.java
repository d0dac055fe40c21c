/*
 * Dagger members injector for the application object: it keeps four providers and, on
 * injectMembers, takes one value from each and writes it straight into the matching field of the
 * instance. Each static inject method does a single field write, so other generated code can set
 * one field without building the injector. Every injectMembers calls get() again on each provider,
 * so whether the same object comes back depends on the providers' scopes. The order is fixed:
 * activity, service and receiver injectors, then the data component.
 */
package app.inject;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import com.brivolin.app.ViewmakeApplication;

import app.data.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the application's three dispatching injectors and its data component
 * from their providers.
 */
public final class ApplicationMembersInjector implements MembersInjector<ViewmakeApplication> {
  /**
   * Set once in the constructor and read on every injectMembers.
   */
  public final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  public final Provider<AppComponent> appComponentProvider;

  public ApplicationMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.appComponentProvider = appComponentProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor; it does no checks and no caching.
   */
  public static MembersInjector<ViewmakeApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppComponent> appComponentProvider) {
    return new ApplicationMembersInjector(activityInjectorProvider, serviceInjectorProvider,
        broadcastReceiverInjectorProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(ViewmakeApplication instance) {
    // An exception from any provider stops the chain and leaves the later fields unset.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectAppComponent(instance, appComponentProvider.get());
  }

  public static void injectActivityInjector(ViewmakeApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // The field is written directly, which requires it to be public because the application class
    // lives in another package.
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(ViewmakeApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectBroadcastReceiverInjector(ViewmakeApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectAppComponent(ViewmakeApplication instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
}
