/*
 * Builder for tour list actions that adds nothing to the plain build method.
 */
package app.api.request.action.tour;

import app.api.request.action.ActionBuilder;

public interface TourListBuilder extends ActionBuilder<TourListAction> {

}
