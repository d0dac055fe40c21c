/*
 * Runs a RequestAction through two collaborators in a fixed order: StepRunner first, then the
 * RequestDispatcher held in loader.
 */
package app.api2;

import app.api.request.action.RequestAction;
import app.request.routing.RequestDispatcher;
import app.step.dispatch.StepRunner;

public class FlowRunner {
    public StepRunner stepRunner;
    public RequestDispatcher loader;

    public FlowRunner(StepRunner stepRunner, RequestDispatcher loader) {
        this.stepRunner = stepRunner;
        this.loader = loader;
    }

    public void run(RequestAction action) {
        // If this step throws, the dispatch below is never reached.
        stepRunner.run(action);
        loader.dispatch(action);
    }
}
