/*
 * DiffUtil callback that compares two ProjectItem lists. Rows count as the same project when their
 * PlaceUpdate ids are equal, and as unchanged when the ProjectItem objects are equal.
 */
package app.streetview.project.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ProjectDiffCallback extends DiffUtil.Callback {
  public List<ProjectItem> oldList;
  public List<ProjectItem> newList;

  public ProjectDiffCallback(List<ProjectItem> oldList, List<ProjectItem> newList) {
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
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Calls equals on the old item's id, so a null id there throws a NullPointerException.
    return oldList.get(oldItemPosition).getProject().getId().equals(newList.get(newItemPosition).getProject().getId());
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    ProjectItem oldItem = oldList.get(oldItemPosition);
    ProjectItem newItem = newList.get(newItemPosition);
    return oldItem.equals(newItem);
  }
}
