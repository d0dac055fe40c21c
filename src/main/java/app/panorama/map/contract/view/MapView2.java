/*
 * Callbacks a map view receives: record lists wrapped in a Single, loaded arrow connections, and
 * the current Tour.
 */
package app.panorama.map.contract.view;

import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.Tour;
import app.model.tour.changes.PanoramaRecord;

import java.util.List;

import io.reactivex.Single;

public interface MapView2 {
	void onDataLoaded(Single<List<PanoramaRecord>> item);
	void onItemsLoaded(List<PanoramaArrowConnection> item);
	void setState(Tour data);
}
