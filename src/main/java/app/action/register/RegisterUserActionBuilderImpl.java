/*
 * Stateless builder: create ignores the spec and returns this builder, and build yields a new
 * RegisterUserAction with an empty bundle.
 */
package app.action.register;

import app.model.register.RegisterUserSpec;

public class RegisterUserActionBuilderImpl implements RegisterUserActionBuilder{

    @Override
    public RegisterUserAction build() {
        RegisterUserAction t = new RegisterUserAction();

        t.fillBundle();
        return t;
    }

    @Override
    public RegisterUserActionBuilder create(RegisterUserSpec requestAction) {
        return this;
    }
}
