/*
 * Binds a photo to a gallery state and clears its selection, and builds an IdMatcher that compares
 * states by their photo's id.
 */
package app.camera.control;

import app.panorama.model5.Panorama;
import app.ui.state.GalleryState;
import app.pano.client.core.control.util.IdMatcher;

public class PhotoWrapperUtils
{
    public static GalleryState attachPhoto(GalleryState wrapper, Panorama photo)
    {
        wrapper.setMode(photo);
        wrapper.setSelected(false);

        return wrapper;
    }

    public static IdMatcher<GalleryState, Long> createIdMatcher()
    {
        return new IdMatcher<>(GalleryState::new, (item, id) -> item.getMode().getId().equals(id));
    }



}
