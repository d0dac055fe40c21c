package app.tour.export;

import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;

import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository field of the exporter service from a provider, which is read once per
 * injectMembers call.
 */
public final class ExportServiceInjector implements MembersInjector<SyraNexExporterService> {
    public final Provider<AppComponent> dataSourceProvider;

    public ExportServiceInjector(Provider<AppComponent> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<SyraNexExporterService> create(Provider<AppComponent> dataSourceProvider) {
        return new ExportServiceInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(SyraNexExporterService instance) {
        injectDataSource(instance, dataSourceProvider.get());
    }

    public static void injectDataSource(SyraNexExporterService instance, AppComponent appComponent) {
        // Assigns directly, so the service field must be visible from this package.
        instance.repository = appComponent;
    }
}
