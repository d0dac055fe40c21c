/*
 * RecyclerView adapter for the project list. Each bind attaches the recycled holder to the
 * ProjectItem at that position and sets its title and click listener, so the one listener passed
 * in receives every selection. setItems replaces the contents using a DiffUtil diff against the
 * current items.
 */
package app.streetview.project.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.PlaceUpdate;
import app.streetview.project.ProjectSelectionListener;

import com.brivolin.app.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectViewHolder> {

  public List<ProjectItem> items;
  public ProjectSelectionListener listener;

  public ProjectListAdapter(ProjectSelectionListener listener) {
    this.items = new ArrayList<>();
    this.listener = listener;
  }

  @NonNull
  @Override
  public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.street_view_project_list_item, parent, false);
    return new ProjectViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
    ProjectItem item = items.get(position);
    item.bindHolder(holder);
    item.bind();
    item.setClickListener(listener);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The diff is computed and dispatched against the old contents, and then the same backing list
   * is cleared and refilled. The list object is never replaced, so a list returned earlier by
   * getItems stays live.
   */
  public void setItems(List<ProjectItem> items) {
    DiffUtil.calculateDiff(new ProjectDiffCallback(this.items, items))
        .dispatchUpdatesTo(this);
    this.items.clear();
    this.items.addAll(items);
  }

  public List<ProjectItem> getItems() {
    return items;
  }

  /**
   * Linear search by PlaceUpdate equals that returns the first matching item, or null if none
   * matches.
   */
  public ProjectItem findItem(PlaceUpdate project) {
    int i = 0;
    for (; i < getItemCount(); i++ ) {
      ProjectItem item = items.get(i);
      if (item.getProject().equals(project)) {
        return item;
      }
    }
    return null;
  }
}
