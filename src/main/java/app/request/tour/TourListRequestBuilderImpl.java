/*
 * Keeps no state: create ignores the action, and build returns a new request with an empty bundle.
 */
package app.request.tour;

import app.api.request.action.tour.TourListAction;

public class TourListRequestBuilderImpl implements TourListRequestBuilder {


    @Override
    public TourListRequest build() {
        TourListRequest request = new TourListRequest();
        request.buildBundle();
        return request;
    }

    @Override
    public TourListRequestBuilder create(TourListAction action) {
        return this;
    }

}
