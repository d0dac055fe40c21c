package app.di.google;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks this package's OkHttpClient, apart from clients bound under same-named qualifiers
 * elsewhere.
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientQualifier {
}
