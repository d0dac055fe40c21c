package app.base.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Scope annotation; bindings marked with it share one instance per scoped component.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface BaseScope {
}
