/*
 * Shows one toggleable filter as a chip in a list row and reports taps on it. The constructor
 * binds the chip, records its starting background and installs a click listener that hands the
 * row's current item to the callback. bind must run before a tap, or the callback receives null,
 * and it picks the background from the item's enabled flag.
 */
package com.brivolin.app.activity.edit_area.visualizer.list.filter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.robertlevonyan.views.chip.Chip;
import com.brivolin.app.R;

import app.panorama.model.filter.ToggleableFilter;
import app.ui.list.Callback2;

public class PanoramasFilterChipViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.cp_item_panoramas_tag) public Chip chipView;

  /**
   * Replaced on every bind, so a recycled row reports whichever filter it shows now.
   */
  public ToggleableFilter item;
  public int defaultBackgroundColor;

  public PanoramasFilterChipViewHolder(View itemView, Callback2<ToggleableFilter> listener) {
    super(itemView);

    ButterKnife.bind(this, itemView);

    // Read before any bind recolors the chip, so disabled filters can go back to the layout's own
    // color.
    defaultBackgroundColor = chipView.getBackgroundColor();
    chipView.setOnClickListener(v -> {
      listener.onResult(item);
    });
  }

  public void bind(ToggleableFilter value) {
    item = value;
    chipView.setChipText(value.getLabel());

    // Enabled filters get the "clicked" chip background, the others the original one.
    if (value.isEnabled()) {
      chipView.changeBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_chip_background_clicked));
    } else {
      chipView.changeBackgroundColor(defaultBackgroundColor);
    }
  }
}
