/*
 * Gathers a pending page edit and the path history and pushes them to the repositories on flush.
 * submitPageEdit resets the pending list and the cache, stores payloads for the edit's primary and
 * secondary modes, and builds the link record between them in pageRange. onPathChanged adds each
 * previous location to the cache. flush syncs the pending payloads, removes the link between the
 * two modes when pageRange is not active, and syncs the cached fixes; it clears nothing.
 */
package f.w.a.d.c.e.j.z.c0.pagecache;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.LinkMapper;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.panorama.model5.Panorama;
import app.ui.state.EditState;
import app.ui.state.LocationFix;
import app.ui.state.ModeState;
import app.visualizer.route.PathChangeListener;

import java.util.ArrayList;
import java.util.List;

public class PageCacheController implements PathChangeListener {

    public List<LocationFix> pendingEntries;
    public ModeState pageRange;
    public RepositoryBundle bundle;
    public PanoramaDependencies pageRepository;
    public PageCache pageCache;

    public PageCacheController(RepositoryBundle panoramaBundle, PanoramaDependencies pRepository) {
        bundle = panoramaBundle;
        pageRepository = pRepository;
        pageCache = new PageCache(panoramaBundle);
        pendingEntries = new ArrayList<>();
        pageRange = new ModeState();
    }

    public void submitPageEdit(EditState editMode) {

        // Clearing first means only the latest edit is pending; an earlier unflushed edit is
        // discarded.
        clearPending();
        pageCache.clear();

        pendingEntries.add(LinkMapper.copyToPayload(editMode.getPrimaryMode(), new LocationFix()));
        pendingEntries.add(LinkMapper.copyToPayload(editMode.getSecondaryMode(), new LocationFix()));

        // The flag is true only for the EDIT action; pageRange is passed in and is what flush
        // reads later.
        LinkMapper.fillLinkRecord(
                editMode.getPrimaryMode(),
                editMode.getSecondaryMode(),
                editMode.getAction().equals(EditState.EditAction.EDIT),
                pageRange);

    }

    public void flush() {
        bundle.getRepository().syncItems(pendingEntries, new ResultCallback<List<Panorama>>() {
            @Override
            public void onSuccess(List<Panorama> data) {

            }

            @Override
            public void onError(ErrorCode code) {

            }
        });

        // A link removal is requested only when pageRange is inactive, using the ids of its
        // primary and secondary modes.
        if (!pageRange.getActive()) {
            pageRepository.getRepository().removeLinkById(
                    pageRange.getPrimaryMode().getId(),
                    pageRange.getSecondaryMode().getId(),
                    new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {

                        }

                        @Override
                        public void onError(ErrorCode code) {

                        }
                    });
        }

        pageCache.syncEntries();
    }

    @Override
    public void onPathChanged(LocationFix previous, LocationFix current) {
        // Only the previous location is cached; current is added on the next path change.
        pageCache.addEntry(previous);
    }

    public void clearPending() {
        pendingEntries.clear();
    }
}
