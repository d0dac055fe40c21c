/*
 * Dagger members injector that puts an AppComponent into the public appComponent field of a
 * SyraNexExporterService. create only wraps the provider, and injectMembers hands the provider's
 * value to the static injectAppComponent. Code that already holds a component can call
 * injectAppComponent directly and skip the provider.
 */
package app.tour.export;

import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;

import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the appComponent field of the exporter service from a provider, which is read once per
 * injectMembers call.
 */
public final class ExportServiceInjector implements MembersInjector<SyraNexExporterService> {
    public final Provider<AppComponent> appComponentProvider;

    public ExportServiceInjector(Provider<AppComponent> appComponentProvider) {
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<SyraNexExporterService> create(Provider<AppComponent> appComponentProvider) {
        return new ExportServiceInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(SyraNexExporterService instance) {
        injectAppComponent(instance, appComponentProvider.get());
    }

    public static void injectAppComponent(SyraNexExporterService instance, AppComponent appComponent) {
        // Plain field assignment: a later injection replaces the earlier component.
        instance.appComponent = appComponent;
    }
}
