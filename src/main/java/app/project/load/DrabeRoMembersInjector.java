package app.project.load;

import app.api2.FlowRunner;
import app.data.AppComponent;

import com.brivolin.app.services.tour_downloader.DrabeRoService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the service its fields from the providers. get() is called once per injection.
 */
public final class DrabeRoMembersInjector implements MembersInjector<DrabeRoService> {
  public final Provider<AppComponent> appGraphProvider;
  public final Provider<FlowRunner> storeProvider;

  public DrabeRoMembersInjector(Provider<AppComponent> appGraphProvider, Provider<FlowRunner> storeProvider) {
    this.appGraphProvider = appGraphProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<DrabeRoService> create(Provider<AppComponent> appGraphProvider, Provider<FlowRunner> storeProvider) {
     return new DrabeRoMembersInjector(appGraphProvider, storeProvider);
  }

  @Override
  public void injectMembers(DrabeRoService instance) {
    injectAppGraph(instance, appGraphProvider.get());
    injectStore(instance, storeProvider.get());
  }

  public static void injectAppGraph(DrabeRoService instance, AppComponent appComponent) {
    // The AppComponent goes into the service field named repository.
    instance.repository = appComponent;
  }

  public static void injectStore(DrabeRoService instance, FlowRunner store) {
    // The FlowRunner goes into the service field named analytics.
    instance.analytics = store;
  }
}
