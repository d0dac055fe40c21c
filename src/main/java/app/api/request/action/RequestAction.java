/*
 * A request action reports its kind through getType as one ActionType2 constant.
 */
package app.api.request.action;

public interface RequestAction {

    public ActionType2 getType();
}
