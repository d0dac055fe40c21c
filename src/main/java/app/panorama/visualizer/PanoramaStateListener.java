/*
 * Receives changes in a panorama view's state, such as the view having loaded.
 */
package app.panorama.visualizer;

public interface PanoramaStateListener {

    void onStateChanged(PanoramaViewState viewState);
}
