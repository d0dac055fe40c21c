/*
 * Connects one tour to a reusable list holder. bindTour or bindQuality fill the title and quality
 * label, and bindTour also fills the thumbnail. bindClicks makes the actions button, plus either
 * the thumbnail or the row layout, send an OPEN ActionEvent to the listener. The listener and tour
 * are read when a click happens, not when the handlers are set. So setTour after bindClicks
 * changes the tour the event carries, and a null listener turns clicks into no-ops.
 */
package app.tours.list.binding;

import android.net.Uri;
import android.view.View;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.panorama.model5.Tour;
import app.tours.list.event.ActionEvent;
import app.tours.list.event.ActionListener;
import app.tours.list.holder.TourViewHolder;

/**
 * Binds a tour to its view holder and forwards clicks on the item to the action listener
 */
public class TourItemBinder
{
    /** Tour that is used for binding */
    public TourViewHolder holder;
    /** Tour shown by the holder */
    public Tour tour;
    /** Listener for action events - called when the item is clicked */
    public ActionListener listener;

    /** Creates the binder for a tour and its action listener */
    public TourItemBinder(Tour tour, ActionListener listener)
    {
        this.tour = tour;
        this.listener = listener;
    }

    /**
     * Static accessors used by the click handlers so each click reads the binder's current
     * listener and tour.
     */
    public static ActionListener listenerOf(TourItemBinder binder)
    {
        return binder.listener;
    }

    public static Tour tourOf(TourItemBinder binder)
    {
        return binder.tour;
    }

    /** Sets the click listeners that open the tour */
    public void bindClicks()
    {
        // Without a holder nothing is wired; the caller must set the holder first.
        if(holder != null)
        {
            holder.getActionsButton().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(listenerOf(TourItemBinder.this) != null)
                    {
                        listenerOf(TourItemBinder.this).onAction(new ActionEvent(ActionEvent.ActionType2.OPEN, tourOf(TourItemBinder.this)));
                    }
                }
            });
            // The layout decides which view gets the second handler: TourViewHolder finds a
            // thumbnail only in CARD mode and the row layout only otherwise, so the other one
            // would be null.
            if(holder.getViewMode() == ViewTourListActivity.LayoutStyle.CARD)
            {
                holder.getThumbnail().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if(listenerOf(TourItemBinder.this) != null)
                        {
                            listenerOf(TourItemBinder.this).onAction(new ActionEvent(ActionEvent.ActionType2.OPEN, tourOf(TourItemBinder.this)));
                        }
                    }
                });
            }else
            {
                holder.getListItemLayout().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if(listenerOf(TourItemBinder.this) != null)
                        {
                            listenerOf(TourItemBinder.this).onAction(new ActionEvent(ActionEvent.ActionType2.OPEN, tourOf(TourItemBinder.this)));
                        }
                    }
                });
            }
        }
    }

    /**
     * A null or empty thumbnail URL shows the placeholder; otherwise the URL is parsed and loaded.
     * Needs the holder set and a thumbnail view, which the TourViewHolder constructor finds only
     * in CARD layout.
     */
    public void bindTour()
    {
        boolean placeholder = tour.getThumbnailUrl() == null || tour.getThumbnailUrl().length() <= 0;
        if(placeholder)
        {
            holder.getThumbnail().showPlaceholder();
        }else
        {
            holder.getThumbnail().setImageUri(Uri.parse(tour.getThumbnailUrl()));
        }
        holder.getTitleView().setText(tour.getName());
        if(tour.isHd())
        {
            holder.getQualityView().setText(R.string.filter_hd);
        }else
        {
            holder.getQualityView().setText(R.string.filter_sd);
        }
    }

    /**
     * Sets the title and HD/SD label like bindTour but leaves the thumbnail alone, so it also
     * works for rows with no thumbnail view.
     */
    public void bindQuality()
    {
        holder.getTitleView().setText(tour.getName());
        if(tour.isHd())
        {
            holder.getQualityView().setText(R.string.filter_hd);
        }else
        {
            holder.getQualityView().setText(R.string.filter_sd);
        }
    }

    public void setTour(Tour tour)
    {
        this.tour = tour;
    }

    public Tour getTour()
    {
        return tour;
    }

    public TourViewHolder getHolder()
    {
        return holder;
    }

    public void setHolder(TourViewHolder holder)
    {
        this.holder = holder;
    }
}
