/*
 * Keeps the enabled flag in a draft action. build copies it into a new TourNewAction, so built
 * actions stay independent of later withEnabled calls.
 */
package app.api.request.action.tour;

public class TourNewBuilderImpl implements TourNewBuilder {

    public TourNewAction action = new TourNewAction();

    @Override
    public TourNewBuilder withEnabled(boolean flag) {
        action.setEnabled(flag);
        return this;
    }

    @Override
    public TourNewAction build() {

        final TourNewAction result = new TourNewAction();

        result.setEnabled(action.isEnabled());

        return result;
    }
}
