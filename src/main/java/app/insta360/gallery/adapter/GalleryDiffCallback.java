/*
 * Tells DiffUtil how to compare the old and new gallery lists: two items count as the same entry
 * when their files have equal paths, and their contents count as unchanged only when both
 * positions hold the very same GalleryItem object.
 */
package app.insta360.gallery.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class GalleryDiffCallback extends DiffUtil.Callback
{
    public final List<GalleryItem> oldItems;
    public final List<GalleryItem> newItems;

    public GalleryDiffCallback(List<GalleryItem> oldItems, List<GalleryItem> newItems)
    {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        // Reference comparison: a new GalleryItem for the same path reports a change, so DiffUtil
        // rebinds that row.
        GalleryItem oldStar = oldItems.get(oldItemPosition);
        GalleryItem newArtist = newItems.get(newItemPosition);
        return oldStar == newArtist;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        return oldItems.get(oldItemPosition).getFile().getPath().equals(
                newItems.get(newItemPosition).getFile().getPath());
    }

    @Override
    public int getNewListSize()
    {
        return newItems.size();
    }

    @Override
    public int getOldListSize()
    {
        return oldItems.size();
    }
}
