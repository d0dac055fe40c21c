package app.di.google;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the base URL string used by this package's Retrofit.
 */
@Documented
@n.b.d_2
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlQualifier {
}
