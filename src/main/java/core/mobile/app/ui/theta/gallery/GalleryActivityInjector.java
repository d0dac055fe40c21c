/*
 * Dagger members injector that fills the dependency fields of RicohThetaGalleryActivity. It keeps
 * one Provider per dependency. injectMembers asks each provider for an instance and hands it to a
 * matching static helper, which writes one activity field. The static helpers can also be called
 * on their own to set a single field, and create is a static factory equivalent to the
 * constructor.
 */
package core.mobile.app.ui.theta.gallery;

import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;

import app.api2.FlowRunner;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.item.ItemController;
import app.theta.remote.ThetaBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivityInjector implements MembersInjector<RicohThetaGalleryActivity> {
    /**
     * Supplies the value stored in the activity's remoteProjectRepository field; no field named
     * presenter is written.
     */
    public final Provider<ItemController> presenterProvider;
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<GroupBundle> groupBundleProvider;
    public final Provider<ThetaBundle> stateProvider;
    public final Provider<FlowRunner> flowRunnerProvider;

    public GalleryActivityInjector(
            Provider<ItemController> presenterProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<GroupBundle> groupBundleProvider,
            Provider<ThetaBundle> stateProvider,
            Provider<FlowRunner> flowRunnerProvider)
    {
        this.presenterProvider = presenterProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.groupBundleProvider = groupBundleProvider;
        this.stateProvider = stateProvider;
        this.flowRunnerProvider = flowRunnerProvider;
    }

    /**
     * Factory entry point that returns the same injector the constructor would build, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<RicohThetaGalleryActivity> create(
            Provider<ItemController> presenterProvider,
            Provider<RepositoryBundle> panoramaRepositoryProvider,
            Provider<GroupBundle> groupBundleProvider,
            Provider<ThetaBundle> stateProvider,
            Provider<FlowRunner> flowRunnerProvider)
    {

        return new GalleryActivityInjector(
                presenterProvider,
                panoramaRepositoryProvider,
                groupBundleProvider,
                stateProvider,
                flowRunnerProvider);
    }

    @Override
    public void injectMembers(RicohThetaGalleryActivity instance) {
        // get() is called once per provider on each injection, in this fixed order: controller,
        // panorama repository, group bundle, Theta bundle, flow runner. Whether a call returns a
        // shared or a fresh instance depends on how that provider was bound.
        injectPresenter(instance, presenterProvider.get());
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectGroupBundle(instance, groupBundleProvider.get());
        injectState(instance, stateProvider.get());
        injectFlowRunner(instance, flowRunnerProvider.get());
    }

    public static void injectPresenter(RicohThetaGalleryActivity instance, ItemController presenter) {
        instance.remoteProjectRepository = presenter;
    }

    public static void injectPanoramaRepository(RicohThetaGalleryActivity instance, RepositoryBundle panoramaRepository) {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectGroupBundle(RicohThetaGalleryActivity instance, GroupBundle groupBundle) {
        instance.groupBundle = groupBundle;
    }

    /**
     * The ThetaBundle lands in the activity's thetaBundle field, even though the parameter is
     * named state.
     */
    public static void injectState(RicohThetaGalleryActivity instance, ThetaBundle state) {
        instance.thetaBundle = state;
    }

    public static void injectFlowRunner(RicohThetaGalleryActivity instance, FlowRunner flowRunner) {
        instance.flowRunner = flowRunner;
    }

}
