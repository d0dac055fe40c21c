/*
 * Declares an empty class marked deprecated, with no fields or methods.
 */
package app.stub;

@Deprecated
public class PlaceholderStub {
}
