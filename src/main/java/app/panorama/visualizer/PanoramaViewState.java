/*
 * Immutable pairing of a panorama view state, of which LOADED is the only value, with the GvrView
 * it concerns.
 */
package app.panorama.visualizer;

import com.google.vr.sdk.base.GvrView;

public class PanoramaViewState {

	public enum ViewState {
		LOADED
	}

	public final ViewState state;
	public final GvrView gvrView;

	public PanoramaViewState(ViewState state, GvrView gvrView) {
		this.state = state;
		this.gvrView = gvrView;
	}

	public GvrView getGvrView() {
		return gvrView;
	}

	public ViewState getState() {
		return state;
	}
}
