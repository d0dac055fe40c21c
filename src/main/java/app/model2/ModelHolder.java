/*
 * Declares a final subclass of ModelSuper that adds no members of its own.
 */
package app.model2;

public final class ModelHolder extends ModelSuper {
}
