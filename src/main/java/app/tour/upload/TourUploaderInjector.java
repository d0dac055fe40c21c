package app.tour.upload;

import com.brivolin.app.services.tour_uploader.TourUploaderService;

import app.api2.FlowRunner;
import app.data.AppComponent;

import g.g_2;

import n.b.c_2;

/**
 * Injects the data component and the flow runner into the uploader service.
 */
public final class TourUploaderInjector implements g_2<TourUploaderService> {

  public final c_2<AppComponent> storeProvider;
  public final c_2<FlowRunner> apiProvider;

  public TourUploaderInjector(c_2<AppComponent> storeProvider, c_2<FlowRunner> apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  public static g_2<TourUploaderService> create(c_2<AppComponent> storeProvider, c_2<FlowRunner> apiProvider) {
    return new TourUploaderInjector(storeProvider, apiProvider);
  }

  @Override
  public void a(TourUploaderService instance) {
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
