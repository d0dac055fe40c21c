package app.di.network;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier for the interceptor added to the API HTTP client.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpClientQualifier {
}
