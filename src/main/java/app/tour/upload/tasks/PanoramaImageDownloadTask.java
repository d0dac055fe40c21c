/*
 * Downloads the image for each panorama in turn into a new cache folder, then builds a thumbnail
 * and, when the panorama has dimensions, downloads its blur mask. The caller supplies the list,
 * listener and AppComponent before markLoading. processNext drives the loop. Each finished
 * panorama goes through onImageProgress, which advances index and calls processNext again. Any
 * failure delivers the error code and leaves index in place, so the next markLoading resumes at
 * the same panorama.
 */
package app.tour.upload.tasks;

import android.content.Context;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.User;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.PercentageEvent;
import app.tour.upload.state.UpdateNotificationEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PanoramaImageDownloadTask extends AbstractLoader<List<Panorama>>
    implements ListCallback,
                ItemCallback,
                ResultListener {

    /**
     * Input list set through onItems. Its entries get new folders and flags as they are processed.
     */
    public List<Panorama> panoramas;

    /**
     * Next panorama to download. It is reset to 0 only after the whole list is done.
     */
    public int index = 0;

    public Context context;

    public ImportEventListener listener;

    public AppComponent appComponent;

    /**
     * Chooses between the Street View download and the app's own image download for every
     * panorama.
     */
    public boolean useMaps;

    public User storage;

    /**
     * Only panoramas whose blur mask downloads successfully are added here, and this list is what
     * the task delivers.
     */
    public List<Panorama> downloaded;

    /**
     * The tour is read only to pick the image source.
     */
    public PanoramaImageDownloadTask(Context context, PendingTourDownload tour) {
        this.context = context;
        // Any source other than 0 takes its images from Maps
        if (tour.getSource() == 0) {
            this.useMaps = false;
        } else {
            this.useMaps = true;
        }
    }

    @Override
    public void setListener(ImportEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    private void processNext() {
        if (isDismissed()) {
            finishEmpty();
        } else if (index < panoramas.size()) {
            downloadImage();
        } else {
            // Resetting index makes the next markLoading rebuild downloaded and start from the
            // first panorama.
            index = 0;
            deliver(downloaded, null);
        }
    }

    private void downloadImage() {
        final Panorama pano = panoramas.get(index);
        listener.onEvent(new UpdateNotificationEvent(new SizedDataItem(DataItem.DataType.DATA_PANORAMAS_IMAGE, index + 1, panoramas.size())));
        // Removes the folder from any earlier attempt before a new random folder replaces it.
        if (pano.getFolder() != null) {
            this.deleteFile(pano.getFolder());
        }
        String imagePath = ServiceLocator.getCacheService().createRandomDir(this.context).getPath();
        // The folder is set before the download, so the thumbnail, blur and placeholder steps all
        // use the same directory.
        pano.setFolder(imagePath);
        File image = new File(ServiceLocator.getCacheService().getPanoramaPath(imagePath));
        if (this.useMaps) {
            appComponent.getPanoramas().getDataSource().downloadPanoramaFromStreetView(pano.getImageUrl(), image, new ProgressCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    onItem(pano);
                }

                @Override
                public void onError(ErrorCode code) {
                    // An image removed from Maps does not stop the import; a placeholder is
                    // written in its place. Every other error ends the run.
                    if(code.equals(ErrorCode.IMAGE_REMOVED_FROM_MAPS)) {
                        writePlaceholder(pano);
                    } else {
                        deliver(null, code);
                    }
                }

                @Override
                public void onProgress(float fraction) {
                }
            });
        } else {
            appComponent.getPanoramas().getDataSource().downloadPanoramaImage(pano.getIdCustomPano(), image, new ProgressCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    onItem(pano);
                }

                @Override
                public void onError(ErrorCode code) {
                    deliver(null, code);
                }

                @Override
                public void onProgress(float fraction) {
                }
            });
        }
    }

    private void onImageProgress() {
        index++;
        // Each panorama adds 25/n percent, e.g. 5 panoramas add 5.0 each.
        listener.onEvent(new PercentageEvent(25.0F / panoramas.size()));
        processNext();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // Only a fresh run clears the collected list. A resumed run keeps what earlier panoramas
        // added.
        if(index == 0) {
            downloaded = new ArrayList<>();
        }
        processNext();
    }

    private void downloadBlur(final Panorama panorama) {
        File target = new File(ServiceLocator.getCacheService().getMaskPath(panorama.getFolder()));
        appComponent.getPanoramas().getDataSource().downloadPanoramaBlur(panorama.getIdCustomPano(), target, new ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                downloaded.add(panorama);
                onImageProgress();
            }

            @Override
            public void onError(ErrorCode code) {
                // A missing blur is not fatal: dimensions are cleared and the loop moves on
                // without adding the panorama to downloaded.
                if (code.equals(ErrorCode.BLUR_DOES_NOT_EXIST)) {
                    panorama.setDimensions((BlurRecord) null);
                    onImageProgress();
                } else {
                    deliver(null, code);
                }
            }

            @Override
            public void onProgress(float fraction) {
            }
        });
    }

    /**
     * Writes the placeholder JPG in place of a panorama image that was removed from Maps.
     */
    private void writePlaceholder(final Panorama panorama) {
        // An IOException from opening the asset or the output file ends the run with
        // PANO_PLACEHOLDER_ERROR.
        try {
            InputStream asset = context.getAssets().open("pano_placeholder.jpg");
            FileOutputStream destination =
                    new FileOutputStream(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
            ServiceLocator.getCacheService().copyStreamWithProgress(asset, destination, 1L, null);
            ServiceLocator.getCacheService().generateThumbnail(context, panorama.getFolder(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void avoid) {
                    // A placeholder panorama is marked elaborated and skips the blur step.
                    panorama.setElaborated(true);
                    onImageProgress();
                }

                @Override
                public void onError(ErrorCode code) {
                    deliver(null, code);
                }
            });
        } catch (IOException e) {
            deliver(null, ErrorCode.PANO_PLACEHOLDER_ERROR);
        }
    }

    private void deleteFile(String filePath) {
        ServiceLocator.getCacheService().deleteDirectory(filePath);
    }

    /**
     * Called after a successful image download. It builds the thumbnail, then downloads the blur
     * only when the panorama has dimensions.
     */
    private void onItem(final Panorama panorama) {
        // The EXIF orientation is read before the image is processed, so it is kept even if
        // processing fails.
        ServiceLocator.getOrderService().updateExifInfo(panorama);
        ServiceLocator.getCacheService().generateThumbnail(context, panorama.getFolder(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                panorama.setElaborated(true);
                if(panorama.getDimensions() == null) {
                    onImageProgress();
                } else {
                    downloadBlur(panorama);
                }
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null, code);
            }
        });

    }

    @Override
    public void onItems(List<Panorama> items) {
        this.panoramas = items;
    }
}
