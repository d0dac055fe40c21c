/*
 * TourExportHandler passes the assembled tour JSON to each implementing loader after the arrows
 * step.
 */
package app.tour.export.task;

import org.json.JSONObject;

public interface TourJsonReceiver {

    void acceptTourJson(JSONObject tour);
}
