/*
 * Shows a list of item controllers in a RecyclerView, where each controller's item type integer is
 * also its view type. onCreateViewHolder builds a holder for a type. onBindViewHolder hands that
 * holder to the controller at the position and lets the controller fill its views. The add, remove
 * and replace methods edit the shared list and send the matching change notice, so positions on
 * screen stay in step with the list.
 */
package app.editarea.layers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.layers.info.LayerInfoPresenter;
import app.layers.viewholder.LayerInfoViewHolder;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

import java.util.List;

public class LayerListAdapter extends RecyclerView.Adapter<ItemViewHolder>
{

    /**
     * Backing list shared by reference with the caller; its order is the on-screen order.
     */
    public List<ItemController> layers;

    public LayerListAdapter(List<ItemController> layers)
    {
        this.layers = layers;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position)
    {
        ItemController layer = layers.get(position);
        layer.setViewHolder(holder);
        layer.bind();
        // Controllers reporting type 1 are cast to LayerInfoPresenter, so any controller with that
        // type must be one.
        if(layer.getType().getType() == 1)
        {
            // Layer info cards get their listeners bound
            LayerInfoPresenter presenter = (LayerInfoPresenter) layer;
            presenter.bindListeners();
        }
    }

    @Override
    public int getItemCount()
    {
        return layers.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayerInfoViewHolder holder = null;
        // Only view type 1 is inflated here, using the layer info card layout.
        switch (viewType)
        {
            case 1:
                View mainView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_layer_info, parent, false);
                holder = new LayerInfoViewHolder(mainView);
                break;
        }
        return holder;
    }

    public int addLayer(ItemController newLayer)
    {
        // The size before adding is the new index, e.g. with 3 layers the new one lands at index 3
        // and notifyItemInserted(3) is sent.
        int index = getItemCount();
        layers.add(newLayer);
        this.notifyItemInserted(index);
        return index;
    }

    @Override
    public int getItemViewType(int position)
    {
        ItemController layer = layers.get(position);
        return layer.getType().getType();
    }

    public int indexOfLayer(ItemController layer)
    {
        return layers.indexOf(layer);
    }

    public void removeLayer(ItemController layer)
    {
        // The layer must be in the list, matched by equals, before it can be removed.
        int index = layers.indexOf(layer);
        layers.remove(index);
        this.notifyItemRemoved(index);
    }

    public void replaceLayer(ItemController older, int index)
    {
        layers.set(index, older);
        this.notifyItemChanged(index);
    }

    /**
     * Swaps the backing list without any change notice to the RecyclerView.
     */
    public void setLayers(List<ItemController> layers)
    {
        this.layers = layers;
    }

    public ItemController getLayer(int index)
    {
        return layers.get(index);
    }
}
