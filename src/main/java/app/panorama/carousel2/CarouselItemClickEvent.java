/*
 * Event passed to carousel click listeners, carrying the clicked entry's panorama.
 */
package app.panorama.carousel2;

import app.panorama.model5.Panorama;

public class CarouselItemClickEvent {
	public final Panorama item;

	public CarouselItemClickEvent(Panorama item) {
		this.item = item;
	}

	public Panorama getItem() {
		return this.item;
	}
}
