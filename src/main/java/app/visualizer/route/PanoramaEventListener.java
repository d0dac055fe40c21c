/*
 * Callbacks for an edit session: it starts with an EditState, then receives added panoramas,
 * footer sinks, clears and touch queries.
 */
package app.visualizer.route;

import app.panorama.model5.Panorama;
import app.panorama.viewmodel.MapItemViewModel;
import app.render.event.TimedTouch;
import app.ui.state.EditState;

public interface PanoramaEventListener {
    void clear();

    void addFooter(MapItemViewModel sink);

    void addItem(Panorama p);

    void onStarted(EditState item);

    boolean isVisibleFor(TimedTouch touch);

}
