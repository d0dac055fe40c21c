/*
 * DiffUtil callback over two PageItem lists. Rows match when their Nadir pages have equal ids.
 * Contents count as unchanged when PageItem.equals holds, and since PageItem defines no equals
 * here, that means only for the same object.
 */
package app.panorama.pages.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class PageDiffCallback extends DiffUtil.Callback {
    public List<PageItem> oldItems;
    public List<PageItem> newItems;

    public PageDiffCallback(List<PageItem> oldItems, List<PageItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }


    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares ids with equals, so getPage() and getId() must not return null for either row.
        return oldItems.get(oldItemPosition).getPage().getId()
                .equals(newItems.get(newItemPosition).getPage().getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
