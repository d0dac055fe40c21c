package core.mobile.app.ui.theta.gallery;

import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;

import app.api2.FlowRunner;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.item.ItemController;
import app.theta.remote.ThetaBundle;

import g.g_2;

import n.b.c_2;

/**
 * Member injector for the gallery activity: each provider is asked for a fresh value on every
 * injection.
 */
public final class GalleryActivityInjector implements g_2<RicohThetaGalleryActivity> {
    public final c_2<ItemController> presenterProvider;
    public final c_2<RepositoryBundle> interactorProvider;
    public final c_2<GroupBundle> imageLoaderProvider;
    public final c_2<ThetaBundle> stateProvider;
    public final c_2<FlowRunner> connectionProvider;

    public GalleryActivityInjector(
            c_2<ItemController> presenterProvider,
            c_2<RepositoryBundle> interactorProvider,
            c_2<GroupBundle> imageLoaderProvider,
            c_2<ThetaBundle> stateProvider,
            c_2<FlowRunner> connectionProvider)
    {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.stateProvider = stateProvider;
        this.connectionProvider = connectionProvider;
    }

    /**
     * Static factory that builds an injector from the five providers without further logic.
     */
    public static g_2<RicohThetaGalleryActivity> create(
            c_2<ItemController> presenterProvider,
            c_2<RepositoryBundle> interactorProvider,
            c_2<GroupBundle> imageLoaderProvider,
            c_2<ThetaBundle> stateProvider,
            c_2<FlowRunner> connectionProvider)
    {

        return new GalleryActivityInjector(
                presenterProvider,
                interactorProvider,
                imageLoaderProvider,
                stateProvider,
                connectionProvider);
    }

    /**
     * Fields are assigned in this fixed order; each setter only writes one activity field, so
     * order has no other effect.
     */
    @Override
    public void a(RicohThetaGalleryActivity instance) {
        injectPresenter(instance, presenterProvider.get());
        injectInteractor(instance, interactorProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectState(instance, stateProvider.get());
        injectConnection(instance, connectionProvider.get());
    }

    /**
     * The parameter name does not match the field it writes; go by the field assigned.
     */
    public static void injectPresenter(RicohThetaGalleryActivity instance, ItemController presenter) {
        instance.remoteProjectRepository = presenter;
    }

    public static void injectInteractor(RicohThetaGalleryActivity instance, RepositoryBundle interactor) {
        instance.accountRepository = interactor;
    }

    public static void injectImageLoader(RicohThetaGalleryActivity instance, GroupBundle imageLoader) {
        instance.groupBundle = imageLoader;
    }

    public static void injectState(RicohThetaGalleryActivity instance, ThetaBundle state) {
        instance.thetaBundle = state;
    }

    public static void injectConnection(RicohThetaGalleryActivity instance, FlowRunner connection) {
        instance.flowRunner = connection;
    }

}
