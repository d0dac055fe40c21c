/*
 * Looks up and keeps the child views of one tour row, in either card or simple list layout, so
 * TourListItem can fill them in and attach listeners. The layout style given to the constructor
 * decides which views are looked up: card rows get the card view, the preview image and two icons,
 * and list rows get the list item layout. The other style's views stay null. The title, options
 * button, checkbox and fragment manager are looked up for both styles.
 */
package app.tour.list;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Represents a ViewHolder for any tour card.
 */

public class TourViewHolder extends RecyclerView.ViewHolder{

    //Graphics
    public CardView cardView;
    public TextView titleView;
    /**
     * Set only in card layout; its drawee hierarchy is replaced in the constructor.
     */
    public ImageLoaderProgressBar previewImage;
    public ImageButton optionsButton;
    public CheckBox checkBox;
    /**
     * Both icons are null in the list layout.
     */
    public ImageView remoteIcon, streetViewIcon;
    public ConstraintLayout listItemLayout;

    /**
     * Decides which views were looked up; TourListItem branches on it so it never touches the null
     * ones.
     */
    public ViewTourListActivity.LayoutStyle layoutType;
    public FragmentManager fragmentManager;

    /**
     * The constructor for this ViewHolder. Requires a {@link ViewTourListActivity.LayoutStyle} and a View.
     * If the layout is set to {@link ViewTourListActivity.LayoutStyle#CARD} then we need to initialize the cardView and the previewImage, otherwise, we need
     * to initialize the listItemLayout.
     */
    public TourViewHolder(View view, ViewTourListActivity.LayoutStyle layout){
        super(view);
        this.layoutType = layout;

        // Must match the layout the adapter inflated, because the ids below are looked up in that
        // inflated view.
        if (layoutType == ViewTourListActivity.LayoutStyle.CARD) {
            cardView = (CardView) view.findViewById(R.id.panorama_card_view);
            previewImage = (ImageLoaderProgressBar) view.findViewById(R.id.fake_pano);
            // Builds a new hierarchy from the view's resources, with the default card image as
            // placeholder scaled center-inside, shown while no preview is set.
            previewImage.getSimpleDraweeView().setHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(view.getResources())
                    .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setPlaceholderImage(R.drawable.default_card_image)
                    .build());
            remoteIcon = (ImageView) view.findViewById(R.id.iv_tour_is_remote_icon);
            streetViewIcon = (ImageView) view.findViewById(R.id.iv_is_street_view_icon);
        } else {
            // Set only in list layout, so cardView and previewImage stay null for these rows.
            listItemLayout = (ConstraintLayout) view.findViewById(R.id.viewmake_list_item);
        }

        optionsButton = view.findViewById(R.id.btn_viewmake_options);
        titleView = (TextView) view.findViewById(R.id.panorama_card_title);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
    }

    public CardView getCardView(){
        return this.cardView;
    }

    public TextView getTitleView(){
        return this.titleView;
    }

    public ImageLoaderProgressBar getPreviewImage(){
        return this.previewImage;
    }

    public ImageButton getOptionsButton(){
        return optionsButton;
    }

    public FragmentManager getFragmentManager(){
        return fragmentManager;
    }

    public ViewTourListActivity.LayoutStyle getLayoutType(){
        return layoutType;
    }

    public ConstraintLayout getListItemLayout(){
        return listItemLayout;
    }

    public CheckBox getCheckBox(){
        return checkBox;
    }

    /**
     * Reads the context from itemView, which exists in both layouts, unlike cardView or
     * listItemLayout.
     */
    public Context getContext(){
        return itemView.getContext();
    }

    public ImageView getRemoteIcon() {
        return remoteIcon;
    }

    public ImageView getStreetViewIcon() {
        return streetViewIcon;
    }

    /**
     * TourListItem reads views through the getters at each bind, so a view set here is used from
     * the next bind on.
     */
    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setPreviewImage(ImageLoaderProgressBar previewImage) {
        this.previewImage = previewImage;
    }

    public void setOptionsButton(ImageButton optionsButton) {
        this.optionsButton = optionsButton;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Changing the style after construction does not look up the other style's views, which stay
     * null, although TourListItem would then branch on the new style.
     */
    public void setLayoutType(ViewTourListActivity.LayoutStyle layoutType) {
        this.layoutType = layoutType;
    }

    public void setListItemLayout(ConstraintLayout listItemLayout) {
        this.listItemLayout = listItemLayout;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
