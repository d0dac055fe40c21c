/*
 * Builds a new, empty TourListAction on every call, with no settings to keep.
 */
package app.api.request.action.tour;

public class TourListBuilderImpl implements TourListBuilder {

    @Override
    public TourListAction build() {
        return new TourListAction();
    }
}
