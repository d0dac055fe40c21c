/*
 * Lets a caller hand an ImportEventListener to the implementing object.
 */
package app.tour.upload.tasks;

import app.tour.upload.state.ImportEventListener;

public interface ItemCallback {
  void setListener(ImportEventListener listener);
}
