package app.panorama.presenter;

import app.ui.state.ToolbarState;
import app.core.AppUtils;
import app.camera.control.SelectionStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one reusable state per panorama id, looked up by a linear search.
 */
public class ItemCache {

    public List<ToolbarState> items;

    public ItemCache() {
        this.items = new ArrayList<>();
    }

    private ToolbarState findItem(long panoramaId) {

        // The long id is boxed before the comparison, so it matches only an id that is a Long of
        // the same value. A state whose mode the caller has not set yet (new or reset) has no id
        // and is skipped.
        int match = AppUtils.indexOfMatch(this.items, item -> item.getMode() != null && item.getMode().getId().equals(panoramaId));

        if (match != -1)
            return this.items.get(match);
        else
            return null;
    }

    // A found item is reset; a missing one is only created when asked for
    public ToolbarState getOrCreateItem(long panoramaId, boolean buildIfNeeded) {
        ToolbarState toolbarState = findItem(panoramaId);
        if (toolbarState == null && buildIfNeeded) {
            toolbarState = new ToolbarState();
            items.add(toolbarState);
        } else if (toolbarState != null) {
            SelectionStateUtils.resetState(toolbarState);
        }
        return toolbarState;
    }

    public ToolbarState getItem(long id) {
        // Always builds a missing item, so it never returns null.
        return getOrCreateItem(id, true);
    }

}
