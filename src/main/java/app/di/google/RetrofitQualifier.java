/*
 * Marks this package's Retrofit, so injection points choose it over same-typed bindings elsewhere.
 */
package app.di.google;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitQualifier {
}
