/*
 * Adapter for a row of filter chips, one per PanoramaFilter value built in the constructor. Chip
 * clicks come back through onResult and go to the optional listener. selectFilter moves the
 * enabled flag onto the chosen kind. It builds a new list of copies instead of editing chips in
 * place, so FilterDiffCallback can compare old and new objects and rebind only the changed rows.
 */
package app.panorama.list.diff;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.edit_area.visualizer.list.filter.PanoramasFilterChipViewHolder;

import app.panorama.model.filter.PanoramaFilter;
import app.panorama.model.filter.ToggleableFilter;
import app.core.AppUtils;
import app.ui.list.Callback2;
import app.camera.control.TagLabelUtils;

import java.util.ArrayList;
import java.util.List;

public class PanoramasFilterAdapter extends RecyclerView.Adapter<PanoramasFilterChipViewHolder> implements Callback2<ToggleableFilter> {

    public List<ToggleableFilter> chips;
    public Callback2<ToggleableFilter> listener;

    public PanoramasFilterAdapter(Resources resources) {
        // The anonymous ArrayList subclass fills itself in its initializer block; the order of the
        // add calls is the display order.
        this.chips = new ArrayList<ToggleableFilter>() {{
            add(TagLabelUtils.createTag(PanoramaFilter.ALL, resources, new ToggleableFilter()));
            add(TagLabelUtils.createTag(PanoramaFilter.CONNECTED, resources, new ToggleableFilter()));
            add(TagLabelUtils.createTag(PanoramaFilter.NON_CONNECTED, resources, new ToggleableFilter()));
            add(TagLabelUtils.createTag(PanoramaFilter.GEOLOCALIZED, resources, new ToggleableFilter()));
            add(TagLabelUtils.createTag(PanoramaFilter.NON_GEOLOCALIZED, resources, new ToggleableFilter()));
        }};
    }

    @NonNull
    @Override
    public PanoramasFilterChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View filterChipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_panoramas_tag, parent, false);
        return new PanoramasFilterChipViewHolder(filterChipView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull PanoramasFilterChipViewHolder holder, int position) {
        holder.bind(this.chips.get(position));
    }

    @Override
    public int getItemCount() {
        return this.chips.size();
    }

    @Override
    public void onResult(ToggleableFilter result) {
        // Without a listener, chip clicks are ignored.
        if (this.listener != null)
            this.listener.onResult(result);
    }

    // Replaces the enabled chip by a disabled copy and the chip of the given kind by an enabled copy
    public void selectFilter(PanoramaFilter kind) {

        // Shallow copy, so this.chips keeps the old state for the diff below.
        List<ToggleableFilter> newChips = new ArrayList<>(this.chips);

        // indexOfMatch gives -1 when no chip is enabled, for example on the first selection, and
        // then nothing is disabled.
        int selectedPosition = AppUtils.indexOfMatch(this.chips, chip -> chip.isEnabled());
        if (selectedPosition != -1) {
            ToggleableFilter selectedChip = newChips.remove(selectedPosition);
            // A disabled copy replaces the chip, so the old list still holds the enabled original
            // and the diff can see the change.
            selectedChip = TagLabelUtils.copyTag(selectedChip, new ToggleableFilter());
            selectedChip.setEnabled(false);
            newChips.add(selectedPosition, selectedChip);
        }

        // Searches newChips, so choosing the kind that was just disabled re-enables its copy and
        // the flags end as before. A kind missing from the list gives -1, and remove(-1) throws.
        int filterIndex = AppUtils.indexOfMatch(newChips, item -> item.getKind() == kind);
        ToggleableFilter toSelect = newChips.remove(filterIndex);
        toSelect = TagLabelUtils.copyTag(toSelect, new ToggleableFilter());
        toSelect.setEnabled(true);
        newChips.add(filterIndex, toSelect);

        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new FilterDiffCallback(this.chips, newChips));

        // The diff was taken against the old list; chips is swapped only after the notifications
        // are sent.
        diffResult.dispatchUpdatesTo(this);
        this.chips = newChips;
    }

    public void setListener(Callback2<ToggleableFilter> listener) {
        this.listener = listener;
    }
}
