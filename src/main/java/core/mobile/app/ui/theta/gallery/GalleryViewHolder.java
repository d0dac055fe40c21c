/*
 * Holds the views of one gallery card, looked up once by id when the holder is built from the
 * inflated layout, plus the view mode it was created with. GalleryItem reads the mode to choose
 * click handlers and drives the spinner, thumbnail, name and selection overlay through these
 * fields. The adapter can replace the mode through setViewMode.
 */
package core.mobile.app.ui.theta.gallery;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity.ViewMode;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    public CardView card;
    public TextView nameView;
    public ImageLoaderProgressBar thumbnail;
    public ProgressBar spinner;
    public ConstraintLayout selectedOverlay;
    /**
     * Set at construction from the adapter's mode and changed only through setViewMode;
     * bindClickListeners picks its handlers from it.
     */
    public ViewMode viewMode;

    public GalleryViewHolder(@NonNull View itemView, ViewMode viewMode) {
        super(itemView);
        this.viewMode = viewMode;
        // Each lookup relies on the ricoh_theta_gallery_card layout, which GalleryAdapter
        // inflates, containing these ids.
        this.card = itemView.findViewById(R.id.ricoh_theta_card);
        this.thumbnail = itemView.findViewById(R.id.ricoh_theta_thumbnail);
        this.nameView = itemView.findViewById(R.id.ricoh_theta_image_name);
        this.spinner = itemView.findViewById(R.id.ricoh_theta_thumbnail_spinner);
        this.selectedOverlay = itemView.findViewById(R.id.ricoh_theta_selected);
    }

    public CardView getCard() { return card; }
    public void setCard(CardView card) { this.card = card; }

    public ConstraintLayout getSelectedOverlay() {
        return selectedOverlay;
    }
    public void setSelectedOverlay(ConstraintLayout selectedOverlay) { this.selectedOverlay = selectedOverlay; }

    public ProgressBar getSpinner() { return spinner; }
    public void setSpinner(ProgressBar spinner) { this.spinner = spinner; }

    public ImageLoaderProgressBar getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(ImageLoaderProgressBar thumbnail) { this.thumbnail = thumbnail; }

    public ViewMode getViewMode() { return viewMode; }
    public void setViewMode(ViewMode viewMode) { this.viewMode = viewMode; }

    /**
     * Reads the name back from the TextView, so it reflects the last setName call.
     */
    public String getName() { return nameView.getText().toString(); }
    public void setName(String name) { nameView.setText(name); }
}
