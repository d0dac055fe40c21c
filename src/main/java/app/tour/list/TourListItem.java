/*
 * Holds one Tour with its selection flag and the callbacks and services needed to show it, and
 * fills in whichever TourViewHolder it is currently attached to. The adapter calls setHolder,
 * bindContent, updateCheckState and bindListeners in that order on each bind, so holder must be
 * set before the other three run. Selection lives in this object's selected field rather than in
 * the recycled view, so every rebind pushes it back onto the checkbox. In card layout the preview
 * is fetched asynchronously, and the result is ignored if the holder has since been rebound.
 */
package app.tour.list;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.card.CardImageLoader;
import app.panorama.data.RepositoryBundle;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.tour.listener.ItemCallback;
import app.tour.listener.VoidCallback;

/**
 * Represents a single item in the list of tours. TourListItem's hold references to their layout objects.
 */
public class TourListItem {

    public CardImageLoader imageLoader;
    public Tour tour;
    /**
     * Receives the tour when the options button is pressed, in either mode.
     */
    public ItemCallback tourCallback;
    /**
     * Called on a long press outside selection mode, before this item marks itself selected.
     */
    public VoidCallback selectionCallback;
    /**
     * The view currently showing this item; it is reassigned on each bind, and the listeners read
     * this field when they fire, not when they are attached.
     */
    public TourViewHolder holder;
    /**
     * Used only in card layout, to fetch the panorama shown as the preview.
     */
    public RepositoryBundle tourRepository;
    /**
     * Owned by the item, not the view; it starts false and is written by the checkbox listeners
     * and the click handlers.
     */
    public boolean selected;

    /**
     * Items start unselected and have no holder until setHolder is called.
     */
    public TourListItem(Tour tour, ItemCallback tourCallback, VoidCallback selectionCallback, RepositoryBundle tourRepository, CardImageLoader imageLoader) {
        this.imageLoader=imageLoader;
        this.tour = tour;
        this.tourCallback = tourCallback;
        this.selected = false;
        this.selectionCallback = selectionCallback;
        this.tourRepository = tourRepository;
    }

    public Tour getTour() {
        return tour;
    }

    public void setTour(Tour tour) {
        this.tour = tour;
    }

    public void updateCheckState() {
        // The listener is replaced before setChecked. Otherwise, toggling a recycled checkbox
        // would fire the listener left by the item previously bound to this holder and overwrite
        // that item's flag. The new listener then writes back the value just set.
        holder.getCheckBox().setOnCheckedChangeListener((compoundButton, isChecked) -> selected = isChecked);
        if (selected) {
            holder.getCheckBox().setChecked(true);
        } else {
            holder.getCheckBox().setChecked(false);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Fills out the {@link TourViewHolder} for this {@link TourListItem}. This will populate all of the UI
     * elements in our holder. Note that the {@link TourViewHolder#getLayoutType()} method will return {@link ViewTourListActivity.LayoutStyle#CARD}
     * if the current layout is set to CARD. This is a simple check in order to determine which layout we need to target.
     */
    public void bindContent() {

        holder.getTitleView().setText(tour.getName());

        // Only the card layout has the icons, card view and preview, because TourViewHolder leaves
        // those fields null for the list layout; this check keeps the list layout from touching
        // them.
        if (holder.getLayoutType() == ViewTourListActivity.LayoutStyle.CARD) {
            // Each icon is shown or hidden on every bind, because a recycled holder may still show
            // the previous tour's icons.
            if (tour.getCustomTourId() != null) {
                holder.getRemoteIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getRemoteIcon().setVisibility(View.GONE);
            }

            if (tour.getStreetViewId() != null) {
                holder.getStreetViewIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getStreetViewIcon().setVisibility(View.GONE);
            }

            // The preview is loaded asynchronously. If the holder is rebound to another item
            // before the callback runs, the result is dropped.
            final TourViewHolder target = holder;
            // A new object is made on each bind. A later bindContent on the same holder replaces
            // the tag, so callbacks from this fetch detect that they are stale by identity
            // comparison.
            final Object token = new Object();
            target.getCardView().setTag(token);
            // Fetches a panorama for this tour's id; the result decides whether a preview or the
            // placeholder is shown.
            tourRepository.getRepository().fetchItemOrDefault(tour.getId(), new ResultCallback<Panorama>() {

                @Override
                public void onSuccess(Panorama result) {
                    // A stale result is dropped entirely, so it can neither load an image nor show
                    // the placeholder for a newer item.
                    if (target.getCardView().getTag() != token) return;
                    // Routing a null result through onError shows the placeholder instead of
                    // leaving the previous image visible.
                    if (result == null) { onError(null); return; }  // a tour with no panoramas has no preview
                    // The token is checked again when the URI arrives, because loading is a second
                    // asynchronous step during which the holder can be rebound.
                    imageLoader.load(result, uri -> {
                        if (target.getCardView().getTag() == token) target.getPreviewImage().setImageUri(uri);
                    });
                }

                @Override
                public void onError(ErrorCode code) {
                    // Errors also check the token, so a failed stale fetch cannot wipe a newer
                    // item's preview.
                    if (target.getCardView().getTag() == token) target.getPreviewImage().showPlaceholder();
                }
            });
        }
    }

    public void setHolder(TourViewHolder holder) {
        this.holder = holder;
    }

    public void setSelectedState(boolean selected) {
        this.selected = selected;
    }

    public TourViewHolder getHolder() {
        return holder;
    }

    /**
     * Binds listeners to the relevant elements of this {@link TourViewHolder}. Will set the main
     * {@link CardView} {@link android.view.View.OnClickListener} to either launch {@link ViewSelectedTourActivity} or adjust selection
     * of the card, depending on whether or not the user is currently in selection mode. Will do the same for the
     * item's {@link View.OnLongClickListener}. {@link CardView#setOnLongClickListener(View.OnLongClickListener)}
     */
    public void bindListeners(boolean selectionMode) {
        // The checkbox listener is set again only in selection mode. Outside it, the listener set
        // by updateCheckState for this item stays attached.
        if (selectionMode) {
            // Writes only the flag; the click handlers below change the checkbox and the flag
            // together.
            holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    selected = isChecked;
                }
            });
        }
        // Both layouts get the same behaviour, attached to different views: the card view in CARD
        // layout and the list item layout in SIMPLE_LIST.
        switch (holder.getLayoutType()) {
            case CARD:

                if (selectionMode) {
                    // In selection mode, click and long click both toggle the item. setChecked
                    // fires the checkbox listener, which already updates selected, and the
                    // assignment that follows sets the same value again.
                    holder.getCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selected) {
                                holder.getCheckBox().setChecked(false);
                                selected = false;
                            } else {
                                holder.getCheckBox().setChecked(true);
                                selected = true;
                            }
                        }
                    });
                    holder.getCardView().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (selected) {
                                holder.getCheckBox().setChecked(false);
                                selected = false;

                            } else {
                                holder.getCheckBox().setChecked(true);
                                selected = true;
                            }
                            // Returning true consumes the long press, so no ordinary click follows
                            // it.
                            return true;
                        }
                    });
                } else {
                    // Outside selection mode, a click opens ViewSelectedTourActivity from the
                    // clicked view's context.
                    holder.getCardView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), ViewSelectedTourActivity.class);
                            // The receiving activity must read the id under the key "tourId".
                            intent.putExtra("tourId", tour.getId());
                            view.getContext().startActivity(intent);
                        }
                    });
                    holder.getCardView().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // The owner is notified first; the pressed item then checks its box
                            // and marks itself selected, so it ends up selected without a second
                            // tap.
                            selectionCallback.onDone();
                            holder.getCheckBox().setChecked(true);
                            selected = true;
                            return true;
                        }
                    });
                }

                break;
            // The same four handlers as the card case, attached to the list item layout instead.
            case SIMPLE_LIST:
                if (selectionMode) {
                    holder.getListItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selected) {
                                holder.getCheckBox().setChecked(false);
                                selected = false;
                            } else {
                                holder.getCheckBox().setChecked(true);
                                selected = true;
                            }
                        }
                    });
                    holder.getListItemLayout().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (selected) {
                                holder.getCheckBox().setChecked(false);
                                selected = false;
                            } else {
                                holder.getCheckBox().setChecked(true);
                                selected = true;
                            }
                            return true;
                        }
                    });
                } else {
                    holder.getListItemLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(view.getContext(), ViewSelectedTourActivity.class);
                            intent.putExtra("tourId", tour.getId());
                            view.getContext().startActivity(intent);
                        }
                    });
                    holder.getListItemLayout().setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // Same order as in card layout: notify the owner first, then select
                            // the pressed item.
                            selectionCallback.onDone();
                            holder.getCheckBox().setChecked(true);
                            selected = true;
                            return true;
                        }
                    });
                }
                break;
        }
        // Attached in both modes, although updateSelectionUi hides the button in selection mode.
        holder.getOptionsButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tourCallback.onItem(tour);
            }
        });
        // Passes the mode, not this item's selected flag, so visibility reflects the mode only.
        updateSelectionUi(selectionMode);
    }

    /**
     * Selection mode shows the checkbox and hides the options button; otherwise the reverse. Both
     * views are set on every call because the holder is reused across items and modes.
     */
    private void updateSelectionUi(boolean selected) {
        if (selected) {
            holder.getOptionsButton().setVisibility(View.GONE);
            holder.getCheckBox().setVisibility(View.VISIBLE);
        } else {
            holder.getOptionsButton().setVisibility(View.VISIBLE);
            holder.getCheckBox().setVisibility(View.GONE);
        }
    }
}
