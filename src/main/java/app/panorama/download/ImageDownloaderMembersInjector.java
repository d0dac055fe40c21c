/*
 * Dagger members injector that fills six fields of ImageDownloaderService from providers. The
 * constructor and create only store the providers. injectMembers runs on an already created
 * service and takes one value from each provider, assigning it through the matching static setter.
 * Each static setter can also be called alone to set a single field.
 */
package app.panorama.download;

import com.brivolin.app.services.image_downloader.ImageDownloaderService;

import app.camera.insta360.CameraDaoHolder;
import app.camera.remote.ClientBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.theta.remote.ThetaBundle;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageDownloaderMembersInjector implements MembersInjector<ImageDownloaderService> {

    /**
     * Each provider is asked again on every injectMembers call; whether it returns the same object
     * each time depends on how it is bound.
     */
    public final Provider<RepositoryBundle> repositoryProvider;
    public final Provider<ItemController> itemControllerProvider;
    public final Provider<ThetaBundle> thetaBundleProvider;
    public final Provider<ClientBundle> clientBundleProvider;
    public final Provider<CameraDaoHolder> cameraDaoHolderProvider;
    public final Provider<GroupBundle> groupBundleProvider;

    public ImageDownloaderMembersInjector(Provider<RepositoryBundle> repositoryProvider,
                                          Provider<ItemController> itemControllerProvider,
                                          Provider<ThetaBundle> thetaBundleProvider,
                                          Provider<ClientBundle> clientBundleProvider,
                                          Provider<CameraDaoHolder> cameraDaoHolderProvider,
                                          Provider<GroupBundle> groupBundleProvider) {
        this.repositoryProvider = repositoryProvider;

        this.itemControllerProvider = itemControllerProvider;

        this.thetaBundleProvider = thetaBundleProvider;

        this.clientBundleProvider = clientBundleProvider;

        this.cameraDaoHolderProvider = cameraDaoHolderProvider;

        this.groupBundleProvider = groupBundleProvider;
    }

    /**
     * Static factory with the same argument order as the constructor; it returns the injector
     * typed as MembersInjector.
     */
    public static MembersInjector<ImageDownloaderService> create(Provider<RepositoryBundle> repositoryProvider,
                                                                 Provider<ItemController> itemControllerProvider,
                                                                 Provider<ThetaBundle> thetaBundleProvider,
                                                                 Provider<ClientBundle> clientBundleProvider,
                                                                 Provider<CameraDaoHolder> cameraDaoHolderProvider,
                                                                 Provider<GroupBundle> groupBundleProvider) {
        return new ImageDownloaderMembersInjector(repositoryProvider,
                itemControllerProvider,
                thetaBundleProvider,
                clientBundleProvider,
                cameraDaoHolderProvider,
                groupBundleProvider);
    }

    @Override
    public void injectMembers(ImageDownloaderService instance) {

        // The service field names differ from the provider types: RepositoryBundle goes to
        // imageRepository, ItemController to downloadManager, ThetaBundle to settingsStore,
        // ClientBundle to fileStore, CameraDaoHolder to mediaStore and GroupBundle to
        // storageHelper.
        setImageRepository(instance, repositoryProvider.get());
        setDownloadManager(instance, itemControllerProvider.get());
        setSettingsStore(instance, thetaBundleProvider.get());
        setFileStore(instance, clientBundleProvider.get());
        setMediaStore(instance, cameraDaoHolderProvider.get());
        setStorageHelper(instance, groupBundleProvider.get());
    }

    /**
     * Writes the field directly, so the field must be accessible from this package; a value set
     * earlier is overwritten on every injection.
     */
    public static void setImageRepository(ImageDownloaderService instance,
                                          RepositoryBundle imageRepository) {
        instance.imageRepository = imageRepository;
    }

    public static void setDownloadManager(ImageDownloaderService instance,
                                          ItemController downloadManager) {
        instance.downloadManager = downloadManager;
    }

    public static void setSettingsStore(ImageDownloaderService instance,
                                        ThetaBundle settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void setFileStore(ImageDownloaderService instance, ClientBundle fileStore) {
        instance.fileStore = fileStore;
    }

    public static void setMediaStore(ImageDownloaderService instance, CameraDaoHolder mediaStore) {
        instance.mediaStore = mediaStore;
    }

    public static void setStorageHelper(ImageDownloaderService instance,
                                        GroupBundle storageHelper) {
        instance.storageHelper = storageHelper;
    }

}
