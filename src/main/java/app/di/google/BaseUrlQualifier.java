package app.di.google;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks this package's base URL String, apart from other String bindings and same-named
 * qualifiers.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlQualifier {
}
