/*
 * Carries one enabled flag for a new tour request, false until it is set; getType always returns
 * TOUR_NEW.
 */
package app.api.request.action.tour;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class TourNewAction implements RequestAction {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public ActionType2 getType() {
        return ActionType2.TOUR_NEW;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
