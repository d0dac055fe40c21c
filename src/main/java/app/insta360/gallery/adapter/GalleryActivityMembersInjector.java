package app.insta360.gallery.adapter;

import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;

import app.camera.insta360.CameraDaoHolder;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;

import g.g_2;

import n.b.c_2;

/**
 * Copies injected dependencies into the gallery activity fields.
 */
public final class GalleryActivityMembersInjector implements g_2<Insta360OneXGalleryActivity>
{
    public final c_2<CameraDaoHolder> presenterProvider;

    public final c_2<RepositoryBundle> driverProvider;

    public final c_2<ItemController> repositoryProvider;

    public final c_2<GroupBundle> controllerProvider;

    public GalleryActivityMembersInjector(c_2<CameraDaoHolder> presenterProvider, c_2<RepositoryBundle> driverProvider, c_2<ItemController> repositoryProvider, c_2<GroupBundle> controllerProvider)
    {
        this.presenterProvider = presenterProvider;
        this.driverProvider = driverProvider;
        this.repositoryProvider = repositoryProvider;
        this.controllerProvider = controllerProvider;
    }

    public static g_2<Insta360OneXGalleryActivity> create(c_2<CameraDaoHolder> presenterProvider, c_2<RepositoryBundle> driverProvider, c_2<ItemController> repositoryProvider, c_2<GroupBundle> controllerProvider)
    {
        return new GalleryActivityMembersInjector(presenterProvider, driverProvider, repositoryProvider, controllerProvider);
    }

    /**
     * Providers are read once each, in field order.
     */
    @Override
    public void a(Insta360OneXGalleryActivity instance)
    {
        injectPresenter(instance, presenterProvider.get());
        injectDriver(instance, driverProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectController(instance, controllerProvider.get());
    }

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
