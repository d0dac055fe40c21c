/*
 * Packs the connection arrows, panoramas, connection flag, and the selected and current panoramas
 * into a new SessionState. Each argument is set as given, without null checks.
 */
package app.camera.control;

import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.ui.state.SessionState;

import java.util.List;

public class SnapshotBuilder {

    public static SessionState buildSnapshot(List<PanoramaArrowConnection> tours, List<Panorama> panoramas, boolean isConnected, Panorama selectedItem, Panorama existingItem) {
        SessionState newSnapshot = new SessionState();

        newSnapshot.setTours(tours);
        newSnapshot.setPanoramas(panoramas);
        newSnapshot.setConnected(isConnected);
        newSnapshot.setSelected(selectedItem);
        newSnapshot.setCurrent(existingItem);

        return newSnapshot;
    }
}
