/*
 * Builds a new, field-less RegisterUserSpec on every call.
 */
package app.model.register;

public class RegisterUserSpecBuilderImpl implements RegisterUserSpecBuilder {

    @Override
    public RegisterUserSpec build() {
        return new RegisterUserSpec();
    }
}
