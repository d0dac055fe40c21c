/*
 * Uses a TextView as the whole row view. bind writes the layer's name into it, replacing any text
 * from an earlier binding.
 */
package app.panorama.layer;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.panorama.model5.Layer;

public class LayerViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public LayerViewHolder(TextView v) {
        super(v);
        this.title = v;
    }

    public void bind(Layer item) {
        title.setText(item.getName());
    }
}
