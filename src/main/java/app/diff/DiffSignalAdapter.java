package app.diff;

import java.util.List;

/**
 * Turns positional diff events into item events. Insertions and changes read newList, and removals
 * read oldList.
 */
public class DiffSignalAdapter<T> implements DiffUtil2.DiffOperationListener {

    public List<T> oldList;
    public List<T> newList;
    public ItemUpdateListener<T> listener;

    public DiffSignalAdapter(List<T> oldList, List<T> newList, ItemUpdateListener<T> listener) {
        this.oldList = oldList;
        this.newList = newList;
        this.listener = listener;
    }

    @Override
    public void onInserted(int position) {
        listener.onInserted(newList.get(position));
    }

    @Override
    public void onRemoved(int position) {
        // Uses the old list because the removed item exists only there.
        listener.onRemoved(oldList.get(position));
    }

    @Override
    public void onChanged(int position, Object payload) {
        // Passes the item at the same position in newList, which is not necessarily the one the
        // diff paired with it.
        listener.onChanged(newList.get(position), payload);
    }
}
