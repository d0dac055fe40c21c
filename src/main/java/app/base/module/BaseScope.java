package app.base.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import n.b.d_2;

/**
 * Scope annotation; bindings marked with it share one instance per scoped component.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@d_2
public @interface BaseScope {
}
