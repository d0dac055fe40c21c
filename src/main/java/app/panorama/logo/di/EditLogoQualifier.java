/*
 * Marks the edit step's title String so injection does not mix it with other titles.
 */
package app.panorama.logo.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EditLogoQualifier { }
