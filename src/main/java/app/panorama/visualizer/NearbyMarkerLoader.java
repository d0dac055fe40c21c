/*
 * Fetches the panoramas linked to the current one and turns each into a direction marker for the
 * marker manager. setRepository must be called before fetchNearby. A successful, non-null result
 * replaces the markers added earlier. An error or a null result leaves them as they are.
 */
package app.panorama.visualizer;

import app.panorama.AngleCalculator;
import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.orientation.gesture.PanoramaGestureController;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import scene.animation.AnimatedTransform;

import java.util.ArrayList;
import java.util.List;

public class NearbyMarkerLoader {

	public RepositoryBundle repository;
	public List<AnimatedTransform> markers;
	public PanoramaMarkerManager markerManager;

	public NearbyMarkerLoader(PanoramaMarkerManager markerManager) {
		this.markerManager = markerManager;
		this.markers = new ArrayList<>();
	}
	public void fetchNearby(final Panorama panorama) {
		repository.getRepository()
		  .fetchPanoramas(panorama.getId(), new ResultCallback<List<Panorama>>() {
			  @Override
			  public void onSuccess(List<Panorama> result) {
				  if (result != null) {
					  if (markers.size() > 0) {
						  clearMarkers();
					  }
					  addMarkers(panorama, result);
				  }
			  }

			  @Override
			  public void onError(ErrorCode errorCode) {
			  }
		  });
	}

	private void clearMarkers() {
		markerManager.removeMarkers(markers);
		markers.clear();
	}
	/**
	 * Each marker stores the target's id through setTimestamp, which gaze events later report
	 * back. It stores its angle through setSpeed: the bearing from the current panorama to the
	 * target, passed through addHalfTurn and negated. The whole batch goes to the manager in one
	 * call.
	 */
	private void addMarkers(Panorama panorama, List<Panorama> result) {
		int length = result.size();
		for (int i=0;i<length;i++) {
			Panorama target = result.get(i);
			float speed = -PanoramaGestureController.addHalfTurn(AngleCalculator.getInstance().getBearing(panorama, target));
			AnimatedTransform point = new AnimatedTransform();
			point.setTimestamp(target.getId());
			point.setSpeed(speed);
			markers.add(point);
		}
		markerManager.addMarkers(markers);
	}

	public void setRepository(RepositoryBundle repository) {
		this.repository = repository;
	}
}
