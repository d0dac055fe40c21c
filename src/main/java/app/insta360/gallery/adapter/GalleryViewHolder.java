/*
 * Holds the views of one gallery card together with the view mode it was created for. The
 * constructor looks up the card, thumbnail, name text and selection overlay once. GalleryItem
 * reads them through the getters to bind content and click handlers, and reads the mode to pick
 * which click behaviour to install.
 */
package app.insta360.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

public class GalleryViewHolder extends RecyclerView.ViewHolder
{
    /**
     * A view mode, not a callback; GalleryItem.bindListeners compares it with VIEW_LIST.
     */
    public Insta360OneXGalleryActivity.ViewMode listener;
    public CardView card;
    public ImageLoaderProgressBar thumbnail;
    public TextView nameView;
    public ConstraintLayout selectedOverlay;

    public GalleryViewHolder(View view, Insta360OneXGalleryActivity.ViewMode listener)
    {
        super(view);
        this.listener = listener;
        card = view.findViewById(R.id.insta360_pro_card);
        thumbnail = view.findViewById(R.id.insta360_pro_thumbnail);
        nameView = view.findViewById(R.id.insta360_pro_image_name);
        selectedOverlay = view.findViewById(R.id.insta360_pro_selected);
    }

    public void setListener(Insta360OneXGalleryActivity.ViewMode listener)
    {
        this.listener = listener;
    }

    public Insta360OneXGalleryActivity.ViewMode getListener()
    {
        return listener;
    }

    public ConstraintLayout getSelectedOverlay()
    {
        return selectedOverlay;
    }

    public ImageLoaderProgressBar getThumbnail()
    {
        return thumbnail;
    }

    public TextView getNameView()
    {
        return nameView;
    }

    public CardView getCard()
    {
        return card;
    }

    /**
     * The setters only swap the stored reference; they do not change which views are in the
     * layout.
     */
    public void setCard(CardView card)
    {
        this.card = card;
    }

    public void setThumbnail(ImageLoaderProgressBar thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    /**
     * Writes the text straight into the name view found in the constructor.
     */
    public void setName(String name)
    {
        this.nameView.setText(name);
    }

    public void setSelectedOverlay(ConstraintLayout selectedOverlay)
    {
        this.selectedOverlay = selectedOverlay;
    }
}
