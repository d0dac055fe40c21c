/*
 * Compares two panorama lists for DiffUtil. Items match when their ids are equal, and each id must
 * be non-null. Contents count as the same only when both positions hold the very same object, so
 * an equal but newly built Panorama is reported as changed and rebound.
 */
package app.panorama.list2;

import androidx.recyclerview.widget.DiffUtil;

import app.panorama.model5.Panorama;

import java.util.List;

public class TourDiffCallback extends DiffUtil.Callback {

  private final List<Panorama> oldItems;
  private final List<Panorama> newItems;

  public TourDiffCallback(List<Panorama> oldItems, List<Panorama> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override public int getOldListSize() {
    return oldItems.size();
  }

  @Override public int getNewListSize() {
    return newItems.size();
  }

  @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return oldItems.get(oldItemPosition).getId().equals(newItems.get(newItemPosition).getId());
  }

  @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
  }
}
