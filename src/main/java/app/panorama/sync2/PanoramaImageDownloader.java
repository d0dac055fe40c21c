/*
 * Downloads the image of each panorama in a list one at a time, makes a thumbnail for it, and
 * delivers the input list together with the panoramas that were actually downloaded. Each step
 * ends in finishImage, which advances index and calls processNext, so the list is walked by
 * callbacks rather than a loop. The list, view and component must be set through setPanoramas,
 * setView and onResult before markLoading. Any error delivers null with its code and stops the
 * walk, and a dismissed loader finishes empty at the next step.
 */
package app.panorama.sync2;

import android.content.Context;
import android.util.Pair;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.data.AppComponent;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.drabero.event.NotificationUpdateEvent;
import app.drabero.event.PercentageUpdateEvent;
import app.drabero.event.TourDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PanoramaImageDownloader extends AbstractLoader<Pair<List<Panorama>, List<Panorama>>> implements PanoramaListReceiver, PanoramaViewAttachable, ResultListener {

    public List<Panorama> panoramas, downloadedPanoramas;
    public boolean remote;
    public Context context;
    public TourDownloadListener view;
    public AppComponent appComponent;

    /**
     * Position of the panorama being handled; it is reset to 0 once the whole list is done, so a
     * later run starts over.
     */
    public int index = 0;

    public PanoramaImageDownloader(Context context, boolean remote) {
        this.context = context;
        this.remote = remote;
        this.downloadedPanoramas = new ArrayList<>();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        processNext();
    }

    private void finishImage() {
        index++;
        // Each image adds 20 divided by the list size, so the list as a whole adds 20; with 4
        // panoramas each step sends 5.0.
        view.onEvent(
                new PercentageUpdateEvent(20 / (float) panoramas.size())
        );
        processNext();
    }

    private void processNext() {
        if (isDismissed())
            finishEmpty();
        else {
            if (index < panoramas.size())
                downloadCurrent();
            else {
                // An empty list reaches here at once and delivers the empty input list with an
                // empty downloaded list.
                index = 0;
                deliver(new Pair<>(panoramas, downloadedPanoramas), null);
            }
        }
    }

    @Override
    public void setPanoramas(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }

    private void downloadCurrent() {
        final Panorama p = panoramas.get(index);

        // Progress is shown as one-based position over total, so index 0 of 3 is reported as 1 of
        // 3.
        view.onEvent(new NotificationUpdateEvent(
                new SizedDataItem(DataItem.DataType.DATA_PANORAMAS_IMAGE,
                        index + 1,
                        panoramas.size())
        ));

        // Any earlier folder is deleted and a fresh random cache directory is made, so each run
        // writes the image to a new place and stores that path on the panorama.
        if (p.getFolder() != null)
            ServiceLocator.getCacheService().deleteDirectory(p.getFolder());

        String id = ServiceLocator.getCacheService().createRandomDir(context).getPath();
        p.setFolder(id);

        File output = new File(
                ServiceLocator.getCacheService().getPanoramaPath(id)
        );

        // The remote flag picks the source: the image URL for remote tours, the custom panorama id
        // otherwise. Only the remote path has a placeholder fallback.
        if (remote) {
            appComponent.getPanoramas().getDataSource().downloadPanoramaFromStreetView(p.getImageUrl(), output, new ProgressCallback<File>() {
                @Override
                public void onProgress(float value) {
                }

                @Override
                public void onSuccess(File object) {
                    onDownloaded(p);
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    // the image is gone from the maps service: use the bundled placeholder
                    if (errorCode.equals(ErrorCode.IMAGE_REMOVED_FROM_MAPS)) {
                        applyPlaceholder(p);
                    } else
                        deliver(null, errorCode);
                }
            });
        } else
            appComponent.getPanoramas().getDataSource().downloadPanoramaImage(p.getIdCustomPano(), output, new ProgressCallback<File>() {
                @Override
                public void onProgress(float value) {
                }

                @Override
                public void onSuccess(File object) {
                    onDownloaded(p);
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    deliver(null, errorCode);
                }
            });
    }

    /**
     * Copies the bundled asset into the panorama's folder in place of the download and makes its
     * thumbnail. The panorama is marked elaborated but not added to downloadedPanoramas, so the
     * delivered second list holds only real downloads.
     */
    private void applyPlaceholder(Panorama p) {
        try {
            InputStream is = this.context.getAssets().open("pano_placeholder.jpg");
            FileOutputStream fos = new FileOutputStream(
                    ServiceLocator.getCacheService().getPanoramaPath(p.getFolder())
            );
            ServiceLocator.getCacheService().copyStreamWithProgress(is, fos, 1, null);
            ServiceLocator.getCacheService().generateThumbnail(context, p.getFolder(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void object) {
                    p.setElaborated(true);
                    PanoramaImageDownloader.this.finishImage();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    PanoramaImageDownloader.this.deliver(null, errorCode);
                }
            });
        } catch (IOException ioe) {
            deliver(null, ErrorCode.PANO_PLACEHOLDER_ERROR);
        }
    }

    private void onDownloaded(final Panorama p) {
        // The EXIF orientation is read only from downloaded images, never from placeholders.
        ServiceLocator.getOrderService().updateExifInfo(p);
        // The thumbnail is made from the folder set in downloadCurrent; only when it succeeds is
        // the panorama counted as downloaded and the walk advanced.
        ServiceLocator.getCacheService().generateThumbnail(context, p.getFolder(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void object) {
                p.setElaborated(true);
                downloadedPanoramas.add(p);
                PanoramaImageDownloader.this.finishImage();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                PanoramaImageDownloader.this.deliver(null, errorCode);
            }
        });
    }

    @Override
    public void setView(TourDownloadListener view) {
        this.view = view;
    }

    @Override
    public void onResult(AppComponent component) {
        this.appComponent = component;
    }
}
