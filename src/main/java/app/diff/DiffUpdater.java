package app.diff;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Replays list-update calls on private copies of the old and new lists. Each operation moves items
 * out of newList into oldList. Both lists must be set before any call.
 */
public class DiffUpdater<T> implements ListUpdateCallback {

    public List<T> oldList;
    public List<T> newList;
    public ItemComparator<T> comparator;
    public ItemChangeListener<T> listener;

    public DiffUpdater(ItemComparator<T> comparator, ItemChangeListener<T> listener) {
        this.comparator = comparator;
        this.listener = listener;
    }

    public void setNewList(List<T> list) {
        newList = new ArrayList<>(list);
    }

    public void setOldList(List<T> list) {
        oldList = new ArrayList<>(list);
    }

    @Override
    public void onInserted(int position, int count) {
        for(int i = 0; i < count; i++) {
            int index = position;
            // Removing from newList shifts its later items to lower indexes, so the index stays
            // fixed.
            T t = newList.remove(index);
            oldList.add(position + i, t);
            listener.onInserted(t);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        for(int i = 0; i < count; i++) {
            // After each removal the next item moves up into the same position, so the index stays
            // fixed.
            int index = position;
            T t = oldList.remove(index);
            listener.onRemoved(t);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        T t = oldList.remove(fromPosition);
        oldList.add(toPosition, t);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Counts old items that have no match in newList. Those items are skipped and remain in
        // oldList unchanged.
        int indexOffset = 0;
        for(int i = position; i < position + count; i++) {
            int index = position + indexOffset;
            T oldItem = oldList.get(index);
            int newIndex = comparator.indexOf(newList, oldItem);
            // item was removed from the new list
            if(newIndex == -1) {
                indexOffset++;
                // resets the counter for the for loop (i will be incremented when the loop goes to the next iteration)
                i--;
                continue;
            }
            T newItem = newList.remove(newIndex);
            oldList.set(index, newItem);
            listener.onChanged(newItem, payload);
        }
    }
}
