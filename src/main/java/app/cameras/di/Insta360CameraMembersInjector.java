/*
 * Fills five fields of the Insta360 ONE X camera activity from Dagger providers. The constructor
 * and create only store the providers. injectMembers then calls get() on each provider in a fixed
 * order and hands the value to a static helper that assigns one field. The helpers can also be
 * called alone to set a single field. Each injection calls get() again, so whether instances are
 * shared depends on the scope of each provider.
 */
package app.cameras.di;

import androidx.fragment.app.Fragment;

import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;

import dagger.android.DispatchingAndroidInjector;

import app.camera.insta360.CameraDaoHolder;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Insta360CameraMembersInjector implements MembersInjector<Insta360OneXCameraActivity>
{
    /**
     * Source for the activity's cameraApi field.
     */
    public final Provider<CameraDaoHolder> presenterProvider;

    /**
     * Source for the activity's fileTransferClient field.
     */
    public final Provider<ItemController> repositoryProvider;

    public final Provider<RepositoryBundle> panoramaRepositoryProvider;

    public final Provider<GroupBundle> groupRepositoryProvider;

    /**
     * Source for the activity's fragmentInjector field.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public Insta360CameraMembersInjector(Provider<CameraDaoHolder> presenterProvider, Provider<ItemController> repositoryProvider, Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
    {
        this.presenterProvider = presenterProvider;
        this.repositoryProvider = repositoryProvider;
        this.panoramaRepositoryProvider = panoramaRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    public static MembersInjector<Insta360OneXCameraActivity> create(Provider<CameraDaoHolder> presenterProvider, Provider<ItemController> repositoryProvider, Provider<RepositoryBundle> panoramaRepositoryProvider, Provider<GroupBundle> groupRepositoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
    {
        return new Insta360CameraMembersInjector(presenterProvider, repositoryProvider, panoramaRepositoryProvider, groupRepositoryProvider, fragmentInjectorProvider);
    }

    /**
     * Assigns in this order: presenter, repository, panorama, group, then fragment injector; a
     * provider that throws in get() leaves every later field unset.
     */
    @Override
    public void injectMembers(Insta360OneXCameraActivity instance)
    {
        injectPresenter(instance, presenterProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
        injectGroupRepository(instance, groupRepositoryProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    /**
     * Writes straight to the field with no null check, so the activity's field must be reachable
     * from this package.
     */
    public static void injectPresenter(Insta360OneXCameraActivity instance, CameraDaoHolder presenter)
    {
        instance.cameraApi = presenter;
    }

    public static void injectRepository(Insta360OneXCameraActivity instance, ItemController repository)
    {
        instance.fileTransferClient = repository;
    }

    public static void injectPanoramaRepository(Insta360OneXCameraActivity instance, RepositoryBundle panoramaRepository)
    {
        instance.panoramaRepository = panoramaRepository;
    }

    public static void injectGroupRepository(Insta360OneXCameraActivity instance, GroupBundle groupRepository)
    {
        instance.groupRepository = groupRepository;
    }

    public static void injectFragmentInjector(Insta360OneXCameraActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector)
    {
        instance.fragmentInjector = fragmentInjector;
    }
}
