/*
 * One gallery row that joins a GalleryImage to whichever GalleryViewHolder currently shows it. On
 * bind, the adapter sets the holder and then calls startLoading, bindClickListeners and
 * bindVisibility in turn. When there is no image URI, startLoading launches a ThumbnailLoader,
 * which fills the URI and calls back into refresh. refresh draws the image only if the holder
 * still sits at this item's position. Click handlers depend on the holder's view mode and change
 * the model's selection flag and the overlay together.
 */
package core.mobile.app.ui.theta.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity.ViewMode;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaImageVisualizerActivity;

import app.theta.remote.ThetaBundle;

import f.w.a.d.p.state.Refreshable;
import f.w.a.d.p.state.StateListener;

public class GalleryItem implements Refreshable {
    public GalleryImage model;
    /**
     * Index in the adapter list, compared with the holder's adapter position in refresh; the
     * adapter renumbers it after removals.
     */
    public int position;
    public GalleryViewHolder viewHolder;
    public ThumbnailLoader loader;
    public Context context;
    public StateListener callback;
    public ThetaBundle presenter;

    public GalleryItem(GalleryImage model, int position, Context context, StateListener callback, ThetaBundle presenter) {
        this.model = model;
        this.position = position;
        this.context = context;
        this.callback = callback;
        this.presenter = presenter;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public GalleryViewHolder getViewHolder() { return viewHolder; }
    public void setViewHolder(GalleryViewHolder viewHolder) { this.viewHolder = viewHolder; }

    public GalleryImage getModel() { return model; }
    public void setModel(GalleryImage item) { this.model = item; }

    /**
     * Requires viewHolder to be set, which the adapter does just before this call.
     */
    public void startLoading() {
        if (model.getImageUri() == null) {
            viewHolder.getSpinner().setVisibility(View.VISIBLE);
            viewHolder.getThumbnail().getSimpleDraweeView().setImageURI((String) null);
            // The loader starts its request inside its constructor and calls refresh on this item
            // once a URI arrives; the new loader is not stored in the loader field.
            new ThumbnailLoader(this.position, model, context, this, presenter);
        } else {
            // A URI that was already loaded is drawn right away, without a new request.
            refresh();
        }
    }

    public void bindVisibility() {
        // Reapplies the model's flag to the overlay, because a recycled holder may still show the
        // overlay state of the row it displayed before.
        if (model.isSelected()) {
            model.setSelected(true);
            viewHolder.getSelectedOverlay().setVisibility(View.VISIBLE);
        } else {
            model.setSelected(false);
            viewHolder.getSelectedOverlay().setVisibility(View.GONE);
        }
    }

    public void bindClickListeners() {

        // In list mode, a tap opens RicohThetaImageVisualizerActivity with the file's download
        // link under the "fileUrl" extra. A long press notifies the StateListener through
        // onCleared and then marks this row selected. In other modes, both a tap and a long press
        // toggle selection, flipping the model flag and the overlay together so that a later
        // rebind shows the same state.
        if (viewHolder.getViewMode() == ViewMode.VIEW_LIST) {
            viewHolder.getCard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getViewHolder().itemView.getContext(), RicohThetaImageVisualizerActivity.class);
                    intent.putExtra("fileUrl", modelOf(GalleryItem.this).getImageSource().getDownloadLink());
                    getViewHolder().itemView.getContext().startActivity(intent);
                }
            });

            viewHolder.getCard().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callbackOf(GalleryItem.this).onCleared();
                    modelOf(GalleryItem.this).setSelected(true);
                    viewHolderOf(GalleryItem.this).getSelectedOverlay().setVisibility(View.VISIBLE);
                    // Returning true consumes the long press, so no tap is delivered after it.
                    return true;
                }
            });

        } else {
            viewHolder.getCard().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (modelOf(GalleryItem.this).isSelected()) {
                        modelOf(GalleryItem.this).setSelected(false);
                        viewHolderOf(GalleryItem.this).getSelectedOverlay().setVisibility(View.GONE);
                    } else {
                        modelOf(GalleryItem.this).setSelected(true);
                        viewHolderOf(GalleryItem.this).getSelectedOverlay().setVisibility(View.VISIBLE);
                    }
                }
            });

            viewHolder.getCard().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (modelOf(GalleryItem.this).isSelected()) {
                        modelOf(GalleryItem.this).setSelected(false);
                        viewHolderOf(GalleryItem.this).getSelectedOverlay().setVisibility(View.GONE);
                    } else {
                        modelOf(GalleryItem.this).setSelected(true);
                        viewHolderOf(GalleryItem.this).getSelectedOverlay().setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void refresh() {

        // The holder may have been recycled for another position meanwhile.
        if (viewHolder.getAdapterPosition() == this.position) {

            // Example: a thumbnail that arrives for position 4 after the holder was rebound to
            // position 9 is ignored. It is drawn when position 4 is bound again, because
            // startLoading then finds the URI set and calls refresh.
            if (model.getImageUri() != null) {
                viewHolder.getThumbnail().setImageUri(model.getImageUri());
            } else {
                viewHolder.getThumbnail().getSimpleDraweeView().setImageURI((String) null);
            }
        }
    }

    /**
     * Static accessors that the anonymous listeners use to reach this item's fields.
     */
    public static GalleryImage modelOf(GalleryItem holder) {
        return holder.model;
    }

    public static StateListener callbackOf(GalleryItem holder) {
        return holder.callback;
    }

    public static GalleryViewHolder viewHolderOf(GalleryItem holder) {
        return holder.viewHolder;
    }

}
