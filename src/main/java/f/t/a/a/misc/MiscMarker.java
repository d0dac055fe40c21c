/*
 * Declares MiscMarker, an empty public class with no declared members.
 */
package f.t.a.a.misc;

public class MiscMarker {
}
