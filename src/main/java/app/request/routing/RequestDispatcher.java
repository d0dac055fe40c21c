/*
 * Routes a RequestAction to an event object, then logs that object's name and bundle through the
 * sender.
 */
package app.request.routing;

import app.action.Action2;
import app.analytics.AnalyticsSender;
import app.api.request.action.RequestAction;

public class RequestDispatcher {

    public RequestRouter router;
    public AnalyticsSender sender;

    public RequestDispatcher(RequestRouter router, AnalyticsSender sender) {
        this.router = router;
        this.sender = sender;
    }

    public void dispatch(RequestAction action) {
        Action2 request = router.createRequest(action);
        // Name and bundle are read from the router's result, so that result must not be null.
        sender.send(request.getName(), request.getBundle());
    }

}
