/*
 * Sets the appComponent and flowRunner fields of an existing QuaviVioService from two providers.
 * The constructor and create only store the providers. injectMembers reads each provider and
 * passes the value to a static setter that writes one field. Those setters can also be called
 * directly with ready values.
 */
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
    public final Provider<FlowRunner> flowRunnerProvider;

    public QuaviVioService_MembersInjector(
            Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
        this.appComponentProvider = appComponentProvider;
        this.flowRunnerProvider = flowRunnerProvider;
    }

    public static MembersInjector<QuaviVioService> create(
            Provider<AppComponent> appComponentProvider, Provider<FlowRunner> flowRunnerProvider) {
        return new QuaviVioService_MembersInjector(appComponentProvider, flowRunnerProvider);
    }

    @Override
    public void injectMembers(QuaviVioService instance) {
        // Providers are queried here, at injection time, not when the injector is built.
        // appComponent is set before flowRunner.
        injectAppComponent(instance, appComponentProvider.get());
        // The FlowRunner from flowRunnerProvider lands in the flowRunner field.
        injectFlowRunner(instance, flowRunnerProvider.get());
    }

    /**
     * Assigns the field with no null check, so a null argument leaves the field null.
     */
    public static void injectAppComponent(QuaviVioService instance, AppComponent appComponent) {
        instance.appComponent = appComponent;
    }

    public static void injectFlowRunner(QuaviVioService instance, FlowRunner flowRunner) {
        instance.flowRunner = flowRunner;
    }
}
