/*
 * Common base for carousel view holders; bind gets one item's gallery state plus the adapter's
 * stored item count.
 */
package f.w.a.d.c.e.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.state.GalleryState;

public abstract class PanoramaBaseViewHolder extends RecyclerView.ViewHolder {

    public PanoramaBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(GalleryState state, int count);


}
