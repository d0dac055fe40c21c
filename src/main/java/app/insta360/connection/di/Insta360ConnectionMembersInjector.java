package app.insta360.connection.di;

import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;

import app.api2.FlowRunner;

import g.g_2;

import n.b.c_2;

/**
 * Injects the flow runner into the connection activity.
 */
public final class Insta360ConnectionMembersInjector implements g_2<Insta360OneXConnectionActivity>
{
    public final c_2<FlowRunner> presenterProvider;

    public Insta360ConnectionMembersInjector(c_2<FlowRunner> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<Insta360OneXConnectionActivity> create(c_2<FlowRunner> presenterProvider)
    {
        return new Insta360ConnectionMembersInjector(presenterProvider);
    }

    @Override
    public void a(Insta360OneXConnectionActivity instance)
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
