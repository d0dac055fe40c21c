/*
 * Declares a final class with no fields or methods.
 */
package app.module.net;

public final class NetModule {
}
