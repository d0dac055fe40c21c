/*
 * Callback that receives the Panorama whose info button was clicked.
 */
package app.panorama.listener;

import app.panorama.model5.Panorama;

public interface InfoClickListener {

    void onInfoClicked(Panorama panorama);

}
