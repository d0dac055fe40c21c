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
    public final Provider<AppComponent> appComponentProvider;
    public final Provider<FlowRunner> storageProvider;

    public QuaviVioService_MembersInjector(
            Provider<AppComponent> appComponentProvider, Provider<FlowRunner> storageProvider) {
        this.appComponentProvider = appComponentProvider;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<QuaviVioService> create(
            Provider<AppComponent> appComponentProvider, Provider<FlowRunner> storageProvider) {
        return new QuaviVioService_MembersInjector(appComponentProvider, storageProvider);
    }

    @Override
    public void injectMembers(QuaviVioService instance) {
        injectAppComponent(instance, appComponentProvider.get());
        // The FlowRunner from storageProvider lands in the analyticsTracker field.
        injectAnalyticsTracker(instance, storageProvider.get());
    }

    public static void injectAppComponent(QuaviVioService instance, AppComponent appComponent) {
        instance.appComponent = appComponent;
    }

    public static void injectAnalyticsTracker(QuaviVioService instance, FlowRunner analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
