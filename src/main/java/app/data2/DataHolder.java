/*
 * Declares a final subclass of DataHolderSuper that adds no members of its own.
 */
package app.data2;

public final class DataHolder extends DataHolderSuper {
}
