package app.panorama.sync2;

import android.os.Bundle;

import app.core.AppUtils;
import app.diff.DiffSignalAdapter;
import app.diff.DiffUtil2;
import app.diff.ItemUpdateListener;
import app.service.loader.AbstractLoader;
import app.panorama.model5.Panorama;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloaded panoramas that have a remote id and diffs them against the stored results.
 * Only items with dimensions, or with a positive blur status, are passed on.
 */
public class PanoramaFilterTask extends AbstractLoader<List<Panorama>> implements ItemsListener, PanoramaListConsumer, ItemUpdateListener<Panorama> {

    public List<Panorama> downloads, results, panoramas;

    private List<Panorama> filterPanoramas(){
        final List<Panorama> filtered = new ArrayList<Panorama>();
        AppUtils.forEach(downloads, item -> {
            if (item.getRemoteId()!=null)
                filtered.add(item);
        });
        return filtered;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        panoramas = new ArrayList<Panorama>();
        List<Panorama> download = filterPanoramas();
        // The adapter calls onInserted and onChanged back into this task while calculateDiff runs,
        // which fills panoramas before it is delivered. The callback reports insertions and changes
        // at download positions and removals at results positions, so download is the new list.
        DiffSignalAdapter signal = new DiffSignalAdapter<Panorama>(results, download, this);
        DiffUtil2.calculateDiff(new PanoramaDiffCallback(download, results), signal);
        deliver(panoramas, null);
    }

    @Override
    public void onInserted(Panorama item) {
        if (item.getDimensions()!=null)
            panoramas.add(item);
    }

    @Override
    public void onRemoved(Panorama item) {}

    @Override
    public void setDownloads(List<Panorama> downloads) {
        this.downloads = downloads;
    }

    @Override
    public void onPanoramaList(List<Panorama> panoramas) {
        results = panoramas;
    }

    @Override
    public void onChanged(Panorama item, Object data) {
        Bundle bundle = (Bundle) data;
        // Status 1 marks a blur change that should be kept; a missing key reads as 0 and is
        // ignored.
        int status = bundle.getInt("panorama_blur_status", 0);
        if (status==1)
            panoramas.add(item);
    }
}
