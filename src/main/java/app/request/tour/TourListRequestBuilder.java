/*
 * Builder contract for tour-list requests, adding no setters because the request has no fields.
 */
package app.request.tour;

import app.api.request.ActionFactory;
import app.api.request.action.tour.TourListAction;
import app.request.api.RequestBuilder;

public interface TourListRequestBuilder extends RequestBuilder<TourListRequest>, ActionFactory<TourListRequestBuilder, TourListAction> {
}
