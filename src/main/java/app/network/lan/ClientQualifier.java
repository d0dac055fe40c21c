package app.network.lan;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks this package's OkHttpClient, distinct from same-named qualifiers elsewhere.
 */
@Documented
@javax.inject.Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientQualifier {
}
