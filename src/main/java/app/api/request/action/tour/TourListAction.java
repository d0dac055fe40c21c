/*
 * A tour list request carries no data; its only content is getType returning TOUR_LIST.
 */
package app.api.request.action.tour;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class TourListAction implements RequestAction {

    @Override
    public ActionType2 getType() {
        return ActionType2.TOUR_LIST;
    }
}
