/*
 * Wraps one Nadir page together with a selection flag and the holder it is currently bound to, and
 * draws itself into that holder: a height percentage, a cached thumbnail or a fallback icon, and a
 * border when selected. A tap on the image view selects the item, redraws the border and notifies
 * the listener. setPage must run before the drawing methods, since only updateSelection checks for
 * a null holder.
 */
package app.panorama.pages.adapter;

import android.view.View;

import app.api.ServiceLocator;
import app.panorama.model5.Nadir;

import com.brivolin.app.R;

public class PageItem {
    public Nadir page;
    public boolean selected;
    public PageViewHolder viewHolder;

    public PageItem(Nadir page) {
        this.page = page;
        this.selected = false;
    }

    public void setClickListener(final PageClickListener listener) {
        getViewHolder().getProgressBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only ever sets selected to true; deselecting goes through setSelected. The
                // listener is called after the border has been redrawn.
                if (!selected) selected = true;
                updateSelection();
                listener.onPageClick(PageItem.this);
            }
        });
    }

    public Nadir getPage() {
        return page;
    }

    public boolean isSelected() {
        return selected;
    }


    public void updateSelection() {
        if(viewHolder != null){
            if (selected) {
                viewHolder.getProgressBar().setBackground(viewHolder.getContext().getResources().getDrawable(R.drawable.border_selected_nadir_icon));
            } else {
                viewHolder.getProgressBar().setBackground(null);
            }
        }

    }

    public void showProgress() {
        // A height of zero skips setting the text. For example, a height of 42 shows "42%".
        if (page.getHeight() != 0) {
            viewHolder.getHeightText().setText(page.getHeight() + "%");
        }
    }

    public void showImage() {
        // With no folder, a fixed clear icon is shown instead of a thumbnail from the cache path.
        if (page.getFolder() != null){
            getViewHolder().getProgressBar().setImageFilePath(ServiceLocator.getCacheService().getNadirThumbnailPath(page.getFolder()));
        }else{
            getViewHolder().getProgressBar().setImageFileDrawableRaw(R.drawable.ic_clear_black_24dp);
        }
    }



    public PageViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setPage(PageViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setPageData(Nadir page) {
        this.page = page;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
