/*
 * A list item for one panorama location. bind loads the panorama image through the card image
 * loader and sets the title to the panorama description. setupClickListener reports taps to the
 * selection listener as a SelectionAction. The adapter calls setupClickListener right after bind
 * for panorama view types, so a holder must already be attached.
 */
package f.w.a.d.c.a.geolocalization.panorama.item;

import app.card.CardImageLoader;
import app.panorama.holder.PanoramaViewHolder;
import app.panorama.item.type.GeoItem;
import app.ui.list.item.ItemController;
import f.w.a.d.c.a.geolocalization.selection.SelectionAction;
import f.w.a.d.c.a.geolocalization.selection.SelectionListener;

public class GeolocalizedItem extends ItemController {

    public SelectionListener listener;
    public CardImageLoader imageLoader;

    public GeolocalizedItem(GeoItem type, SelectionListener listener, CardImageLoader imageLoader) {
        super(type);
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public void bind() {
        PanoramaViewHolder viewHolder = (PanoramaViewHolder) this.viewHolder;
        GeoItem panoramaItem = (GeoItem) type;

        // Gives the loader the panorama and the holder image view's setImageUri as the target for
        // the result.
        imageLoader.load(panoramaItem.getLocation().getPanorama(), viewHolder.getPanoramaImage()::setImageUri);

        viewHolder
                .getTitleView()
                .setText(panoramaItem.getLocation().getPanorama().getDescription());
    }

    public void setupClickListener() {
        GeoItem panoramaItem = (GeoItem) type;
        viewHolder
                .getItemView()
                .setOnClickListener(
                        v -> {
                            // The mode is read at click time, so once the panorama is flagged
                            // geolocalized, the next tap reports GEOLOCALIZED without a rebind.
                            SelectionAction.SelectionMode mode = panoramaItem.getLocation().getPanorama().getInfo().isGeolocalized() ? SelectionAction.SelectionMode.GEOLOCALIZED : SelectionAction.SelectionMode.NON_GEOLOCALIZED;
                            listener.onItemSelected(new SelectionAction(mode, this));
                        });
    }
}
