/*
 * Builds items on demand and reuses them. get walks the kept list in insertion order and returns
 * the first item the matcher accepts for the id. When none matches, it asks the factory for a new
 * item and appends it, so later scans see it.
 */
package app.pano.client.core.control.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one item per id: get returns the kept item that the matcher pairs with the id, or makes a
 * new one with the factory and keeps it.
 */
public class IdMatcher<T, K> {

    public interface Factory<T> {
        T create();
    }

    public interface Matcher<T, K> {
        boolean matches(T item, K id);
    }

    public final Factory<T> factory;
    public final Matcher<T, K> matcher;
    /**
     * Nothing in this class removes entries, so each get scans every item kept so far.
     */
    public final List<T> items = new ArrayList<>();

    public IdMatcher(Factory<T> factory, Matcher<T, K> matcher) {
        this.factory = factory;
        this.matcher = matcher;
    }

    public T get(K id) {
        for (T item : items) {
            if (matcher.matches(item, id)) {
                return item;
            }
        }
        T item = factory.create();
        items.add(item);
        return item;
    }
}
