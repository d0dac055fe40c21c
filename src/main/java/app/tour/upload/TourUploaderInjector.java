package app.tour.upload;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.api2.FlowRunner;
import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the data component and the flow runner into the uploader service.
 */
public final class TourUploaderInjector implements MembersInjector<TourUploaderService> {

  public final Provider<AppComponent> storeProvider;
  public final Provider<FlowRunner> apiProvider;

  public TourUploaderInjector(Provider<AppComponent> storeProvider, Provider<FlowRunner> apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TourUploaderService> create(Provider<AppComponent> storeProvider, Provider<FlowRunner> apiProvider) {
    return new TourUploaderInjector(storeProvider, apiProvider);
  }

  @Override
  public void injectMembers(TourUploaderService instance) {
    injectApi(instance, this.storeProvider.get());
    injectFlowRunner(instance, this.apiProvider.get());
  }

  /**
   * The AppComponent goes into the service field dataSource.
   */
  public static void injectApi(TourUploaderService instance, AppComponent api) {
    instance.dataSource = api;
  }

  /**
   * The FlowRunner goes into the service field analyticsTracker.
   */
  public static void injectFlowRunner(TourUploaderService instance, FlowRunner apiRunner) {
    instance.analyticsTracker = apiRunner;
  }

}
