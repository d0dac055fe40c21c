/*
 * Gets one loader from forEachLoaderOfType in the upload handler.
 */
package app.tour.upload.tasks;

import app.service.loader.AbstractLoader;

public interface AttachCallback {
  void onAttach(AbstractLoader abstractLoader);
}
