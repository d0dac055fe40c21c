/*
 * DiffUtil callback for the thumbnail rows of PanoramaListAdapter. Rows match when the ids of
 * their modes are equal, and are unchanged when SelectionStateUtils.isSameState says so.
 */
package app.panorama.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.state.ToolbarState;
import app.camera.control.SelectionStateUtils;

import java.util.List;

public class ThumbnailDiffCallback extends DiffUtil.Callback {

    public List<ToolbarState> oldList;
    public List<ToolbarState> newList;

    public ThumbnailDiffCallback(List<ToolbarState> oldList,
                                 List<ToolbarState> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // getMode() must be set and its id non-null on old items, since equals is called on oldId.
        Long oldId = oldList.get(oldItemPosition).getMode().getId();
        Long newId = newList.get(newItemPosition).getMode().getId();
        return oldId.equals(newId);
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return SelectionStateUtils.isSameState(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
