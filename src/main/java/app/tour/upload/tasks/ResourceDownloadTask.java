/*
 * Fetches the nadir list of a tour, then downloads each nadir file into its own cache folder, one
 * at a time. markLoading decides the path. A fresh run with source 0 fetches the list and enters
 * processNext. Any other source delivers an empty list at once. A run resumed after a failure
 * skips the fetch and continues from index. processNext delivers the list and resets index once
 * every file is downloaded.
 */
package app.tour.upload.tasks;

import android.content.Context;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;
import app.service.loader.ModeAwareLoader;
import app.service.loader.ResultListener;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingTourDownload;
import app.tour.logo.LogoInfo;
import app.tour.upload.state.ImportEventListener;
import app.tour.upload.state.PercentageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the nadir resources of a tour and downloads the file of each one.
 */
public class ResourceDownloadTask extends ModeAwareLoader<List<Nadir>>
    implements ListCallback,
                ItemCallback,
                ResultListener {

    public List<Panorama> scenes;

    /**
     * Set only for source 0, from the download's custom tour id; it is used by both the list
     * request and each file request.
     */
    public long tourId;

    /**
     * The delivered result. It is filled by the list fetch and each entry gets a folder during
     * download.
     */
    public List<Nadir> resources;

    public int index = 0;

    public ImportEventListener listener;

    public AppComponent appComponent;

    public Context context;

    public ResourceDownloadTask(Context context, PendingTourDownload source) {
        super(source);
        this.context = context;
        // The same source is kept in the field that markLoading reads to pick the mode.
        this.source = source;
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
        if(isDismissed()) {
            finishEmpty();
        } else if(index < resources.size()) {
            // Every entry up to resources.size() is downloaded, so an empty fetched list is
            // delivered at once.
            downloadResource(resources.get(index));
        } else {
            index = 0;
            deliver(resources, null);
        }
    }

    private void loadResources() {
        appComponent.getNadirs().getRemoteSource().fetchNadirList(tourId, new ResultCallback<List<LogoInfo>>() {
            @Override
            public void onSuccess(List<LogoInfo> logos) {
                // The fetched records become Nadir objects tied to tourId before the download loop
                // starts.
                resources.addAll(MediaFactory.fromRecords(logos, tourId));
                processNext();
            }

            @Override
            public void onError(ErrorCode code) {
                deliver(null , code);
            }
        });
    }

    private void advanceIndex() {
        index++;
        // Each file adds 5/n percent, e.g. 2 files add 2.5 each.
        listener.onEvent(new PercentageEvent(5.0F / resources.size()));
        processNext();
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // A nonzero index means the last run stopped at a failed download, so the fetched list is
        // kept and work resumes there.
        if(index > 0) {
            processNext();
            return;
        }
        resources = new ArrayList<>();
        // Only source 0 has nadirs to fetch; other sources finish with the empty list just
        // created.
        if(source.getSource() == 0) {
            tourId = source.getCustomTourId();
            loadResources();
        } else {
            deliver(resources, null);
        }
    }

    private void downloadResource(final Nadir resource) {
        // Each attempt gets a new random folder, so a retried download does not reuse the previous
        // path.
        resource.setFolder(ServiceLocator.getCacheService().createRandomDir(context).getPath());
        appComponent.getNadirs().getRemoteSource().downloadNadir(tourId, resource.getRemoteId(), new File(ServiceLocator.getCacheService().getNadirPath(resource.getFolder())), new ProgressCallback<File>() {
            @Override
            public void onSuccess(File data) {
                advanceIndex();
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

    @Override
    public void onItems(List<Panorama> items) {
        this.scenes = items;
    }
}
