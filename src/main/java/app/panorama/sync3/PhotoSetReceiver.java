/*
 * Callback handed a received set of Nadir items as a list.
 */
package app.panorama.sync3;

import app.panorama.model5.Nadir;

import java.util.List;

public interface PhotoSetReceiver {

    void onPhotoSetReceived(List<Nadir> dorlaza);
}
