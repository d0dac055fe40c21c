/*
 * Item type holding the panorama a carousel entry shows; the adapter and items cast item types to
 * it.
 */
package app.panorama.carousel2;

import app.panorama.model5.Panorama;
import app.ui.list.item.ItemType;

public class CarouselItemData extends ItemType {
	public Panorama data;

	public CarouselItemData() {
		super(0);
	}

	public void setData(Panorama data) {
		this.data = data;
	}

	public Panorama getData() {
		return this.data;
	}
}
