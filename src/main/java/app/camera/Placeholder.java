/*
 * Declares an empty class with no fields or methods.
 */
package app.camera;

public class Placeholder {
}
