package app.panorama.sync3;

import app.panorama.model5.Nadir;

import java.util.List;

/**
 * Receiver for the list of dorlaza once it has been loaded.
 */
public interface PhotoListReceiver {

    void onDorlazaReceived(List<Nadir> dorlaza);
}
