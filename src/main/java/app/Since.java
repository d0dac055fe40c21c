/*
 * An annotation with one required version string, and no default; because it is @Documented, it
 * appears in the generated Javadoc.
 */
package app;

import java.lang.annotation.Documented;

/**
 * Marks the version a member first appeared in.
 */
@Documented
public @interface Since {
    String version();
}
