/*
 * Predicate that accepts or rejects a pair of ints.
 */
package app.render.event;

public interface IntPairFilter {
    boolean accept(int first, int second);
}
