package app.gallery2;

/**
 * Represents an interface for communication between the standalone gallery file and the containing activity.
 */
public interface SelectionListener {

    /**
     * Called when the selection in the list should change.
     */
    public void onSelectionChanged();

}
