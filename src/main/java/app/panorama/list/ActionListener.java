/*
 * Callback contract through which list rows report a user action on a panorama, picked from a
 * fixed set of action kinds.
 */
package app.panorama.list;

import app.panorama.model5.Panorama;

public interface ActionListener {

    enum Action {SHOW_PANORAMA,
        ADD_ARROW,
        MODIFY_ARROW,
        REMOVE_ARROW,
        LOCK_CONNECTION,
        UNLOCK_CONNECTION,
        TOGGLE_EXPANDED_TITLE,
        TOGGLE_TOUR_STARTER}

    void onAction(Panorama panorama, Action action);

}
