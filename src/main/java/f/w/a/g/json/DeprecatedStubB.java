/*
 * Empty deprecated class with no fields or methods.
 */
package f.w.a.g.json;

@Deprecated
public class DeprecatedStubB {
}
