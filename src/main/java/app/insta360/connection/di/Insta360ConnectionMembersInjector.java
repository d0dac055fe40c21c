package app.insta360.connection.di;

import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;

import app.api2.FlowRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the flow runner into the connection activity.
 */
public final class Insta360ConnectionMembersInjector implements MembersInjector<Insta360OneXConnectionActivity>
{
    public final Provider<FlowRunner> presenterProvider;

    public Insta360ConnectionMembersInjector(Provider<FlowRunner> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<Insta360OneXConnectionActivity> create(Provider<FlowRunner> presenterProvider)
    {
        return new Insta360ConnectionMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Insta360OneXConnectionActivity instance)
    {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Stores the runner in injectedService.
     */
    public static void injectPresenter(Insta360OneXConnectionActivity instance, FlowRunner presenter)
    {
        instance.injectedService = presenter;
    }
}
