package app.dorlaza.di;

import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.panorama.model5.Nadir;
import app.panorama.pages.adapter.PageItem;

/**
 * Page item showing one Nadir; the tapped nadir and the default nadir are marked with a selection
 * border.
 */
public class NadirViewHolder extends PageItem {
    public NadirViewHolder(Nadir nadir) {
        super(nadir);
    }

    @Override
    public void updateSelection() {
        // Any other nadir's background is cleared, so a recycled view does not keep the border.
        if (selected || page.isDefault()) {
            viewHolder.getProgressBar().setBackground(viewHolder.getContext().getResources().getDrawable(R.drawable.border_selected_nadir_icon));
        } else {
            viewHolder.getProgressBar().setBackground(null);
        }
    }

    @Override
    public void showImage() {
         // The image comes from the cache service path for the nadir's folder, not from a remote
         // address.
         getViewHolder().getProgressBar().setImageFilePath(ServiceLocator.getCacheService().getNadirThumbnailPath(page.getFolder()));
    }
}
