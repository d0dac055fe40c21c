/*
 * Empty class marked deprecated, with no members at all.
 */
package f.w.a.g.legacy;

@Deprecated
public class LegacyStubB {
}
