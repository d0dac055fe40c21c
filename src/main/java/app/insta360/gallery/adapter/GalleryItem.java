/*
 * Links one camera file to the card currently showing it and wires that card's behaviour. The
 * adapter sets the holder on bind and then calls bindImage, bindListeners and refreshSelection;
 * each does nothing until a holder is set. Selection lives in the MediaItem, so it survives the
 * card being recycled. The click handlers report each change to the SelectionListener.
 */
package app.insta360.gallery.adapter;

import app.camera.common.CameraHosts;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProImageVisualizerActivity;

public class GalleryItem
{
    public GalleryViewHolder viewHolder;
    public MediaItem file;
    public SelectionListener actions;
    public Context context;

    public GalleryItem(MediaItem file, SelectionListener actions, Context context)
    {
        this.file = file;
        this.actions = actions;
        this.context = context;
    }

    public void bindListeners()
    {
        if (viewHolder != null)
        {
            // In VIEW_LIST mode a click opens the image viewer and a long click only selects; the
            // return keeps the toggle handlers below from replacing these.
            if (viewHolder.getListener() == Insta360OneXGalleryActivity.ViewMode.VIEW_LIST)
            {
                /* On single click start activity to show the contents of the object */
                viewHolder.getCard().setOnClickListener((ignored) ->
                {
                    // The viewer receives the full file URL under the extra key fileUrl.
                    Intent insta360ProImageVisualizerActivity = new Intent(context,
                            Insta360ProImageVisualizerActivity.class);
                    insta360ProImageVisualizerActivity.putExtra("fileUrl", file.getUrl());
                    context.startActivity(insta360ProImageVisualizerActivity);
                });

                // Long click never deselects here; it marks the file, shows the overlay and still
                // notifies even if the file was already selected.
                viewHolder.getCard().setOnLongClickListener((ignored) ->
                {
                    file.setSelected(true);
                    viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                    actions.onSelectionChanged();

                    /* Consume the click */
                    return true;
                });
                return;
            }

            /* On single click toggle the selection state */
            viewHolder.getCard().setOnClickListener((ignored) ->
            {
                if (file.isSelected())
                {
                    file.setSelected(false);
                    viewHolder.getSelectedOverlay().setVisibility(View.GONE);
                } else
                {
                    file.setSelected(true);
                    viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                }
                actions.onSelectionChanged();
            });
            /* Long click toggles the selection state as well */
            viewHolder.getCard().setOnLongClickListener((ignored) ->
            {
                if (file.isSelected())
                {
                    file.setSelected(false);
                    viewHolder.getSelectedOverlay().setVisibility(View.GONE);
                } else
                {
                    file.setSelected(true);
                    viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
                }
                actions.onSelectionChanged();

                /* Consume the click */
                return true;
            });
        }
    }

    public void bindImage()
    {
        if (viewHolder != null)
        {
            // Recomputes the host-plus-path form rather than reading MediaItem's url, so a url
            // changed with setUrl does not affect the thumbnail.
            viewHolder.getThumbnail().setImageUri(
                    Uri.parse(CameraHosts.oneXUrl() + file.getPath()));
        }
    }

    /**
     * Makes the overlay match the stored flag; needed because a recycled holder may still show the
     * overlay of the item it held before.
     */
    public void refreshSelection()
    {
        if (viewHolder != null)
        {
            if (file.isSelected())
            {
                file.setSelected(true);
                viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
            } else
            {
                file.setSelected(false);
                viewHolder.getSelectedOverlay().setVisibility(View.GONE);
            }
        }
    }

    public GalleryViewHolder getViewHolder()
    {
        return viewHolder;
    }

    public MediaItem getFile()
    {
        return file;
    }

    public void setViewHolder(GalleryViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    public void setFile(MediaItem file)
    {
        this.file = file;
    }
}
