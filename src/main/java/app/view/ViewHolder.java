/*
 * Declares a final subclass of ViewSuper that adds no members of its own.
 */
package app.view;

public final class ViewHolder extends ViewSuper {
}
