/*
 * Holds the views of one gallery card plus the ListMode that decides which click handlers
 * GalleryItem installs on it. The constructor looks up the card, thumbnail, title and selection
 * overlay once, so binding a recycled holder needs no further lookups; the adapter changes the
 * mode with setListener before every bind and from refreshClickListener.
 */
package app.gallery2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

/**
 * This is our gallery view holder. Each holder stores the references to each important gallery list item view.
 */
public class GalleryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read by GalleryItem.bindClickListeners, whose switch throws on a null mode.
     */
    public SamsungGear360GalleryActivity.ListMode listener;


    public CardView card;

    public ImageLoaderProgressBar thumbnail;

    public TextView nameView;

    /**
     * Not looked up in the constructor, so getProgressBar returns null until setProgressBar is
     * called.
     */
    public ProgressBar progressBar;


    public ConstraintLayout selectedOverlay;

    /**
     * Creates a new filled view holder.
     *
     * @param itemView the view
     * @param listener defines the click event moment
     */
    public GalleryViewHolder(View itemView, SamsungGear360GalleryActivity.ListMode listener) {
        super(itemView);

        this.listener = listener;

        this.card = itemView.findViewById(R.id.samsung_gear_360_card);
        this.thumbnail = itemView.findViewById(R.id.samsung_gear_thumbnail);
        this.nameView = itemView.findViewById(R.id.samsung_gear_image_name);
        this.selectedOverlay = itemView.findViewById(R.id.samsung_gear_selected);
    }

    public ConstraintLayout getSelectedOverlay() {
        return selectedOverlay;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ImageLoaderProgressBar getThumbnail() {
        return thumbnail;
    }

    /**
     * Reads back whatever text setTitle last put on the card.
     */
    public String getTitle() {
        return nameView.getText().toString();
    }

    public void setTitle(String title) {
        this.nameView.setText(title);
    }

    /**
     * The setters only replace the stored references; they do not change the card's layout.
     */
    public void setThumbnail(ImageLoaderProgressBar thumbnail) {
        this.thumbnail = thumbnail;
    }

    public SamsungGear360GalleryActivity.ListMode getListener() {
        return listener;
    }

    public void setListener(SamsungGear360GalleryActivity.ListMode listener) {
        this.listener = listener;
    }

    public CardView getCard() {
        return card;
    }


    public void setCard(CardView card) {
        this.card = card;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setSelectedOverlay(ConstraintLayout selectedOverlay) {
        this.selectedOverlay = selectedOverlay;
    }

}
