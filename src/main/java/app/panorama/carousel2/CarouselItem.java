/*
 * Controller for one carousel entry. It renders a panorama's title and image into a carousel view
 * holder, keeps a selected flag shown as a highlight, and forwards clicks as events that carry the
 * panorama. When no holder is attached, the pending flag defers the highlight until setViewHolder
 * receives one, which is how selection changes survive recycling.
 */
package app.panorama.carousel2;

import android.content.Context;
import android.view.View;

import app.card.CardImageLoader;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;

public class CarouselItem extends ItemController implements View.OnClickListener {
	
	public boolean selected;
	public boolean pendingRefresh;
	
	public OnCarouselItemClickListener clickListener;
	public Context context;
	public CardImageLoader imageLoader;

	public CarouselItem(CarouselItemData type, Context context, CardImageLoader imageLoader) {
		super(type);
		this.context = context;
		this.imageLoader = imageLoader;
		this.selected = false;
		this.pendingRefresh = false;
	}

	public void setClickListener(OnCarouselItemClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void bind() {
		// Expects the adapter to have set the holder first. A null or empty title hides the text
		// background; otherwise the background is shown and the title text is set.
		CarouselViewHolder holder = (CarouselViewHolder) this.viewHolder;
		CarouselItemData data = (CarouselItemData)this.type;
		boolean titleFailed = false;
		String title = data.getData().getCarouselTitle();
		if(title == null || title.length() <= 0) {
			titleFailed = true;
		} else {
			holder.getTextBackground().setVisibility(View.VISIBLE);
			holder.getTitle().setText(data.getData().getCarouselTitle());
		}
		if (titleFailed) {
			holder.getTextBackground().setVisibility(View.GONE);
		}
		// The loader is given the panorama and the image view's setImageUri as its result target.
		imageLoader.load(data.getData(), holder.getPanoramaImage()::setImageUri);
		updateVisibility();
	}
	public void attachClickListener() {
		((CarouselViewHolder)this.viewHolder).getItemView().setOnClickListener(this);
	}

	public boolean isSelected() {
		return selected;
	}

	public void toggleSelected() {
		if (selected) {
			this.selected = false;
		} else {
			this.selected = true;
		}
		updateVisibility();
	}

	@Override
	public void onClick(View view) {
		CarouselItemData data = (CarouselItemData)this.type;
		if (this.clickListener != null) {
			this.clickListener.onItemClick(new CarouselItemClickEvent(data.getData()));
		}
	}

	// Without a bound view holder the highlight is applied once one is attached.
	private void updateVisibility() {
		CarouselViewHolder holder = (CarouselViewHolder) this.viewHolder;
		if(holder != null) {
			if(this.selected) {
				holder.getHighlight().setVisibility(View.VISIBLE);

				return;
			}
			holder.getHighlight().setVisibility(View.INVISIBLE);

			return;
		}
		this.pendingRefresh = true;
	}

	@Override
	public void setViewHolder(ItemViewHolder holder) {
		super.setViewHolder(holder);
		if (this.pendingRefresh) {
			this.pendingRefresh = false;
			this.updateVisibility();
		}
	}
}
