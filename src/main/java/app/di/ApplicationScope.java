/*
 * Defines a runtime-retained scope annotation for marking bindings that share one instance within
 * a scope.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
@Documented
public @interface ApplicationScope {
}
