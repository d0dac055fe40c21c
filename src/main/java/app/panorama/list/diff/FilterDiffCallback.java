/*
 * DiffUtil callback for the filter chips. Two chips are the same row when their kinds are equal,
 * and unchanged when TagLabelUtils.isSameTag says so. PanoramasFilterAdapter uses it when it moves
 * the enabled flag.
 */
package app.panorama.list.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.panorama.model.filter.ToggleableFilter;
import app.camera.control.TagLabelUtils;

import java.util.List;

public class FilterDiffCallback extends DiffUtil.Callback {

    public List<ToggleableFilter> oldChips;
    public List<ToggleableFilter> newChips;

    public FilterDiffCallback(List<ToggleableFilter> oldChips, List<ToggleableFilter> newChips) {
        this.oldChips = oldChips;
        this.newChips = newChips;
    }

    @Override
    public int getOldListSize() {
        return this.oldChips.size();
    }

    @Override
    public int getNewListSize() {
        return this.newChips.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Kind identifies a chip, so each of the fixed chips keeps its row across updates and only
        // its content is rebound.
        return this.oldChips.get(oldItemPosition).getKind().equals(this.newChips.get(newItemPosition).getKind());
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return TagLabelUtils.isSameTag(oldChips.get(oldItemPosition), newChips.get(newItemPosition));
    }
}
