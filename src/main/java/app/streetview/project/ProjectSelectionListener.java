/*
 * Receives the PlaceUpdate of a tapped list row through onProjectSelected, plus a dismiss event.
 */
package app.streetview.project;

import app.api.model.PlaceUpdate;

public interface ProjectSelectionListener {
  public void onProjectSelected(PlaceUpdate project);
  public void onDismiss();
}
