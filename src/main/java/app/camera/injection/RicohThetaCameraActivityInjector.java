package app.camera.injection;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;

import app.item.ItemRepository;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.theta.remote.ThetaBundle;

import dagger.android.DispatchingAndroidInjector;

import g.g_2;

import n.b.c_2;

/**
 * Fills RicohThetaCameraActivity's fields from five providers; several field names differ from the
 * provider names.
 */
public final class RicohThetaCameraActivityInjector implements g_2<RicohThetaCameraActivity> {
    public final c_2<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;
    public final c_2<ItemRepository> cameraPresenterProvider;
    public final c_2<RepositoryBundle> cameraRepositoryProvider;
    public final c_2<GroupBundle> cameraSessionManagerProvider;
    public final c_2<ThetaBundle> cameraSettingsProvider;

    public RicohThetaCameraActivityInjector(c_2<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, c_2<ItemRepository> cameraPresenterProvider, c_2<RepositoryBundle> cameraRepositoryProvider, c_2<GroupBundle> cameraSessionManagerProvider, c_2<ThetaBundle> cameraSettingsProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.cameraPresenterProvider = cameraPresenterProvider;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.cameraSessionManagerProvider = cameraSessionManagerProvider;
        this.cameraSettingsProvider = cameraSettingsProvider;
    }

    public static g_2<RicohThetaCameraActivity> create(c_2<DispatchingAndroidInjector<Fragment>> androidInjectorProvider, c_2<ItemRepository> cameraPresenterProvider, c_2<RepositoryBundle> cameraRepositoryProvider, c_2<GroupBundle> cameraSessionManagerProvider, c_2<ThetaBundle> cameraSettingsProvider) {
        return new RicohThetaCameraActivityInjector(androidInjectorProvider, cameraPresenterProvider, cameraRepositoryProvider, cameraSessionManagerProvider, cameraSettingsProvider);
    }

    /**
     * Each provider is asked once per injection, in this order.
     */
    @Override
    public void a(RicohThetaCameraActivity instance) {
        injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectCameraPresenter(instance, this.cameraPresenterProvider.get());
        injectCameraRepository(instance, this.cameraRepositoryProvider.get());
        injectCameraSessionManager(instance, this.cameraSessionManagerProvider.get());
        injectCameraSettings(instance, this.cameraSettingsProvider.get());
    }

    public static void injectAndroidInjector(RicohThetaCameraActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectCameraPresenter(RicohThetaCameraActivity instance, ItemRepository cameraPresenter) {
        // The "cameraPresenter" provider fills takePictureUseCase.
        instance.takePictureUseCase = cameraPresenter;
    }

    public static void injectCameraRepository(RicohThetaCameraActivity instance, RepositoryBundle cameraRepository) {
        // The "cameraRepository" provider fills unusedService.
        instance.unusedService = cameraRepository;
    }

    public static void injectCameraSessionManager(RicohThetaCameraActivity instance, GroupBundle cameraSessionManager) {
        // The "cameraSessionManager" provider fills unusedRepository.
        instance.unusedRepository = cameraSessionManager;
    }

    public static void injectCameraSettings(RicohThetaCameraActivity instance, ThetaBundle cameraSettings) {
        // The "cameraSettings" provider fills thetaClient.
        instance.thetaClient = cameraSettings;
    }
}
