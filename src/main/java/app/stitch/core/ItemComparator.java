package app.stitch.core;

public final class ItemComparator
{
    public ItemComparator() {
    }

    // Forwards the untyped compareTo to the MediaItem overload.
    public static int compareItems(MediaItem item, Object other) {
        // Throws ClassCastException when other is not a MediaItem.
        return item.compareTo((MediaItem)other);
    }
}
