/*
 * Callback interface that hands a single User to its implementer.
 */
package app.service.loader;

import app.panorama.model5.User;

public interface DataListener {

    void onData(User user);
}
