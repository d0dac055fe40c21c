/*
 * Map-screen implementation of MapView2 that keeps the repository bundle, the latest Tour passed
 * to setState, and a GoogleMap handed in through setCallback. Its constructor builds a
 * PresenterBinding that points back at this object and shares the same bundle.
 */
package app.panorama.map;

import app.panorama.data.RepositoryBundle;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.Tour;
import app.model.tour.changes.PanoramaRecord;
import app.panorama.map.contract.view.MapView2;
import app.panorama.map.contract.view.PresenterBinding;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import io.reactivex.Single;

public class MapPresenter implements MapView2 {
	public PresenterBinding helper;
	public RepositoryBundle model;
	public Tour state;
	public GoogleMap callback;

	public MapPresenter(RepositoryBundle model) {
		this.model = model;
		// Passing this object in lets the binding reach the presenter through the MapView2
		// callbacks.
		helper = new PresenterBinding(this, model);
	}

	@Override
	public void setState(Tour state) {
		this.state = state;
	}

	@Override
	public void onItemsLoaded(List<PanoramaArrowConnection> panoramas) {
	}

	@Override
	public void onDataLoaded(Single<List<PanoramaRecord>> items) {
	}

	public void setCallback(GoogleMap callback) {
		this.callback = callback;
	}
}
