package app.network.lan;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks this package's base URL String, distinct from same-named qualifiers elsewhere.
 */
@Documented
@javax.inject.Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseUrlQualifier {
}
