/*
 * Fetches nadir files into fresh cache folders in list order and reports progress after each one.
 * downloadCurrent starts one request, and its success path goes through incrementProgress back to
 * processNext, so only one download runs at a time. step is the shared cursor: it moves on after
 * each success, resets to 0 when the list is done, and stays where it is on an error or a
 * dismissal.
 */
package app.panorama.sync2;

import android.content.Context;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import app.drabero.event.PercentageUpdateEvent;
import app.drabero.event.TourDownloadListener;
import app.tour.upload.tasks.ItemsLoadedListener;

import java.io.File;
import java.util.List;

/**
 * Downloads each nadir file one after another, then delivers the full list. The items, appComponent and
 * listener must all be set before the load starts.
 */
public class PanoramaFileTask extends AbstractLoader<List<Nadir>> implements ItemsLoadedListener, PanoramaViewAttachable, ResultListener {

    public List<Nadir> items;
    public int step = 0;
    public AppComponent appComponent;
    public TourDownloadListener listener;
    public Context context;

    public PanoramaFileTask(Context context) {
        this.context = context;
    }

    @Override
    public void onLoaded(List<Nadir> items) {
        this.items = items;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        processNext();
    }

    private void incrementProgress() {
        step++;
        // The nadir stage is worth 5 percent in total, split evenly; with 4 dorlaza each one adds
        // 1.25.
        listener.onEvent(new PercentageUpdateEvent(5f / items.size()));
        processNext();
    }

    private void processNext() {
        if (isDismissed()) {
            finishEmpty();
        } else if (step < items.size()) {
            downloadCurrent();
        } else {
            // The reset makes a later load start again from the first nadir; with an empty list
            // this branch runs at once and no percentage event is sent.
            step = 0;
            deliver(items, null);
        }
    }

    private void downloadCurrent(){
        Nadir nadir = items.get(step);
        // Each nadir gets a new random cache directory, recorded as its folder, and the download
        // targets the nadir path inside it; a retry of the same nadir gets another directory.
        nadir.setFolder(ServiceLocator.getCacheService().createRandomDir(context).getPath());
        appComponent.getNadirs().getRemoteSource().downloadNadir(nadir.getTourId(), nadir.getRemoteId(), new File(ServiceLocator.getCacheService().getNadirPath(nadir.getFolder())), new ProgressCallback<File>() {
            @Override
            public void onProgress(float progress) {}

            @Override
            public void onSuccess(File result) {
                incrementProgress();
            }

            @Override
            public void onError(ErrorCode error) {
                // step is not reset here, so a new load resumes with this same nadir.
                deliver(null, error);
            }
        });
    }

    @Override
    public void setView(TourDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
