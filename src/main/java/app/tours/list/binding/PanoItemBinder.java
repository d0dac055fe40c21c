package app.tours.list.binding;

import android.net.Uri;

import app.panorama.model5.Panorama;
import app.tours.list.holder.PanoViewHolder;

/** Binds the data of a panorama to the views of its view holder */
public class PanoItemBinder
{
    /** Holder for the panorama - using recyclerview */
    public PanoViewHolder holder;
    /** Panorama to bind */
    public Panorama item;

    /** Creates the binder for certain panorama */
    public PanoItemBinder(Panorama panorama)
    {
        item = panorama;
    }

    public PanoViewHolder getHolder()
    {
        return holder;
    }

    public Panorama getItem()
    {
        return item;
    }

    /**
     * Requires holder set; a null thumbnail URL shows the placeholder, an empty one is parsed as is.
     */
    public void bindThumbnail()
    {
        String url = item.getThumbnailUrl();
        if (url == null)
            holder.getThumbnail().showPlaceholder();
        else
            holder.getThumbnail().setImageUri(Uri.parse(url));
    }

    /**
     * The name view shows the panorama description, not a separate name.
     */
    public void bindName()
    {
        holder.getNameView().setText(item.getDescription());
    }

    public void setHolder(PanoViewHolder holder)
    {
        this.holder = holder;
    }

    public void setItem(Panorama item)
    {
        this.item = item;
    }
}
