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
        // The position is the one DiffUtil2 reports from its old side, which the callers' callbacks
        // fill from newList, so this is the newList item the diff paired.
        listener.onChanged(newList.get(position), payload);
    }
}
