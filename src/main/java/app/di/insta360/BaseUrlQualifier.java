package app.di.insta360;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks this package's base URL String, distinct from same-named qualifiers in other packages.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlQualifier {
}
