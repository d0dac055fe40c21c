/*
 * Callback handed a list of Nadir items in their received order.
 */
package app.panorama.sync3;

import app.panorama.model5.Nadir;

import java.util.List;

public interface PhotoOrderReceiver {

    void onPhotoOrderReceived(List<Nadir> dorlaza);
}
