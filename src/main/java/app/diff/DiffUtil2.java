package app.diff;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil2 {

    /**
     * Pairs a position in the new list with a position in the old list.
     */
    public static class Snake {
        /**
         * Position in the new list that this item represents the target.
         */
        public final int newIndex;
        /**
         * Position in the old list that this item represents the source.
         */
        public final int oldIndex;
        public Snake(int newIndex, int oldIndex) {
            this.newIndex = newIndex;
            this.oldIndex = oldIndex;
        }

        public static int getNewIndex(Snake snake) {
            return snake.newIndex;
        }

        public static int getOldIndex(Snake snake) {
            return snake.oldIndex;
        }
    }

    /**
     * This listener interface that needs to be implemented to be notified by the diff util
     * if some change occurred.
     */
    public interface DiffOperationListener {
        /**
         * Notifies the implementing class that an item was added at the given position
         *
         * @param position the index were the item was added
         */
        public abstract void onInserted(int position);
        /**
         * Notifies the implementing class that an item was changed at the given position
         *
         * @param position the index where the item that needs to be updated was at
         * @param payload the payload of the old item
         */
        public abstract void onChanged(int position, Object payload);
        /**
         * Notifies the implementing class that an item was removed at the given position
         *
         * @param position the index from where an item was removed
         */
        public abstract void onRemoved(int position);
    }

    /**
     * This abstract class that needs to be implemented to provide some indication about the two
     * diffed lists to the diff util
     */
    public static abstract class DiffCallback  {
        /**
         * Returns the size of the old list.
         *
         * @return The size of the old list.
         */
        public abstract int getOldListSize();

        /**
         * Called by the DiffUtil2 to decide whether two object represent the same Item.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the two items represent the same object or false if they are different.
         */
        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        /**
         * Returns the size of the new list.
         *
         * @return The size of the new list.
         */
        public abstract int getNewListSize();

        /**
         * Called by the DiffUtil2 when it wants to check whether two items have the same data.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return True if the contents of the items are the same or false if they are different.
         */
        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        /**
         * Called for a pair of positions for which {@link DiffCallback#areContentsTheSame(int, int)}
         * returned true and {@link DiffCallback#areItemsTheSame(int, int)} returned false.
         * The method should tell what has changed.
         *
         * @param oldItemPosition The position of the item in the old list
         * @param newItemPosition The position of the item in the new list
         * @return the value to tell what has changed.
         */
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // By default no payload is given.
            return null;
        }
    }

    /**
     * Calculates the list of update operations that can convert one list into the other
     * and reports them to the given listener.
     *
     * @param cb The callback that acts as a gateway to the backing list data.
     * @param operationListener A data change listener that will get information about the operation.
     */
    public static void calculateDiff(DiffCallback cb, DiffOperationListener operationListener) {
        final int newSize = cb.getNewListSize();
        final int oldSize = cb.getOldListSize();
        // Only the first min positions can exist in both lists, so only these are tried as
        // same-position pairs.
        final int min = Math.min(newSize, oldSize);

        List<Integer> removalCandidates = range(oldSize);
        List<Integer> insertionCandidates = range(newSize);
        List<Snake> changeCandidates = new ArrayList<>();
        // first pair up items at the same position
        for(int i = min - 1; i >= 0; i--) {
            int oldPosition = removalCandidates.get(i);
            int newPosition = insertionCandidates.get(i);
            if (!cb.areContentsTheSame(oldPosition, newPosition)) {
                continue;
            }
            changeCandidates.add(new Snake(newPosition, oldPosition));
            removalCandidates.remove(i);
            insertionCandidates.remove(i);
        }

        // then look for a match among all remaining positions
        int insertionsRemaining = insertionCandidates.size();
        int removalsRemaining = removalCandidates.size();
        // Tries each leftover old position against the leftover new positions. The first match
        // found from the end is used, and at most one new position is taken per old position.
        for (int i = removalsRemaining - 1; i >= 0; i--) {
            int oldPosition = removalCandidates.get(i);
            boolean inserted = false;
            // Once a match is found, inserted stops the inner loop so one old item cannot claim
            // two new positions.
            for (int j = insertionsRemaining - 1; j >= 0 && !inserted; j--) {
                int newPosition = insertionCandidates.get(j);
                if (cb.areContentsTheSame(oldPosition, newPosition)) {
                    changeCandidates.add(new Snake(newPosition, oldPosition));
                    insertionCandidates.remove(j);
                    insertionsRemaining--;
                    removalCandidates.remove(i);
                    inserted = true;
                }
            }
        }
        // The callbacks (PanoramaArrowDiffCallback, PanoramaDiffCallback) give their new list's
        // size as getOldListSize, so the leftover "old" positions index the callers' new list and
        // are insertions, and the leftover "new" positions index their old list and are removals.
        dispatchChanges(changeCandidates, cb, operationListener);
        dispatchInsertions(removalCandidates, operationListener);
        dispatchRemovals(insertionCandidates, operationListener);
    }

    public static void dispatchInsertions(List<Integer> insertions, DiffOperationListener listener) {
        final int insertionsSize = insertions.size();
        for(int i = 0; i < insertionsSize; i++) {
            listener.onInserted(insertions.get(i));
        }
    }

    public static void dispatchRemovals(List<Integer> removals, DiffOperationListener listener) {
        final int removalsSize = removals.size();
        for(int i = 0; i < removalsSize; i++) {
            listener.onRemoved(removals.get(i));
        }
    }

    /**
     * Only pairs whose items are not the same trigger onChanged, and the old index is reported.
     */
    public static void dispatchChanges(List<Snake> changes, DiffCallback cb, DiffOperationListener listener) {
        final int changesSize = changes.size();
        for(int i = 0; i < changesSize; i++) {
            Snake s = changes.get(i);
            if(!cb.areItemsTheSame(Snake.getOldIndex(s), Snake.getNewIndex(s))) {
                Object payload = cb.getChangePayload(Snake.getOldIndex(s), Snake.getNewIndex(s));
                listener.onChanged(Snake.getOldIndex(s), payload);
            }
        }
    }

    /**
     * Builds the list of positions from 0 up to the given size.
     *
     * @return the range integer list of the given size.
     */
    public static List<Integer> range(int size) {
        // For example, size 3 gives [0,1,2], and 0 or a negative size gives an empty list.
        List<Integer> result = new ArrayList<>();
        for(int i = 0; i < size; i++) {
            result.add(i);
        }
        return result;
    }

}
