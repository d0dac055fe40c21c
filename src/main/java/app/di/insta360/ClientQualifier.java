package app.di.insta360;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Separate from the identically named qualifier in other packages; imports decide which one
 * applies.
 */
@Documented
@n.b.d_2
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientQualifier {
}
