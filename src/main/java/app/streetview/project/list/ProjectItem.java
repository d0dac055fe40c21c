/*
 * Wraps one PlaceUpdate for the project list. Once the adapter attaches a view holder, it writes
 * the project's name into that holder and sends taps on the row's container to the listener.
 */
package app.streetview.project.list;

import android.view.View;

import app.api.model.PlaceUpdate;
import app.streetview.project.ProjectSelectionListener;

public class ProjectItem {
  public PlaceUpdate project;
  public ProjectViewHolder holder;

  public ProjectItem(PlaceUpdate project) {
    this.project = project;
  }

  public PlaceUpdate getProject() {
    return project;
  }

  public void bindHolder(ProjectViewHolder holder) {
    this.holder = holder;
  }

  /**
   * Needs bindHolder to run first, because holder starts out null.
   */
  public void bind() {
    holder.setTitle(project.getName());
  }

  public void setClickListener(ProjectSelectionListener listener) {
    this.holder.getContainer().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onProjectSelected(project);
      }
    });
  }
}
