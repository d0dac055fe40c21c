/*
 * View holder for one project row. It looks up the container layout and the title TextView once in
 * the constructor, and the getters and setters later read or write them.
 */
package app.streetview.project.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

public class ProjectViewHolder extends RecyclerView.ViewHolder {
  public TextView titleView;
  public ConstraintLayout container;

  public ProjectViewHolder(View itemView) {
    super(itemView);
    this.container = itemView.findViewById(R.id.cl_street_view_project_item);
    this.titleView = itemView.findViewById(R.id.tv_street_view_project_title);
  }

  public ConstraintLayout getContainer() {
    return container;
  }

  /**
   * Only swaps the stored reference and does not change the view hierarchy.
   */
  public void setContainer(ConstraintLayout container) {
    this.container = container;
  }

  public String getTitle() {
    return titleView.getText().toString();
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
