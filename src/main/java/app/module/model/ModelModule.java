/*
 * Declares a final class with no fields or methods.
 */
package app.module.model;

public final class ModelModule {
}
