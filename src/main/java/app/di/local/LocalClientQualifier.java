package app.di.local;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier applied on the local http client.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalClientQualifier {
}
