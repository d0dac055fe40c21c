/*
 * Receives a user action on a panorama; PanoramaCarouselAdapter forwards these action kinds from
 * item positions unchanged.
 */
package f.w.a.d.c.e.carousel;

import app.panorama.model5.Panorama;

public interface PanoramaActionListener {

    void onPanoramaAction(Panorama panorama, ActionType actionType);

    enum ActionType {
        CHANGE_TITLE,
        CHANGE_STARTING_PANO_ORIENTATION,
        TOGGLE_VISIBILITY,
        MOVE_BACK,
        MOVE_FORWARD,
        PANORAMA_CLICKED,
        ADD_PANORAMA_TO_CAROUSEL
    }
}
