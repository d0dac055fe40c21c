/*
 * The logged flag is held on a staging NewTourAction and copied into a new action on each build
 * before that action's bundle is filled.
 */
package app.action.tourlist;

public class NewTourActionBuilderImpl implements NewTourActionBuilder {

    public NewTourAction action;

    public NewTourActionBuilderImpl() {
        action = new NewTourAction();
    }

    @Override
    public NewTourActionBuilder withLogged(boolean b) {
        action.setLogged(b);
        return this;
    }

    @Override
    public NewTourAction build() {
        NewTourAction t = new NewTourAction();
        t.setLogged(action.isLogged());

        t.fillBundle();
        return t;
    }

    @Override
    public NewTourActionBuilder create(app.api.request.action.tour.TourNewAction requestAction) {
        // The request's enabled state is what becomes the logged flag, and through it is_logged.
        this.withLogged(requestAction.isEnabled());

        return this;
    }
}
