/*
 * Collects location fixes, keeping at most one per timestamp, and passes the whole collection to
 * the repository's syncItems on request. Only clear empties it, so repeated syncs send the same
 * fixes again.
 */
package f.w.a.d.c.e.j.z.c0.pagecache;

import app.core.AppUtils;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.ui.state.LocationFix;

import java.util.ArrayList;
import java.util.List;

public class PageCache {

    public RepositoryBundle repository;
    public List<LocationFix> entries;


    public PageCache(RepositoryBundle panoramaBundle) {
        repository = panoramaBundle;
        entries = new ArrayList<>();
    }

    public void clear() {
        entries.clear();
    }

    public void syncEntries() {
        repository.getRepository().syncItems(entries, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> data) {

            }

            @Override
            public void onError(ErrorCode code) {

            }
        });
    }

    public void addEntry(LocationFix panoState) {
        // A fix whose timestamp is already held is ignored, e.g. fixes at 100, 200, 100 leave two
        // entries.
        if (isNewPage(panoState.getTimestamp())) {
            entries.add(panoState);
        }
    }

    private boolean isNewPage(long timestamp) {
        // Linear scan, so each add takes time proportional to the number of entries.
        return AppUtils.indexOfMatch(entries, pdata -> pdata.getTimestamp() == timestamp) == -1;
    }
}
