/*
 * Keeps the records in a PanoramaCollection in step with the extended content the repository
 * streams for a panorama id. Each emission is diffed against the collection's current list with
 * PanoramaDiffCallback and dispatched to a DiffUpdater, which reports changes back to onChanged;
 * inserts and removals are ignored. onChanged reads the payload keys and copies each changed field
 * from the emitted record into the stored record with the same panorama id. The listener hears
 * about location and geolocalization changes. Stored records are changed in place, not replaced.
 */
package app.panorama.sync;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import app.camera.control.PanoramaUtils;
import app.core.AppUtils;
import app.diff.DiffUpdater;
import app.diff.ItemChangeListener;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.data.RepositoryBundle;
import app.panorama.geolocalize.PanoramaCollection;
import app.ui.state.ItemHolder;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PanoramaModelUpdater implements PanoramaSubscriber, ItemChangeListener<PanoramaRecord> {

    public RepositoryBundle detailsService;
    public PanoramaCollection panoramas;
    public Disposable subscription;
    public DiffUpdater<PanoramaRecord> listUpdater;
    public PanoramaModelListener listener;
    /**
     * Last record found by findModelIndex and its position, shared by every update method, so one
     * onChanged call with several keys searches the list only once.
     */
    public ItemHolder selection;
    /**
     * Latest emission; stored every time, even while the collection has no list.
     */
    public List<PanoramaRecord> models;

    public PanoramaModelUpdater(RepositoryBundle detailsService, PanoramaCollection panoramas, PanoramaModelListener listener) {
        this.detailsService = detailsService;
        this.panoramas = panoramas;
        this.listener = listener;
        selection = new ItemHolder();

        // Matches records by panorama id, so a record is found by id wherever it sits in the list,
        // not by reference.
        listUpdater = new DiffUpdater<PanoramaRecord>((list, panoramaRecord) -> {
            return AppUtils.indexOfMatch(list, item -> item.getPanorama().getId().equals(panoramaRecord.getPanorama().getId()));
        }, this);
    }

    @Override
    public void subscribeToPanorama(long id) {
        subscription = detailsService.getRepository().loadExtendedContent(id).subscribe((Consumer<List<PanoramaRecord>>) out -> {
            applyModels(out);
        }, Throwable::printStackTrace);
    }

    private void applyModels(List<PanoramaRecord> models) {
        this.models = models;
        // No diff runs while the collection has no list; the emission is then only kept in models.
        if (panoramas.getPanoramas() != null) {
            // Both lists are set before dispatchUpdatesTo starts calling back into this object.
            listUpdater.setNewList(models);
            listUpdater.setOldList(panoramas.getPanoramas());
            // The old list is the collection's and the new list is the emission, so each payload
            // key describes how an emitted record differs from its stored one.
            DiffUtil.calculateDiff(new PanoramaDiffCallback(panoramas.getPanoramas(), models)).dispatchUpdatesTo(listUpdater);
        }
    }

    @Override
    public void onInserted(PanoramaRecord item) {
    }

    @Override
    public void onRemoved(PanoramaRecord object) {
    }

    @Override
    public void onChanged(PanoramaRecord object, Object payload) {
        if (payload != null) {
            Bundle bundle = (Bundle) payload;
            if (bundle.getBoolean("KEY_PANORAMA_POSITION_CHANGED")) {
                updateCoordinates(object);
            }
            if (bundle.getBoolean("KEY_PANORAMA_HEADING_CHANED")) {
                updateHeading(object);
            }
            // Added and removed are exclusive here, and added is checked first.
            if (bundle.getBoolean("KEY_PANORAMA_GEOLOZALIZATION_ADDED")) {
                updateGeolocalization(object, true);
            } else if (bundle.getBoolean("KEY_PANORAMA_GEOLOCALIZATION_REMOVED")) {
                updateGeolocalization(object, false);
            }
            if (bundle.getBoolean("KEY_PANORAMA_CAROUSEL_VISIBILITY")) {
                updateCarouselVisibility(object);
            }
            if (bundle.getBoolean("KEY_PANORAMA_CAROUSEL_TITLE")) {
                updateCarouselTitle(object);
            }
            if (bundle.getBoolean("KEY_PANORAMA_STARTING_ORIENTATION")) {
                updateStartingYaw(object);
            }
        }

    }

    @Override
    public void clear() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Sets the stored record's flag and passes the stored record, not the emitted one, to the
     * listener.
     */
    private void updateGeolocalization(PanoramaRecord object, boolean state) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            model.getPanorama().getInfo().setGeolocalized(state);
            listener.onGeolocalizationChanged(model, state);
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR GEOLOZALIZATION STATE UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCoordinates(PanoramaRecord object) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            // Location is copied into the stored panorama, but the listener receives the emitted
            // record.
            PanoramaUtils.copyLocation(object.getPanorama(), model.getPanorama());
            listener.onModelUpdated(object);
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR COORDINATES UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateHeading(PanoramaRecord object) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            // Heading, carousel visibility, carousel title and starting yaw are copied without
            // notifying the listener.
            model.getPanorama().setHeading(object.getPanorama().getHeading());
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR HEADING STATE UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCarouselVisibility(PanoramaRecord object) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            model.getPanorama().setVisibleInCarousel(object.getPanorama().isVisibleInCarousel());
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR CAROUSEL VISIBILITY STATE UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateCarouselTitle(PanoramaRecord object) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            model.getPanorama().setCarouselTitle(object.getPanorama().getCarouselTitle());
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR CAROUSEL TITLE STATE UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateStartingYaw(PanoramaRecord object) {
        List<PanoramaRecord> records = panoramas.getPanoramas();
        int pos = findModelIndex(object);
        if (pos != -1) {
            PanoramaRecord model = records.get(pos);
            model.getPanorama().setStartingYaw(object.getPanorama().getStartingYaw());
        } else {
            try {
                throw new Exception("PANORAMA MODEL NOT FOUND FOR PANORAMA STARTING YAW STATE UPDATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // Looks up the model index, reusing the last match when it is the same panorama
    private int findModelIndex(PanoramaRecord object) {
        PanoramaRecord item = selection.getItem();
        int pos = selection.getPosition();
        // A cache hit returns the stored position as it is. A miss searches the records by id and
        // caches the result: -1 and a null item when nothing matches. Example: a payload with
        // position and heading keys for one panorama searches once, and the second update reuses
        // that position.
        if (item == null || !item.getPanorama().getId().equals(object.getPanorama().getId())) {
            List<PanoramaRecord> records = panoramas.getPanoramas();
            pos = AppUtils.indexOfMatch(records, item1 -> item1.getPanorama().getId().equals(object.getPanorama().getId()));
            selection.setPosition(pos);
            if (pos != -1) {
                selection.setItem(records.get(pos));
            } else {
                selection.setItem(null);
            }
        }
        return pos;
    }

}
