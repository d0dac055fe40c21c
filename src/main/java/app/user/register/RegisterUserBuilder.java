/*
 * Builder contract for registration requests: create accepts a RegisterUserSpec, build returns
 * RegisterUserData.
 */
package app.user.register;

import app.api.request.ActionFactory;
import app.model.register.RegisterUserSpec;
import app.request.api.RequestBuilder;

public interface RegisterUserBuilder extends RequestBuilder<RegisterUserData>,
        ActionFactory<RegisterUserBuilder, RegisterUserSpec> {
}
