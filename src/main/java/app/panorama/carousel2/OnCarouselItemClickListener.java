/*
 * Notified with the clicked panorama when a carousel entry is tapped.
 */
package app.panorama.carousel2;

public interface OnCarouselItemClickListener {
	void onItemClick(CarouselItemClickEvent context);
}
