/*
 * RecyclerView adapter for carousel items, where each item is a controller pointed at whichever
 * view holder currently shows it. Binding records the holder-to-item pairing, gives the item the
 * holder, then binds it and wires its click. Detaching clears the item's holder and attaching
 * restores it, so selection changes made while the item is off screen are applied when it returns.
 * updateSelection highlights the items for one panorama and clears the rest.
 */
package app.panorama.carousel2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.model5.Panorama;
import app.ui.list.item.ItemViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarouselAdapter extends RecyclerView.Adapter<ItemViewHolder> {
	public List<CarouselItem> items;
	/**
	 * Maps each holder to the item last bound to it. An item appears as a value at most once,
	 * because binding removes its previous entry first.
	 */
	private final Map<ItemViewHolder, CarouselItem> boundItems = new HashMap<>();

	public CarouselAdapter(List<CarouselItem> panoramaList) {
		this.items = panoramaList;
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CarouselViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_panorama_preview_carousel_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		CarouselItem item = items.get(position);
		// Drops the item's old holder entry. For example, if the item was bound to holder A and is
		// now bound to B, detaching A no longer clears the item's reference to B.
		boundItems.values().remove(item);
		boundItems.put(holder, item);
		item.setViewHolder(holder);
		item.bind();
		item.attachClickListener();
	}
	@Override
	public void onViewDetachedFromWindow(ItemViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Detaching clears the item's holder so later selection changes are queued as a pending
		// refresh instead of touching a recycled view. The item is the one last bound to this
		// holder, since the holder may no longer have a position.
		CarouselItem item = boundItems.get(holder);
		if (item != null) {
			item.setViewHolder((ItemViewHolder) null);
		}
	}

	@Override
	public void onViewAttachedToWindow(ItemViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		items.get(holder.getAdapterPosition()).setViewHolder(holder);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Compares panorama ids rather than object identity. Only items whose selected state differs
	 * are toggled, so only the changed highlights are redrawn.
	 */
	public void updateSelection(Panorama panorama) {
		int length = this.items.size();
		for (int i=0;i<length;i++) {
			CarouselItem item = this.items.get(i);
			CarouselItemData data = (CarouselItemData) item.getType();
			if (!data.getData().getId().equals(panorama.getId())) {
				if (item.isSelected()) {
					item.toggleSelected();
				}
				continue;
			}
			if (!item.isSelected()) {
				item.toggleSelected();
			}
		}
	}
}
