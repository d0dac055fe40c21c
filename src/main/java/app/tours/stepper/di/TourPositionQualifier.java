/*
 * Qualifier that separates the position-step title String from other String bindings.
 */
package app.tours.stepper.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TourPositionQualifier {

}
