/*
 * Declares a final class with no fields or methods.
 */
package app.module.util;

public final class UtilModule {
}
