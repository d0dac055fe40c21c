package app.di.local;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Dagger qualifier applied on the local Retrofit instance.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalRetrofitQualifier {
}
