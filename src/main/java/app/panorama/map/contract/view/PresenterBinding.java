/*
 * Pairs a MapView2 with a RepositoryBundle; MapPresenter creates one, passing itself as the view
 * along with its own bundle.
 */
package app.panorama.map.contract.view;

import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Tour;

public class PresenterBinding {

	public MapView2 view;
	public RepositoryBundle model;

	public PresenterBinding(MapView2 view, RepositoryBundle model) {
		this.view = view;
		this.model = model;
	}

	public void bindState(Tour state) {

	}
}
