/*
 * Fluent builder for NewTourAction with a logged-in setter, seeded from a TourNewAction request
 * through create.
 */
package app.action.tourlist;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;

public interface NewTourActionBuilder extends
        ActionBuilder<NewTourAction>,
        ActionFactory<NewTourActionBuilder, app.api.request.action.tour.TourNewAction>
{
    NewTourActionBuilder withLogged(boolean b);
}
