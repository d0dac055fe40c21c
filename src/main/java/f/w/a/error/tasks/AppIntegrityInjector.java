/*
 * Dagger-style members injector for AppIntegrityService. create wraps a provider, and each
 * instance-level injectMembers call fetches a component from it and writes it into the service's
 * appComponent field through the static overload.
 */
package f.w.a.error.tasks;

import com.brivolin.app.services.app_integrity.AppIntegrityService;

import app.data.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the appComponent field of AppIntegrityService from the provider on each injection.
 */
public final class AppIntegrityInjector implements MembersInjector<AppIntegrityService> {
    public final Provider<AppComponent> appComponentProvider;

    public AppIntegrityInjector(Provider<AppComponent> appComponentProvider) {
        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<AppIntegrityService> create(Provider<AppComponent> appComponentProvider) {
        return new AppIntegrityInjector(appComponentProvider);
    }

    @Override
    public void injectMembers(AppIntegrityService instance) {
        // get() is called on every injection, so whether services share one component depends on
        // the provider's scope.
        AppIntegrityInjector.injectMembers(instance, this.appComponentProvider.get());
    }

    public static void injectMembers(AppIntegrityService instance, AppComponent appComponent) {
        instance.appComponent = appComponent;
    }
}
