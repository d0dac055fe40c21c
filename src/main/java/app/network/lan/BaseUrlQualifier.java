package app.network.lan;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks this package's base URL string.
 */
@Documented
@n.b.d_2
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlQualifier {
}
