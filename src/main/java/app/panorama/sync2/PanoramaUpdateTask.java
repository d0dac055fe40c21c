/*
 * Runs synchronously once loading starts. It settles the tour starter flags across both lists,
 * calls updateExifInfo for each panorama in results, and then delivers both lists as a Pair.
 * onResult with the two lists must be called first.
 */
package app.panorama.sync2;

import android.util.Pair;

import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;
import app.api.ServiceLocator;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.drabero.event.TourDownloadListener;

import java.util.List;

public class PanoramaUpdateTask extends AbstractLoader<Pair<List<Panorama>, List<Panorama>>>
        implements PanoramaResultCallback, PanoramaViewAttachable, ResultListener {

    public List<Panorama> downloads, results;
    public TourDownloadListener listener;
    public AppComponent appComponent;

    // Keeps only the first tour starter; returns whether one has been seen
    private boolean updateBlurFlags(List<Panorama> output, boolean tourStarter){
        int blurLength = output.size();
        for (int i = 0; i < blurLength; i++){
            Panorama pano = output.get(i);
            if (pano.isTourStarter()&&tourStarter)
                pano.setTourStarter(false);
            else if (pano.isTourStarter()&&!tourStarter)
                tourStarter = true;
        }
        return tourStarter;
    }

    private void deleteOldFiles(){
        int length = results.size();
        for (int i = 0; i < length; i++){
            ServiceLocator.getOrderService().updateExifInfo(results.get(i));
        }
    }

    private void applyFlags(){
        // downloads is scanned first, so across both lists only the first starter keeps its flag.
        // For example, if downloads is [A*] and results is [B*, C*], A keeps its flag and B and C
        // lose theirs.
        boolean flag = updateBlurFlags(downloads, false);
        updateBlurFlags(results, flag);
    }

    @Override
    public void markLoading() {
        super.markLoading();
        applyFlags();
        // This runs after applyFlags, so each result reaches updateExifInfo with its starter flag
        // already settled.
        deleteOldFiles();
        deliver(new Pair<List<Panorama>, List<Panorama>>(downloads, results), null);
    }

    @Override
    public void onResult(List<Panorama> downloads, List<Panorama> results) {
        this.downloads = downloads;
        this.results = results;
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
