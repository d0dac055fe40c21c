/*
 * Finds where an item sits in a list by the implementor's own notion of sameness.
 */
package app.diff;

import java.util.List;

public interface ItemComparator<T> {

    public int indexOf(List<T> list, T t);

}
