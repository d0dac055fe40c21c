/*
 * Dagger members injector for DrabeRoService. On each injectMembers call it takes one AppComponent
 * and then one FlowRunner from its providers, and writes each into the service through its own
 * static helper. Those helpers can also be called alone, without an injector instance, to set a
 * single field. create is a plain factory around the constructor.
 */
package app.project.load;

import app.api2.FlowRunner;
import app.data.AppComponent;

import com.brivolin.app.services.tour_downloader.DrabeRoService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrabeRoMembersInjector implements MembersInjector<DrabeRoService> {
  public final Provider<AppComponent> appComponentProvider;
  public final Provider<FlowRunner> flowRunnerProvider;

  public DrabeRoMembersInjector(Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
    this.appComponentProvider = appComponentProvider;
    this.flowRunnerProvider = flowRunnerProvider;
  }

  public static MembersInjector<DrabeRoService> create(Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
     return new DrabeRoMembersInjector(appComponentProvider, flowRunnerProvider);
  }

  @Override
  public void injectMembers(DrabeRoService instance) {
    // get() is called on every injection, so whether two services share an instance depends on how
    // the bound providers are scoped.
    injectAppComponent(instance, appComponentProvider.get());
    injectFlowRunner(instance, flowRunnerProvider.get());
  }

  public static void injectAppComponent(DrabeRoService instance, AppComponent appComponent) {
    // The AppComponent goes into the service field named appComponent.
    instance.appComponent = appComponent;
  }

  public static void injectFlowRunner(DrabeRoService instance, FlowRunner flowRunner) {
    // The FlowRunner goes into the service field named flowRunner.
    instance.flowRunner = flowRunner;
  }
}
