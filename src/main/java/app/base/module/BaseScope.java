/*
 * Scope annotation: a component carrying it keeps one instance per binding scoped with it.
 */
package app.base.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface BaseScope {
}
