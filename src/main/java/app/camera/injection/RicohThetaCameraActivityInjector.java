/*
 * Dagger members injector for the camera activity. It keeps one provider per dependency, and
 * injectMembers asks each provider for a value and writes it into a field on the activity. The
 * static inject methods each do one field write and can be called on their own. Parameter names do
 * not match the target fields, so check the body to see which field is filled: for example, the
 * ItemRepository goes into takePictureUseCase and the ThetaBundle goes into thetaClient.
 */
package app.camera.injection;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;

import app.item.ItemRepository;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.theta.remote.ThetaBundle;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RicohThetaCameraActivityInjector implements MembersInjector<RicohThetaCameraActivity> {
    public final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    public final Provider<ItemRepository> cameraPresenterProvider;
    public final Provider<RepositoryBundle> cameraRepositoryProvider;
    public final Provider<GroupBundle> cameraSessionManagerProvider;
    public final Provider<ThetaBundle> cameraSettingsProvider;

    public RicohThetaCameraActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<ItemRepository> cameraPresenterProvider, Provider<RepositoryBundle> cameraRepositoryProvider, Provider<GroupBundle> cameraSessionManagerProvider, Provider<ThetaBundle> cameraSettingsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.cameraPresenterProvider = cameraPresenterProvider;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.cameraSessionManagerProvider = cameraSessionManagerProvider;
        this.cameraSettingsProvider = cameraSettingsProvider;
    }

    /**
     * Only wraps the five providers and calls none of them, so no dependency is created until
     * injectMembers runs.
     */
    public static MembersInjector<RicohThetaCameraActivity> create(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, Provider<ItemRepository> cameraPresenterProvider, Provider<RepositoryBundle> cameraRepositoryProvider, Provider<GroupBundle> cameraSessionManagerProvider, Provider<ThetaBundle> cameraSettingsProvider) {
        return new RicohThetaCameraActivityInjector(androidInjectorProvider, cameraPresenterProvider, cameraRepositoryProvider, cameraSessionManagerProvider, cameraSettingsProvider);
    }

    @Override
    public void injectMembers(RicohThetaCameraActivity instance) {
        // Each get() is called once per injection, in this order. If one throws, the fields after
        // it stay unset. A provider may hand back a new or a shared instance, depending on how it
        // is bound.
        injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectCameraPresenter(instance, this.cameraPresenterProvider.get());
        injectCameraRepository(instance, this.cameraRepositoryProvider.get());
        injectCameraSessionManager(instance, this.cameraSessionManagerProvider.get());
        injectCameraSettings(instance, this.cameraSettingsProvider.get());
    }

    /**
     * The activity lives in another package, so every field these helpers assign must stay public
     * for the assignments to compile.
     */
    public static void injectAndroidInjector(RicohThetaCameraActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectCameraPresenter(RicohThetaCameraActivity instance, ItemRepository cameraPresenter) {
        instance.takePictureUseCase = cameraPresenter;
    }

    public static void injectCameraRepository(RicohThetaCameraActivity instance, RepositoryBundle cameraRepository) {
        instance.unusedService = cameraRepository;
    }

    public static void injectCameraSessionManager(RicohThetaCameraActivity instance, GroupBundle cameraSessionManager) {
        instance.unusedRepository = cameraSessionManager;
    }

    public static void injectCameraSettings(RicohThetaCameraActivity instance, ThetaBundle cameraSettings) {
        instance.thetaClient = cameraSettings;
    }
}
