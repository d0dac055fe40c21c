/*
 * Holds the views of one gallery card, found by id once in the constructor, plus the view mode the
 * card was created with or last switched to. Presenters read these views through getters to set
 * the name, thumbnail, click handlers and selection overlay. The adapter updates the mode when the
 * gallery changes modes.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageLoaderProgressBar thumbnailView;
    public TextView nameView;
    public ConstraintLayout selectedOverlay;
    /**
     * bindClickListeners reads this to choose between opening on tap and toggling on tap.
     */
    public Insta360ProGalleryActivity.ViewMode viewMode;

    public GalleryViewHolder(View itemView, Insta360ProGalleryActivity.ViewMode viewMode) {
        super(itemView);
        this.viewMode = viewMode;
        // findViewById returns null if the inflated layout lacks the id, and the getters would
        // pass that null on.
        this.cardView = itemView.findViewById(R.id.insta360_pro_card);
        this.thumbnailView = itemView.findViewById(R.id.insta360_pro_thumbnail);
        this.nameView = itemView.findViewById(R.id.insta360_pro_image_name);
        this.selectedOverlay = itemView.findViewById(R.id.insta360_pro_selected);
    }

    /**
     * Only stores the mode; listeners already on the card keep their behaviour until
     * bindClickListeners runs again.
     */
    public void setViewMode(Insta360ProGalleryActivity.ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public ConstraintLayout getSelectedOverlay() {
        return selectedOverlay;
    }

    public ImageLoaderProgressBar getThumbnailView() {
        return thumbnailView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public Insta360ProGalleryActivity.ViewMode getViewMode() {
        return viewMode;
    }

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public void setThumbnailView(ImageLoaderProgressBar thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    /**
     * Sets the text directly on the name view found in the constructor.
     */
    public void setName(String name) {
        this.nameView.setText(name);
    }

    public void setSelectedOverlay(ConstraintLayout selectedOverlay) {
        this.selectedOverlay = selectedOverlay;
    }

}
