/*
 * A loader group for a pending tour download. start registers seven tasks keyed 0 to 6, passing
 * the context and download details to those that take them, and then hands over to
 * LoaderGroup.start.
 */
package app.tour.upload.tasks;

import android.content.Context;

import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.User;
import app.service.loader.LoaderGroup;

public class SyncTaskQueue extends LoaderGroup implements CompletionListener {

  public Context thisContext;
  public User thisUser;
  public PendingTourDownload thisDetails;

  public SyncTaskQueue(Context context, User user, PendingTourDownload details) {
    thisContext = context;
    thisUser = user;
    thisDetails = details;
  }

  @Override
  public void start() {
    this.loaders.append(0, new TourPageTask(thisContext, thisDetails));
    this.loaders.append(1, new TourDataLoadTask(thisDetails));
    this.loaders.append(2, new SceneListLoadTask(thisDetails));
    // Key 4 is appended ahead of key 3. PanoramaDetailLoadTask and PanoramaLoadTask receive no
    // arguments.
    this.loaders.append(4, new ResourceDownloadTask(thisContext, thisDetails));
    this.loaders.append(3, new PanoramaDetailLoadTask());
    this.loaders.append(5, new PanoramaLoadTask());
    this.loaders.append(6, new PanoramaImageDownloadTask(thisContext, thisDetails));

    super.start();
  }

}
