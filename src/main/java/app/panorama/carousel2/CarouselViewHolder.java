/*
 * View holder for a carousel entry. The constructor looks up the title, panorama image, text
 * background and highlight views once from the inflated item layout, and the getters hand them to
 * CarouselItem for binding. The casts assume the layout's views have those types.
 */
package app.panorama.carousel2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivolin.app.R;
import com.brivolin.app.utils.view.ImageLoaderProgressBar;

import app.ui.list.item.ItemViewHolder;

public class CarouselViewHolder  extends ItemViewHolder {
	public TextView title;
	public View highlight;
	public FrameLayout textBackground;
	public ImageLoaderProgressBar panoramaImage;

	public CarouselViewHolder(View itemView) {
		super(itemView);
		this.title = (TextView) itemView.findViewById(R.id.tv_carousel_item_title);
		this.panoramaImage = (ImageLoaderProgressBar) itemView.findViewById(R.id.iv_carousel_item_panorama);
		this.textBackground = (FrameLayout) itemView.findViewById(R.id.fl_background_text);
		this.highlight = itemView.findViewById(R.id.cv_highlight);
	}

	public View getHighlight() {
		return highlight;
	}

	public FrameLayout getTextBackground() {
		return textBackground;
	}

	public ImageLoaderProgressBar getPanoramaImage() {
		return panoramaImage;
	}

	public TextView getTitle() {
		return this.title;
	}
}
