/*
 * Fills the camera activity's injected fields from five Dagger providers. Either create or the
 * constructor builds the injector. injectMembers then takes one instance from each provider
 * through get() and hands it to a static method that writes a single field on the activity. Those
 * static methods can also be called on their own to set one field, and the activity fields must be
 * public because this class is in another package and assigns them directly.
 */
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
 * Sets the activity's injected fields from providers. The names cameraControllerProvider and
 * settingsControllerProvider do not match the fields they fill, cameraApi and downloadApi, so
 * check the target field, not the provider name.
 */
public final class Insta360ProCameraActivityInjector implements MembersInjector<Insta360ProCameraActivity> {
    /**
     * Supplies the dispatching injector that is written to the activity's fragmentInjector field.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    public final Provider<ClientBundle> cameraControllerProvider;
    public final Provider<ItemController> settingsControllerProvider;
    public final Provider<RepositoryBundle> panoramaRepositoryProvider;
    public final Provider<GroupBundle> groupRepositoryProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers runs.
     */
    public Insta360ProCameraActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                             Provider<ClientBundle> cameraControllerProvider,
                                             Provider<ItemController> settingsControllerProvider,
                                             Provider<RepositoryBundle> panoramaRepositoryProvider,
                                             Provider<GroupBundle> groupRepositoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.cameraControllerProvider = cameraControllerProvider;
        this.settingsControllerProvider = settingsControllerProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    /**
     * Static factory that takes the same parameters in the same order as the constructor.
     */
    public static MembersInjector<Insta360ProCameraActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
                                                             Provider<ClientBundle> cameraControllerProvider,
                                                             Provider<ItemController> settingsControllerProvider,
                                                             Provider<RepositoryBundle> panoramaRepositoryProvider,
                                                             Provider<GroupBundle> groupRepositoryProvider) {
        return new Insta360ProCameraActivityInjector(fragmentInjectorProvider,
                cameraControllerProvider, settingsControllerProvider, panoramaRepositoryProvider,
                groupRepositoryProvider);
    }

    @Override
    public void injectMembers(Insta360ProCameraActivity instance) {
        // get() is called once for each field on every injectMembers call, so whether the activity
        // shares an instance with others depends on how each provider is scoped. None of the five
        // assignments depends on another.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectCameraController(instance, cameraControllerProvider.get());
        injectSettingsController(instance, settingsControllerProvider.get());
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectGroupRepository(instance, groupRepositoryProvider.get());
    }

    /**
     * Assigns directly with no null check, so a null from the provider is stored as is.
     */
    public static void injectFragmentInjector(Insta360ProCameraActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * The parameter name matches the target field cameraApi, even though the method name speaks of
     * a camera controller.
     */
    public static void injectCameraController(Insta360ProCameraActivity instance, ClientBundle cameraApi) {
        instance.cameraApi = cameraApi;
    }

    /**
     * The ItemController from settingsControllerProvider is stored in downloadApi.
     */
    public static void injectSettingsController(Insta360ProCameraActivity instance, ItemController downloadApi) {
        instance.downloadApi = downloadApi;
    }

    /**
     * Fills panoramaRepository from the RepositoryBundle provider.
     */
    public static void injectPanoramaRepository(Insta360ProCameraActivity instance, RepositoryBundle panoramaRepository) {
        // Stores the value unchecked; a null argument leaves the field null.
        instance.panoramaRepository = panoramaRepository;
    }

    /**
     * Fills groupRepository from the GroupBundle provider.
     */
    public static void injectGroupRepository(Insta360ProCameraActivity instance, GroupBundle groupRepository) {
        // Stores the value unchecked; a null argument leaves the field null.
        instance.groupRepository = groupRepository;
    }

}
