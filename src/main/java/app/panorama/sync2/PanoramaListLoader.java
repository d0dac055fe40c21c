/*
 * Gathers a tour's panoramas from two places: the local list, read from the repository's dao by
 * tour id, and the full details of each remote panorama, fetched one by one. The remote summary
 * list is fetched first. Each entry's details are then turned into a new Panorama and collected,
 * with the index advanced by callbacks until the list is done. The result is a pair of the local
 * list and the converted remote list, and the component and view must be set before markLoading.
 */
package app.panorama.sync2;

import android.util.Pair;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.PanoramaUtils;
import app.data.AppComponent;
import app.event2.DataItem;
import app.event2.SizedDataItem;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.panorama2.PanoDetails;
import app.panorama2.PanoInfo;
import app.service.loader.ResultListener;
import app.service.loader.SourceLoader;
import app.drabero.event.NotificationUpdateEvent;
import app.drabero.event.TourDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class PanoramaListLoader extends SourceLoader<Pair<List<Panorama>, List<Panorama>>> implements ResultListener, PanoramaViewAttachable {

    public AppComponent appComponent;
    public Tour source2;
    public TourDownloadListener view;

    public List<Panorama> localPanoramas, resultPanoramas;
    public List<PanoInfo> remotePanoramas;
    public int index;

    public PanoramaListLoader(Tour source2) {
        super(source2);
        index = 0;
        this.source2 = source2;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        loadAll();
    }

    private void loadAll() {
        loadLocalPanoramas();
        // Dismissal is checked only after the local list is read, so the dao read happens even
        // when the loader is dismissed.
        if (isDismissed())
            finishEmpty();
        else {
            // When the remote list is still held from an unfinished run, fetching resumes at the
            // current index instead of starting again.
            if (!fetchRemoteListOnce())
                fetchNextRemotePanorama();
        }
    }

    private void loadLocalPanoramas() {
        localPanoramas = appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(source2.getId());
    }


    // LOOP OVER REMOTE PANORAMAS
    private void processNext() {
        if (isDismissed())
            finishEmpty();
        else {
            if (index < remotePanoramas.size())
                fetchNextRemotePanorama();
            else {
                // Clearing remotePanoramas makes the next run fetch the summary list again; an
                // empty summary list reaches here at once and delivers an empty remote result.
                index = 0;
                remotePanoramas = null;
                deliverResult();
            }
        }
    }

    private void deliverResult() {
        if (isDismissed())
            finishEmpty();
        else
            deliver(new Pair<List<Panorama>, List<Panorama>>(localPanoramas, resultPanoramas), null);
    }

    private boolean fetchRemoteListOnce() {
        if (remotePanoramas == null) {
            // First load
            appComponent.getPanoramas().getDataSource().fetchAllPanoramas(getId(), new ResultCallback<List<PanoInfo>>() {
                @Override
                public void onSuccess(List<PanoInfo> result) {
                    remotePanoramas = result;
                    // The result list is created fresh only along with a new summary list, so a
                    // resumed run keeps what it had collected.
                    resultPanoramas = new ArrayList<>();
                    processNext();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    deliver(null, errorCode);
                }
            });
            return true;
        }
        return false;
    }

    private void fetchNextRemotePanorama() {

        // Progress is one-based, so index 2 of 5 entries is reported as 3 of 5.
        view.onEvent(new NotificationUpdateEvent(
                new SizedDataItem(DataItem.DataType.DATA_PANORAMAS, index + 1, remotePanoramas.size())
        ));

        appComponent.getPanoramas().getDataSource().fetchPanorama(remotePanoramas.get(index).getIdCustomPano(), new ResultCallback<PanoDetails>() {

            @Override
            public void onSuccess(PanoDetails object) {
                resultPanoramas.add(PanoramaUtils.fillFromDto(object, new Panorama()));
                advanceIndex();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                deliver(null, errorCode);
            }
        });
    }

    private void advanceIndex() {
        index++;
        processNext();
    }

    @Override
    public void onResult(AppComponent component) {
        appComponent = component;
    }

    @Override
    public void setView(TourDownloadListener view) {
        this.view = view;
    }
}
