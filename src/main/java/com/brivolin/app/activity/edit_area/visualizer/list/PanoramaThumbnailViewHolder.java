/*
 * Binds one panorama thumbnail row of an edit list to its views and turns button clicks into
 * actions on the bound item's mode. The constructor binds views and registers listeners that read
 * the item field at click time, so bind must have run before any click. bind sets both titles and
 * loads the thumbnail only when its URL differs from the last one loaded into this holder. It then
 * uses the loading flag to pick between a starting-panorama toggle and the connection buttons.
 * Finally it expands or collapses the long title from the locked flag, animating the constraint
 * change.
 */
package com.brivolin.app.activity.edit_area.visualizer.list;

import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;
import com.brivolin.app.utils.view.TextViewEllipsized;

import app.panorama.list.ActionListener;
import app.ui.state.ToolbarState;
import app.card.CardImageLoader;
import app.core.AppUtils;

public class PanoramaThumbnailViewHolder extends RecyclerView.ViewHolder {
    public CardImageLoader imageLoader;

    @BindView(R.id.cl_list_item_panorama_thumbnail)
    public ConstraintLayout clMain;
    @BindView(R.id.cl_list_item_panorama_thumbnail_actions)
    public ConstraintLayout clActions;
    @BindView(R.id.iv_panorama_thumbnail)
    public ImageLoaderProgressBar ivThumbnail;
    @BindView(R.id.iv_panorama_thumbnail_geolocalization_status)
    public ImageView ivGeolocalizationStatus;
    @BindView(R.id.ib_toggle_starting_panorama)
    public ImageButton ibToggleStartingPanorama;
    @BindView(R.id.ib_panorama_thumbnail_connect)
    public ImageButton ibPanoramaConnect;
    @BindView(R.id.ib_panorama_thumbnail_connection_edit)
    public ImageButton ibPanoramaConnectionEdit;
    @BindView(R.id.ib_panorama_thumbnail_connection_lock_edit)
    public ImageButton ibPanoramaConnectionLockEdit;
    @BindView(R.id.tv_panorama_thumbnail_title)
    public TextViewEllipsized tvTitle;
    @BindView(R.id.ib_panorama_thumbnail_toggle_title)
    public ImageButton ibToggleTitleExpanded;
    @BindView(R.id.tv_panorama_thumbnail_title_expanded)
    public TextView tvTitleExpanded;

    /**
     * URL last loaded into this holder; null until the first bind, so the first bind always loads.
     */
    public String lastThumbnailUrl;
    public ActionListener listener;
    public ToolbarState item;

    public PanoramaThumbnailViewHolder(View itemView, ActionListener listener, CardImageLoader imageLoader) {
        super(itemView);
        this.listener = listener;
        this.imageLoader = imageLoader;
        // Views are bound after the fields are stored but before any listener is attached to them.
        ButterKnife.bind(this, itemView);

        ivThumbnail.setOnClickListener(v -> listener.onAction(item.getMode(), ActionListener.Action.SHOW_PANORAMA));
        ibPanoramaConnect.setOnClickListener(v -> {
            // One button both adds and removes: a visible item sends REMOVE_ARROW, otherwise
            // ADD_ARROW, with the flag read at click time from the last bound item.
            listener.onAction(item.getMode(), item.getVisible() ? ActionListener.Action.REMOVE_ARROW : ActionListener.Action.ADD_ARROW);
        });
        ibPanoramaConnectionEdit.setOnClickListener(v -> listener.onAction(item.getMode(), ActionListener.Action.MODIFY_ARROW));
        // Same pattern for the lock: enabled sends UNLOCK_CONNECTION, otherwise LOCK_CONNECTION.
        ibPanoramaConnectionLockEdit.setOnClickListener(v -> listener.onAction(item.getMode(),
                item.getEnabled() ? ActionListener.Action.UNLOCK_CONNECTION : ActionListener.Action.LOCK_CONNECTION));
        ibToggleTitleExpanded.setOnClickListener(v -> listener.onAction(item.getMode(), ActionListener.Action.TOGGLE_EXPANDED_TITLE));
        ibToggleStartingPanorama.setOnClickListener(v -> listener.onAction(item.getMode(), ActionListener.Action.TOGGLE_TOUR_STARTER));
        // The expand button shows only while the short title is cut off; this listener keeps it in
        // step when the title view reports a change.
        tvTitle.getEllipsizedListenerListenerContainer().add(ellipsized -> {
            if (ellipsized) {
                ibToggleTitleExpanded.setVisibility(View.VISIBLE);
            } else {
                ibToggleTitleExpanded.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks the current state first so setVisibility is called only on a change; hiding uses
     * INVISIBLE, which keeps the strip's space in the row.
     */
    private void setActionsVisible(boolean visible) {
        if (visible) {
            if (clActions.getVisibility() != View.VISIBLE) {
                clActions.setVisibility(View.VISIBLE);
            }
        } else {
            if (clActions.getVisibility() != View.INVISIBLE) {
                clActions.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateConnectionState(boolean visible) {
    }

    /**
     * Expanded ties the full title's bottom to the parent's bottom with wrapped height; collapsed
     * ties it to the short title's bottom with zero height, shrinking it. The delayed transition
     * animates the change.
     */
    private void updateExpandedTitle(boolean expanded) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clMain);

        TransitionManager.beginDelayedTransition(clMain);
        if (expanded) {
            constraintSet.connect(R.id.tv_panorama_thumbnail_title_expanded, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.tv_panorama_thumbnail_title_expanded, ConstraintSet.WRAP_CONTENT);
        } else {
            constraintSet.connect(R.id.tv_panorama_thumbnail_title_expanded, ConstraintSet.BOTTOM, R.id.tv_panorama_thumbnail_title, ConstraintSet.BOTTOM);
            constraintSet.constrainHeight(R.id.tv_panorama_thumbnail_title_expanded, 0);
        }
        constraintSet.applyTo(clMain);
    }

    public void bind(ToolbarState item) {
        this.item = item;

        // Bind strings
        tvTitle.setText(item.getMode().getDescription());
        tvTitleExpanded.setText(item.getMode().getDescription());
        // Set now from the current text; the constructor's listener updates it when the title view
        // reports later changes.
        if (AppUtils.isEllipsized(tvTitle)) {
            ibToggleTitleExpanded.setVisibility(View.VISIBLE);
        } else {
            ibToggleTitleExpanded.setVisibility(View.GONE);
        }

        // Skips the image load when the URL matches the last one for this holder, e.g. when the
        // same item is bound again.
        if (updateThumbnailUrl()) {
            imageLoader.load(item.getMode(), ivThumbnail::setImageUri);
        }

        // The loading flag switches the row to the starting-panorama chooser: a bordered
        // thumbnail, hidden actions and a visible check toggle.
        if (item.getLoading()) {
            ivThumbnail.setBackgroundResource(R.drawable.border_rectangle_selection);
            setActionsVisible(false);
            if (item.getMode().isTourStarter()) {
                // The checked icon is shown for the current starting panorama.
                ibToggleStartingPanorama.setImageResource(R.drawable.ic_check_border_24dp);
            } else {
                ibToggleStartingPanorama.setImageResource(R.drawable.ic_uncheck_border_24dp);
            }
            ibToggleStartingPanorama.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the chooser is hidden and the connection buttons show; edit and lock
            // appear only when the item is visible, and the lock icon follows the enabled flag.
            ivThumbnail.setBackground(null);
            ibToggleStartingPanorama.setVisibility(View.INVISIBLE);
            setActionsVisible(true);
            if (item.getVisible()) {
                ibPanoramaConnect.setImageResource(R.drawable.ic_link_cv);
                ibPanoramaConnectionEdit.setVisibility(View.VISIBLE);
                ibPanoramaConnectionLockEdit.setVisibility(View.VISIBLE);
                updateConnectionState(true);
                if (item.getEnabled()) {
                    ibPanoramaConnectionLockEdit.setImageResource(R.drawable.ic_lock_cv);
                } else {
                    ibPanoramaConnectionLockEdit.setImageResource(R.drawable.ic_lock_off_cv);
                }
            } else {
                ibPanoramaConnect.setImageResource(R.drawable.ic_link_off_cv);
                ibPanoramaConnectionEdit.setVisibility(View.GONE);
                ibPanoramaConnectionLockEdit.setVisibility(View.GONE);
                updateConnectionState(false);
            }
        }
        // The locked flag drives the expanded title and the arrow icon: up when expanded, down
        // when collapsed.
        if (item.getLocked()) {
            ibToggleTitleExpanded.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            updateExpandedTitle(true);
        } else {
            ibToggleTitleExpanded.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            updateExpandedTitle(false);
        }
    }

    /**
     * Compares the item's URL with the last one and stores the new one on a change. A null last
     * URL always counts as changed, and a null new URL differs from a non-null last one; storing
     * that null makes the next bind load again.
     */
    private boolean updateThumbnailUrl() {
        boolean urlHasChanged = lastThumbnailUrl == null || !lastThumbnailUrl.equals(item.getMode().getThumbnailUrl());
        if (urlHasChanged) {
            lastThumbnailUrl = item.getMode().getThumbnailUrl();
        }
        return urlHasChanged;
    }
}
