/*
 * Tells DiffUtil how carousel gallery states relate: two entries are the same item when their
 * panoramas share an id, and unchanged only when key, carousel position, visibility, selection,
 * view index and expansion all match.
 */
package f.w.a.d.c.e.carousel;

import androidx.recyclerview.widget.DiffUtil;

import app.camera.control.PanoramaUtils;
import app.panorama.model5.Panorama;
import app.ui.state.GalleryState;

import java.util.List;

public class PanoramaDiffCallback extends DiffUtil.Callback {


    public List<GalleryState> oldItems;
    public List<GalleryState> newItems;

    public PanoramaDiffCallback(List<GalleryState> oldData, List<GalleryState> newData) {

        oldItems = oldData;
        newItems = newData;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // An add item and a regular item for the same panorama count as one item, so switching
        // between them shows as a content change.
        return oldItems.get(oldPosition).getMode().getId()
                .equals(newItems.get(newPosition).getMode().getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {

        GalleryState oldState =
                oldItems.get(oldPosition);
        GalleryState newState =
                newItems.get(newPosition);

        Panorama pOld = oldItems.get(oldPosition).getMode();
        Panorama pNew = newItems.get(newPosition).getMode();

        // Any mismatch here makes DiffUtil report a change for that position, so the holder is
        // rebound.
        return PanoramaUtils.sameKey(pOld, pNew) &&
                pOld.getPositionInCarousel() == pNew.getPositionInCarousel() &&
                pOld.isVisibleInCarousel() == pNew.isVisibleInCarousel() &&
                oldState.getSelected() == newState.getSelected() &&
                oldState.getIndex() == newState.getIndex() &&
                oldState.getExpanded() == newState.getExpanded();
    }
}
