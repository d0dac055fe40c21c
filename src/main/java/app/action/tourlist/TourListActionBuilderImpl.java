/*
 * Stateless: create ignores the request and returns this builder, and build returns a new
 * TourListAction with an empty bundle.
 */
package app.action.tourlist;

public class TourListActionBuilderImpl implements TourListActionBuilder {

    @Override
    public TourListAction build() {
        TourListAction t = new TourListAction();

        t.fillBundle();
        return t;
    }

    @Override
    public TourListActionBuilder create(app.api.request.action.tour.TourListAction requestAction) {
        return this;
    }
}
