/*
 * Sets the FlowRunner field of the Insta360 ONE X connection activity from a Dagger provider;
 * create only wraps the provider, and injectMembers calls get() once per injection and assigns the
 * result through the static helper.
 */
package app.insta360.connection.di;

import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;

import app.api2.FlowRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Insta360ConnectionMembersInjector implements MembersInjector<Insta360OneXConnectionActivity>
{
    public final Provider<FlowRunner> flowRunnerProvider;

    public Insta360ConnectionMembersInjector(Provider<FlowRunner> flowRunnerProvider)
    {
        this.flowRunnerProvider = flowRunnerProvider;
    }

    public static MembersInjector<Insta360OneXConnectionActivity> create(Provider<FlowRunner> flowRunnerProvider)
    {
        return new Insta360ConnectionMembersInjector(flowRunnerProvider);
    }

    /**
     * get() runs on every injection, so whether the runner is fresh or shared depends on the
     * provider's scope.
     */
    @Override
    public void injectMembers(Insta360OneXConnectionActivity instance)
    {
        injectFlowRunner(instance, flowRunnerProvider.get());
    }

    /**
     * Stores the runner in flowRunner.
     */
    public static void injectFlowRunner(Insta360OneXConnectionActivity instance, FlowRunner flowRunner)
    {
        instance.flowRunner = flowRunner;
    }
}
