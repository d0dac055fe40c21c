/*
 * Walks the panorama list one item at a time, downloading each blur mask into the cache and
 * collecting the panoramas whose mask arrived. Each callback calls advance, which moves index on
 * and calls next. next stops on dismissal, continues while items remain, or else resets index and
 * delivers what was collected. setItems and onResult must run before loading starts.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ProgressCallback;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Panorama;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PanoramaBlurTask extends AbstractLoader<List<Panorama>> implements PanoramaItemsListener, ResultListener {

    public List<Panorama> downloads, results;
    public int index = 0;
    public AppComponent appComponent;

    private void downloadBlur(){
        final Panorama panorama = downloads.get(index);
        // A panorama with dimensions gets its mask downloaded. A panorama without dimensions has
        // any cached mask file deleted and is skipped, so it is not added to results.
        if (panorama.getDimensions()!=null) {
            File file = new File(ServiceLocator.getCacheService().getMaskPath(panorama.getFolder()));
            appComponent.getPanoramas().getDataSource().downloadPanoramaBlur(panorama.getIdCustomPano(), file,  new ProgressCallback<File>() {
                @Override
                public void onProgress(float progress) {}

                @Override
                public void onSuccess(File result) {
                    results.add(panorama);
                    advance();
                }

                @Override
                public void onError(ErrorCode error) {
                    // A missing blur does not end the run: dimensions are cleared and the panorama
                    // is left out of results. Any other error delivers the error and no result.
                    if (error.equals(ErrorCode.BLUR_DOES_NOT_EXIST)) {
                        panorama.setDimensions(null);
                        advance();
                    } else {
                        deliver(null, error);
                    }
                }
            });
        } else {
            ServiceLocator.getCacheService().deleteFile(new File(ServiceLocator.getCacheService().getMaskPath(panorama.getFolder())));
            advance();
        }
    }

    private void advance(){
        index++;
        next();
    }

    private void next() {
        if (isDismissed()) {
            finishEmpty();
        } else if (index < downloads.size()) {
            downloadBlur();
        } else {
            index = 0;
            deliver(results, null);
        }
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // Results are rebuilt only when index is 0. An error leaves index on the failing panorama,
        // so a new load resumes there and keeps the panoramas already collected.
        if (index==0)
            results = new ArrayList<Panorama>();
        next();
    }

    @Override
    public void setItems(List<Panorama> items) {
        downloads = items;
    }

    @Override
    public void onResult(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
