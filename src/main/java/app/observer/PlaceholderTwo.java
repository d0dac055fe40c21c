/*
 * Declares an empty public class in app.observer, with no fields or methods.
 */
package app.observer;

public class PlaceholderTwo {
}
