/*
 * Binds one panorama entry of a reorderable carousel list to its row views, and forwards the row's
 * six buttons to an action listener as the row's adapter position plus an action type. bind loads
 * the image and sets the title and the visibility icon. It then switches the row between two
 * button strips using animated ConstraintSet changes. When the item reports expanded, the shuffler
 * strip with move back and forward shows; otherwise the actions strip shows, but only for the
 * selected item.
 */
package com.brivolin.app.activity.edit_area.visualizer.carousel;

import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import app.ui.state.GalleryState;
import f.w.a.d.c.e.carousel.ItemActionListener;
import f.w.a.d.c.e.carousel.PanoramaActionListener;
import f.w.a.d.c.e.carousel.PanoramaBaseViewHolder;
import app.card.CardImageLoader;

public class PanoramaCarouselViewHolder extends PanoramaBaseViewHolder {
    public CardImageLoader imageLoader;

    @BindView(R.id.cl_list_item_panorama_carousel)
    public ConstraintLayout clMain;
    @BindView(R.id.iv_list_item_panorama_carousel_image)
    public ImageLoaderProgressBar ivImage;
    @BindView(R.id.v_list_item_panorama_carousel_highlight)
    public View vHighlight;
    @BindView(R.id.list_item_panorama_title)
    public TextView tvTitle;

    @BindView(R.id.ib_list_item_panorama_carousel_change_title)
    public ImageButton ibChangeTitle;
    @BindView(R.id.ib_list_item_panorama_carousel_change_starting_pano)
    public ImageButton ibSetDefault;
    @BindView(R.id.ib_list_item_panorama_carousel_change_carousel_visibility)
    public ImageButton ibToggleVisibily;
    @BindView(R.id.ib_list_item_panorama_carousel_shuffler_action_back)
    public ImageButton ibMoveBack;
    @BindView(R.id.ib_list_item_panorama_carousel_shuffler_action_forward)
    public ImageButton ibMoveForward;

    /**
     * Copied from the item's expanded flag on each bind; true selects the shuffler strip with the
     * move buttons.
     */
    public boolean carouselMode;
    public GalleryState item;

    public PanoramaCarouselViewHolder(View itemView, ItemActionListener listener, CardImageLoader imageLoader) {
        super(itemView);
        // Views must be bound before the click listeners below are attached, or the fields would
        // still be null.
        ButterKnife.bind(this, itemView);

        // Each lambda calls getAdapterPosition() when clicked, not when the holder is built, so a
        // row that has moved reports its current position.
        ivImage.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.PANORAMA_CLICKED));
        ibChangeTitle.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.CHANGE_TITLE));
        ibSetDefault.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.CHANGE_STARTING_PANO_ORIENTATION));
        ibToggleVisibily.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.TOGGLE_VISIBILITY));
        ibMoveBack.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.MOVE_BACK));
        ibMoveForward.setOnClickListener(v -> listener.onItemAction(getAdapterPosition(), PanoramaActionListener.ActionType.MOVE_FORWARD));

        this.imageLoader = imageLoader;
    }

    @Override
    public void bind(GalleryState item, int itemCount) {
        this.item = item;
        carouselMode = this.item.getExpanded();

        // The loader receives the item's mode and gets setImageUri on the image view as its
        // callback for the result.
        imageLoader.load(item.getMode(), ivImage::setImageUri);
        tvTitle.setText(item.getMode().getDescription());
        if (item.getMode().isVisibleInCarousel()) {
            ibToggleVisibily.setImageResource(R.drawable.ic_visibility_black_24dp);
        } else {
            ibToggleVisibily.setImageResource(R.drawable.ic_visibility_off_black_24dp);
        }

        // Runs before the move-button and actions updates so that, outside carousel mode,
        // updateActionsLayout can override the actions strip height set here.
        applyShufflerLayout(carouselMode);

        if (carouselMode) {
            // Hides back on the first row and forward on the last; e.g. with itemCount 4, row 0
            // shows only forward and row 3 only back, and with itemCount 1 both are hidden.
            if (getAdapterPosition() == 0) {
                ibMoveBack.setVisibility(View.GONE);
            } else {
                ibMoveBack.setVisibility(View.VISIBLE);
            }
            if (getAdapterPosition() == itemCount - 1) {
                ibMoveForward.setVisibility(View.GONE);
            } else {
                ibMoveForward.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside carousel mode the actions strip is shown only for the selected item.
            updateActionsLayout(item.getSelected());
        }

        // INVISIBLE rather than GONE keeps the highlight's space, so the row's layout does not
        // shift when selection changes.
        if (item.getSelected()) {
            vHighlight.setVisibility(View.VISIBLE);
        } else {
            vHighlight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selected clears the actions strip's bottom constraint and wraps its content; unselected ties
     * its bottom to the parent's top with zero height, collapsing it.
     */
    private void updateActionsLayout(boolean selected) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clMain);

        // Must start before applyTo so the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(clMain);
        if (selected) {
            constraintSet.clear(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.WRAP_CONTENT);
        } else {
            constraintSet.connect(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_actions, 0);
        }
        constraintSet.applyTo(clMain);
    }

    /**
     * Swaps the two strips: enabled collapses the actions strip and expands the shuffler strip,
     * disabled does the reverse, using the same bottom-to-parent-top and zero-height collapse as
     * updateActionsLayout.
     */
    private void applyShufflerLayout(boolean enabled) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clMain);

        TransitionManager.beginDelayedTransition(clMain);
        if (enabled) {
            constraintSet.connect(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_actions, 0);

            constraintSet.clear(R.id.cl_list_item_panorama_carousel_shuffler_actions, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_shuffler_actions, ConstraintSet.WRAP_CONTENT);
        } else {
            constraintSet.clear(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_actions, ConstraintSet.WRAP_CONTENT);

            constraintSet.connect(R.id.cl_list_item_panorama_carousel_shuffler_actions, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.constrainHeight(R.id.cl_list_item_panorama_carousel_shuffler_actions, 0);
        }
        constraintSet.applyTo(clMain);
    }
}
