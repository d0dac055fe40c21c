/*
 * TourExportHandler reports the STARTED, FINISH and CRASH events through this interface.
 */
package app.tour.export.state;

public interface StateListener {
  void onEvent(ExportEvent event);
}
