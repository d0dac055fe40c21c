package app.database.module;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A qualifier for Room's database name.
 */
@javax.inject.Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseName {
}
