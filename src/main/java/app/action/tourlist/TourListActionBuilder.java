/*
 * Builder for TourListAction that can be created from a request-side TourListAction but takes no
 * settings.
 */
package app.action.tourlist;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;

public interface TourListActionBuilder extends
        ActionBuilder<TourListAction>,
        ActionFactory<TourListActionBuilder, app.api.request.action.tour.TourListAction>
{
}
