package app.network.lan;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the Retrofit built by this package's module.
 */
@Documented
@n.b.d_2
@Retention(RetentionPolicy.RUNTIME)
public @interface RetrofitQualifier {
}
