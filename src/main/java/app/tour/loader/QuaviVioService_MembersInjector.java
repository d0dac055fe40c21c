package app.tour.loader;

import app.api2.FlowRunner;
import app.data.AppComponent;

import com.brivolin.app.services.tour_importer.QuaviVioService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for QuaviVioService. injectMembers pulls one instance from each
 * provider on every call.
 */
public final class QuaviVioService_MembersInjector
        implements MembersInjector<QuaviVioService> {
    public final Provider<AppComponent> appContextProvider;
    public final Provider<FlowRunner> storageProvider;

    public QuaviVioService_MembersInjector(
            Provider<AppComponent> appContextProvider, Provider<FlowRunner> storageProvider) {
        this.appContextProvider = appContextProvider;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<QuaviVioService> create(
            Provider<AppComponent> appContextProvider, Provider<FlowRunner> storageProvider) {
        return new QuaviVioService_MembersInjector(appContextProvider, storageProvider);
    }

    @Override
    public void injectMembers(QuaviVioService instance) {
        injectAppContext(instance, appContextProvider.get());
        // The FlowRunner from storageProvider lands in the analyticsTracker field.
        injectAnalyticsTracker(instance, storageProvider.get());
    }

    public static void injectAppContext(QuaviVioService instance, AppComponent appContext) {
        // The AppComponent is stored in the service's dataSource field, not a field named
        // appContext.
        instance.dataSource = appContext;
    }

    public static void injectAnalyticsTracker(QuaviVioService instance, FlowRunner analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
