package f.w.a.error.tasks;

import com.brivolin.app.services.app_integrity.AppIntegrityService;

import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the integrityConfig field of AppIntegrityService from the provider on each injection.
 */
public final class AppIntegrityInjector implements MembersInjector<AppIntegrityService> {
    public final Provider<AppComponent> providerIntegrityConfig;

    public AppIntegrityInjector(Provider<AppComponent> integrityConfig) {
        this.providerIntegrityConfig = integrityConfig;
    }

    public static MembersInjector<AppIntegrityService> create(Provider<AppComponent> integrityConfig) {
        return new AppIntegrityInjector(integrityConfig);
    }

    @Override
    public void injectMembers(AppIntegrityService instance) {
        AppIntegrityInjector.injectMembers(instance, this.providerIntegrityConfig.get());
    }

    public static void injectMembers(AppIntegrityService instance, AppComponent integrityConfig) {
        instance.integrityConfig = integrityConfig;
    }
}
