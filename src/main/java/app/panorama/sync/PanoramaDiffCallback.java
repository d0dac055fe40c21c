/*
 * DiffUtil callback that compares the records stored in the panorama collection with a freshly
 * loaded list for PanoramaModelUpdater. Besides the match tests, getChangePayload builds a Bundle
 * of boolean keys, one per changed aspect: location, heading, geolocalization added or removed,
 * carousel visibility, carousel title and starting yaw. PanoramaModelUpdater reads these exact key
 * strings, so the spellings in both files must stay identical.
 */
package app.panorama.sync;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.camera.control.PanoramaUtils;
import app.model.tour.changes.PanoramaRecord;

import java.util.List;

/**
 * Diff over panorama records: identity uses the ids of panorama, group and layer; contents use
 * equals on each.
 */
public class  PanoramaDiffCallback extends DiffUtil.Callback {

    public List<PanoramaRecord> oldModels;
    public List<PanoramaRecord> newModels;

    public PanoramaDiffCallback(List<PanoramaRecord> oldModels, List<PanoramaRecord> newModels) {
        this.oldModels = oldModels;
        this.newModels = newModels;
    }

    @Override
    public int getOldListSize() {
        return oldModels.size();
    }

    @Override
    public int getNewListSize() {
        return newModels.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PanoramaRecord oldModel = oldModels.get(oldItemPosition);
        PanoramaRecord newModel = newModels.get(newItemPosition);
        boolean isSameLayer;
        // Two null layers count as the same, and one null layer counts as different.
        if (oldModel.getLayer() == null && newModel.getLayer() == null) {
            isSameLayer = true;
        } else {
            if (oldModel.getLayer() != null &&  newModel.getLayer() != null) {
                isSameLayer = oldModel.getLayer().equals(newModel.getLayer());
            } else {
                isSameLayer = false;
            }
        }
         // A false result here makes DiffUtil ask getChangePayload for the pair.
         return     (oldModel.getPanorama().equals(newModel.getPanorama())) &&
                    (oldModel.getGroup().equals(newModel.getGroup())) && isSameLayer;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PanoramaRecord oldModel = oldModels.get(oldItemPosition);
        PanoramaRecord newModel = newModels.get(newItemPosition);
        boolean isSameLayer;
        // Nulls are handled as in areContentsTheSame, but two non-null layers match by id instead
        // of equals.
        if (oldModel.getLayer() == null && newModel.getLayer() == null) {
            isSameLayer = true;
        } else {
            if (oldModel.getLayer() != null &&  newModel.getLayer() != null) {
                isSameLayer = oldModel.getLayer().getId().equals(newModel.getLayer().getId());
            } else {
                isSameLayer = false;
            }
        }
        // Assumes panorama, group and their ids are not null.
        return     (oldModel.getPanorama().getId().equals(newModel.getPanorama().getId())) &&
                (oldModel.getGroup().getId().equals(newModel.getGroup().getId())) && isSameLayer;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil only calls this for pairs that areItemsTheSame accepted and areContentsTheSame
        // rejected, so both records share panorama, group and layer ids.
        PanoramaRecord oldModel = oldModels.get(oldItemPosition);
        PanoramaRecord newModel = newModels.get(newItemPosition);
        Bundle diffField = new Bundle();

        // Each check below adds its own key, so one payload can carry several changes at once,
        // e.g. both position and heading.
        if (!PanoramaUtils.sameLocation(oldModel.getPanorama(), newModel.getPanorama())) {
            diffField.putBoolean("KEY_PANORAMA_POSITION_CHANGED", true);
        }
        if (oldModel.getPanorama().getHeading() != newModel.getPanorama().getHeading()) {
            diffField.putBoolean("KEY_PANORAMA_HEADING_CHANED", true);
        }
        // -1 sets the removed key and 1 sets the added key; any other result adds nothing.
        int pos = PanoramaUtils.compareByLocated(oldModel.getPanorama(), newModel.getPanorama());
        switch (pos) {
            case -1:
                diffField.putBoolean("KEY_PANORAMA_GEOLOCALIZATION_REMOVED", true);
                // a removed geolocalization makes the position change irrelevant
                if (diffField.getBoolean("KEY_PANORAMA_POSITION_CHANGED")) {
                    diffField.remove("KEY_PANORAMA_POSITION_CHANGED");
                }
              break;
            case 1:
                diffField.putBoolean("KEY_PANORAMA_GEOLOZALIZATION_ADDED", true);
                break;
        }
        if (oldModel.getPanorama().isVisibleInCarousel() != newModel.getPanorama().isVisibleInCarousel()) {
            diffField.putBoolean("KEY_PANORAMA_CAROUSEL_VISIBILITY", true);
        }

        // A title counts as changed from null to text, from text to null, or between two unequal
        // texts; two nulls or equal texts add no key.
        if (oldModel.getPanorama().getCarouselTitle() == null && newModel.getPanorama().getCarouselTitle() != null) {
            diffField.putBoolean("KEY_PANORAMA_CAROUSEL_TITLE", true);
        } else if (oldModel.getPanorama().getCarouselTitle() != null && newModel.getPanorama().getCarouselTitle() == null) {
            diffField.putBoolean("KEY_PANORAMA_CAROUSEL_TITLE", true);
        } else if (oldModel.getPanorama().getCarouselTitle() != null && newModel.getPanorama().getCarouselTitle() != null) {
            if (!oldModel.getPanorama().getCarouselTitle().equals(newModel.getPanorama().getCarouselTitle())) {
                diffField.putBoolean("KEY_PANORAMA_CAROUSEL_TITLE", true);
            }
        }

        if (oldModel.getPanorama().getStartingYaw() != newModel.getPanorama().getStartingYaw()) {
            diffField.putBoolean("KEY_PANORAMA_STARTING_ORIENTATION", true);
        }

        // An empty Bundle becomes null, and PanoramaModelUpdater ignores null payloads.
        return diffField.isEmpty() ? null : diffField;
    }
}
