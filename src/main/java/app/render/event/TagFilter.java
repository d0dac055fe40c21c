/*
 * Predicate deciding whether a given Tag is accepted.
 */
package app.render.event;

public interface TagFilter {
    boolean accept(Tag tag);
}
