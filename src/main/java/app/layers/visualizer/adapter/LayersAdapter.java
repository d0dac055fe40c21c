/*
 * RecyclerView adapter over a list of item controllers holding layer-name rows and toggle rows;
 * each row's view type comes from its controller's item type. On construction it gives every
 * selectable item one shared LayerSelector and makes sure some item is selected. Whenever it
 * creates a name-row view, it measures that view's height and tells the SizeListener if the height
 * changed.
 */
package app.layers.visualizer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.layers.visualizer.event.SizeListener;
import app.layers.visualizer.event.SizeSpec;
import app.layers.visualizer.holder.LayerNameHolder;
import app.layers.visualizer.holder.LayerToggleHolder;
import app.layers.visualizer.item.SelectableLayerItem;
import app.layers.visualizer.model.LayerNameData;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

import java.util.List;

public class LayersAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * The adapter keeps this list object itself, so clearLayers also empties the caller's list.
     */
    public List<ItemController> layers;

    /**
     * Height of the most recently measured name row; 0 until the first name-row view is created.
     */
    public int measuredHeight;
    public LayerSelector selector;

    public SizeListener sizeListener;

    public LayersAdapter(List<ItemController> layers) {
        this.layers = layers;
        selector = new LayerSelector();

        initSelection();
    }

    /**
     * Hands the shared selector to each selectable item, then selects the last row if no item was
     * flagged for initial selection.
     */
    private void initSelection() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            // setSelector may itself select an item flagged as initially selected, which then
            // takes the place of the default top-row selection below.
            if (layers.get(i) instanceof SelectableLayerItem) {
                // If several items are flagged, each later one replaces the earlier one, so the
                // last flagged row ends up selected.
                SelectableLayerItem item = (SelectableLayerItem) layers.get(i);
                item.setSelector(selector);
            }
        }
        // seleciona o item superior
        if (count > 0 && selector.getSelected() == null) {
            // The cast expects the last row to be a SelectableLayerItem. For example, with rows
            // [toggle, nameA, nameB] and no flags, nameB is selected.
            selector.select((SelectableLayerItem) layers.get(count - 1));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemController item = layers.get(position);
        item.setViewHolder(holder);
        item.bind();

        // The click handler is set again on each bind, so a click on a reused holder goes to the
        // item now bound to it.
        if (item.getType().getType() == LayerNameData.TYPE_NAME) {
            ((SelectableLayerItem) item).setClickHandler();
        }
    }

    public void clearLayers() {
        layers.clear();
        notifyDataSetChanged();
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public LayerSelector getSelector() {
        return selector;
    }

    @Override
    public int getItemCount() {
        return layers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return layers.get(position).getType().getType();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled below.
        ItemViewHolder holder = null;
        View view;
        switch (viewType) {
            case LayerNameData.TYPE_NAME:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.content_layers_visualizer_layer_name, parent, false);
                holder = new LayerNameHolder(view);
                // Only name rows are measured; toggle rows never change measuredHeight.
                measureItem(view);

                break;

            case LayerNameData.TYPE_TOGGLE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.content_layers_visualizer_layer_toggle, parent, false);
                holder = new LayerToggleHolder(view);
                break;

            default:
        }

        return holder;
    }

    private void measureItem(View view) {
        // A raw 0 width spec encodes UNSPECIFIED with size 0, so both axes are unconstrained and
        // the view reports its natural height. The listener is called only when that height
        // differs from the stored one: measuring 48 and then 48 again sends a single event.
        view.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int newHeight = view.getMeasuredHeight();
        if (newHeight != measuredHeight) {
            this.measuredHeight = newHeight;
            if (sizeListener != null) {
                sizeListener.onSizeChanged(new SizeSpec(SizeSpec.Axis.WIDTH, measuredHeight));
            }
        }
    }

    /**
     * A listener set after a name row was measured does not receive the stored height; it hears
     * only later changes.
     */
    public void setSizeListener(SizeListener listener) {
        this.sizeListener = listener;
    }
}
