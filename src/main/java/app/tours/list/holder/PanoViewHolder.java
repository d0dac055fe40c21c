package app.tours.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

/**
 * Holds the views of one panorama row for PanoItemBinder.
 */
public class PanoViewHolder extends RecyclerView.ViewHolder
{
    /** Item layout that should be retrieved to change the click listener if needed */
    public ConstraintLayout itemLayout;
    /** Thumbnail of the panorama */
    public ImageLoaderProgressBar thumbnail;
    /** Name of the panorama that should be placed in the certain view */
    public TextView nameView;

    /** Constructor for a new panorama view holder that stores the views in a certain container for the binder */
    public PanoViewHolder(View view)
    {
        super(view);
        // These ids must exist in the inflated layout; a missing id leaves the field null and
        // binding fails later.
        itemLayout = view.findViewById(R.id.cl_item);
        thumbnail = view.findViewById(R.id.thumbnail);
        nameView = view.findViewById(R.id.tv_pano_name);
    }

    public ConstraintLayout getItemLayout()
    {
        return itemLayout;
    }

    public ImageLoaderProgressBar getThumbnail()
    {
        return thumbnail;
    }

    public TextView getNameView()
    {
        return nameView;
    }

    public void setItemLayout(ConstraintLayout itemLayout)
    {
        this.itemLayout = itemLayout;
    }

    public void setThumbnail(ImageLoaderProgressBar thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public void setNameView(TextView nameView)
    {
        this.nameView = nameView;
    }
}
