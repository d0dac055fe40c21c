/*
 * Dagger MembersInjector that fills a TourUploaderService's appComponent and flowRunner fields
 * from two providers. create wraps the providers. injectMembers asks each provider for a value on
 * every call and passes it to the matching static inject method, AppComponent first.
 */
package app.tour.upload;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.api2.FlowRunner;
import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourUploaderInjector implements MembersInjector<TourUploaderService> {

  public final Provider<AppComponent> appComponentProvider;
  public final Provider<FlowRunner> flowRunnerProvider;

  public TourUploaderInjector(Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
    this.appComponentProvider = appComponentProvider;
    this.flowRunnerProvider = flowRunnerProvider;
  }

  public static MembersInjector<TourUploaderService> create(Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
    return new TourUploaderInjector(appComponentProvider, flowRunnerProvider);
  }

  @Override
  public void injectMembers(TourUploaderService instance) {
    // Values are fetched from the providers on every call. Whether repeated calls share an
    // instance depends on how those providers are bound.
    injectAppComponent(instance, this.appComponentProvider.get());
    injectFlowRunner(instance, this.flowRunnerProvider.get());
  }

  /**
   * The AppComponent goes into the service field appComponent.
   */
  public static void injectAppComponent(TourUploaderService instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }

  /**
   * The FlowRunner goes into the service field flowRunner.
   */
  public static void injectFlowRunner(TourUploaderService instance, FlowRunner flowRunner) {
    instance.flowRunner = flowRunner;
  }

}
