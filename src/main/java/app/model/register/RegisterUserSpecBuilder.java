/*
 * Builder contract, from the request-side ActionBuilder, that yields RegisterUserSpec instances.
 */
package app.model.register;

import app.api.request.action.ActionBuilder;

public interface RegisterUserSpecBuilder extends ActionBuilder<RegisterUserSpec> { }
