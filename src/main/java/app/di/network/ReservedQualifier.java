package app.di.network;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ReservedQualifier {
}
