package app.di.google;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier that tells this package's HTTP client apart from other unqualified ones.
 */
@Documented
@n.b.d_2
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientQualifier {
}
