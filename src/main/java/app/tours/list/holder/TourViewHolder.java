/*
 * Finds the views of one tour item for TourItemBinder. The title, quality label and actions button
 * are looked up in both layouts. The style given at construction decides whether the thumbnail
 * (CARD) or the row container (any other style) is looked up. The other field stays null unless
 * set through its setter.
 */
package app.tours.list.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/** View holder for a tour item, laid out either as a card or as a list row */
public class TourViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Read by TourItemBinder.bindClicks to choose which view receives the open handler.
     */
    public ViewTourListActivity.LayoutStyle viewMode;
    public ImageButton actionsButton;
    public TextView titleView;
    public TextView qualityView;
    public ImageLoaderProgressBar thumbnail;
    public ConstraintLayout listItemLayout;

    public TourViewHolder(View itemView, ViewTourListActivity.LayoutStyle layoutStyle)
    {
        super(itemView);
        viewMode = layoutStyle;
        actionsButton = itemView.findViewById(R.id.ib_actions);
        titleView = (TextView)itemView.findViewById(R.id.tv_fetched_title);
        qualityView = (TextView)itemView.findViewById(R.id.tv_quality);

        // Only the card layout is searched for the thumbnail, and its drawee gets a hierarchy that
        // shows default_card_image, scaled with CENTER_INSIDE so it fits without upscaling, while
        // the image loads.
        if(layoutStyle == ViewTourListActivity.LayoutStyle.CARD)
        {
            thumbnail = (ImageLoaderProgressBar)itemView.findViewById(R.id.iv_fetched_image);
            thumbnail.getSimpleDraweeView().setHierarchy(GenericDraweeHierarchyBuilder.newInstance(itemView.getResources())
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setPlaceholderImage(R.drawable.default_card_image)
                    .build());
        }else
        {
            // List style looks up the row container; thumbnail is left null here.
            listItemLayout = itemView.findViewById(R.id.viewmake_list_item);
        }
    }

    public void setThumbnail(ImageLoaderProgressBar thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public ImageLoaderProgressBar getThumbnail()
    {
        return thumbnail;
    }

    public ConstraintLayout getListItemLayout()
    {
        return listItemLayout;
    }

    public TextView getQualityView()
    {
        return qualityView;
    }

    public TextView getTitleView()
    {
        return titleView;
    }

    public ViewTourListActivity.LayoutStyle getViewMode()
    {
        return viewMode;
    }

    public ImageButton getActionsButton()
    {
        return actionsButton;
    }

    public void setTitleView(TextView titleView)
    {
        this.titleView = titleView;
    }

    /**
     * Changing the mode later does not re-run the lookups, so a holder switched to CARD this way
     * has no thumbnail unless setThumbnail is also called.
     */
    public void setViewMode(ViewTourListActivity.LayoutStyle viewMode)
    {
        this.viewMode = viewMode;
    }

    public void setActionsButton(ImageButton actionsButton)
    {
        this.actionsButton = actionsButton;
    }

    public void setQualityView(TextView qualityView)
    {
        this.qualityView = qualityView;
    }

    public void setListItemLayout(ConstraintLayout listItemLayout)
    {
        this.listItemLayout = listItemLayout;
    }
}
