/*
 * Builds the six loaders of one tour export and starts the group.
 */
package app.tour.export.task;

import app.service.loader.LoaderGroup;

public class ExportTaskList extends LoaderGroup {

  public long tourId;

  public ExportTaskList(long tourId) {
      this.tourId = tourId;
  }

  @Override
  public void start() {
    // indices match the step codes used by TourExportHandler
    this.loaders.append(0, new TourTask(tourId));
    // The keys are explicit, so each loader stays at the index TourExportHandler uses as its step
    // code.
    this.loaders.append(1, new GroupsTask(tourId));
    this.loaders.append(2, new LayersTask(tourId));
    this.loaders.append(3, new PanoramasTask(tourId));
    this.loaders.append(4, new ArrowConnectionsTask(tourId));
    this.loaders.append(5, new ZipTask(tourId));
    // All loaders are appended before the base start runs.
    super.start();
  }
}
