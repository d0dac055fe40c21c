package app.camera.inject;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import app.camera.remote.ClientBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import javax.inject.Provider;

/**
 * Sets the activity's injected fields from providers. The provider names do not match the field
 * names they fill, so check the target field, not the provider name.
 */
public final class Insta360ProCameraActivityInjector implements MembersInjector<Insta360ProCameraActivity> {
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    public final Provider<ClientBundle> cameraControllerProvider;
    public final Provider<ItemController> settingsControllerProvider;
    public final Provider<RepositoryBundle> previewControllerProvider;
    public final Provider<GroupBundle> recordControllerProvider;

    public Insta360ProCameraActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                             Provider<ClientBundle> cameraControllerProvider,
                                             Provider<ItemController> settingsControllerProvider,
                                             Provider<RepositoryBundle> previewControllerProvider,
                                             Provider<GroupBundle> recordControllerProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.cameraControllerProvider = cameraControllerProvider;
        this.settingsControllerProvider = settingsControllerProvider;
        this.previewControllerProvider = previewControllerProvider;
        this.recordControllerProvider = recordControllerProvider;
    }

    public static MembersInjector<Insta360ProCameraActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                                             Provider<ClientBundle> cameraControllerProvider,
                                                             Provider<ItemController> settingsControllerProvider,
                                                             Provider<RepositoryBundle> previewControllerProvider,
                                                             Provider<GroupBundle> recordControllerProvider) {
        return new Insta360ProCameraActivityInjector(fragmentInjectorProvider,
                cameraControllerProvider, settingsControllerProvider, previewControllerProvider,
                recordControllerProvider);
    }

    @Override
    public void injectMembers(Insta360ProCameraActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectCameraController(instance, cameraControllerProvider.get());
        injectSettingsController(instance, settingsControllerProvider.get());
        injectPreviewController(instance, previewControllerProvider.get());
        injectRecordController(instance, recordControllerProvider.get());
    }

    public static void injectFragmentInjector(Insta360ProCameraActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * Fills cameraApi, even though the method is named for a camera controller.
     */
    public static void injectCameraController(Insta360ProCameraActivity instance, ClientBundle cameraApi) {
        instance.cameraApi = cameraApi;
    }

    /**
     * Fills downloadApi from the ItemController provider.
     */
    public static void injectSettingsController(Insta360ProCameraActivity instance, ItemController downloadApi) {
        instance.downloadApi = downloadApi;
    }

    /**
     * Fills settingsStore from the RepositoryBundle provider.
     */
    public static void injectPreviewController(Insta360ProCameraActivity instance, RepositoryBundle settingsStore) {
        instance.settingsStore = settingsStore;
    }

    /**
     * Fills preferenceStore from the GroupBundle provider.
     */
    public static void injectRecordController(Insta360ProCameraActivity instance, GroupBundle preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

}
