/*
 * Builder for RegisterUserAction whose create takes a RegisterUserSpec, with no setters of its
 * own.
 */
package app.action.register;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;
import app.model.register.RegisterUserSpec;

public interface RegisterUserActionBuilder extends
        ActionBuilder<RegisterUserAction>,
        ActionFactory<RegisterUserActionBuilder, RegisterUserSpec>
{
}
