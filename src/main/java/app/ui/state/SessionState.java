/*
 * Gathers a session's panorama list, its PanoramaArrowConnection list, a connected flag, and two
 * Panorama references named current and selected. findSelectedPanorama uses the id of selected to
 * find the matching entry in panoramas.
 */
package app.ui.state;

import app.core.AppUtils;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

public class SessionState {

    public List<PanoramaArrowConnection> tours;

    public List<Panorama> panoramas;

    public void setTours(List<PanoramaArrowConnection> tours) {
        this.tours = tours;
    }

    public void setPanoramas(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }

    public List<PanoramaArrowConnection> getTours() {
        return tours;
    }

    public List<Panorama> getPanoramas() {
        return panoramas;
    }

    public boolean connected;

    public Panorama current;

    public Panorama getCurrent() {
        return current;
    }

    public void setCurrent(Panorama mode) {
        this.current = mode;
    }

    public boolean getConnected() {
        return connected;
    }

    // the panorama in the list with the same id as the selected one, or null
    public Panorama findSelectedPanorama(){
        // Ids are compared with equals, not ==, so a distinct object with an equal id still
        // matches. Example: list ids 4, 7 and 9 with selected id 7 give index 1, and the method
        // returns the list's own element rather than selected. The predicate dereferences selected
        // and each p.getId(), so a null at either point throws.
        int idx = AppUtils.indexOfMatch(panoramas, p -> p.getId().equals(selected.getId()));
        return idx != -1 ? panoramas.get(idx) : null;
    }

    public Panorama selected;


    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setSelected(Panorama mode) {
        this.selected = mode;
    }


}
