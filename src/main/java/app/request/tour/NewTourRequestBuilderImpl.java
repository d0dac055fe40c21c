/*
 * Stages the logged-in flag in a scratch request and copies it into a new request with a built
 * bundle on build().
 */
package app.request.tour;

import app.api.request.action.tour.TourNewAction;

public class NewTourRequestBuilderImpl implements NewTourRequestBuilder {

    public NewTourRequest request;

    public NewTourRequestBuilderImpl() {
        request = new NewTourRequest();
    }

    @Override
    public NewTourRequestBuilder withLoggedIn(boolean loggedIn) {
        request.setLoggedIn(loggedIn);
        return this;
    }

    @Override
    public NewTourRequest build() {
        // A separate instance on each call.
        NewTourRequest request = new NewTourRequest();

        request.setLoggedIn(this.request.isLoggedIn());
        request.buildBundle();

        return request;
    }

    @Override
    public NewTourRequestBuilder create(TourNewAction action) {
        // The action's enabled state is what becomes the logged-in flag.
        withLoggedIn(action.isEnabled());
        return this;
    }

}
