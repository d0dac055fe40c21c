/*
 * Request action with no data whose type is always ActionType2.USER_REGISTER.
 */
package app.model.register;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class RegisterUserSpec implements RequestAction {

    @Override
    public ActionType2 getType() {
        return ActionType2.USER_REGISTER;
    }
}
