/*
 * Builder contract for new-tour requests, set with withLoggedIn or from a TourNewAction through
 * create.
 */
package app.request.tour;

import app.api.request.ActionFactory;
import app.api.request.action.tour.TourNewAction;
import app.request.api.RequestBuilder;

public interface NewTourRequestBuilder extends RequestBuilder<NewTourRequest>, ActionFactory<NewTourRequestBuilder, TourNewAction> {

    NewTourRequestBuilder withLoggedIn(boolean loggedIn);

}
