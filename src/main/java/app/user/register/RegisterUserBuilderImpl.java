/*
 * Builds a RegisterUserData whose Bundle is new and empty; create ignores the spec and returns
 * this.
 */
package app.user.register;

import app.model.register.RegisterUserSpec;

public class RegisterUserBuilderImpl implements RegisterUserBuilder{
    @Override
    public RegisterUserData build() {
        RegisterUserData registerUser =  new RegisterUserData();
        // Without this call getBundle returns null.
        registerUser.buildBundle();

        return registerUser;
    }

    @Override
    public RegisterUserBuilder create(RegisterUserSpec requestAction) {
        return this;
    }
}
