package app.insta360.gallery.adapter;

/**
 * Callback from the gallery items to their owner
 */
public interface SelectionListener
{
    /** Callback triggered when the current selection changes */
    void onSelectionChanged();
}
