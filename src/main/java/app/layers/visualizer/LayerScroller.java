/*
 * Steps a RecyclerView of layer rows up or down one row at a time. It keeps the current row index,
 * the last index, and the direction of the previous move. The last index is taken from the
 * adapter's item count once, at construction, and is not updated if the count changes later. The
 * saved direction decides whether a reversal moves one row or two.
 */
package app.layers.visualizer;

import androidx.recyclerview.widget.RecyclerView;

import app.layers.visualizer.adapter.LayersAdapter;

public class LayerScroller {

    public static final int DEFAULT_FLAG = 1;

    public enum Direction {
        UP, BOTTOM
    }

    public RecyclerView recyclerView;
    public LayersAdapter adapter;
    public Direction direction;

    public int position;
    public int lastPosition;

    public LayerScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // The RecyclerView must already have a LayersAdapter set, or the cast or the item count
        // call fails.
        adapter = (LayersAdapter) recyclerView.getAdapter();

        // Starts on the last row, so with 5 items both position and lastPosition are 4. An empty
        // adapter gives -1, and then neither canScroll method returns true.
        position = adapter.getItemCount() - DEFAULT_FLAG;
        lastPosition = position;
        direction = Direction.BOTTOM;
        recyclerView.scrollToPosition(position);
    }

    public boolean canScrollDown() {
        return position < lastPosition;
    }

    public boolean canScrollUp() {
        return position > 0;
    }

    public void scrollDown() {
        if (canScrollDown()) {
            // Reversing from up to down steps two rows instead of one, but never past the last
            // row.
            if (direction == Direction.UP && position < lastPosition - 1) {
                position++;
            }
            direction = Direction.BOTTOM;
            position++;
            recyclerView.scrollToPosition(position);
        }
    }

    public void scrollToBottom() {
        direction = Direction.BOTTOM;
        position = lastPosition;
        recyclerView.scrollToPosition(position);
    }

    public void scrollUp() {
        if (canScrollUp()) {
            // Reversing from down to up at row 4 takes an extra step and lands on row 2. At row 1
            // the extra step is skipped, so the move ends at 0.
            if (direction == Direction.BOTTOM && position > 1) {
                position--;
            }
            direction = Direction.UP;
            // Stays at 0 or above, since the extra reversal step is skipped at row 1.
            position--;
            recyclerView.scrollToPosition(position);
        }
    }
}
