/*
 * Builder for new tour actions; withEnabled sets the flag and returns the builder.
 */
package app.api.request.action.tour;

import app.api.request.action.ActionBuilder;

public interface TourNewBuilder extends ActionBuilder<TourNewAction> {

    public TourNewBuilder withEnabled(boolean flag);
}
