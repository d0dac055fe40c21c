/*
 * Fills four fields of the Insta360 ONE X gallery activity from Dagger providers. The providers
 * are stored at construction. injectMembers fetches each one with get() in turn and passes it to a
 * static helper that assigns one field. Parameter names differ from the target fields: presenter
 * goes to cameraDaoHolder, driver to repositoryBundle, repository to itemController and controller
 * to groupBundle.
 */
package app.insta360.gallery.adapter;

import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;

import app.camera.insta360.CameraDaoHolder;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivityMembersInjector implements MembersInjector<Insta360OneXGalleryActivity>
{
    public final Provider<CameraDaoHolder> presenterProvider;

    /**
     * Supplies the RepositoryBundle stored in repositoryBundle.
     */
    public final Provider<RepositoryBundle> driverProvider;

    public final Provider<ItemController> repositoryProvider;

    /**
     * Supplies the GroupBundle stored in groupBundle.
     */
    public final Provider<GroupBundle> controllerProvider;

    public GalleryActivityMembersInjector(Provider<CameraDaoHolder> presenterProvider, Provider<RepositoryBundle> driverProvider, Provider<ItemController> repositoryProvider, Provider<GroupBundle> controllerProvider)
    {
        this.presenterProvider = presenterProvider;
        this.driverProvider = driverProvider;
        this.repositoryProvider = repositoryProvider;
        this.controllerProvider = controllerProvider;
    }

    public static MembersInjector<Insta360OneXGalleryActivity> create(Provider<CameraDaoHolder> presenterProvider, Provider<RepositoryBundle> driverProvider, Provider<ItemController> repositoryProvider, Provider<GroupBundle> controllerProvider)
    {
        return new GalleryActivityMembersInjector(presenterProvider, driverProvider, repositoryProvider, controllerProvider);
    }

    /**
     * Order is presenter, driver, repository, controller; if a get() throws, the fields after it
     * stay unassigned.
     */
    @Override
    public void injectMembers(Insta360OneXGalleryActivity instance)
    {
        injectPresenter(instance, presenterProvider.get());
        injectDriver(instance, driverProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectController(instance, controllerProvider.get());
    }

    /**
     * Direct field writes with no null check; each helper sets exactly one field and can be called
     * on its own.
     */
    public static void injectPresenter(Insta360OneXGalleryActivity instance, CameraDaoHolder presenter)
    {
        instance.cameraDaoHolder = presenter;
    }

    public static void injectDriver(Insta360OneXGalleryActivity instance, RepositoryBundle driver)
    {
        instance.repositoryBundle = driver;
    }

    public static void injectRepository(Insta360OneXGalleryActivity instance, ItemController repository)
    {
        instance.itemController = repository;
    }

    public static void injectController(Insta360OneXGalleryActivity instance, GroupBundle controller)
    {
        instance.groupBundle = controller;
    }
}
