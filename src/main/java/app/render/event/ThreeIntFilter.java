/*
 * Predicate over three ints, the three-argument counterpart of IntPairFilter.
 */
package app.render.event;

public interface ThreeIntFilter {
    boolean acceptTriple(int first, int second, int third);
}
