/*
 * Syncs a tour's Nadir records through SimpleSourceDiffer. Old items are the stored records for
 * the tour's local id; new items come from the remote list converted by MediaFactory, or are an
 * empty list when remote is skipped. The hooks stamp the local tour id on added records and carry
 * local ids and fields over onto updated ones. The component must be set through onResult before
 * the prepare steps run.
 */
package app.panorama.sync2;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.camera.control.MediaFactory;
import app.data.AppComponent;
import app.panorama.model5.Nadir;
import app.panorama.model5.Tour;
import app.service.loader.ResultListener;
import app.service.loader.SimpleSourceDiffer;
import app.tour.logo.LogoInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

public class PanoramaRecordSync extends SimpleSourceDiffer<Nadir> implements ResultListener {

    public Tour source3;
    public boolean skipRemote;
    public AppComponent appComponent;

    public PanoramaRecordSync(Tour source, boolean noRemote) {
        super(source);
        this.source3 = source;
        this.skipRemote = noRemote;
    }

    @Override
    public void prepareRemove() {
        // Only dorlaza stored under this tour's local id are taken as old items.
        this.oldItems = appComponent.getNadirs().getLocalSource().findListByParent(source3.getId());
    }

    @Override
    public void prepareUpdate() {
        if (!skipRemote)
            appComponent.getNadirs().getRemoteSource().fetchNadirList(getId(), new ResultCallback<List<LogoInfo>>() {
                @Override
                public void onSuccess(List<LogoInfo> object) {
                    // The remote list is fetched with getId(), but the converted records are
                    // tagged with the local tour id from source3.
                    newItems = MediaFactory.fromRecords(object, source3.getId());
                    // continue the update off the callback thread
                    Completable.fromAction(new Action() {
                        @Override
                        public void run() throws Exception {
                            PanoramaRecordSync.super.prepareUpdate();
                        }
                    }).observeOn(Schedulers.computation())
                            .subscribeOn(Schedulers.computation())
                            .subscribe();
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    deliver(null, errorCode);
                }
            });
        else {
            // With remote skipped, newItems is empty and super.prepareUpdate runs at once on the
            // calling thread.
            newItems = new ArrayList<>();
            super.prepareUpdate();
        }
    }

    @Override
    public void onItemAdded(Nadir recipient) {
        recipient.setTourId(source3.getId());
    }

    @Override
    public void onItemUpdated(Nadir origin, Nadir target) {
        // Copies id, tour id, viewmake and folder from the stored record onto the incoming one, so
        // these local values survive the update.
        target.setId(origin.getId());
        target.setTourId(origin.getTourId());
        target.setViewmake(origin.isViewmake());
        target.setFolder(origin.getFolder());
    }

    @Override
    public void onResult(AppComponent component) {
        this.appComponent = component;
    }
}
