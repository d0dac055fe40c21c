/*
 * RecyclerView adapter for panorama group cards, driven by a list of item controllers whose item
 * type integer is the view type. TYPE_GROUP and TYPE_GROUP_PERMANENT each inflate their own card
 * layout but share the removable holder class. On bind, the controller at the position gets the
 * holder and fills it, and for those two types it also wires its edit button. addItem and
 * removeItem change the list and raise the matching notice.
 */
package app.panorama.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.group.data.BasePanoramaGroupData;
import app.panorama.group.holder.RemovablePanoramaGroupViewHolder;
import app.panorama.group.item.PanoramaGroupItem;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

import java.util.List;

public class PanoramaGroupAdapter extends RecyclerView.Adapter<ItemViewHolder>
{

    /**
     * Shared backing list; its order is the on-screen order.
     */
    public List<ItemController> items;

    public PanoramaGroupAdapter(List<ItemController> items)
    {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position)
    {
        ItemController item = items.get(position);
        item.setViewHolder(holder);
        item.bind();
        int type = item.getType().getType();
        // Both group types are cast to PanoramaGroupItem here, so controllers of those types must
        // extend it.
        if(type == BasePanoramaGroupData.TYPE_GROUP || type == BasePanoramaGroupData.TYPE_GROUP_PERMANENT)
        {
            // Holder has edit button
            PanoramaGroupItem baseItem = (PanoramaGroupItem) item;
            baseItem.bindEditButton();
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Both layouts are wrapped in the removable holder class.
        RemovablePanoramaGroupViewHolder holder = null;
        switch(viewType)
        {
            case BasePanoramaGroupData.TYPE_GROUP:
                View mainView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_panoramas_group, parent, false);
                holder = new RemovablePanoramaGroupViewHolder(mainView);
                break;
            case BasePanoramaGroupData.TYPE_GROUP_PERMANENT:
                View mainView1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_panoramas_group_permanent, parent, false);
                holder = new RemovablePanoramaGroupViewHolder(mainView1);
                break;
        }
        return holder;
    }

    public int addItem(ItemController newItem)
    {
        // The size before the add is the new position: with 2 items the new one goes to index 2,
        // and notifyItemInserted(2) animates it in.
        int index = getItemCount();
        items.add(newItem);
        this.notifyItemInserted(index);
        return index;
    }

    @Override
    public int getItemViewType(int position)
    {
        ItemController item = items.get(position);
        return item.getType().getType();
    }

    public int indexOfItem(ItemController item)
    {
        return items.indexOf(item);
    }

    public void removeItem(ItemController item)
    {
        // The item must be present in the list, matched by equals, before it can be removed.
        int index = items.indexOf(item);
        items.remove(index);
        this.notifyItemRemoved(index);
    }

    public ItemController getItem(int index)
    {
        return items.get(index);
    }
}
