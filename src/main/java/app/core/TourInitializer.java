/*
 * Loader that prepares tour storage once the download and import services are bound. markLoading
 * finds or creates their connections in the shared registry, binding only those it created, and
 * each service callback stores its service; when both are present, startSync runs. startSync
 * launches two asynchronous steps plus one immediate signal: pruning pending downloads when both
 * services are idle, and deleting cached tour directories missing from the provider's list. Each
 * path calls countReady once, and the third call delivers a null result.
 */
package app.core;

import android.content.Context;

import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.SuccessCallback;
import app.camera.control.SessionMapper;
import app.data.AppComponent;
import f.w.a.error.tasks.ServiceConnectionRegistry;
import app.panorama.model5.PendingTourDownload;
import app.service.loader.AbstractLoader;
import app.drabero.binder.DrabeRoBinderHolder;
import app.quavivio.binder.QuaviVioServiceConnection;

import java.io.File;
import java.util.List;

public class TourInitializer extends AbstractLoader<Void> {

    /**
     * Signals expected per run: one from the pruning step, one from the tour-directory step and
     * the immediate one at the end of startSync.
     */
    public static final int MAX_READY_COUNT = 3;
    public AppComponent appComponent;
    public Context context;
    public ServiceConnectionRegistry serviceRegistry;
    public DrabeRoService downloaderService;
    public QuaviVioService importerService;
    public QuaviVioServiceConnection importManager;
    public DrabeRoBinderHolder downloadManager;
    /**
     * Reset to 0 in markLoading; delivery happens only when it equals MAX_READY_COUNT exactly, so
     * signals beyond 3 never deliver again until the next reset.
     */
    public int readyCount;

    public TourInitializer(AppComponent appComponent, Context context, ServiceConnectionRegistry serviceRegistry) {
        this.appComponent = appComponent;
        this.context = context;
        this.serviceRegistry = serviceRegistry;
    }

    /**
     * Called from both service callbacks; whichever service arrives second triggers the sync, and
     * a repeated callback with both present starts it again.
     */
    private void checkServicesReady() {
        if (this.downloaderService != null && this.importerService != null) {
            this.startSync();
        }
    }

    // Finishes loading once all three sync steps have reported back
    private void countReady() {
        ++this.readyCount;
        if (this.readyCount == MAX_READY_COUNT) {
            this.deliver(null, null);
        }

    }

    /**
     * Linear scan with exact string equality that skips null entries; a null list matches nothing.
     * Paths must therefore be in the form File.getPath produces.
     */
    private boolean containsPath(List<String> paths, String path) {
        boolean found;
        if (paths == null) {
            found = false;
        } else {
            int size = paths.size();
            int index = 0;
            found = false;

            while (index < size && !found) {
                String candidate = paths.get(index);
                if (candidate != null && candidate.equals(path)) {
                    found = true;
                } else {
                    found = false;
                }
                ++index;
            }
        }
        return found;
    }

    /**
     * Deletes every subdirectory of the photos directory whose path is absent from tourPaths,
     * while plain files stay; with a null tourPaths, every subdirectory is deleted.
     */
    private void removeStaleTourDirs(List<String> tourPaths) {
        // listFiles returns null if the cache path is not a readable directory; that counts as
        // no entries.
        File[] files = (new File(ServiceLocator.getCacheService().getPhotosDir(this.context))).listFiles();
        int count = files == null ? 0 : files.length;

        for(int i = 0; i < count; ++i) {
            File file = files[i];
            if (file.isDirectory() && !this.containsPath(tourPaths, file.getPath())) {
                ServiceLocator.getCacheService().deleteDirectory(file.getPath());
            }
        }

    }

    private void startSync() {
        // Pending downloads are only pruned when nothing is importing or downloading, so active
        // entries are not removed mid-work; when busy the pruning is skipped and its signal is
        // counted at once.
        if (this.importerService.getActiveCount() == 0 && this.downloaderService.isIdle()) {
            this.appComponent.getPages().getRepository().loadAllPages(new ResultCallback<List<PendingTourDownload>>() {
                @Override
                public void onError(ErrorCode error) {
                    TourInitializer.this.countReady();
                }

                @Override
                public void onSuccess(List<PendingTourDownload> downloads) {
                    if (downloads.size() > 0) {
                        // Only the list returned by SessionMapper.filterStale is saved back; an
                        // empty loaded list skips the save and counts straight away.
                        TourInitializer.this.appComponent.getPages().getRepository().savePages(SessionMapper.filterStale(downloads), new ResultCallback<Void>() {
                            @Override
                            public void onError(ErrorCode error) {
                                TourInitializer.this.countReady();
                            }

                            @Override
                            public void onSuccess(Void value) {
                                TourInitializer.this.countReady();
                            }
                        });
                    } else {
                        TourInitializer.this.countReady();
                    }

                }
            });
        } else {
            this.countReady();
        }

        // Runs whichever pruning branch was taken, so the two asynchronous steps may finish in
        // either order.
        this.appComponent.getProviderPair().getPresenter().loadItems(new ResultCallback<List<String>>() {
            @Override
            public void onError(ErrorCode error) {
                TourInitializer.this.countReady();
            }

            @Override
            public void onSuccess(List<String> tourPaths) {
                TourInitializer.this.removeStaleTourDirs(tourPaths);
                TourInitializer.this.countReady();
            }
        });
        // With a service busy, the else branch above counts 1, this call counts 2 and the
        // loadItems callback counts 3, which delivers.
        this.countReady();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        this.readyCount = 0;
        // A connection already in the registry is reused and not bound again, so repeated loads
        // share one binding per service.
        boolean importerCreated = false;
        this.importManager = (QuaviVioServiceConnection)this.serviceRegistry.findConnection(QuaviVioServiceConnection.class);
        if (this.importManager == null) {
            this.importManager = new QuaviVioServiceConnection();
            this.serviceRegistry.addConnection(this.importManager);
            importerCreated = true;
        }

        boolean downloaderCreated = false;
        this.downloadManager = (DrabeRoBinderHolder)this.serviceRegistry.findConnection(DrabeRoBinderHolder.class);
        if (this.downloadManager == null) {
            this.downloadManager = new DrabeRoBinderHolder();
            this.serviceRegistry.addConnection(this.downloadManager);
            downloaderCreated = true;
        }

        // Both callbacks are set before either bind call below is made.
        this.downloadManager.setCallback(new SuccessCallback<DrabeRoService>() {
            @Override
            public void onSuccess(DrabeRoService service) {
                TourInitializer.this.downloaderService = service;
                TourInitializer.this.checkServicesReady();
            }
        });
        this.importManager.setCallback(new SuccessCallback<QuaviVioService>() {
            @Override
            public void onSuccess(QuaviVioService service) {
                TourInitializer.this.importerService = service;
                TourInitializer.this.checkServicesReady();
            }
        });
        if (importerCreated) {
            QuaviVioService.bindToService(this.context, this.importManager);
        }

        if (downloaderCreated) {
            DrabeRoService.bind(this.context, this.downloadManager);
        }

    }
}
