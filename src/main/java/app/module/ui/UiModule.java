/*
 * Declares a final class with no fields or methods.
 */
package app.module.ui;

public final class UiModule {
}
